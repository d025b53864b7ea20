// Stand-in for the Google Maps SDK's model classes (com.google.android.gms.maps.model): positions,
// bounds, camera, markers, circles, icons and styles, as plain values that the map stand-in keeps.
package com.google.android.gms.maps.model

import android.content.Context
import android.graphics.Bitmap

/**
 * Keeps both values as given; the SDK's LatLng clamps latitude to -90..90 and wraps longitude into
 * -180..180, so LatLng(0.0, 190.0) there has longitude -170.
 */
class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double) {
    override fun equals(other: Any?) = other is LatLng && other.latitude == latitude && other.longitude == longitude
    override fun hashCode() = latitude.hashCode() * 31 + longitude.hashCode()
    override fun toString() = "lat/lng: ($latitude,$longitude)"
}

class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    /**
     * Plain ranges: bounds that cross the 180th meridian (southwest longitude above northeast's)
     * contain no point here, while the SDK wraps the longitude range.
     */
    fun contains(point: LatLng) = point.latitude in southwest.latitude..northeast.latitude &&
        point.longitude in southwest.longitude..northeast.longitude

    class Builder {
        private val points = mutableListOf<LatLng>()
        fun include(point: LatLng) = apply { points.add(point) }

        /** Throws, as the SDK does, when no point was included. */
        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            return LatLngBounds(
                LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude }),
            )
        }
    }
}

class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float, @JvmField val tilt: Float, @JvmField val bearing: Float)

class VisibleRegion(
    @JvmField val nearLeft: LatLng, @JvmField val nearRight: LatLng,
    @JvmField val farLeft: LatLng, @JvmField val farRight: LatLng,
    @JvmField val latLngBounds: LatLngBounds,
)

class BitmapDescriptor internal constructor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)
}

class MapStyleOptions(val json: String) {
    companion object {
        @JvmStatic fun loadRawResourceStyle(context: Context, resourceId: Int) =
            MapStyleOptions(context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() })
    }
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var icon: BitmapDescriptor? = null
        private set
    var title: String? = null
        private set

    fun position(position: LatLng) = apply { this.position = position }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
    fun title(title: String?) = apply { this.title = title }
}

class Marker internal constructor(options: MarkerOptions, private val onRemove: (Marker) -> Unit) {
    var position: LatLng = options.position ?: throw IllegalArgumentException("no position")
    val icon: BitmapDescriptor? = options.icon
    var title: String? = options.title
    var tag: Any? = null
    var zIndex: Float = 0f

    fun remove() = onRemove(this)
}

class CircleOptions {
    internal var center: LatLng? = null
    internal var radius = 0.0
    /**
     * 0 is a transparent stroke; the SDK's default stroke colour is black.
     */
    internal var strokeColor = 0
    internal var strokeWidth = 10f
    internal var fillColor = 0

    fun center(center: LatLng) = apply { this.center = center }
    fun radius(radius: Double) = apply { this.radius = radius }
    fun strokeColor(color: Int) = apply { strokeColor = color }
    fun strokeWidth(width: Float) = apply { strokeWidth = width }
    fun fillColor(color: Int) = apply { fillColor = color }
}

class Circle internal constructor(options: CircleOptions) {
    val center: LatLng = options.center ?: throw IllegalArgumentException("no center")
    val radius = options.radius
    val strokeColor = options.strokeColor
    val strokeWidth = options.strokeWidth
    val fillColor = options.fillColor
}

/** Builds markers and circles for the map stand-in, whose package differs. */
object MapObjects {
    fun marker(options: MarkerOptions, onRemove: (Marker) -> Unit) = Marker(options, onRemove)
    fun circle(options: CircleOptions) = Circle(options)
}
