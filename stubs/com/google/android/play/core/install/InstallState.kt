// Stand-in for Play's in-app update install state (com.google.android.play.core.install and its model
// constants); with no update available nothing is ever installed.
package com.google.android.play.core.install

class InstallState internal constructor(private val status: Int) {
    fun installStatus() = status
}

fun interface InstallStateUpdatedListener {
    fun onStateUpdate(state: InstallState)
}
