/*
 * Tracks foreground usage time and asks Google Play for an in-app review once enough time has
 * built up since the last one. On lifecycle start, it reads the remote config to set the interval
 * and then launches a coroutine. That coroutine adds ten seconds to ProfileInfoPref.totalUsageTime
 * on each tick. On stop, the ticker is cancelled while the scope stays alive, so the next start
 * can relaunch it. After a review flow completes, lastReviewTime is set to the current total, so
 * the next prompt waits another full interval.
 */
package com.raldeto.android.managers

import android.app.Activity
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.review.ReviewManagerFactory
import com.raldeto.android.RaldeTo
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.utils.RemoteConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ReviewManager() : DefaultLifecycleObserver {
    private var scope: CoroutineScope? = MainScope()
    private var timerJob: Job? = null

    companion object {
        /**
         * The default is 1 * 60 * 2000 = 120000 ms, two minutes. It lives in the companion, so all
         * instances share it.
         */
        private var reviewIntervalMs = 1 * 60 * 2000L
        fun getReviewIntervalMs(): Long {
            return reviewIntervalMs
        }
        fun setReviewIntervalMs(millis: Long) {
            reviewIntervalMs = millis
        }
    }

    private fun initializeSpecificTime(){
        scope!!.launch {
            val remoteConfigModel = RemoteConfigManager.getRemoteConfigModel()
            // The three config values are multiplied only when all are present, e.g. 5 * 60 * 1000
            // = 300000 ms. Otherwise the current value is kept.
            reviewIntervalMs = if (remoteConfigModel.review_time_minutes!=null && remoteConfigModel.review_time_seconds!=null && remoteConfigModel.review_time_milliseconds!=null) {
               Log.e("ReviewManager", "Specific time set to ${remoteConfigModel.review_time_minutes} minutes")
                1 * remoteConfigModel.review_time_minutes!!*remoteConfigModel.review_time_seconds!!*remoteConfigModel.review_time_milliseconds!!
            } else {
                Log.e("ReviewManager", "Fix time from app")
               getReviewIntervalMs()
            }
            // The timer starts only after the config read, inside the same coroutine.
            startReviewTimer()
        }
    }

    private fun requestReview(activity: Activity) {
        Log.d("ReviewManager", "Requesting review flow")
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) manager.launchReviewFlow(activity, request.result).addOnCompleteListener {
                ProfileInfoPref.lastReviewTime = ProfileInfoPref.totalUsageTime
            }
        }
    }


    private fun startReviewTimer() {
        // Cancelling first keeps repeated onStart calls from running two tickers.
        timerJob?.cancel()
        timerJob = scope!!.launch {
            while (isActive) {
                delay(10000L)
                val pref = ProfileInfoPref
                Log.d("ReviewManager", "Checking usage time: ${pref.totalUsageTime}")
                // Each tick adds ten seconds of foreground usage
                pref.totalUsageTime = pref.totalUsageTime + 10000L
                val lastReviewTime = pref.lastReviewTime
                val totalUsageTime = pref.totalUsageTime
                // With a 120000 ms interval and no earlier review, the prompt comes at a total of
                // 120000. After a review recorded at that point, the next prompt comes at 240000.
                if (
                    (lastReviewTime==0L &&
                            totalUsageTime>= getReviewIntervalMs()) ||
                    (totalUsageTime - lastReviewTime >= getReviewIntervalMs())
                ) {
                    // With no current activity, this tick is skipped and the check repeats ten
                    // seconds later.
                    val activity = RaldeTo.getCurrentActivity()
                    activity?.let {
                        requestReview(it)
                    }
                }
            }
        }
    }

    private fun stopReviewTimer() {
        timerJob?.cancel()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        initializeSpecificTime()
        Log.d("ReviewManager", "App in foreground, timer started")
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        stopReviewTimer()
        Log.d("ReviewManager", "App in background, timer stopped")
    }
}
