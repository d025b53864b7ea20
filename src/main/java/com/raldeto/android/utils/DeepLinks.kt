/*
 * Turns numeric redirection IDs from deep links and pushes into in-app destinations, either
 * navigation-graph menu destinations or separate activities. redirect first asks
 * isValidRedirection whether the user has opened the side, stylist or host, that the target
 * belongs to, judged by the module-clicked timestamps in ProfileInfoPref; if not, it falls back to
 * that side's home. setUserSide stores the role an ID implies in UserPref, and splitDeepLink
 * breaks a URL path into the three parts of a DeepLinkData.
 */
package com.raldeto.android.utils

import model.UserType
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.annotation.Keep
import androidx.navigation.NavController
import com.raldeto.android.R
import com.raldeto.android.data.model.entity.DeepLinkData
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.listing_detail.ListingDetailsActivity
import com.raldeto.android.screens.onboarding_setup.view.WebActivity
import com.raldeto.android.screens.profile.EditProfileActivity

@Keep
object DeepLinks {
    /**
     * Redirection IDs shared by redirect and setUserSide; a value not listed, such as 2, does
     * nothing in either.
     */
    const val OPEN_CHAT_LIST = 1
    const val OPEN_STYLIST_RESERVATION_LIST = 3
    const val OPEN_HOST_RESERVATION_LIST = 4
    const val OPEN_LISTING_DETAILS = 5
    const val OPEN_RESERVATION_DETAILS = 6
    const val OPEN_STYLIST_RESERVATION_DETAILS_PUSH = 7
    const val OPEN_HOST_RESERVATION_DETAILS_PUSH = 8
    const val OPEN_HOST_LEAVE_REVIEW_PUSH = 9
    const val OPEN_STYLIST_LEAVE_REVIEW_PUSH = 10
    const val OPEN_BUSINESS_PROFILE = 11
    const val OPEN_EXTERNAL_WEB_PAGE = 12
    const val OPEN_INTERNAL_WEB_PAGE = 13
    const val OPEN_HOME = 14
    const val OPEN_LISTING = 15
    const val OPEN_EDIT_PROFILE_STYLIST = 16
    const val OPEN_EDIT_PROFILE_HOST = 17
    const val OPEN_LOGIN = 18
    const val OPEN_PROFILE_MENU_STYLIST = 19
    const val OPEN_PROFILE_MENU_HOST = 20
    const val OPEN_MONETIZATION = 21
    const val OPEN_HOST_DASHBOARD = 22
    const val OPEN_BUSINESS = 23
    const val OPEN_SOCIAL_STYLIST = 24
    const val OPEN_SOCIAL_HOST = 25
    const val OPEN_CHAT_LIST_STYLIST = 26
    const val OPEN_CHAT_LIST_HOST = 27

    val finishHomeEvent = SingleLiveEvent<Boolean>()

    /**
     * Navigation targets go through navController and are skipped when it is null; activity
     * targets use context directly. arg is forwarded to navigation destinations and
     * ListingDetailsActivity, while web targets read url and title from it.
     */
    fun redirect(context: Context, navController: NavController?, redirectionId: Int, arg: Bundle) {
        if (!isValidRedirection(redirectionId)) {
            // Fallback for a blocked ID: stylist home wins when both timestamps are set; with
            // neither set nothing happens.
            if (!TextUtils.isEmpty(ProfileInfoPref.stylist_module_clicked_at)) {
                navController?.navigateTo(R.id.menu_home_stylist, arg)
            } else if (!TextUtils.isEmpty(ProfileInfoPref.host_module_clicked_at)) {
                navController?.navigateTo(R.id.menu_host_dashboard, arg)
            }
            return
        }
        when (redirectionId) {
            // The three chat-list IDs open the same destination and differ only in the role
            // setUserSide assigns.
            OPEN_CHAT_LIST, OPEN_CHAT_LIST_HOST, OPEN_CHAT_LIST_STYLIST -> {
                navController?.navigateTo(R.id.menu_dashboard, arg)
            }
            OPEN_STYLIST_RESERVATION_LIST ->
                navController?.navigateTo(R.id.menu_reservations_stylist, arg)
            OPEN_HOST_RESERVATION_LIST ->
                navController?.navigateTo(R.id.menu_reservations_list, arg)
            OPEN_LISTING_DETAILS ->
                context?.startActivity(
                    Intent(
                        context,
                        ListingDetailsActivity::class.java
                    ).putExtras(arg)
                )
            OPEN_RESERVATION_DETAILS, OPEN_STYLIST_RESERVATION_DETAILS_PUSH, OPEN_HOST_RESERVATION_DETAILS_PUSH ->
                navController?.navigateTo(R.id.menu_reservations, arg)
            OPEN_HOST_LEAVE_REVIEW_PUSH, OPEN_STYLIST_LEAVE_REVIEW_PUSH ->
                navController?.navigateTo(R.id.menu_reviews, arg)
            OPEN_BUSINESS_PROFILE ->
                navController?.navigateTo(R.id.menu_business_profile, arg)
            // Any exception from starting the view intent, such as no app able to handle it,
            // becomes a toast instead of propagating.
            OPEN_EXTERNAL_WEB_PAGE -> try {
                val url = arg.getString("url")
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: java.lang.Exception) {
                Toast.makeText(context, context.getString(R.string.url_not_open), 1).show()
                e.printStackTrace()
            }
            // OPEN_SOCIAL_HOST shows a page in WebActivity, whereas OPEN_SOCIAL_STYLIST navigates
            // inside the app.
            OPEN_INTERNAL_WEB_PAGE, OPEN_SOCIAL_HOST -> {
                val url = arg.getString("url")
                val title = arg.getString("title")
                context.startActivity(Intent(context, WebActivity::class.java).apply {
                    putExtra("url", url)
                    putExtra("title", title)
                })
            }
            OPEN_HOME ->
                navController?.navigateTo(R.id.menu_home_stylist, arg)
            OPEN_LISTING -> navController?.navigateTo(R.id.menu_listing, arg)
            // Started without arg, so no bundle values reach the edit screen.
            OPEN_EDIT_PROFILE_STYLIST, OPEN_EDIT_PROFILE_HOST -> context.startActivity(
                Intent(context, EditProfileActivity::class.java)
            )
            OPEN_LOGIN ->
                navController?.navigateTo(R.id.menu_login, arg)
            OPEN_PROFILE_MENU_STYLIST, OPEN_PROFILE_MENU_HOST ->
                navController?.navigateTo(R.id.menu_profile, arg)
            OPEN_MONETIZATION ->
                navController?.navigateTo(R.id.menu_setting, arg)
            OPEN_HOST_DASHBOARD ->
                navController?.navigateTo(R.id.menu_host_dashboard, arg)
            OPEN_BUSINESS ->
                navController?.navigateTo(R.id.menu_business, arg)
            OPEN_SOCIAL_STYLIST ->
                navController?.navigateTo(R.id.menu_social_stylist, arg)
            else -> {
            }
        }
    }

