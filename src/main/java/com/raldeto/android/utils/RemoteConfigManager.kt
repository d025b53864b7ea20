/*
 * Singleton around Firebase Remote Config. applyDefaults loads XML defaults and a five-minute
 * minimum fetch interval. fetchRemoteConfig fetches and activates values, logging the result.
 * getRemoteConfigModel parses the active android_config string as JSON into RemoteConfigModel.
 * Calling applyDefaults first means reads before any fetch see the XML defaults.
 */
package com.raldeto.android.utils

import android.app.Activity
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.raldeto.android.R

object RemoteConfigManager {

    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    private fun logFetchResult(task: Task<Boolean>) {
        Log.d(
            "RemoteConfig",
            if (task.isSuccessful) "Config params updated: ${task.result}" else "Fetch failed"
        )
    }

    private fun configureFetchSettings(settings: FirebaseRemoteConfigSettings.Builder) {
        // A fetch within 300 seconds of the last successful one is served from the cache instead
        // of the network.
        settings.minimumFetchIntervalInSeconds = 300L // 5 mins
    }

    fun fetchRemoteConfig(context: Activity) {
        // Binding the listener to the Activity removes it when that activity stops, so a slow
        // fetch may finish without logging.
        remoteConfig.fetchAndActivate().addOnCompleteListener(context) { task ->
            logFetchResult(task)
        }
    }

    /**
     * Reads the value currently activated, or the default before any activation. Malformed JSON
     * makes Gson throw rather than return a model.
     */
    fun getRemoteConfigModel(): RemoteConfigModel =
        Gson().fromJson(
            remoteConfig.getString("android_config"),
            RemoteConfigModel::class.java
        ) as RemoteConfigModel

    fun applyDefaults() {
        val configSettings = remoteConfigSettings {
            configureFetchSettings(this)
        }
        // Both calls are asynchronous and not awaited, so a fetch started right afterwards may not
        // see them yet.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.setConfigSettingsAsync(configSettings)
    }
}
