/*
 * Holds one user's profile as a data class of 65 nullable properties and lets it be flattened into
 * an Android Parcel and rebuilt from one. Four public secondary constructors build partial
 * profiles that fill only a few properties and leave the rest null. writeToParcel writes every
 * property in declaration order, and the private Parcel constructor reads them back in that same
 * order. The CREATOR companion is the entry point for rebuilding an instance from a Parcel. A
 * property added or moved must be changed at the same position in the primary constructor, both
 * Parcel methods and the positional secondary constructors.
 */
package com.raldeto.android.data.model.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

import com.raldeto.android.screens.profile.model.ProductTypeDetail
import com.raldeto.android.screens.profile.model.UserEducationV3
import com.raldeto.android.screens.profile.model.UserProductTypeDetail
import com.raldeto.android.screens.profile.model.UserStylistPhotosSetItem
import com.raldeto.android.screens.reservation.model.UserPersonalInsurance

@Keep
data class ProfileInfoV3(
    val host_description: String?,
    val stylist_description: String?,
    var email: String? = null,
    val first_name: String?,
    val host_rating: Double?,
    val host_review_count: Int?,
    val id: Long?,
    var communication_phone_number: String?,
    var phone_number: String? = null,
    val is_known_customer: Boolean?,
    val last_name: String?,
    val legal_name: String?,
    val listing_count: Int?,
    val location: String?,
    val image_url: String?,
    val image_path: String?,
    val rating: Double?,
    val stylist_rating: Double?,
    val stylist_review_count: Int?,
    val total_reviews: Int?,
    val userlicensetype_set: List<UserLicenseSpecialitiesSetItem>?,
    val usermodule_set: List<UserModuleItem>?,
    val username: String?,
    val reservation_readiness_count: ReservationReadinessCount?,
    val has_promotion_opt_in: Boolean?,
    val userdevicetokens_set: List<UserDeviceTokenSetItem>?,
    val userstylistphotos_set: List<UserStylistPhotosSetItem>?,
    var usereducation_set: List<UserEducationV3>?,
    val userpersonalinsurance: UserPersonalInsurance?,
    val latitude: String?,
    val longitude: String?,
    val is_superhost: Boolean?,
    val city: String?,
    val state: String?,
    val country: String?,
    val zip: String?,
    val response_rate: Float?,
    val communication_email: String?,
    val pronouns: String?,
    val stylist_product_type: Int? = null,
    val host_product_type: Int? = null,
    val stylist_user_product_type_detail: UserProductTypeDetail? = null,
    val host_user_product_type_detail: UserProductTypeDetail? = null,
    val host_level: Int?,
    val stylist_level: Int?,
    val stripe_customer_id: String?,
    val stripe_account_id: String?,
    val stripe_payouts_enabled: Boolean?,
    val business: Int? = null,
    val public_id: String? = null,
    val pro_user: Int? = null,
    val referral_link: String? = null,
    val notifications_clicked_at: String? = null,
    val social_clicked_at: String? = null,
    val created_at: String? = null,
    var is_email_verified: Boolean? = null,
    var is_phone_number_verified: Boolean? = null,
    var identity_type_updated: String? = null,
    var stylist_product_type_detail: ProductTypeDetail? = null,
    var host_product_type_detail: ProductTypeDetail? = null,
    var stylist_module_clicked_at: String? = null,
    var host_module_clicked_at: String? = null,
    var is_premium: Boolean? = null,
    var is_premium_stylist: Boolean? = null,
    var is_premium_host: Boolean? = null,

    ) : Parcelable {
    // Builds a profile holding only id and image_path. Each secondary constructor passes 49
    // positional arguments, which fill the primary constructor up to business. The 16 properties
    // from public_id onward take their null defaults. Because slots go by position, id is the 7th
    // argument and image_path the 16th here; inserting or reordering a primary property shifts the
    // slots in all four secondary constructors.
    constructor(id: Long?, image_path: String?) : this(
        null, null, null, null, null, null, id, null, null, null,
        null, null, null, null, null, image_path, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null)

    // Fills first_name (4th), id (7th), last_name (11th) and image_url (15th); unlike the previous
    // constructor, image_path stays null.
    constructor(id: Long?, first_name: String?, last_name : String?, image_url: String?) : this(
        null, null, null, first_name, null, null, id, null, null, null,
        last_name, null, null, null, image_url, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null)

    // Parameter order differs from the primary constructor, with id last. communicationEmail lands
    // in the 38th slot, communication_email, not in email. pronoun lands in the 39th slot,
    // pronouns.
    constructor(communicationEmail: String?, pronoun: String?, id: Long?) : this(
        null, null, null, null, null, null, id, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, communicationEmail, pronoun, null,
        null, null, null, null, null, null, null, null, null)

    // Maps renamed parameters by position: description_host to host_description (1st),
    // description_stylist to stylist_description (2nd), lat to latitude (30th) and lng to
    // longitude (31st). first_name, id, communication_phone_number, last_name, location and
    // image_url go to slots 4, 7, 8, 11, 14 and 15, and city, state, country and zip go to 33 to
    // 36. email and phone_number stay null.
    constructor(description_host: String?,
                description_stylist: String?,
                first_name: String?,
                id: Long?,
                communication_phone_number: String?,
                last_name : String?,
                location: String?,
                image_url: String?,
                lat: String?,
                lng: String?,
                city: String?,
                state: String?,
                country: String?,
                zip: String?):
            this(
        description_host, description_stylist, null, first_name, null, null, id, communication_phone_number, null, null,
        last_name, null, null, location, image_url, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, lat,
        lng, null, city, state, country, zip, null, null, null, null,
        null, null, null, null, null, null, null, null, null)

    // Rebuilds a profile by reading 65 values in exactly the order writeToParcel wrote them.
    // Parcel reads are sequential and carry no names, so one read out of step misaligns every
    // later value. Kotlin evaluates call arguments left to right, which keeps the reads in
    // declaration order. For example, the ints 1, 0 in the is_known_customer position yield false,
    // while a lone 0 yields null and consumes nothing more.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),

        if (parcel.readInt() == 0) null else {
            // The element count follows the presence flag, matching the write side.
            val size = parcel.readInt()
            // Capacity is preset to the count. A written empty list (flag 1, size 0) comes back as
            // an empty list, while flag 0 gives null.
            ArrayList<UserLicenseSpecialitiesSetItem>(size).apply {
                // parcelableCreator looks up the CREATOR of the reified element type. Each call
                // must consume exactly what that element's writeToParcel wrote, or the following
                // properties are read from the wrong offset.
                for (i in 0 until size) add(parcelableCreator<UserLicenseSpecialitiesSetItem>().createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<UserModuleItem>(size).apply {
                for (i in 0 until size) add(parcelableCreator<UserModuleItem>().createFromParcel(parcel))
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<ReservationReadinessCount>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<UserDeviceTokenSetItem>(size).apply {
                // This list and the education list call the element type's CREATOR directly
                // instead of parcelableCreator; either way, the element layout must match its own
                // writeToParcel.
                for (i in 0 until size) add(UserDeviceTokenSetItem.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<UserStylistPhotosSetItem>(size).apply {
                for (i in 0 until size) add(parcelableCreator<UserStylistPhotosSetItem>().createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<UserEducationV3>(size).apply {
                for (i in 0 until size) add(UserEducationV3.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcelableCreator<UserPersonalInsurance>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else UserProductTypeDetail.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UserProductTypeDetail.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else ProductTypeDetail.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProductTypeDetail.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    // Each nullable non-string value is preceded by an int flag: 0 for null, 1 for present.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings need no presence flag because Parcel.writeString records null itself and
        // readString returns it as null.
        dest.writeString(host_description)
        dest.writeString(stylist_description)
        dest.writeString(email)
        dest.writeString(first_name)
        // For host_rating = 4.5, this writes 1 and then 4.5. For null, it writes only 0, so the
        // reader skips the double.
        dest.writeInt(if (host_rating == null) 0 else 1)
        host_rating?.let { dest.writeDouble(it) }
        dest.writeInt(if (host_review_count == null) 0 else 1)
        host_review_count?.let { dest.writeInt(it) }
        dest.writeInt(if (id == null) 0 else 1)
        id?.let { dest.writeLong(it) }
        dest.writeString(communication_phone_number)
        dest.writeString(phone_number)
        dest.writeInt(if (is_known_customer == null) 0 else 1)
        // Booleans are stored as an int after the flag: true gives 1, 1; false gives 1, 0; null
        // gives a single 0.
        is_known_customer?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeString(last_name)
        dest.writeString(legal_name)
        dest.writeInt(if (listing_count == null) 0 else 1)
        listing_count?.let { dest.writeInt(it) }
        dest.writeString(location)
        dest.writeString(image_url)
        dest.writeString(image_path)
        dest.writeInt(if (rating == null) 0 else 1)
        rating?.let { dest.writeDouble(it) }
        dest.writeInt(if (stylist_rating == null) 0 else 1)
        stylist_rating?.let { dest.writeDouble(it) }
        dest.writeInt(if (stylist_review_count == null) 0 else 1)
        stylist_review_count?.let { dest.writeInt(it) }
        dest.writeInt(if (total_reviews == null) 0 else 1)
        total_reviews?.let { dest.writeInt(it) }
        // Lists are written as a flag, then the size, then each element in order. For example, [a,
        // b] gives 1, 2, then a's data and b's data; an empty list gives 1, 0; null gives 0.
        dest.writeInt(if (userlicensetype_set == null) 0 else 1)
        userlicensetype_set?.let {
            dest.writeInt(it.size)
            for (i in it) {
                // The caller's flags are passed through to each element unchanged.
                i.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (usermodule_set == null) 0 else 1)
        usermodule_set?.let {
            dest.writeInt(it.size)
            for (i in it) {
                i.writeToParcel(dest, flags)
            }
        }
        dest.writeString(username)
        dest.writeInt(if (reservation_readiness_count == null) 0 else 1)
        // The nested object is written with no length prefix. The reader can only stay aligned
        // because createFromParcel for that type reads back exactly this layout.
        reservation_readiness_count?.writeToParcel(dest, flags)
        dest.writeInt(if (has_promotion_opt_in == null) 0 else 1)
        has_promotion_opt_in?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeInt(if (userdevicetokens_set == null) 0 else 1)
        userdevicetokens_set?.let {
            dest.writeInt(it.size)
            for (i in it) {
                i.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (userstylistphotos_set == null) 0 else 1)
        userstylistphotos_set?.let {
            dest.writeInt(it.size)
            for (i in it) {
                i.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (usereducation_set == null) 0 else 1)
        usereducation_set?.let {
            dest.writeInt(it.size)
            for (i in it) {
                i.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (userpersonalinsurance == null) 0 else 1)
        userpersonalinsurance?.writeToParcel(dest, flags)
        dest.writeString(latitude)
        dest.writeString(longitude)
        dest.writeInt(if (is_superhost == null) 0 else 1)
        is_superhost?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(country)
        dest.writeString(zip)
        dest.writeInt(if (response_rate == null) 0 else 1)
        response_rate?.let { dest.writeFloat(it) }
        dest.writeString(communication_email)
        dest.writeString(pronouns)
        dest.writeInt(if (stylist_product_type == null) 0 else 1)
        stylist_product_type?.let { dest.writeInt(it) }
        dest.writeInt(if (host_product_type == null) 0 else 1)
        host_product_type?.let { dest.writeInt(it) }
        dest.writeInt(if (stylist_user_product_type_detail == null) 0 else 1)
        stylist_user_product_type_detail?.writeToParcel(dest, flags)
        dest.writeInt(if (host_user_product_type_detail == null) 0 else 1)
        host_user_product_type_detail?.writeToParcel(dest, flags)
        dest.writeInt(if (host_level == null) 0 else 1)
        host_level?.let { dest.writeInt(it) }
        dest.writeInt(if (stylist_level == null) 0 else 1)
        stylist_level?.let { dest.writeInt(it) }
        dest.writeString(stripe_customer_id)
        dest.writeString(stripe_account_id)
        dest.writeInt(if (stripe_payouts_enabled == null) 0 else 1)
        stripe_payouts_enabled?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeInt(if (business == null) 0 else 1)
        business?.let { dest.writeInt(it) }
        dest.writeString(public_id)
        dest.writeInt(if (pro_user == null) 0 else 1)
        pro_user?.let { dest.writeInt(it) }
        dest.writeString(referral_link)
        dest.writeString(notifications_clicked_at)
        dest.writeString(social_clicked_at)
        dest.writeString(created_at)

        // This tail mirrors the last reads of the Parcel constructor one for one.
        dest.writeInt(if (is_email_verified == null) 0 else 1)
        is_email_verified?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeInt(if (is_phone_number_verified == null) 0 else 1)
        is_phone_number_verified?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeString(identity_type_updated)
        dest.writeInt(if (stylist_product_type_detail == null) 0 else 1)
        stylist_product_type_detail?.writeToParcel(dest, flags)
        dest.writeInt(if (host_product_type_detail == null) 0 else 1)
        host_product_type_detail?.writeToParcel(dest, flags)
        dest.writeString(stylist_module_clicked_at)
        dest.writeString(host_module_clicked_at)
        dest.writeInt(if (is_premium == null) 0 else 1)
        is_premium?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeInt(if (is_premium_stylist == null) 0 else 1)
        is_premium_stylist?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeInt(if (is_premium_host == null) 0 else 1)
        // This is the final value written and the final one read. A new property must be appended
        // here and at the end of the Parcel constructor together.
        is_premium_host?.let { dest.writeInt(if (it) 1 else 0) }
    }

    // 0 tells the framework that the flattened data contains no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion object CREATOR gives the class the static CREATOR field that the
    // Android Parcelable contract requires for rebuilding instances.
    companion object CREATOR : Parcelable.Creator<ProfileInfoV3> {
        /**
         * Outside code reaches the private Parcel constructor only through this method.
         */
        override fun createFromParcel(parcel: Parcel): ProfileInfoV3 {
            return ProfileInfoV3(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<ProfileInfoV3?> {
            return arrayOfNulls(size)
        }
    }
}
