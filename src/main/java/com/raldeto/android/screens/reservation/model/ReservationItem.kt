/*
 * Holds one reservation record, made of amounts, status values, nested coupon, date, insurance,
 * discount and fee objects, and many listing, salon, stylist and host fields, and moves it through
 * Android Parcels by hand. writeToParcel and Creator.createFromParcel share one fixed binary
 * layout. Every field is written and read in primary-constructor order. Nullable scalars and
 * objects sit behind an int presence flag, and lists are written as flag, count and elements.
 * Nested types are encoded by their own writeToParcel and decoded by their creators, so their
 * layouts must match as well. Two secondary constructors build items whose only meaningful data
 * are isHeader, isFooter and title.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator
import com.raldeto.android.screens.business_listing.model.ListingDiscount
import com.raldeto.android.screens.business_listing.model.ListingamenitySet
import com.raldeto.android.screens.business_listing.model.RentalRule
import com.raldeto.android.screens.business_listing.model.SalontypesmappingSet
import java.util.ArrayList

@Keep
data class ReservationItem(
    val comment: String?,
    val coupon: Int?,
    val coupon_amt: Double?,
    val created_at: String?,
    val host_service_fee: Double?,
    val id: Long?,
    val calc_insurance_amt: Double?,
    val stylist_insurance_amt: Double?,
    val host_insurance_amt: Double?,
    val insurance_generated: Int?,
    val insurance_opted:Int?,
    val listing: Long?,
    val quantity: Int?,
    val refund_amt: Int?,
    val checkout_payment_intent_ex_id: String?,
    val res_amt: Int?,
    val stylist_total: Float?,
    val host_total: Float?,
    val reservation_message: String,
    val status: Int?,
    val display_status: String?,
    val stripe_card_id: String,
    val stylist_service_fee: Double?,
    val updated_at: String,
    val user: Int?,
    var listing__reviews_count: Int?,
    var stylist_reviews_count: Int?,
    val display_tte: DisplayTimeToExpiry?,
    var coupon_detail: CouponDetail?,
    val reservationdate_set: List<ReservationdateSet>?,
    val reservationinsurancepolicies_set: List<InsurancePolicySetItem>?,
    val user_detail: UserDetail?,
    var details: List<Detail>? = arrayListOf(),
    var host_service_fee_amt: Double?,
    var stylist_service_fee_amt: Double?,
    var host_service_fee_detail: ServiceFeesDetails? = null,
    var stylist_service_fee_detail: ServiceFeesDetails? = null,
    val checkin_time: String?,
    val checkout_time: String?,
    val stylist_insurance_per_day_fee_amt: Double?,
    val host_insurance_per_day_fee_amt: Double?,
    val listingdiscount_set: List<ListingDiscount>?,
    val reservationdiscount: String?,
    val reservationdiscount_detail: ListingDiscount?,
    val discount_host_amt: Float?,
    var stylist_premium_credit_amt: Float?,
    var host_premium_credit_amt: Float?,
    val approved_count: Int?,
    var reservationType: String?,
    var is_stylist_review_eligible: Boolean? = null,
    var is_listing_review_eligible: Boolean? = null,
    var isHeader: Boolean = false,
    var isFooter: Boolean = false,
    var title: String = "",
    var subscribe_and_save_stylist_product_type: Int? = null,
    var public_id: String? = null,
    var subscribe_and_save_styling_description: String? = null,
    var stylist_latest_premium_alert:String? = null,
    var host_latest_premium_alert:String? = null,
    var host_latest_premium_prompt:String? = null,
    var stylist_latest_premium_prompt:String? = null,
    var host_service_fee_latest_premium_amt:Double? = null,
    var is_premium_host: Boolean? = null,
    var is_premium_stylist: Boolean? = null,
    var is_premium_host_legacy: Boolean? = null,
    var host_total_latest_premium_amt:Double? = null,
    var overtime_hours_alert:String? = null,
    var overtime_hours_amt:Float? = null,
    var listing__public_id: String? = null,
    var channel_type: Int? = null,
    var listing__image_url: String? = null,
    var listing__title: String? = null,
    val listing__salon__name: String? = null,
    val stylist__name: String? = null,
    val stylist__first_name: String? = null,
    val stylist__image_url: String? = null,
    val stylist__reviews_count: Int? = null,
    val stylist__average_rating: Float? = null,
    val stylist__public_id: String? = null,
    val host__first_name: String? = null,
    val host__name: String? = null,
    val host__image_url: String? = null,
    val host__public_id: String? = null,
    val listing__salon__salonrule_set: List<RentalRule>? = null,
    val listing__salon__latitude: Double? = null,
    val listing__salon__longitude: Double? = null,
    val listing__salon__location: String? = null,
    val listing__salon__parking: String? = null,
    val listing__salon__directions: String? = null,
    val listing__salon__public_transit: String? = null,
    val listing__salon__city: String? = null,
    val listing__salon__state: String? = null,
    val listing__avergae_rating: Float? = null,
    val host__is_superhost: Boolean? = null,
    val host__response_rate: Float? = null,
    val host__reviews_count: Int? = null,
    val host__average_rating: Float? = null,
    val host__description: String? = null,
    val listing__listingamenity_set: List<ListingamenitySet>? = null,
    val listing__salon__building_access: String? = null,
    val listing__salon__salontypemapping_set: List<SalontypesmappingSet?>? = null,
) : Parcelable {
    // Reports that the written data contains no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written with a leading presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the fields in exactly the order createFromParcel reads them. The parcel holds no
        // field names or tags, so one skipped or reordered write shifts every later read onto the
        // wrong bytes. Strings go straight through writeString, which accepts null, so they need
        // no presence flag.
        dest.writeString(comment)
        // Example: coupon = 5 writes the ints 1 and 5, and the reader sees the non-zero flag and
        // reads 5. coupon = null writes only 0, and the reader returns null without consuming
        // another value.
        if (coupon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(coupon!!)
        }
        if (coupon_amt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(coupon_amt!!)
        }
        dest.writeString(created_at)
        if (host_service_fee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(host_service_fee!!)
        }
        // id and listing are Long, so their payload is written with writeLong and must be read
        // back with readLong, not readInt, for later reads to stay aligned.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        if (calc_insurance_amt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(calc_insurance_amt!!)
        }
        if (stylist_insurance_amt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(stylist_insurance_amt!!)
        }
        if (host_insurance_amt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(host_insurance_amt!!)
        }
        if (insurance_generated == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(insurance_generated!!)
        }
        if (insurance_opted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(insurance_opted!!)
        }
        if (listing == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(listing!!)
        }
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantity!!)
        }
        if (refund_amt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(refund_amt!!)
        }
        dest.writeString(checkout_payment_intent_ex_id)
        if (res_amt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(res_amt!!)
        }
        if (stylist_total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(stylist_total!!)
        }
        if (host_total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(host_total!!)
        }
        // reservation_message is non-null, so it is written with no flag, and the reader applies
        // !! to readString(). That holds for parcels produced by this method, but a null string
        // arriving in this slot throws NullPointerException.
        dest.writeString(reservation_message)
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status!!)
        }
        dest.writeString(display_status)
        // stripe_card_id, and updated_at below, are non-null like reservation_message and are read
        // back with !! in the same way.
        dest.writeString(stripe_card_id)
        if (stylist_service_fee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(stylist_service_fee!!)
        }
        dest.writeString(updated_at)
        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(user!!)
        }
        if (listing__reviews_count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(listing__reviews_count!!)
        }
        if (stylist_reviews_count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stylist_reviews_count!!)
        }
        // display_tte is a val, so the null check smart-casts it. Its own writeToParcel appends
        // its fields inline, and the reader hands the same parcel to DisplayTimeToExpiry.CREATOR
        // at this position.
        if (display_tte == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            display_tte.writeToParcel(dest, flags)
        }
        // coupon_detail is a var, which Kotlin does not smart-cast after a null check, hence the
        // !!. The other var fields below use !! for the same reason.
        if (coupon_detail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            coupon_detail!!.writeToParcel(dest, flags)
        }
        // Lists take a presence flag, then the element count, then each element's own encoding.
        // Example: two dates write 1, 2, date one, date two. An empty list writes 1, 0 and comes
        // back as an empty ArrayList, while null writes just 0 and comes back as null.
        if (reservationdate_set == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reservationdate_set.size)
            for (value in reservationdate_set) {
                value.writeToParcel(dest, flags)
            }
        }
        if (reservationinsurancepolicies_set == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reservationinsurancepolicies_set.size)
            for (value in reservationinsurancepolicies_set!!) {
                value.writeToParcel(dest, flags)
            }
        }
        if (user_detail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            user_detail.writeToParcel(dest, flags)
        }
        // details defaults to an empty list, but both secondary constructors pass null for it, so
        // those items write only the 0 flag here.
        if (details == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(details!!.size)
            for (value in details!!) {
                value.writeToParcel(dest, flags)
            }
        }
        // A present amount of 0.0 writes flag 1 and then 0.0, so after reading it stays distinct
        // from a null amount, which writes only 0.
        if (host_service_fee_amt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(host_service_fee_amt!!)
        }
        if (stylist_service_fee_amt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(stylist_service_fee_amt!!)
        }
        if (host_service_fee_detail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            host_service_fee_detail!!.writeToParcel(dest, flags)
        }
        if (stylist_service_fee_detail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            stylist_service_fee_detail!!.writeToParcel(dest, flags)
        }
        dest.writeString(checkin_time)
        dest.writeString(checkout_time)
        if (stylist_insurance_per_day_fee_amt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(stylist_insurance_per_day_fee_amt!!)
        }
        if (host_insurance_per_day_fee_amt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(host_insurance_per_day_fee_amt!!)
        }
        // Each ListingDiscount is written by its own writeToParcel and read by
        // ListingDiscount.CREATOR. reservationdiscount_detail below uses the same encoding as a
        // single optional object.
        if (listingdiscount_set == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(listingdiscount_set.size)
            for (value in listingdiscount_set) {
                value.writeToParcel(dest, flags)
            }
        }
        dest.writeString(reservationdiscount)
        if (reservationdiscount_detail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reservationdiscount_detail.writeToParcel(dest, flags)
        }
        // Float fields use writeFloat and must be read with readFloat. Reading one with the Double
        // methods used for the amounts above would consume a different amount of data and misalign
        // later reads.
        if (discount_host_amt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(discount_host_amt!!)
        }

        if (stylist_premium_credit_amt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(stylist_premium_credit_amt!!)
        }

        if (host_premium_credit_amt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(host_premium_credit_amt!!)
        }

        if (approved_count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(approved_count!!)
        }
        dest.writeString(reservationType)

        // Nullable Booleans use two ints: the presence flag, then 1 for true or 0 for false.
        // Example: false writes 1, 0, and the reader sees flag 1, then readInt() != 0 yields
        // false. null writes only 0.
        if (is_stylist_review_eligible == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_stylist_review_eligible == true) 1 else 0)
        }

        if (is_listing_review_eligible == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_listing_review_eligible == true) 1 else 0)
        }

        // isHeader and isFooter are non-null, so each is a single int with no flag, and the reader
        // turns any non-zero value into true.
        dest.writeInt(if (isHeader) 1 else 0)
        dest.writeInt(if (isFooter) 1 else 0)
        // title is non-null, so it is written without a flag and read back with !!.
        dest.writeString(title)
        if (subscribe_and_save_stylist_product_type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subscribe_and_save_stylist_product_type!!)
        }
        dest.writeString(public_id)
        dest.writeString(subscribe_and_save_styling_description)
        dest.writeString(stylist_latest_premium_alert)
        dest.writeString(host_latest_premium_alert)
        dest.writeString(host_latest_premium_prompt)
        dest.writeString(stylist_latest_premium_prompt)
        if (host_service_fee_latest_premium_amt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(host_service_fee_latest_premium_amt!!)
        }

        if (is_premium_host == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_premium_host == true) 1 else 0)
        }
        if (is_premium_stylist == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_premium_stylist == true) 1 else 0)
        }

        if (is_premium_host_legacy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_premium_host_legacy == true) 1 else 0)
        }

        if (host_total_latest_premium_amt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(host_total_latest_premium_amt!!)
        }

        dest.writeString(overtime_hours_alert)
        if (overtime_hours_amt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(overtime_hours_amt!!)
        }

        // These nullable strings need no flag; a null is written by writeString and read back as
        // null.
        dest.writeString(listing__public_id)

        if (channel_type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(channel_type!!)
        }
        dest.writeString(listing__image_url)
        dest.writeString(listing__title)
        dest.writeString(listing__salon__name)
        dest.writeString(stylist__name)
        dest.writeString(stylist__first_name)
        dest.writeString(stylist__image_url)
        if (stylist__reviews_count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stylist__reviews_count!!)
        }
        if (stylist__average_rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(stylist__average_rating!!)
        }
        dest.writeString(stylist__public_id)
        dest.writeString(host__first_name)
        dest.writeString(host__name)
        dest.writeString(host__image_url)
        dest.writeString(host__public_id)
        // The rules list uses the same flag, count and elements layout, with each RentalRule
        // decoded by RentalRule.CREATOR.
        if (listing__salon__salonrule_set == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(listing__salon__salonrule_set!!.size)
            for (value in listing__salon__salonrule_set) {
                value.writeToParcel(dest, flags)
            }
        }
        // Latitude and longitude carry separate flags, so one can be null while the other is
        // present.
        if (listing__salon__latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(listing__salon__latitude!!)
        }
        if (listing__salon__longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(listing__salon__longitude!!)
        }
        dest.writeString(listing__salon__location)
        dest.writeString(listing__salon__parking)
        dest.writeString(listing__salon__directions)
        dest.writeString(listing__salon__public_transit)
        dest.writeString(listing__salon__city)
        dest.writeString(listing__salon__state)
        if (listing__avergae_rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(listing__avergae_rating!!)
        }
        // host__is_superhost uses the same two-int nullable Boolean encoding as
        // is_stylist_review_eligible.
        if (host__is_superhost == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (host__is_superhost == true) 1 else 0)
        }
        if (host__response_rate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(host__response_rate!!)
        }
        if (host__reviews_count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(host__reviews_count!!)
        }
        if (host__average_rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(host__average_rating!!)
        }
        dest.writeString(host__description)
        // Amenity elements are written by their own writeToParcel. The reader gets their creator
        // through parcelableCreator<ListingamenitySet>(), which resolves the Parcelable creator
        // for the type, rather than naming a CREATOR field directly.
        if (listing__listingamenity_set == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(listing__listingamenity_set!!.size)
            for (value in listing__listingamenity_set!!) {
                value.writeToParcel(dest, flags)
            }
        }
        dest.writeString(listing__salon__building_access)
        // This list may hold null elements, so after the count each element gets its own flag.
        // Example: [a, null] writes 1, 2, then 1 followed by a's fields, then 0. The reader
        // rebuilds [a, null] with the same size and order.
        if (listing__salon__salontypemapping_set == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(listing__salon__salontypemapping_set.size)
            for (value in listing__salon__salontypemapping_set) {
                if (value == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    value.writeToParcel(dest, flags)
                }
            }
        }
    }

    // Decodes the layout produced by writeToParcel. The companion exposes one instance of it as
    // CREATOR.
    class Creator : Parcelable.Creator<ReservationItem> {
        override fun createFromParcel(source: Parcel): ReservationItem {
            // Kotlin evaluates arguments left to right, so each read consumes the next value in
            // the parcel, and argument position alone decides which value feeds which parameter.
            // With no named arguments, a reorder still compiles when the types match but silently
            // swaps values. Each readInt().let { if (it == 0) null else ... } reads the flag first
            // and reads the payload only when the flag is non-zero. List readers create an
            // ArrayList and call the element creator count times, and the last list also reads a
            // per-element flag.
            return ReservationItem(
                source.readString(),
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readInt().let { if (it == 0) null else source.readDouble() },
                source.readString(),
                source.readInt().let { if (it == 0) null else source.readDouble() },
                source.readInt().let { if (it == 0) null else source.readLong() },
                source.readInt().let { if (it == 0) null else source.readDouble() },
                source.readInt().let { if (it == 0) null else source.readDouble() },
                source.readInt().let { if (it == 0) null else source.readDouble() },
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readInt().let { if (it == 0) null else source.readLong() },
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readString(),
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readInt().let { if (it == 0) null else source.readFloat() },
                source.readInt().let { if (it == 0) null else source.readFloat() },
                source.readString()!!,
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readString(),
                source.readString()!!,
                source.readInt().let { if (it == 0) null else source.readDouble() },
                source.readString()!!,
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readInt().let { if (it == 0) null else DisplayTimeToExpiry.CREATOR.createFromParcel(source) },
                source.readInt().let { if (it == 0) null else CouponDetail.CREATOR.createFromParcel(source) },
                source.readInt().let { if (it == 0) null else ArrayList<ReservationdateSet>().apply { repeat(source.readInt()) {this.add(ReservationdateSet.CREATOR.createFromParcel(source)) } } },
                source.readInt().let { if (it == 0) null else ArrayList<InsurancePolicySetItem>().apply { repeat(source.readInt()) {this.add(InsurancePolicySetItem.CREATOR.createFromParcel(source)) } } },
                source.readInt().let { if (it == 0) null else parcelableCreator<UserDetail>().createFromParcel(source) },
                source.readInt().let { if (it == 0) null else ArrayList<Detail>().apply { repeat(source.readInt()) {this.add(Detail.CREATOR.createFromParcel(source)) } } },
                source.readInt().let { if (it == 0) null else source.readDouble() },
                source.readInt().let { if (it == 0) null else source.readDouble() },
                source.readInt().let { if (it == 0) null else ServiceFeesDetails.CREATOR.createFromParcel(source) },
                source.readInt().let { if (it == 0) null else ServiceFeesDetails.CREATOR.createFromParcel(source) },
                source.readString(),
                source.readString(),
                source.readInt().let { if (it == 0) null else source.readDouble() },
                source.readInt().let { if (it == 0) null else source.readDouble() },

                source.readInt().let { if (it == 0) null else ArrayList<ListingDiscount>().apply { repeat(source.readInt()) {this.add(ListingDiscount.CREATOR.createFromParcel(source)) } } },
                source.readString(),
                source.readInt().let { if (it == 0) null else ListingDiscount.CREATOR.createFromParcel(source) },
                source.readInt().let { if (it == 0) null else source.readFloat() },
                source.readInt().let { if (it == 0) null else source.readFloat() },
                source.readInt().let { if (it == 0) null else source.readFloat() },
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readString(),
                source.readInt().let { if (it == 0) null else source.readInt() != 0 },
                source.readInt().let { if (it == 0) null else source.readInt() != 0 },
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString()!!,
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt().let { if (it == 0) null else source.readDouble() },
                source.readInt().let { if (it == 0) null else source.readInt() != 0 },
                source.readInt().let { if (it == 0) null else source.readInt() != 0 },
                source.readInt().let { if (it == 0) null else source.readInt() != 0 },
                source.readInt().let { if (it == 0) null else source.readDouble() },
                source.readString(),
                source.readInt().let { if (it == 0) null else source.readFloat() },
                source.readString(),
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readInt().let { if (it == 0) null else source.readFloat() },
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),

                source.readInt().let { if (it == 0) null else ArrayList<RentalRule>().apply { repeat(source.readInt()) {this.add(RentalRule.CREATOR.createFromParcel(source)) } } },
                source.readInt().let { if (it == 0) null else source.readDouble() },
                source.readInt().let { if (it == 0) null else source.readDouble() },
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt().let { if (it == 0) null else source.readFloat() },
                source.readInt().let { if (it == 0) null else source.readInt() != 0 },
                source.readInt().let { if (it == 0) null else source.readFloat() },
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readInt().let { if (it == 0) null else source.readFloat() },
                source.readString(),
                source.readInt().let { if (it == 0) null else ArrayList<ListingamenitySet>().apply { repeat(source.readInt()) {this.add(parcelableCreator<ListingamenitySet>().createFromParcel(source)) } } },
                source.readString(),
                source.readInt().let { if (it == 0) null else ArrayList<SalontypesmappingSet?>().apply { repeat(source.readInt()) {this.add(source.readInt().let { if (it == 0) null else SalontypesmappingSet.CREATOR.createFromParcel(source)}) } } },
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill
         * when it reads arrays of this type.
         */
        override fun newArray(size: Int): Array<ReservationItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationItem> = Creator()
    }

    // Builds an item whose only meaningful data are isHeader, isFooter and title. Numbers are
    // zero, most strings are empty (stripe_card_id is "0"), and nested objects and lists, details
    // included, are null. reservationType is an empty string, and listing__title is then set to
    // title, so code reading listing__title sees the same text. The two trailing nulls fill
    // subscribe_and_save_stylist_product_type and public_id, and every later parameter keeps its
    // declared default.
    constructor(isHeader: Boolean, isFooter: Boolean, title: String) : this(
        "",
        0,
        0.0,
        "",
        0.0,
        0,
        0.0,
        0.0,
        0.0,
        0,
        0,
        0,
        0,
        0,
        null,
        0,
        0.0F,
        0.0F,
        "",
        0,
        "",
        "0",
        0.0,
        "",
        0,
        0,
        0,
        null,
        null,
        null,
        null,
        null,
        null,
        0.0,
        0.0,
        null,
        null,
        null,
        null,
        0.0,
        0.0,
        null,
        null,
        null,
        0.0F,
        0.0F,
        0.0F,
        0,
        "",
        null,
        null,
        isHeader,
        isFooter,
        title,
        null,
        null,
    ) { listing__title = title }
    // Matches the three-argument constructor except that reservationType is passed through instead
    // of an empty string. Because the values are positional, the 49th one lands in
    // reservationType, so adding a primary parameter before it would shift these values into the
    // wrong fields.
    constructor(reservationType: String, isHeader: Boolean, isFooter: Boolean, title: String) : this(
            "",
            0,
            0.0,
            "",
            0.0,
            0,
            0.0,
            0.0,
            0.0,
            0,
            0,
            0,
            0,
            0,
            null,
            0,
            0.0F,
            0.0F,
            "",
            0,
            "",
            "0",
            0.0,
            "",
            0,
            0,
            0,
            null,
            null,
            null,
            null,
            null,
            null,
            0.0,
            0.0,
            null,
            null,
            null,
            null,
            0.0,
            0.0,
            null,
            null,
            null,
            0.0F,
            0.0F,
            0.0F,
            0,
            reservationType,
            null,
            null,
            isHeader,
            isFooter,
            title,
            null,
            null,
        ) { listing__title = title }
}
