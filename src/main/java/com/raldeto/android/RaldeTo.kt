package com.raldeto.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.provider.Settings
import com.chibatching.kotpref.Kotpref
import com.raldeto.android.utils.ResumePauseCallbacks

/** The application: keeps the app context for the code that has no other and starts the prefs. */
open class RaldeTo : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = this
        Kotpref.init(this)
        registerActivityLifecycleCallbacks(ResumePauseCallbacks({ currentActivity = it }, { if (currentActivity === it) currentActivity = null }))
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
