/*
 * Hosts the onboarding screens in one layout. When the splash step reports the latest app
 * versions, it starts an update check over the container view, and cancelling the immediate update
 * ends the activity.
 */
package com.raldeto.android.screens.onboarding.view

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.analytics.AppUpdateChecker
import app.databinding.FragmentContainerBinding
import com.raldeto.android.R
import com.raldeto.android.data.model.AppVersionsLatestResponse
import com.raldeto.android.utils.Resource
import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher: hosts the onboarding graph (splash, welcome, sign-in, sign-up, verification) and
 * offers the store update the splash screen's version check reports.
 */
@AndroidEntryPoint
class OnboardingActivity : HiltOnboardingActivity(), SplashFragment.VersionListener {

    private lateinit var binding: FragmentContainerBinding
    private var appUpdateHelper: AppUpdateChecker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding)
    }

    override fun onVersionFetched(it: Resource<AppVersionsLatestResponse>) {
        // A new checker is made on every report, replacing any earlier one; binding must already
        // be set, so this depends on onCreate having run first.
        appUpdateHelper = AppUpdateChecker(this, binding.container)
        appUpdateHelper?.initialize(it.data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancelled result for the immediate update request finishes the activity; other
        // codes and results pass through untouched.
        if (requestCode == AppUpdateChecker.immediateRequestCode && resultCode == RESULT_CANCELED) finish()
    }
}
