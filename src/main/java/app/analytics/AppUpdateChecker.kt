/*
 * Checks the Play in-app update service after a server version response says whether an update is
 * forced, then starts an immediate or flexible update flow to match. initialize builds the update
 * manager, a cached update-info task and an install-state listener, then handleVersionResponse
 * picks the force or flexible path. Each path attaches a success handler to the cached task and
 * also calls requestUpdateInfo, which fetches update info again to show the restart prompt for a
 * finished download or to resume a developer-triggered update. The listener is registered just
 * before a flow starts, and unregistered once the restart snackbar appears or a flexible flow
 * fails to launch.
 */
package app.analytics

import android.app.Activity
import android.content.IntentSender
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.raldeto.android.R
import com.raldeto.android.RaldeTo
import com.raldeto.android.data.model.AppVersionsLatestResponse
import com.raldeto.android.data.pref.AppPref

class AppUpdateChecker(
    private val activity: Activity?,
    private val rootView: View?
) {

    companion object {
        private const val IMMEDIATE_REQUEST_CODE = 25
        private const val FLEXIBLE_REQUEST_CODE = 26

        /**
         * Exposed read-only so an activity can match a result from startUpdateFlowForResult to the
         * flow that used that code.
         */
        val immediateRequestCode get() = IMMEDIATE_REQUEST_CODE
        val flexibleRequestCode get() = FLEXIBLE_REQUEST_CODE
    }

    /**
     * All three fields stay null until initialize sets them.
     */
    private var appUpdateManager: AppUpdateManager? = null
    private var appUpdateInfoTask: Task<AppUpdateInfo>? = null
    private var installStateListener: InstallStateUpdatedListener? = null

    /**
     * Must run before any other method, because later steps dereference appUpdateManager,
     * appUpdateInfoTask and installStateListener with !!. RaldeTo.appContext must already be
     * set.
     */
    fun initialize(appVersionsLatestResponse: AppVersionsLatestResponse?) {
        appUpdateManager = AppUpdateManagerFactory.create(RaldeTo.appContext!!)
        appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
        installStateListener = InstallStateUpdatedListener { installState -> onInstallStateChanged(installState) }

        handleVersionResponse(appVersionsLatestResponse)
    }

    private fun handleVersionResponse(
        appVersionsLatestResponse: AppVersionsLatestResponse?
    ) {
        appVersionsLatestResponse?.let { response ->
            try {
                // Only a non-empty signature overwrites the stored latest version, so a null or
                // empty value keeps the previous one for the ignore comparison below.
                if (!TextUtils.isEmpty(response.latest_version_signature)) {
                    AppPref.latestAvailableVersion = response.latest_version_signature
                }

                // is_force_update is nullable, and only true takes the force path. Otherwise the
                // flexible check is skipped when the ignored version equals the latest version,
                // ignoring case: an ignored "1.2" against "1.2" skips it, and against "1.3" runs
                // it.
                if (response.is_force_update == true) {
                    checkForceUpdate()
                } else if (AppPref.flexibleUpdateIgnore == null ||
                    !AppPref.flexibleUpdateIgnore.equals(AppPref.latestAvailableVersion, ignoreCase = true)
                ) {
                    checkFlexibleUpdate()
                }
            } catch (e: Exception) {
                // Any exception thrown while reading preferences or attaching listeners is printed
                // and swallowed, so initialize still returns normally.
                e.printStackTrace()
            }
        }
    }

    private fun onInstallStateChanged(installState: InstallState) {
        // Only the DOWNLOADED status prompts the user, and every other install status is ignored.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateDownloadedSnackbar()
        }
    }

    private fun showUpdateDownloadedSnackbar() {
        rootView?.let {
            // LENGTH_INDEFINITE keeps the prompt on screen until the user acts on it or it is
            // dismissed.
            val snackbar = Snackbar.make(
                it,
                RaldeTo.appContext!!.getString(R.string.app_update_downloaded),
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(R.string.restart) { onSnackbarActionClick(it) }
            snackbar.setActionTextColor(ContextCompat.getColor(RaldeTo.appContext!!.applicationContext, R.color.colorPrimary))
            snackbar.show()

            // Once the user has been prompted, later install states no longer reach
            // onInstallStateChanged.
            unregisterInstallStateListener()
        }
    }

    private fun onSnackbarActionClick(view: View) {
        // Triggers the completion of the update of the app for the flexible flow.
        appUpdateManager?.completeUpdate()
    }

    private fun checkFlexibleUpdate() {
        // The handler goes on the task created in initialize, and requestUpdateInfo then runs a
        // second query, so both handlers receive update info.
        appUpdateInfoTask!!.addOnSuccessListener { appUpdateInfo ->
            handleFlexibleUpdateInfo(appUpdateInfo)
        }
        requestUpdateInfo(false)
    }

    private fun handleFlexibleUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            Log.e("setFlexUpdateListener", "App Update: Update available")
            // The listener is registered before the flow starts so that the DOWNLOADED state
            // reaches the snackbar. If flexible updates are not allowed but a download is already
            // complete, completeUpdate installs it directly.
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                appUpdateManager!!.registerListener(installStateListener!!)
                startFlexibleUpdate(appUpdateInfo)
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager!!.completeUpdate()
            }
        } else {
            Log.e("setFlexUpdateListener", "App Update: Not available")
        }
    }

    private fun checkForceUpdate() {
        appUpdateInfoTask!!.addOnSuccessListener { appUpdateInfo ->
            handleForceUpdateInfo(appUpdateInfo)
        }
        requestUpdateInfo(true)
    }

    private fun handleForceUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            Log.e("setForceUpdateListener", "App Update: Update available")
            // The force path prefers IMMEDIATE, falls back to FLEXIBLE, and finally completes an
            // update that has already downloaded.
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                appUpdateManager!!.registerListener(installStateListener!!)
                startImmediateUpdate(appUpdateInfo)
            } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                appUpdateManager!!.registerListener(installStateListener!!)
                startFlexibleUpdate(appUpdateInfo)
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager!!.completeUpdate()
            }
        } else {
            Log.e("setForceUpdateListener", "App Update: Not available")
        }
    }

    private fun startFlexibleUpdate(appUpdateInfo: AppUpdateInfo) {
        try {
            // activity must be non-null here, or the !! throws.
            appUpdateManager!!.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                activity!!,
                FLEXIBLE_REQUEST_CODE
            )
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
            // The flow never launched, so no download will report a state, and the listener is
            // removed.
            unregisterInstallStateListener()
        }
    }

    private fun startImmediateUpdate(appUpdateInfo: AppUpdateInfo) {
        try {
            appUpdateManager!!.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                activity!!,
                IMMEDIATE_REQUEST_CODE
            )
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    fun unregisterInstallStateListener() {
        // Does nothing before initialize has run, because both fields are still null then.
        if (appUpdateManager != null && installStateListener != null) {
            appUpdateManager?.unregisterListener(installStateListener!!)
        }
    }

    fun requestUpdateInfo(isForceUpdate: Boolean) {
        // Asks the manager for fresh update info instead of reusing the cached task, and does
        // nothing if there is no manager.
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
            handleUpdateInfo(isForceUpdate, appUpdateInfo)
        }
    }

    private fun handleUpdateInfo(isForceUpdate: Boolean, appUpdateInfo: AppUpdateInfo) {
        // This downloaded check runs whatever the isForceUpdate value, before the resume logic.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            // If the update is downloaded but not installed,
            // notify the user to complete the update.
            showUpdateDownloadedSnackbar()
        }

        //Check if Immediate update is required
        if (isForceUpdate) {
            // Resumption only happens for DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS. The force path
            // resumes as immediate when that type is allowed, and as flexible otherwise.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                //If an in-app update is already running, resume the update.
                startImmediateUpdate(appUpdateInfo)
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                //If an in-app update is already running, resume the update.
                startFlexibleUpdate(appUpdateInfo)
            }
        } else {
            // The non-force path resumes as flexible without checking whether that update type is
            // allowed.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                //If an in-app update is already running, resume the update.
                startFlexibleUpdate(appUpdateInfo)
            }
        }
    }

}
