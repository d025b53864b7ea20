/*
 * Holds app-wide values in a Kotpref-backed preferences store; string entries default to null, and
 * pendingActions defaults to 0.
 */
package com.raldeto.android.data.pref

import com.chibatching.kotpref.KotprefModel

object AppPref : KotprefModel() {

    var token by nullableStringPref()
    var currentUsername by nullableStringPref()

    var pendingActions by intPref(0)

    var isCalendarClick by nullableStringPref()
    var publicId by nullableStringPref()
    var latestAvailableVersion by nullableStringPref()
    var flexibleUpdateIgnore by nullableStringPref()
}
