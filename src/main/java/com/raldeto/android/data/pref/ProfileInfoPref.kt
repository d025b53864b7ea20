/*
 * Keeps the user's profile, role, billing, feature-flag and usage values in one singleton backed
 * by shared preferences through Kotpref. Each property reads and writes its own stored key, so
 * every caller sees the latest saved value without passing objects around. Unset non-nullable
 * properties read as the type's default.
 */
package com.raldeto.android.data.pref

import com.chibatching.kotpref.KotprefModel
import com.chibatching.kotpref.enumpref.EnumValuePref
import model.UserType

object ProfileInfoPref : KotprefModel() {

    /**
     * Reads as 0 until a real id is saved, so 0 can stand for no stored user.
     */
    var userId by longPref()

    var description by stringPref()

    var email by stringPref()

    var filledFieldsCount by intPref(0)

    var fullName by stringPref()

    var firstName by stringPref()

    var lastName by stringPref()

    var listingCount by intPref()

    var profileImageUrl by stringPref("")

    var role by stringPref()

    var roleId by intPref(0)

    /**
     * Supplies the default for modules, an empty sorted set used until a set is stored; modules is
     * a val because the set itself is changed rather than replaced.
     */
    private fun createEmptyModuleSet(): MutableSet<String> = sortedSetOf()

    // user profile
    val modules by stringSetPref { createEmptyModuleSet() }

    /**
     * Stored by enum constant name; reads STYLIST until set, and the null key lets Kotpref derive
     * the key from the property name.
     */
    var selectedRole by EnumValuePref(UserType::class, UserType.STYLIST, null, commitAllPropertiesByDefault)

    var stylistSpecialities by stringPref("")

    var totalRequiredFieldsCount by intPref(0)

    var communicationPhoneNumber by stringPref()

    var phone_number by stringPref()

    var location by stringPref()

    var isKnownCustomer by booleanPref()

    var legalName by stringPref()

    var onboardingRole by stringPref()

    var userName by stringPref()

    /**
     * Unlike the other flags, this reads true until something writes false.
     */
    var isHostDashboardLoadedFirstTime by booleanPref(true)

    var hasPromotionOptIn by booleanPref()

    var userDeviceTokens by stringPref()

    var userPersonalInsuranceId by longPref(0)

    var userPersonalInsuranceExpDate by stringPref()

    var city by stringPref()

    var state by stringPref()

    var country by stringPref()

    var zip by stringPref()

    var stylistProductType by intPref(0)

    var hostProductType by intPref(0)

    var host_level by intPref(0)

    var stylist_level by intPref(0)

    /**
     * Nullable prefs keep null apart from an empty string, which stringPref cannot do.
     */
    var stripe_customer_id by nullableStringPref()

    var stripe_account_id by nullableStringPref()

    var stripe_payouts_enabled by booleanPref()

    var business by intPref()

    var stylistProductChannelType by intPref(0)

    var hostProductChannelType by intPref(0)

    var stylistPremiumCanceledAt by nullableStringPref()

    var hostPremiumCanceledAt by nullableStringPref()

    var publicId by stringPref()

    var proUser by intPref(0)

    var referralCode by stringPref()

    var referral_link by stringPref()

    var has_credit_feature_stylist by booleanPref()

    var has_credit_feature_host by booleanPref()

    var has_follower_feature_stylist by booleanPref()

    var has_follower_feature_host by booleanPref()

    var has_business_handle_feature by booleanPref()

    var notifications_clicked_at by stringPref()

    var social_clicked_at by stringPref()

    var created_at by stringPref()

    var stylist_module_clicked_at by stringPref()

    var host_module_clicked_at by stringPref()

    /**
     * The three premium flags are stored separately, and nothing here derives one from another.
     */
    var is_premium by booleanPref(false)
    var is_premium_stylist by booleanPref(false)
    var is_premium_host by booleanPref(false)

    var stylist_premium_status by nullableStringPref()
    var host_premium_status by nullableStringPref()

    /**
     * Both read 0 until first written.
     */
    var totalUsageTime by longPref(0L)
    var lastReviewTime by longPref(0L)

}
