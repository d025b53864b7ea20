// Stand-in for AWS Amplify Android's entry point (com.amplifyframework.core.Amplify): sign-in (Auth)
// and file upload (Storage) answer from memory in this process; no AWS service is reached.
package com.amplifyframework.core

import android.content.Context
import com.amplifyframework.auth.AuthCategory
import com.amplifyframework.core.plugin.Plugin
import com.amplifyframework.storage.StorageCategory

object Amplify {
    @JvmField val Auth = AuthCategory()
    @JvmField val Storage = StorageCategory()
    private val plugins = mutableListOf<Plugin>()

    @JvmStatic fun addPlugin(plugin: Plugin) {
        plugins.add(plugin)
    }

    /** Nothing to read: the stand-ins need no amplifyconfiguration. */
    @JvmStatic fun configure(context: Context) {}
}

/** A callback with a value, as Amplify's callbacks are. */
fun interface Consumer<T> {
    fun accept(value: T)
}

/** A callback without a value. */
fun interface Action {
    fun call()
}
