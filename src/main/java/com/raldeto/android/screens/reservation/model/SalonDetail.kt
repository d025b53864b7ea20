/*
 * Holds the full details of a salon: address, contact, opening hours per weekday, license and
 * image references, owner details, badges, rules and listings. It can be passed between Android
 * components as a Parcelable. writeToParcel flattens every field into a Parcel in constructor
 * order, and CREATOR.createFromParcel rebuilds the object by reading the same values back in the
 * same order. Nothing in the Parcel names the fields, so the two methods must stay aligned value
 * for value. Adding, removing or reordering a constructor parameter means changing both the writer
 * and the reader, or every field after that point is read from the wrong bytes.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator
import com.raldeto.android.screens.business_listing.model.RentalRule
import com.raldeto.android.screens.business_listing.model.SalonBadgeSet
import com.raldeto.android.screens.business_listing.model.SalonListingLean
import com.raldeto.android.screens.business_listing.model.SalontypesmappingSet

@Keep
data class SalonDetail(
    val about_salon: String?,
    val about_salon_title: String?,
    val address1: String?,
    val address2: String?,
    val building_access: String?,
    val business_license: String?,
    val image_url: String?,
    val image_path: String?,
    val license_image_url: String?,
    val license_image_path: String?,
    val business_phone: String?,
    val city: String?,
    val country: String?,
    val created_at: String?,
    val directions: String?,
    val friday_closes_at: String?,
    val friday_opens_at: String?,
    var id: Int? = 0,
    val is_from_google_places: Int?,
    val latitude: Double?,
    val location: String?,
    val longitude: Double?,
    val monday_closes_at: String?,
    val monday_opens_at: String?,
    val name: String?,
    val parking: String?,
    val public_transit: String?,
    val rules_description: String?,
    val salon_type_id: Int?,
    val salontypemapping_set: List<SalontypesmappingSet?>?,
    val salonrentalrules_set: List<Responsibilities>?,
    val saturday_closes_at: String?,
    val saturday_opens_at: String?,
    val state: String?,
    val status: Int?,
    val sunday_closes_at: String?,
    val sunday_opens_at: String?,
    val thursday_closes_at: String?,
    val thursday_opens_at: String?,
    val tuesday_closes_at: String?,
    val tuesday_opens_at: String?,
    val updated_at: String?,
    val user: Int?,
    val user_detail: UserDetail?,
    val wednesday_closes_at: String?,
    val wednesday_opens_at: String?,
    val is_open_sunday: Boolean?,
    val is_open_monday: Boolean?,
    val is_open_tuesday: Boolean?,
    val is_open_wednesday: Boolean?,
    val is_open_thursday: Boolean?,
    val is_open_friday: Boolean?,
    val is_open_saturday: Boolean?,
    val zip: String?,
    val business_email: String?,
    val business_website_url: String?,
    val instagram_url: String?,
    val salonlisting_set: List<SalonListingLean>?,
    val salonbadge_set: List<SalonBadgeSet>,
    val listing_count: Int?,
    val salonrule_set: List<RentalRule>?,
    val active_listing_count: Int?
) : Parcelable {
    // The companion object is named CREATOR, so it is exposed as the static CREATOR field that the
    // Android Parcelable machinery looks up to rebuild instances of this class.
    companion object CREATOR : Parcelable.Creator<SalonDetail> {
        /**
         * Kotlin evaluates constructor arguments left to right, so the position of each read
         * expression decides which bytes it consumes. Each nullable Int, Double or Boolean first
         * reads a presence int: 0 means null and nothing more is read, and otherwise the value
         * follows. For example, the ints 1, 42 give id = 42, while a single 0 gives null and the
         * next read starts on the following field. Booleans come back as readInt() != 0, so 1, 0
         * yields false. Lists read a presence flag, then a count, then that many elements built
         * with each element type's creator. salontypemapping_set also reads a per-element flag, so
         * null entries survive the round trip. salonbadge_set has no presence flag and starts
         * directly with its count.
         */
        override fun createFromParcel(parcel: Parcel) = SalonDetail(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else mutableListOf<SalontypesmappingSet?>()
                .apply { repeat(parcel.readInt()) { add(if (parcel.readInt() == 0) null else SalontypesmappingSet.CREATOR.createFromParcel(parcel)) } },
            if (parcel.readInt() == 0) null else mutableListOf<Responsibilities>()
                .apply { repeat(parcel.readInt()) { add(Responsibilities.CREATOR.createFromParcel(parcel)) } },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcelableCreator<UserDetail>().createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else mutableListOf<SalonListingLean>()
                .apply { repeat(parcel.readInt()) { add(parcelableCreator<SalonListingLean>().createFromParcel(parcel)) } },
            mutableListOf<SalonBadgeSet>().apply { repeat(parcel.readInt()) { add(SalonBadgeSet.CREATOR.createFromParcel(parcel)) } },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else mutableListOf<RentalRule>()
                .apply { repeat(parcel.readInt()) { add(RentalRule.CREATOR.createFromParcel(parcel)) } },
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        /**
         * Required by Parcelable.Creator; it returns an array of the requested length with every
         * slot null.
         */
        override fun newArray(size: Int): Array<SalonDetail?> = arrayOfNulls(size)
    }

    // Returns 0, declaring that the parcel carries no special contents such as file descriptors.
    override fun describeContents() = 0

    // Writes fields in exactly the order createFromParcel reads them. Strings go through
    // writeString, which encodes null itself, so they need no presence flag. Each nullable
    // non-String value is preceded by 1 if present or 0 if null. The flags argument is passed
    // unchanged to every nested writeToParcel call.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(about_salon)
        dest.writeString(about_salon_title)
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(building_access)
        dest.writeString(business_license)
        dest.writeString(image_url)
        dest.writeString(image_path)
        dest.writeString(license_image_url)
        dest.writeString(license_image_path)
        dest.writeString(business_phone)
        dest.writeString(city)
        dest.writeString(country)
        dest.writeString(created_at)
        dest.writeString(directions)
        dest.writeString(friday_closes_at)
        dest.writeString(friday_opens_at)
        // Only the flag is written for null, so the reader must skip the value read when it sees
        // 0. The ?: 0 fallback inside the else branch is only reached after the null check has
        // failed.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id ?: 0)
        }
        if (is_from_google_places == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(is_from_google_places ?: 0)
        }
        // Coordinates use writeDouble, and the reader must call readDouble for them. Reading them
        // as ints would misalign every field that follows.
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude ?: 0.0)
        }
        dest.writeString(location)
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude ?: 0.0)
        }
        dest.writeString(monday_closes_at)
        dest.writeString(monday_opens_at)
        dest.writeString(name)
        dest.writeString(parking)
        dest.writeString(public_transit)
        dest.writeString(rules_description)
        if (salon_type_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(salon_type_id ?: 0)
        }
        // Layout is presence flag, element count, then per element a flag followed by its parcel
        // data. For example, a list of [a, null] writes 1, 2, 1, a's data, 0.
        if (salontypemapping_set == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(salontypemapping_set.size)
            salontypemapping_set.forEach {
                // A per-element flag is needed only here, because this is the only list whose
                // element type is nullable.
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
        // Elements are non-null, so each one is written directly after the count with no
        // per-element flag. The reader relies on this and calls Responsibilities.CREATOR once per
        // counted element.
        if (salonrentalrules_set == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(salonrentalrules_set.size)
            salonrentalrules_set.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(saturday_closes_at)
        dest.writeString(saturday_opens_at)
        dest.writeString(state)
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status ?: 0)
        }
        dest.writeString(sunday_closes_at)
        dest.writeString(sunday_opens_at)
        dest.writeString(thursday_closes_at)
        dest.writeString(thursday_opens_at)
        dest.writeString(tuesday_closes_at)
        dest.writeString(tuesday_opens_at)
        dest.writeString(updated_at)
        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(user ?: 0)
        }
        // The nested object writes its own fields inline in the same parcel. The reader rebuilds
        // it with parcelableCreator<UserDetail>(), so its write and read order must also match.
        if (user_detail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            user_detail.writeToParcel(dest, flags)
        }
        dest.writeString(wednesday_closes_at)
        dest.writeString(wednesday_opens_at)
        // Each weekday flag takes two ints when present: 1, then 1 for true or 0 for false. A null
        // flag takes a single 0. The seven flags run Sunday through Saturday, and the reader
        // expects that order.
        if (is_open_sunday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_open_sunday == true) 1 else 0)
        }
        if (is_open_monday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_open_monday == true) 1 else 0)
        }
        if (is_open_tuesday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_open_tuesday == true) 1 else 0)
        }
        if (is_open_wednesday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_open_wednesday == true) 1 else 0)
        }
        if (is_open_thursday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_open_thursday == true) 1 else 0)
        }
        if (is_open_friday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_open_friday == true) 1 else 0)
        }
        if (is_open_saturday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_open_saturday == true) 1 else 0)
        }
        dest.writeString(zip)
        dest.writeString(business_email)
        dest.writeString(business_website_url)
        dest.writeString(instagram_url)
        // Written as presence flag, count, then each listing's own parcel data. A null list writes
        // just 0, while an empty list writes 1, 0 and reads back as an empty list rather than
        // null.
        if (salonlisting_set == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(salonlisting_set.size)
            salonlisting_set.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // There is no presence flag because the property is non-nullable. An empty list writes a
        // single 0 and the reader's repeat(0) returns an empty list.
        dest.writeInt(salonbadge_set.size)
        salonbadge_set.forEach {
            it.writeToParcel(dest, flags)
        }
        if (listing_count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(listing_count ?: 0)
        }
        // Same layout as salonlisting_set: presence flag, count, then each RentalRule's data read
        // back through RentalRule.CREATOR.
        if (salonrule_set == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(salonrule_set.size)
            salonrule_set.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // This is the last value in the parcel, so nothing is read after it. Any new field has to
        // be appended after this block in both methods.
        if (active_listing_count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(active_listing_count ?: 0)
        }
    }

}
