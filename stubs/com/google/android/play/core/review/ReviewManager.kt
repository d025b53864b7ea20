// Stand-in for Play's in-app review (com.google.android.play.core.review): there is no Play Store here,
// so the review card is never shown; the flow completes at once and a launched flow is kept in
// standin.Store.reviewsLaunched.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import standin.Store

object ReviewManagerFactory {
    @JvmStatic fun create(context: Context) = ReviewManager()
}

class ReviewManager internal constructor() {
    fun requestReviewFlow(): Task<ReviewInfo> = Tasks.forResult(ReviewInfo())

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> {
        Store.reviewsLaunched += activity.javaClass.simpleName
        return Tasks.forResult(null)
    }
}

class ReviewInfo internal constructor()
