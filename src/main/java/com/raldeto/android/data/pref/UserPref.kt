/*
 * Keeps per-user state in a Kotpref store. The selected role defaults to STYLIST, and every unread
 * or update counter starts at 0.
 */
package com.raldeto.android.data.pref

import model.UserType
import java.util.TreeSet
import com.chibatching.kotpref.KotprefModel
import com.chibatching.kotpref.enumpref.EnumValuePref

object UserPref : KotprefModel() {

    var selectedUserRole: UserType by EnumValuePref(UserType::class, UserType.STYLIST, null, commitAllPropertiesByDefault)

    var unreadCount by intPref(0)

    /**
     * With nothing stored, the set starts as an empty sorted TreeSet.
     */
    val chatUserList by stringSetPref { TreeSet<String>() }

    var unreadNotificationCount by intPref(0)
    var updateNotifications: Int by intPref(0)
    var unreadSocialFeedCount by intPref(0)
    var updateSocialFeeds by intPref(0)
}
