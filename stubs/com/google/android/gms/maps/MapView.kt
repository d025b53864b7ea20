// Stand-in for the Google Maps SDK's views (com.google.android.gms.maps: MapView, SupportMapFragment): an
// empty view that draws nothing and holds one GoogleMap stand-in, handed to the callback on the main looper
// as the SDK does once the map is ready.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import standin.MainThread

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val map by lazy { GoogleMap(this) }

    fun onCreate(savedInstanceState: Bundle?) {}

    fun getMapAsync(callback: OnMapReadyCallback) {
        MainThread.post { callback.onMapReady(map) }
    }
}

open class SupportMapFragment : Fragment() {
    private val pending = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapView(inflater.context).also { view -> pending.forEach(view::getMapAsync); pending.clear() }

    /** Before the fragment has its view, the callback waits for it. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        (view as? MapView)?.getMapAsync(callback) ?: pending.add(callback)
    }
}
