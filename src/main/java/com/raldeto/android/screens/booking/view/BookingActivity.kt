/*
 * Hosts the booking flow. It reads a listing id, host id and public id from a parcelable in the
 * launching intent, then starts the booking navigation graph with them as arguments.
 * getAvailableDatesIntent stores that parcelable under the same key readIntentParams looks for.
 * Without a nonzero listing id the activity finishes at once and shows nothing. Each touch is
 * passed to hideKeyboardOnOutsideTouch before normal dispatch.
 */
package com.raldeto.android.screens.booking.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavController
import com.raldeto.android.R
import com.raldeto.android.data.model.response.DefaultRequestParams
import com.raldeto.android.utils.enableLightStatusBar
import com.raldeto.android.utils.hideKeyboardOnOutsideTouch
import app.databinding.AbstractContainerBinding

class BookingActivity : Hilt_BookingActivity() {
    /**
     * Zero means no listing was supplied, and onCreate finishes the activity in that case.
     */
    private var listingId: Int = 0
    /**
     * Holds the params' userId, not a separate host field.
     */
    private var hostId: Int = 0
    private var publicId: String? = null
    private lateinit var binding: AbstractContainerBinding
    private var navController: NavController? = null

    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        hideKeyboardOnOutsideTouch(motionEvent)
        return super.dispatchTouchEvent(motionEvent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.abstract_container)
        val window: Window = window

        window.enableLightStatusBar()
        // This must run before the listingId check, because it is what fills listingId, hostId and
        // publicId from the intent.
        readIntentParams()
        if(listingId != 0) {
            val args = Bundle().apply {
                putInt("listingId", listingId)
                putInt("hostId", hostId)
                // publicId stays null when the intent gave none or gave an empty one.
                putString("publicId", publicId)
            }
            // The cast throws if the layout has no view with this id or if that fragment is not a
            // NavHostFragment.
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
            navController = navHostFragment.navController
            // Navigation graph resource, started with the listing arguments
            navController!!.setGraph(R.navigation.booking_nav_graph, args)
            supportFragmentManager.beginTransaction().setPrimaryNavigationFragment(navHostFragment)
        } else {
            finish()
        }
    }

    /**
     * Leaves all fields at their defaults when there are no extras, no params key, or a null
     * parcelable. publicId is taken only when it is non-empty.
     */
    private fun readIntentParams() {
        if(intent != null && intent.extras != null) {
            val bundle: Bundle = intent.extras!!
            if(bundle.containsKey("defaultRequestParams")) {
                val defaultRequestParams: DefaultRequestParams? = intent.getParcelableExtra("defaultRequestParams")
                if(defaultRequestParams != null) {
                    // Both ids are force-unwrapped, so params whose listingId or userId is null
                    // throw NullPointerException here.
                    listingId = defaultRequestParams.params.listingId!!
                    hostId = defaultRequestParams.params.userId!!
                    if(!TextUtils.isEmpty(defaultRequestParams.params.publicId)) {
                        publicId = defaultRequestParams.params.publicId
                    }
                }
            }
        }
    }
    /**
     * Builds the launch intent, putting the params under the key readIntentParams checks.
     */
    companion object IntentFactory {
        fun getAvailableDatesIntent(context: Context, apiEndPoint: String, defaultRequestParams: DefaultRequestParams): Intent {
            val intent = Intent(context, BookingActivity::class.java)
            intent.putExtra("api_end_point", apiEndPoint)
            intent.putExtra("defaultRequestParams", defaultRequestParams)
            return intent
        }
    }
}
