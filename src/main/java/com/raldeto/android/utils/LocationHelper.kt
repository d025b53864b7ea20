/*
 * Feeds device locations from the fused location provider to a listener, to
 * CommonUtils.setCurrentLocation and to LocationHolder.locationLiveData. The constructor builds
 * the client and the last-location handler, and ties update removal to the activity's destroy
 * event. If both location permissions are already granted, it starts fetching at once.
 * fetchLocation does two things: it starts repeating updates, which reach locationCallback, and it
 * makes a one-time last-known-location request, which reaches handleLocation.
 * requestPermissionsIfNeeded either prompts for permission and reports the location as
 * unavailable, or fetches.
 */
package com.raldeto.android.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import android.util.Log
import androidx.annotation.RequiresPermission
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener

/**
 * activity may be null for the permission helpers, which then return early, but the constructor
 * dereferences it with !!, so a helper can only be built with a non-null activity.
 */
class LocationHelper(private var activity: Activity?, val listener: LocationListener?) {
    /**
     * Only the update callback writes this; one-time last-known results passed to handleLocation
     * do not change it.
     */
    var lastLocation: Location? = null
    private lateinit var locationRequest: LocationRequest
    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            if (locationResult.locations.isNotEmpty()) {
                // When a result carries several fixes, only the last one in the list is used.
                val index = locationResult.locations.size - 1
                val location = locationResult.locations[index]
                Log.i("MapsActivity", "Location: " + location.latitude + " " + location.longitude)
                lastLocation = location
                // A fix at exactly 0.0, 0.0 is kept in lastLocation but treated as invalid and is
                // not passed on to anyone.
                if (lastLocation?.latitude == 0.0 && lastLocation?.longitude == 0.0) {
                    return
                }
                CommonUtils.setCurrentLocation(lastLocation!!)
                // listener is nullable, but this path needs it to be set and throws otherwise.
                listener!!.onLocationChanged(lastLocation)
                try {
                    LocationHolder.locationLiveData.postValue(location)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Assigned in init before any fetch can run, so fetchLocation always finds it set.
     */
    private var successListener: OnSuccessListener<Location>
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    init {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity!!)
        successListener = OnSuccessListener { location ->
            handleLocation(location)
        }
        // Updates end with the activity, so the callback no longer holds the helper and its listener.
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                fusedLocationClient.removeLocationUpdates(locationCallback)
            }
        })

        // The automatic fetch needs both fine and coarse permission, whereas
        // requestPermissionsIfNeeded fetches when either one is granted.
        if (ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                fetchLocation(activity, true)
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        // Each call builds a new request and registers the same callback again.
        // Looper.myLooper()!! requires the caller to be on a thread with a Looper, and updates are
        // delivered on that looper.
        locationRequest = LocationRequest()
        locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.myLooper()!!
        )
    }

    /**
     * Handles the one-time last-known lookup: a null location means there is no cached fix, and it
     * is reported as unavailable rather than ignored.
     */
    private fun handleLocation(location: Location?) {
        if (location != null) {
            CommonUtils.setCurrentLocation(location)
            listener!!.onLocationChanged(location)
            try {
                LocationHolder.locationLiveData.postValue(location)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            listener!!.onLocationUnavailable()
        }
    }

    /**
     * The signature fits a dialog click handler. It asks only for fine location and reuses request
     * code 58, so the activity's result handler sees both permission prompts under a single code.
     */
    private fun requestLocationPermission(dialogInterface: DialogInterface, i: Int) {
        if (activity == null || activity!!.isFinishing) return
        ActivityCompat.requestPermissions(
            activity!!, arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION
            ), 58
        )
    }

    /**
     * Returns true when there is no activity or it is finishing. Otherwise it returns true if
     * either permission is granted or a rationale should be shown. For example, with neither
     * permission granted and no rationale due, the result is false.
     */
    fun hasLocationPermission(): Boolean {
        if (activity == null || activity!!.isFinishing) return true
        return (!(ContextCompat.checkSelfPermission(
            activity!!,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
            activity!!,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED)
                || ActivityCompat.shouldShowRequestPermissionRationale(
            activity!!,
            Manifest.permission.ACCESS_FINE_LOCATION
        ))
    }

    @RequiresPermission(
        anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION]
    )
    /**
     * With isPermissionGranted false, only onLocationUnavailable fires. When it is true, both the
     * repeating updates and the one-time lookup are started.
     */
    fun fetchLocation(context: Activity?, isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            startLocationUpdates()
            // Tying the success listener to the activity means the Tasks API drops it when that
            // activity stops.
            fusedLocationClient.lastLocation.addOnSuccessListener(context!!, successListener)
        } else {
            listener!!.onLocationUnavailable()
        }
    }

    /**
     * When neither permission is granted, it prompts, showing the rationale dialog first if one is
     * due. When at least one is granted, it fetches.
     */
    fun requestPermissionsIfNeeded() {
        // check if location permissions has been granted
        if (activity == null || activity!!.isFinishing) return
        if (ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            &&
            ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // check if the app should show a permission rationale
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity!!,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                // If so, then inform the user about the permission request.
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Location")
                    .setMessage("Required location permission")
                    .setPositiveButton("Ok") { dialogInterface, i ->
                        requestLocationPermission(
                            dialogInterface, i
                        )
                    }
                val dialog = builder.create()
                dialog.show()
            } else {
                // Otherwise the permission was not granted, we request it.
                if (activity != null && !activity!!.isFinishing) {
                    ActivityCompat.requestPermissions(
                        activity!!,
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                        ),
                        58
                    )
                }
            }
            // This runs after either prompt, before the user has answered. The grant result is not
            // seen here, so once permission arrives a caller has to call refreshLocation or
            // fetchLocation.
            listener?.onLocationUnavailable()
        } else {
            fetchLocation(activity, true)
        }
    }

    /**
     * Restarts the repeating updates and repeats the last-known lookup; it assumes permission was
     * already granted.
     */
    fun refreshLocation() {
        fetchLocation(activity, true)
    }

    /**
     * Both callbacks are invoked through !! on some paths, so an implementation should be passed
     * whenever fetching is possible.
     */
    interface LocationListener {
        fun onLocationChanged(location: Location?)
        fun onLocationUnavailable()
    }

    companion object {
    }
}
