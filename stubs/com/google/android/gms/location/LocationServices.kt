// Stand-in for Play services location (com.google.android.gms.location): there is no device position
// here, so the fused provider knows no location (lastLocation answers null, no updates come) until a
// test gives one with setMockMode(true) and setMockLocation(location), as the real client allows.
package com.google.android.gms.location

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    /**
     * Every call gives the same client, so mock mode, the mock location and callbacks are shared
     * by all callers; Play services makes a new client object on each call.
     */
    @JvmStatic fun getFusedLocationProviderClient(activity: Activity) = FusedLocationProviderClient.instance
    @JvmStatic fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient.instance
}

class FusedLocationProviderClient private constructor() {
    private var mockMode = false
    private var location: Location? = null
    private val callbacks = LinkedHashMap<LocationCallback, Looper>()

    val lastLocation: Task<Location> get() = Tasks.forResult(synchronized(this) { location?.let(::Location) })

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> {
        synchronized(this) { callbacks[callback] = looper }
        synchronized(this) { location }?.let { deliver(callback, looper, it) }
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        synchronized(this) { callbacks.remove(callback) }
        return Tasks.forResult(null)
    }

    fun setMockMode(isMockMode: Boolean): Task<Void> {
        synchronized(this) {
            mockMode = isMockMode
            // Leaving mock mode forgets the mock location, so lastLocation answers null again,
            // where a device would fall back to its real position.
            if (!isMockMode) location = null
        }
        return Tasks.forResult(null)
    }

    /** Only in mock mode, as with the real client; every update request then hears of it. */
    fun setMockLocation(mockLocation: Location): Task<Void> {
        val listening = synchronized(this) {
            if (!mockMode) return Tasks.forException(SecurityException("Not in mock mode"))
            location = Location(mockLocation)
            callbacks.toList()
        }
        listening.forEach { (callback, looper) -> deliver(callback, looper, mockLocation) }
        return Tasks.forResult(null)
    }

    private fun deliver(callback: LocationCallback, looper: Looper, location: Location) {
        Handler(looper).post { callback.onLocationResult(LocationResult(listOf(Location(location)))) }
    }

    companion object {
        internal val instance = FusedLocationProviderClient()
    }
}

class LocationRequest {
    var priority = PRIORITY_BALANCED_POWER_ACCURACY

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
    }
}

abstract class LocationCallback {
    open fun onLocationResult(result: LocationResult) {}
}

class LocationResult(val locations: List<Location>) {
    val lastLocation: Location? get() = locations.lastOrNull()
}
