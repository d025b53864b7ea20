/*
 * Nullable, defaulted pro profile settings nested in RemoteConfigModel; active_title is typed Any
 * and defaults to a bare Any() object.
 */
package com.raldeto.android.utils

import androidx.annotation.Keep

@Keep
data class ProProfileConfig(
    var active_description: String? = "",
    var active_title: Any? = Any(),
    var description: String? = "",
    var is_enabled: Boolean? = false,
    var should_show_ui_after_live: Boolean? = false,
    var title: String? = "",
    var button_text: String? = "",
)
