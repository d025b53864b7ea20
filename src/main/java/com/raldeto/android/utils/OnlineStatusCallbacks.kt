/*
 * Counts started activities across the app to record online when the first one starts and offline
 * when the last one stops. A screen switch keeps the count above zero because the new activity
 * starts before the old one stops: 1→2→1, so no entry is written.
 */
package com.raldeto.android.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

class OnlineStatusCallbacks : Application.ActivityLifecycleCallbacks {

    private var startedCount = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (startedCount == 0) {
            CommonUtils.createOnlineStatusEntry()
        }
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount == 0) {
            CommonUtils.createOfflineStatusEntry()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
