package com.raldeto.android

import android.app.Activity
import app.di.BaseApplication
import android.content.Context
import android.provider.Settings
import androidx.lifecycle.ProcessLifecycleOwner
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.s3.AWSS3StoragePlugin
import com.chibatching.kotpref.Kotpref
import com.raldeto.android.managers.ReviewManager
import com.raldeto.android.utils.OnlineStatusCallbacks
import com.raldeto.android.utils.RemoteConfigManager
import com.raldeto.android.utils.ResumePauseCallbacks

/**
 * The application: keeps the app context and the resumed activity for the code that has no other, and
 * starts the prefs, sign-in and upload (Amplify), the Remote Config defaults, presence and the review timer.
 */
open class RaldeTo : BaseApplication() {
    override fun onCreate() {
        appContext = this
        super.onCreate()
        Kotpref.init(this)
        Amplify.addPlugin(AWSCognitoAuthPlugin())
        Amplify.addPlugin(AWSS3StoragePlugin())
        Amplify.configure(this)
        RemoteConfigManager.applyDefaults()
        registerActivityLifecycleCallbacks(OnlineStatusCallbacks())
        registerActivityLifecycleCallbacks(ResumePauseCallbacks({ currentActivity = it }, { if (currentActivity === it) currentActivity = null }))
        ProcessLifecycleOwner.get().lifecycle.addObserver(ReviewManager())
    }

    companion object {
        @get:JvmName("appContext")
        var appContext: Context? = null
            private set

        val context: Context?
            get() = appContext

        fun getAppContext(): Context? = appContext

        /** The resumed activity, if one is (ReviewManager asks it for the review flow). */
        private var currentActivity: Activity? = null

        fun getCurrentActivity(): Activity? = currentActivity

        /** This device's id, which the device-token endpoints key on. */
        fun getDeviceId(): String? = appContext?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }
    }
}
