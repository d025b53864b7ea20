/*
 * Checks that a ReservationListArgs carrying two fully filled ReservationItems survives the trip
 * the chat screen gives it to its reservation sheet: put in a Bundle, written to a Parcel, read
 * back and compared with assertEquals. Each item sets every field to its own value and nests
 * coupons, service-fee details, insurance policies, amenities and salon types. A field written or
 * read out of order, or a nested object lost, makes the lists unequal. Some entries hold nulls,
 * such as a ListingDiscount of three nulls and a null in the salon type list, so nulls inside
 * lists must come back too.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Bundle
import android.os.Parcel
import com.raldeto.android.screens.business_listing.model.AmenityDetail
import com.raldeto.android.screens.business_listing.model.CategoryDetail
import com.raldeto.android.screens.business_listing.model.ListingDiscount
import com.raldeto.android.screens.business_listing.model.ListingamenitySet
import com.raldeto.android.screens.business_listing.model.MdDiscountType
import com.raldeto.android.screens.business_listing.model.SalontypesmappingSet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies working Android Parcel and Bundle classes for this JVM test.
 */
@RunWith(RobolectricTestRunner::class)
class ReservationListArgsParcelTest {

    /**
     * This one discount is reused in the item's listingdiscount_set, as its
     * reservationdiscount_detail and inside its Detail, so each copy read back must equal it.
     */
    private val discount = ListingDiscount(
        2, 15f, MdDiscountType("WEEK", 15f, 1, 2, "days>=7", "G1", 4, true, "Weekly", "7+ days", "{}", true)
    )

    /**
     * Used twice in reservationdate_set, the second copy with id 32, status "done" and date_rate
     * null, and again as the Detail's insuranceProviders. The nested policy detail rides along in
     * every copy.
     */
    private val date = ReservationdateSet(
        "2024-06-01", "2024-05-01", 80.5, "17:00", 31, 9, "09:00", 2, "2024-05-02",
        ReservationDatePolicyDetail(5, "P-5", "req", "resp", "https://policy/5", 1, 31)
    )

