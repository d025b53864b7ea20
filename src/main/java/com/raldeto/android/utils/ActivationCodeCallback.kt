/*
 * Callback interface through which a caller receives an activation code, possibly null.
 */
package com.raldeto.android.utils

interface ActivationCodeCallback {
    fun onActivationCode(activationCode: String?)
}