    /**
     * A userId of 0 allows every ID. Otherwise stylist-side IDs need a non-empty
     * stylist_module_clicked_at and host-side IDs a non-empty host_module_clicked_at; all other
     * IDs, including push and chat IDs, pass.
     */
    private fun isValidRedirection(redirectionId: Int): Boolean {
        return when {
            ProfileInfoPref.userId == 0L -> true
            redirectionId == OPEN_STYLIST_RESERVATION_LIST || redirectionId == OPEN_LISTING_DETAILS || redirectionId == OPEN_HOME || redirectionId == OPEN_PROFILE_MENU_STYLIST -> !TextUtils.isEmpty(
                ProfileInfoPref.stylist_module_clicked_at
            )
            redirectionId == OPEN_HOST_RESERVATION_LIST || redirectionId == OPEN_BUSINESS || redirectionId == OPEN_LISTING || redirectionId == OPEN_PROFILE_MENU_HOST || redirectionId == OPEN_HOST_DASHBOARD || redirectionId == OPEN_BUSINESS_PROFILE -> !TextUtils.isEmpty(
                ProfileInfoPref.host_module_clicked_at
            )
            else -> true
        }
    }

    /**
     * IDs in neither list, for example OPEN_RESERVATION_DETAILS or OPEN_LOGIN, leave the stored
     * role unchanged.
     */
    fun setUserSide(redirectionId: Int) {
        when (redirectionId) {
            OPEN_STYLIST_RESERVATION_LIST, OPEN_LISTING_DETAILS, OPEN_HOME, OPEN_PROFILE_MENU_STYLIST, OPEN_STYLIST_RESERVATION_DETAILS_PUSH, OPEN_STYLIST_LEAVE_REVIEW_PUSH, OPEN_EDIT_PROFILE_STYLIST, OPEN_SOCIAL_STYLIST, OPEN_CHAT_LIST_STYLIST -> UserPref.selectedUserRole = (
                UserType.STYLIST
            )
            OPEN_HOST_RESERVATION_LIST, OPEN_EDIT_PROFILE_HOST, OPEN_LISTING, OPEN_PROFILE_MENU_HOST, OPEN_HOST_DASHBOARD, OPEN_BUSINESS, OPEN_BUSINESS_PROFILE, OPEN_HOST_RESERVATION_DETAILS_PUSH, OPEN_HOST_LEAVE_REVIEW_PUSH, OPEN_SOCIAL_HOST, OPEN_CHAT_LIST_HOST -> UserPref.selectedUserRole = (
                UserType.HOST
            )
            else -> {
            }
        }
    }

    /**
     * Example: a path of /a-b-c-d gives DeepLinkData(a, b, c); extra parts are ignored, while
     * fewer than three parts or a bare / give null. Parse failures are logged and also give null.
     */
    fun splitDeepLink(url: String): DeepLinkData? {
        var deepLinkData: DeepLinkData? = null
        try {
            val uri = Uri.parse(url)
            val path: String? = uri.path
            if (path != null && path.length > 1) {
                // Drops the leading slash; since every hyphen splits, no part can itself contain a
                // hyphen.
                val values: List<String> = path.substring(1).split("-")
                if (values.size >= 3) {
                    deepLinkData = DeepLinkData(values[0], values[1], values[2])
                }
            }
        } catch (e: java.lang.Exception) {
            Log.e("DeepLinkUtils", "Invalid URL: " + e.message)
        }
        return deepLinkData
    }
}
