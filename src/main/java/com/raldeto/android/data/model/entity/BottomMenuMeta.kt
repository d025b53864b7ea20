/*
 * Names each bottom-menu entry; @Keep keeps the constants from being renamed or removed by
 * shrinking.
 */
package com.raldeto.android.data.model.entity

import androidx.annotation.Keep

@Keep
enum class BottomMenuMeta {
    HOME,
    RESERVATIONS,
    HOST_RESERVATIONS,
    LISTINGS,
    INBOX,
    PROFILE,
    DASHBOARD,
    SOCIAL_FEED,
    MORE
}
