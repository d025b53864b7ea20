/*
 * Hosts the onboarding setup navigation graph and supplies device location to the view model that
 * its fragments share. The graph's start destination depends on ProfileInfoPref.modules, so a user
 * who already has a module goes straight to nav_main. Location arrives through a LocationHelper
 * callback and is passed to both CommonUtils and the view model. A permission result with code 58
 * either refreshes the location or falls back to fetchLocation. Back presses pop the nested back
 * stack when it has entries; otherwise the user must press twice within three seconds to leave.
 */
package com.raldeto.android.screens.onboarding_setup.view

import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.activity.viewModels
import com.google.android.gms.maps.model.LatLng
import com.raldeto.android.R
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.LocationHelper
import com.raldeto.android.utils.enableLightStatusBar
import com.raldeto.android.utils.hideKeyboardOnOutsideTouch
import com.raldeto.android.utils.setEdgeToEdge
import extensions.LogTags
import extensions.NullSafeValues
import extensions.showToast
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SetupActivityBinding
import onboarding.setup.OnboardingSetupViewModel

/**
 * User profile setup activity.
 */
@AndroidEntryPoint
class UserSetupActivity : Hilt_UserSetupActivity() {

    private var navController: NavController? = null

    private var locationHelper: LocationHelper? = null

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * on an empty stack never exits.
     */
    private var lastBackPressTime: Long = 0

    private lateinit var binding: SetupActivityBinding

    /**
     * The same instance that SetupIntroFragment obtains with requireActivity() as its owner.
     */
    private val viewModel: OnboardingSetupViewModel by viewModels()

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        hideKeyboardOnOutsideTouch(ev)
        return super.dispatchTouchEvent(ev)
    }
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Counts entries in the nav host's child fragment manager, which holds the navigation back
        // stack. A missing host gives null, which orZero turns into 0.
        val backStackCount =
            supportFragmentManager.findFragmentById(R.id.setup_nav_host)?.childFragmentManager?.backStackEntryCount
        val intVal = NullSafeValues.orZero(backStackCount)
        Log.e(LogTags.tagOf(this), "${currentTime - lastBackPressTime} | $intVal")
        // Example with an empty stack: a press at 10000 ms with lastBackPressTime 0 differs by
        // 10000, which is above 3000, so it records 10000 and shows the toast. A second press at
        // 12000 ms differs by 2000, which is within 3000, so it exits.
        if (intVal > 0 || currentTime - lastBackPressTime <= 3000) {
            super.onBackPressed()
        } else {
            lastBackPressTime = currentTime
            showToast("Press back once again to exit the application")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.setup_activity)
        window.setEdgeToEdge()
        window.enableLightStatusBar()
        val setupHost = supportFragmentManager.findFragmentById(R.id.setup_nav_host) as NavHostFragment
        navController = setupHost.navController
        val navGraph = navController?.navInflater?.inflate(R.navigation.user_setup_nav_graph)
        // Set before setGraph so it takes effect. A non-empty modules skips the intro and opens
        // nav_main.
        navGraph?.setStartDestination(if (ProfileInfoPref.modules.isNotEmpty()) R.id.nav_main else R.id.nav_setup_intro)
        navGraph?.let { navController?.setGraph(it, null) }
        supportFragmentManager.beginTransaction().show(setupHost).commit()

        locationHelper = LocationHelper(this, object :  LocationHelper.LocationListener {
            override fun onLocationChanged(location: Location?) {
                // Null fixes are dropped, as is any fix with a latitude or longitude of exactly
                // 0.0.
                if(location!=null && location.latitude!=0.0 && location.longitude!=0.0) {
                    CommonUtils.setCurrentLocation(location)
                    val latLong = LatLng(location.latitude, location.longitude)
                    viewModel.setLocation(latLong)
                }
            }

            // No fallback is taken when location is unavailable, so the view model keeps whatever
            // location it had.
            override fun onLocationUnavailable() {
            }

        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry of grantResults is checked. An empty result, as on a cancelled
        // request, takes the denied branch.
        if (requestCode == 58) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationHelper?.refreshLocation()
            } else {
                // Permission denied
                locationHelper?.fetchLocation(this, false)
            }
        }
    }
}
