/*
 * Checks that a ProfileInfoV3 with every field filled survives the trip the chat screens give it:
 * put in a Bundle, written to a Parcel, read back and taken out again. Nested types (licenses,
 * modules, device tokens, photos, education, insurance, product-type plans) are built with
 * distinct values. Some entries carry nulls, so a field written or read out of order, or a null
 * lost, makes the result unequal. The check rests on assertEquals, so on the equals of the model
 * and its nested types.
 */
package com.raldeto.android.data.model.response

import android.os.Bundle
import android.os.Parcel
import com.raldeto.android.screens.profile.model.ProductTypeDetail
import com.raldeto.android.screens.profile.model.ProducttypeconfigSet
import com.raldeto.android.screens.profile.model.UserEducationV3
import com.raldeto.android.screens.profile.model.UserProductTypeDetail
import com.raldeto.android.screens.profile.model.UserStylistPhotosSetItem
import com.raldeto.android.screens.reservation.model.UserPersonalInsurance
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileInfoV3ParcelTest {

    /**
     * Fields derive from id so each plan differs: id 3 gives "price_3", "plan 3", flag false (3 is
     * odd) and 4. The second config entry has a null value.
     */
    private fun productType(id: Int, key: String) = ProductTypeDetail(
        "price_$id", "plan $id", id, id % 2 == 0, id + 1,
        listOf(ProducttypeconfigSet(key, "$id"), ProducttypeconfigSet("other", null)),
        "title $id", true, false, true, false
    )

    /**
     * Also derived from id: id 2 gives 2.5f, "sub_2", 4 and 5 in the id-based slots, and nests
     * productType(2, "listing_quantity").
     */
    private fun userProductType(id: Int) = UserProductTypeDetail(
        id + 0.5f, "sub_$id", "active", "2024-01-0$id", id, "premium", "2024-02-0$id", null,
        "2024-03-0$id", id + 2, productType(id, "listing_quantity"), "2024-04-0$id", 42, true, id + 3
    )

    /** Every field set, each to its own value, so a field read out of place shows. */
    private fun fullProfile() = ProfileInfoV3(
        host_description = "host about", stylist_description = "stylist about", email = "a@b.c",
        first_name = "Ann", host_rating = 4.5, host_review_count = 7, id = 42L,
        communication_phone_number = "555-1", phone_number = "555-2", is_known_customer = false,
        last_name = "Lee", legal_name = "Ann Lee", listing_count = 3, location = "Austin",
        image_url = "https://img/1", image_path = "public/1", rating = 4.1, stylist_rating = 3.9,
        stylist_review_count = 11, total_reviews = 18,
        userlicensetype_set = listOf(
            UserLicenseSpecialitiesSetItem(1, 5L, "https://lic/5", "public/lic5", 1, "L-5", 2, 42L, "2 years", "Cosmetology", 9L, "https://icon/9"),
            UserLicenseSpecialitiesSetItem(2, "Barber", 10L)
        ),
        usermodule_set = listOf(UserModuleItem("2024-01-01", 1, 2, "2024-01-02", 42, "host"), UserModuleItem("c", 2, 1, "u", 42, null)),
        username = "ann", reservation_readiness_count = ReservationReadinessCount(2, 5), has_promotion_opt_in = true,
        userdevicetokens_set = listOf(UserDeviceTokenSetItem("dev1", "tok1", "android", 77L, 42)),
        userstylistphotos_set = listOf(UserStylistPhotosSetItem(8L, "public/p8", "https://p/8", 42L), UserStylistPhotosSetItem(0, null, null, 0, true)),
        usereducation_set = listOf(UserEducationV3(1, "Bachelor", 6L, "State U", "Hair", 42L, 2015)),
        userpersonalinsurance = UserPersonalInsurance("2025-12-31", 3L, "Acme", "Ann Lee", "P-3", "555-3", 42L),
        latitude = "30.26", longitude = "-97.74", is_superhost = true, city = "Austin", state = "TX",
        country = "US", zip = "78701", response_rate = 92.5f, communication_email = "c@b.c", pronouns = "she",
        stylist_product_type = 1, host_product_type = 2,
        stylist_user_product_type_detail = userProductType(1), host_user_product_type_detail = userProductType(2),
        host_level = 4, stylist_level = 5, stripe_customer_id = "cus_1", stripe_account_id = "acct_1",
        stripe_payouts_enabled = false, business = 12, public_id = "pub-42", pro_user = 1,
        referral_link = "https://ref/42", notifications_clicked_at = "n-at", social_clicked_at = "s-at",
        created_at = "2023-05-05", is_email_verified = true, is_phone_number_verified = false,
        identity_type_updated = "passport", stylist_product_type_detail = productType(3, "a"),
        host_product_type_detail = productType(4, "b"), stylist_module_clicked_at = "sm-at",
        host_module_clicked_at = "hm-at", is_premium = true, is_premium_stylist = false, is_premium_host = true
    )

    @Test
    fun profileHandedOnInABundleComesBackWhole() {
        val profile = fullProfile()
        // As the chat screens hand it to the profile sheet: in the arguments Bundle, parcelled.
        val parcel = Parcel.obtain()
        // Writing the whole Bundle forces the profile to be flattened through its Parcelable code;
        // a Bundle kept in memory would only hold the same object.
        Bundle().apply { putParcelable("profileInfoResponse", profile) }.writeToParcel(parcel, 0)
        // Rewinds to the start, where the Bundle was written, before reading.
        parcel.setDataPosition(0)
        // The class loader lets the Bundle find the model classes when it unparcels the entry.
        val bundle = parcel.readBundle(javaClass.classLoader)!!
        parcel.recycle()

        // The getParcelable overload without a class is deprecated from API 33; it still returns
        // the entry, cast to ProfileInfoV3.
        @Suppress("DEPRECATION")
        assertEquals(profile, bundle.getParcelable<ProfileInfoV3>("profileInfoResponse"))
    }
}
