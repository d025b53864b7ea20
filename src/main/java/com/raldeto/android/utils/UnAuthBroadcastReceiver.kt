/*
 * Reacts to the unauthorized broadcast by signing out and sending the user to onboarding.
 * onReceive starts the sign-out without waiting for its result. Then logoutAndRedirect clears
 * stored profile data, zeroes the unread and update counters, resets the role to STYLIST and
 * starts OnboardingActivity. The redirect runs even if sign-out throws.
 */
package com.raldeto.android.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.analytics.AppLoginManager
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.onboarding.view.OnboardingActivity
import model.UserType

class UnAuthBroadcastReceiver : BroadcastReceiver() {

    private fun logoutAndRedirect(context: Context) {
        ProfileInfoPref.clear()
        UserPref.unreadCount = 0
        UserPref.unreadNotificationCount = 0
        UserPref.updateNotifications = 0
        UserPref.unreadSocialFeedCount = 0
        UserPref.updateSocialFeeds = 0
        UserPref.selectedUserRole = UserType.STYLIST
        val goToOnboardingScreenIntent =
            Intent(context.applicationContext, OnboardingActivity::class.java)
        // Starting from the application context needs NEW_TASK; CLEAR_TASK drops the existing back
        // stack so Back cannot return to signed-in screens.
        goToOnboardingScreenIntent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        context.applicationContext.startActivity(goToOnboardingScreenIntent)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // Sign out
            AppLoginManager().signOut(object : AppLoginManager.SignOutListener {
                override fun onError(authException: Exception) {}
                override fun onSuccess() {}
            })
            // Redirect
            logoutAndRedirect(context!!)
        } catch (e: Exception) {
            e.printStackTrace()
            logoutAndRedirect(context!!)
        }
    }
}
