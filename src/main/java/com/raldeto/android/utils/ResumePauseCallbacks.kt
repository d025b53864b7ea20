/*
 * Forwards every activity's resume and pause events to the two lambdas passed in, ignoring all
 * other lifecycle events. It receives events only once registered with
 * Application.registerActivityLifecycleCallbacks, and each lambda gets the activity that changed
 * state.
 */
package com.raldeto.android.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ResumePauseCallbacks(onActivityResumedListener: ((activity: Activity) -> Unit),
                           onActivityPausedListener: ((activity: Activity) -> Unit)) : Application.ActivityLifecycleCallbacks {

    /**
     * Kept as fields so the overridden callbacks can invoke them.
     */
    private val resumedListener = onActivityResumedListener

    private val pausedListener = onActivityPausedListener

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        resumedListener(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        pausedListener(activity)
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
