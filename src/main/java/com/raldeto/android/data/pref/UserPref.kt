package com.raldeto.android.data.pref

import role.UserType
import java.util.TreeSet
import u4.d_2
import v4.a_2

object UserPref : d_2() {

    var selectedUserRole: UserType by a_2(UserType::class, UserType.STYLIST, null, g())

    var unreadCount by s(0)

    /**
     * Held as a val, so only the set's contents change. TreeSet keeps entries sorted and without
     * duplicates.
     */
    val chatUserList by y { TreeSet<String>() }

    var unreadNotificationCount by s(0)
    var updateNotifications: Int by s(0)
    var unreadSocialFeedCount by s(0)
    var updateSocialFeeds by s(0)
}
