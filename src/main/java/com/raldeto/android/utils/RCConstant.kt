/*
 * Remote config key names as compile-time constants, reached through the companion without an
 * instance.
 */
package com.raldeto.android.utils

import androidx.annotation.Keep

@Keep
class RCConstant {
    companion object {
        //remote config keys
        const val APP_CONFIG = "android_config"
        const val PRO_PROFILE_CONFIG = "pro_profile_config"
    }
}
