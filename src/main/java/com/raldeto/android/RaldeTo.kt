package com.raldeto.android

import android.app.Application
import android.content.Context
import android.provider.Settings
import com.chibatching.kotpref.Kotpref

/** The application: keeps the app context for the code that has no other and starts the prefs. */
open class RaldeTo : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = this
        Kotpref.init(this)
    }

    companion object {
        @get:JvmName("appContext")
        var appContext: Context? = null
            private set

        val context: Context?
            get() = appContext

        fun getAppContext(): Context? = appContext

        /** This device's id, which the device-token endpoints key on. */
        fun getDeviceId(): String? = appContext?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }
    }
}
