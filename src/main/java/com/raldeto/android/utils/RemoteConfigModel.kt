/*
 * Groups remote config values: pro profile settings, legacy and v4 membership content for stylists
 * and hosts, and review time amounts; only pro_profile_config starts non-null.
 */
package com.raldeto.android.utils

import androidx.annotation.Keep
import com.raldeto.android.screens.monetization.model.Subscriptions
import com.raldeto.android.screens.monetization.model.SubscriptionsLegacy

@Keep
data class RemoteConfigModel(
    var pro_profile_config: ProProfileConfig? = ProProfileConfig(),

    var stylist_membership_content: SubscriptionsLegacy? = null,
    var host_membership_content: SubscriptionsLegacy? = null,

    var stylist_membership_content_v4: Subscriptions? = null,
    var host_membership_content_v4: Subscriptions? = null,
    var legacy_plan_message: String? = null,
    var subscribe_and_save_desc: String? = null,

    var review_time_minutes: Int? = null,
    var review_time_seconds: Int? = null,
    var review_time_milliseconds: Long? = null,
)
