package com.raldeto.android.data.pref

import u4.d_2

/**
 * A singleton object, so every caller shares these properties.
 */
object AppPref : d_2() {

    var token by w()
    var currentUsername by w()

    var pendingActions by s(0)

    var isCalendarClick by w()
    var publicId by w()
    var latestAvailableVersion by w()
    var flexibleUpdateIgnore by w()
}
