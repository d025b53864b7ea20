// Stand-in for the Google Maps SDK's map (com.google.android.gms.maps: GoogleMap, CameraUpdate(Factory),
// UiSettings, Projection, MapsInitializer, OnMapReadyCallback). Nothing is drawn and no tiles are loaded:
// the map keeps its markers, circles, settings and camera, works out the visible region from the camera
// and the size of its view (Web Mercator, 256 dp tiles), and calls the camera listeners as the SDK does.
// markers, clickMarker and moveByGesture are the stand-in's own: what a user's touch would do.
package com.google.android.gms.maps

import android.content.Context
import android.view.View
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapObjects
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import standin.MainThread
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.tan

class GoogleMap internal constructor(private val view: View) {
    private val markerList = mutableListOf<Marker>()
    private val circles = mutableListOf<Circle>()
    private var padding = IntArray(4)
    private var style: MapStyleOptions? = null
    private var markerClick: OnMarkerClickListener? = null
    private var mapClick: OnMapClickListener? = null
    private var moveStarted: OnCameraMoveStartedListener? = null
    private var idle: OnCameraIdleListener? = null
    private var circleClick: OnCircleClickListener? = null

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        private set
    var mapType = MAP_TYPE_NORMAL
    val uiSettings = UiSettings()
    val projection: Projection get() = Projection(visibleBounds())

    val markers: List<Marker> get() = markerList.toList()

    fun setMapStyle(style: MapStyleOptions?): Boolean {
        this.style = style
        return true
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding = intArrayOf(left, top, right, bottom)
    }

    fun addMarker(options: MarkerOptions): Marker? = MapObjects.marker(options) { markerList.remove(it) }.also { markerList.add(it) }

    fun addCircle(options: CircleOptions): Circle = MapObjects.circle(options).also { circles.add(it) }

    fun clear() {
        markerList.clear()
        circles.clear()
    }

    fun moveCamera(update: CameraUpdate) = move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)

    fun animateCamera(update: CameraUpdate) = move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)

    private fun move(update: CameraUpdate, reason: Int) {
        moveStarted?.onCameraMoveStarted(reason)
        cameraPosition = update.apply(this)
        MainThread.post { idle?.onCameraIdle() }
    }

    /** As a user's drag: the camera moves to [target] and the listeners hear a gesture. */
    fun moveByGesture(target: LatLng) = move(CameraUpdateFactory.newLatLng(target), OnCameraMoveStartedListener.REASON_GESTURE)

    /** As a user's tap on [marker]: the listener may take it; else the map centres on it. */
    fun clickMarker(marker: Marker) {
        if (markerClick?.onMarkerClick(marker) != true) moveCamera(CameraUpdateFactory.newLatLng(marker.position))
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) { markerClick = listener }
    fun setOnMapClickListener(listener: OnMapClickListener?) { mapClick = listener }
    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) { moveStarted = listener }
    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) { idle = listener }
    fun setOnCircleClickListener(listener: OnCircleClickListener?) { circleClick = listener }

    // The size in dp that the camera shows: the view less the padding (a view not laid out yet counts as 360x640).
    internal val density get() = view.resources.displayMetrics.density
    internal fun widthDp(width: Int = view.width) = max(1f, (if (width > 0) width - padding[0] - padding[2] else (360 * density).toInt()) / density)
    internal fun heightDp(height: Int = view.height) = max(1f, (if (height > 0) height - padding[1] - padding[3] else (640 * density).toInt()) / density)

    private fun visibleBounds(): LatLngBounds {
        val world = 256.0 * Math.pow(2.0, cameraPosition.zoom.toDouble())
        val x = toX(cameraPosition.target.longitude) * world
        val y = toY(cameraPosition.target.latitude) * world
        val w = widthDp() / 2.0
        val h = heightDp() / 2.0
        return LatLngBounds(
            LatLng(toLat((y + h) / world), toLng((x - w) / world)),
            LatLng(toLat((y - h) / world), toLng((x + w) / world)),
        )
    }

    fun interface OnMarkerClickListener { fun onMarkerClick(marker: Marker): Boolean }
    fun interface OnMapClickListener { fun onMapClick(point: LatLng) }
    fun interface OnCameraIdleListener { fun onCameraIdle() }
    fun interface OnCircleClickListener { fun onCircleClick(circle: Circle) }
    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)

        companion object {
            const val REASON_GESTURE = 1
            const val REASON_API_ANIMATION = 2
            const val REASON_DEVELOPER_ANIMATION = 3
        }
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1

        // Web Mercator, as fractions of the world (0..1).
        internal fun toX(lng: Double) = (lng + 180.0) / 360.0
        internal fun toY(lat: Double): Double {
            val s = Math.toRadians(lat.coerceIn(-85.0511, 85.0511))
            return (1 - ln(tan(s) + 1 / Math.cos(s)) / PI) / 2
        }
        internal fun toLng(x: Double) = x * 360.0 - 180.0
        internal fun toLat(y: Double) = Math.toDegrees(atan(kotlin.math.sinh(PI * (1 - 2 * y))))
    }
}

class UiSettings internal constructor() {
    var isMapToolbarEnabled = true
    var isZoomControlsEnabled = false
}

class Projection internal constructor(bounds: LatLngBounds) {
    val visibleRegion = VisibleRegion(
        LatLng(bounds.southwest.latitude, bounds.southwest.longitude), LatLng(bounds.southwest.latitude, bounds.northeast.longitude),
        LatLng(bounds.northeast.latitude, bounds.southwest.longitude), LatLng(bounds.northeast.latitude, bounds.northeast.longitude),
        bounds,
    )
}

class CameraUpdate internal constructor(internal val apply: (GoogleMap) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic fun newLatLng(target: LatLng) = CameraUpdate { CameraPosition(target, it.cameraPosition.zoom, 0f, 0f) }

    @JvmStatic fun newLatLngZoom(target: LatLng, zoom: Float) = CameraUpdate { CameraPosition(target, zoom, 0f, 0f) }

    @JvmStatic fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { fit(bounds, it.widthDp(), it.heightDp(), padding / it.density) }

    @JvmStatic fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int) =
        CameraUpdate { fit(bounds, it.widthDp(width), it.heightDp(height), padding / it.density) }

    /** The camera that shows [bounds] whole inside the given size less the padding on each side (dp). */
    private fun fit(bounds: LatLngBounds, widthDp: Float, heightDp: Float, paddingDp: Float): CameraPosition {
        val west = GoogleMap.toX(bounds.southwest.longitude)
        val east = GoogleMap.toX(bounds.northeast.longitude)
        val north = GoogleMap.toY(bounds.northeast.latitude)
        val south = GoogleMap.toY(bounds.southwest.latitude)
        val w = max(1f, widthDp - 2 * paddingDp) / 256.0
        val h = max(1f, heightDp - 2 * paddingDp) / 256.0
        val zoom = min(log2(w / max(east - west, 1e-9)), log2(h / max(south - north, 1e-9))).coerceIn(2.0, 21.0)
        val center = LatLng(GoogleMap.toLat((north + south) / 2), GoogleMap.toLng((west + east) / 2))
        return CameraPosition(center, zoom.toFloat(), 0f, 0f)
    }
}

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

object MapsInitializer {
    /** 0: success (nothing needs loading here). */
    @JvmStatic fun initialize(context: Context): Int = 0
}
