// Stand-in for Play's in-app updates (com.google.android.play.core.appupdate): there is no Play Store
// here, so no update is ever available and no update flow starts.
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

object AppUpdateManagerFactory {
    @JvmStatic fun create(context: Context) = AppUpdateManager()
}

class AppUpdateManager internal constructor() {
    val appUpdateInfo: Task<AppUpdateInfo> get() = Tasks.forResult(AppUpdateInfo())

    fun registerListener(listener: InstallStateUpdatedListener) {}
    fun unregisterListener(listener: InstallStateUpdatedListener) {}

    /** False: with no update available there is no flow to start. */
    fun startUpdateFlowForResult(appUpdateInfo: AppUpdateInfo, appUpdateType: Int, activity: Activity, requestCode: Int) = false

    fun completeUpdate(): Task<Void> = Tasks.forResult(null)
}

class AppUpdateInfo internal constructor() {
    fun updateAvailability() = UpdateAvailability.UPDATE_NOT_AVAILABLE
    fun installStatus() = InstallStatus.UNKNOWN
    fun isUpdateTypeAllowed(appUpdateType: Int) = false
}