    /** Every field set, each to its own value, so a field read out of place shows. */
    private fun reservation(id: Long) = ReservationItem(
        comment = "note $id", coupon = 3, coupon_amt = 4.25, created_at = "2024-05-01", host_service_fee = 5.5,
        id = id, calc_insurance_amt = 6.5, stylist_insurance_amt = 7.5, host_insurance_amt = 8.5,
        insurance_generated = 1, insurance_opted = 2, listing = 77L, quantity = 2, refund_amt = 10,
        checkout_payment_intent_ex_id = "pi_1", res_amt = 200, stylist_total = 210.5f, host_total = 190.5f,
        reservation_message = "hello", status = 3, display_status = "Approved", stripe_card_id = "card_1",
        stylist_service_fee = 9.5, updated_at = "2024-05-03", user = 42, listing__reviews_count = 11,
        stylist_reviews_count = 12, display_tte = DisplayTimeToExpiry(1, 2, 3, 4),
        coupon_detail = CouponDetail("10 off", "TEN", 10f, 10f, null, 1, "2024-12-31", 6, true, false, 50, "2024-11-30", "2024-01-01", "TX", 3),
        reservationdate_set = listOf(date, date.copy(id = 32, status = "done", date_rate = null)),
        reservationinsurancepolicies_set = listOf(InsurancePolicySetItem("corr", "c-at", 8, "Acme", "Ann", "P-8", "https://p/8", "555", 9, 1, "u-at")),
        user_detail = UserDetail(42, "pub-42", "Ann", "Lee", "https://img/42", "About", 92.5f, 4.5, 7, true, 12, null),
        details = listOf(Detail(amount = 99.5f, dateRange = "Jun 1", daysCount = 2, insuranceProviders = listOf(date), reservationId = id, reservationdiscount_detail = discount)),
        host_service_fee_amt = 13.5, stylist_service_fee_amt = 14.5,
        host_service_fee_detail = ServiceFeesDetails("host fee", 1, "5%", "2024-01-01", "sub", "Host fee", "host"),
        stylist_service_fee_detail = ServiceFeesDetails("stylist fee", 2, "6%", "2024-01-02", "sub2", "Stylist fee", "stylist"),
        checkin_time = "09:00", checkout_time = "17:00", stylist_insurance_per_day_fee_amt = 15.5,
        host_insurance_per_day_fee_amt = 16.5, listingdiscount_set = listOf(discount, ListingDiscount(null, null, null)),
        reservationdiscount = "WEEK", reservationdiscount_detail = discount, discount_host_amt = 17.5f,
        stylist_premium_credit_amt = 18.5f, host_premium_credit_amt = 19.5f, approved_count = 20,
        reservationType = "upcoming", is_stylist_review_eligible = true, is_listing_review_eligible = false,
        isHeader = false, isFooter = true, title = "Upcoming", subscribe_and_save_stylist_product_type = 21,
        public_id = "res-$id", subscribe_and_save_styling_description = "save", stylist_latest_premium_alert = "sa",
        host_latest_premium_alert = "ha", host_latest_premium_prompt = "hp", stylist_latest_premium_prompt = "sp",
        host_service_fee_latest_premium_amt = 22.5, is_premium_host = true, is_premium_stylist = false,
        is_premium_host_legacy = true, host_total_latest_premium_amt = 23.5, overtime_hours_alert = "late",
        overtime_hours_amt = 24.5f, listing__public_id = "lst-77", channel_type = 25, listing__image_url = "https://l/77",
        listing__title = "Chair", listing__salon__name = "Studio", stylist__name = "Ann Lee", stylist__first_name = "Ann",
        stylist__image_url = "https://s/42", stylist__reviews_count = 26, stylist__average_rating = 4.25f,
        stylist__public_id = "sty-42", host__first_name = "Bo", host__name = "Bo Ray", host__image_url = "https://h/9",
        host__public_id = "host-9", listing__salon__latitude = 30.25, listing__salon__longitude = -97.75,
        listing__salon__location = "Austin", listing__salon__parking = "lot", listing__salon__directions = "left",
        listing__salon__public_transit = "bus", listing__salon__city = "Austin", listing__salon__state = "TX",
        listing__avergae_rating = 4.75f, host__is_superhost = true, host__response_rate = 88.5f, host__reviews_count = 27,
        host__average_rating = 4.5f, host__description = "Host",
        listing__listingamenity_set = listOf(ListingamenitySet(3, AmenityDetail(1, CategoryDetail("Tools", 1, "Tools"), "Dryer", "https://i/3", 3, true, "Dryer", 5), 6, 77, "https://a/6", "public/a6")),
        listing__salon__building_access = "code 12",
        listing__salon__salontypemapping_set = listOf(SalontypesmappingSet(1, 9, 2, "Barber"), null)
    )

    @Test
    fun reservationsHandedToTheChatSheetComeBackWhole() {
        // The two items, ids 1 and 2, differ in their comment, public_id and Detail reservationId,
        // so items swapped or one read twice show up. The strings and ints around the list must
        // come back as given.
        val args = ReservationListArgs("Reservations", "With Bo", listOf(reservation(1L), reservation(2L)), 3, "upcoming", "host", 1)
        // As the chat screen hands them to its reservation sheet: in the arguments Bundle, parcelled.
        val parcel = Parcel.obtain()
        // Writing the whole Bundle makes the arguments go through their Parcelable code rather
        // than stay the same object in memory.
        Bundle().apply { putParcelable("reservationList", args) }.writeToParcel(parcel, 0)
        // Reading starts where writing began.
        parcel.setDataPosition(0)
        // With the test's class loader the Bundle can create the model classes as it unparcels.
        val bundle = parcel.readBundle(javaClass.classLoader)!!
        // The Bundle read back keeps its own copy of the bytes, so the parcel can go back to the
        // pool before the lookup.
        parcel.recycle()

        // The getParcelable overload without a class argument is deprecated from API 33, hence the
        // suppression; equality covers every nested item.
        @Suppress("DEPRECATION")
        assertEquals(args, bundle.getParcelable<ReservationListArgs>("reservationList"))
    }
}
