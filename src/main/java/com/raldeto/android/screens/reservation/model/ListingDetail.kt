/*
 * Holds one listing's details, including its weekly opening hours and per-day rates, nested salon,
 * space type and cancellation policy records, and lists of amenities, photos and responsibilities,
 * and lets Android pass it between components as a Parcelable. writeToParcel flattens the
 * properties into a Parcel in the order of the property list. The private Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The format carries no field names
 * or tags, so writer and reader agree only by position. Adding, removing or reordering a property
 * means changing the property list, the constructor call and writeToParcel together, or every
 * later field is read from the wrong bytes.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keep stops the shrinker from removing or renaming this class and its members. Every property is
 * nullable, so a partly filled record can still be built and parcelled. The order of the
 * properties here fixes the positional order used by both the Parcel constructor and
 * writeToParcel.
 */
@Keep
data class ListingDetail(
    val building_access: String?,
    val cancellation_policy_id: Int?,
    val click_count: Int?,
    val comments: String?,
    val cover_photo: String?,
    val created_at: String?,
    val description: String?,
    val friday_closes_at: String?,
    val friday_opens_at: String?,
    val friday_rate: Int?,
    val id: Long?,
    val image_url: String?,
    val insurance_mandatory: Boolean?,
    val is_active: Boolean?,
    val is_available: Boolean?,
    val is_discount: Int?,
    val is_live: Boolean?,
    val is_paid: Boolean?,
    val is_rent_by_month: Int?,
    val listingamenities_set: List<ListingamenitiesSet>?,
    val listingphotos_set: List<ListingphotosSet>?,
    val listingresponsibilities_set: List<Responsibilities>?,
    val max_reservation_days: Int?,
    val min_reservation_days: Int?,
    val monday_closes_at: String?,
    val monday_opens_at: String?,
    val monday_rate: Int?,
    val rate: Int?,
    val rating: Double?,
    val receive_request_until: Int?,
    val salon: Long?,
    val salon_detail: SalonDetail?,
    val saturday_closes_at: String?,
    val saturday_opens_at: String?,
    val saturday_rate: Int?,
    val send_request_upto: Int?,
    val space_type: Int?,
    val space_type_detail: SpaceTypeDetail?,
    val cancellation_policy_detail: CancellationPolicyDetail?,
    val sunday_closes_at: String?,
    val sunday_opens_at: String?,
    val sunday_rate: Int?,
    val thursday_closes_at: String?,
    val thursday_opens_at: String?,
    val thursday_rate: Int?,
    val title: String?,
    val total_reviews: Int?,
    val tuesday_closes_at: String?,
    val tuesday_opens_at: String?,
    val tuesday_rate: Int?,
    val updated_at: String?,
    val wednesday_closes_at: String?,
    val wednesday_opens_at: String?,
    val wednesday_rate: Int?,
    val response_rate: Int?,
    val is_open_sunday: Boolean?,
    val is_open_monday: Boolean?,
    val is_open_tuesday: Boolean?,
    val is_open_wednesday: Boolean?,
    val is_open_thursday: Boolean?,
    val is_open_friday: Boolean?,
    val is_open_saturday: Boolean?
) : Parcelable {
    // Every nullable non-string value is preceded by a presence flag (0 = null).
    private constructor(parcel: Parcel): this(parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else {
            // The list is written as a presence flag, then its size, then each element in turn.
            // The size read here tells how many element records follow before the next field
            // starts.
            val size = parcel.readInt()
            ArrayList<ListingamenitiesSet>(size).apply {
                // Each element is rebuilt by its own CREATOR straight from the same Parcel, with
                // no class name in between. This works only while ListingamenitiesSet's reader
                // consumes exactly what its writeToParcel produced.
                for(i in 0 until size) add(ListingamenitiesSet.CREATOR.createFromParcel(parcel))
            }
        },
        if(parcel.readInt() == 0) null else {
            // Same layout as the amenities list: for two photos the Parcel holds 1, then 2, then
            // the two photo records.
            val size = parcel.readInt()
            ArrayList<ListingphotosSet>(size).apply {
                for(i in 0 until size) add(ListingphotosSet.CREATOR.createFromParcel(parcel))
            }
        },
        if(parcel.readInt() == 0) null else {
            // Same flag, size and element layout, rebuilt with Responsibilities.CREATOR.
            val size = parcel.readInt()
            ArrayList<Responsibilities>(size).apply {
                for(i in 0 until size) add(Responsibilities.CREATOR.createFromParcel(parcel))
            }
        },
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readDouble(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readLong(),
        if(parcel.readInt() == 0) null else SalonDetail.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else SpaceTypeDetail.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else CancellationPolicyDetail.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt() != 0)
    // Returns 0 because none of the written values is a file descriptor needing special handling.
    override fun describeContents(): Int {
        return 0
    }
    // Writes every property in declaration order, and the private constructor must consume the
    // same sequence. For example, cancellation_policy_id = 3 becomes the ints 1 and 3. A null
    // becomes the single int 0, after which the reader moves straight on to the next field.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Strings get no separate flag, because Parcel.writeString records a null itself and
        // readString returns null for it, so one call each way is enough.
        out.writeString(building_access)
        if(cancellation_policy_id == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(cancellation_policy_id)
        }
        if(click_count == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(click_count)
        }
        out.writeString(comments)
        out.writeString(cover_photo)
        out.writeString(created_at)
        out.writeString(description)
        out.writeString(friday_closes_at)
        out.writeString(friday_opens_at)
        if(friday_rate == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(friday_rate)
        }
        // id is a Long, so it goes out with writeLong and must be read with readLong. Reading it
        // as an int would shift every field after it.
        if(id == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(id)
        }
        out.writeString(image_url)
        // A Boolean is written as a flag followed by 1 for true or 0 for false, and the reader
        // turns any non-zero int back into true. A null takes just one int, so null, false and
        // true all round-trip as distinct values.
        if(insurance_mandatory == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if(insurance_mandatory) 1 else 0)
        }
        if(is_active == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if(is_active) 1 else 0)
        }
        if(is_available == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if(is_available) 1 else 0)
        }
        // is_discount is an Int, not a Boolean, so its raw value is written as is rather than
        // mapped to 1 or 0.
        if(is_discount == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(is_discount)
        }
        if(is_live == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if(is_live) 1 else 0)
        }
        if(is_paid == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if(is_paid) 1 else 0)
        }
        if(is_rent_by_month == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(is_rent_by_month)
        }
        // An empty list still writes the flag 1 and size 0, so it comes back as an empty list
        // rather than null.
        if(listingamenities_set == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(listingamenities_set.size)
            // Each element writes itself directly into this Parcel with the same flags and no
            // class-name marker. The reader knows the element type only from its position.
            for(set in listingamenities_set) {
                set.writeToParcel(out, flags)
            }
        }
        if(listingphotos_set == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(listingphotos_set.size)
            for(set in listingphotos_set) {
                set.writeToParcel(out, flags)
            }
        }
        if(listingresponsibilities_set == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(listingresponsibilities_set.size)
            for(set in listingresponsibilities_set) {
                set.writeToParcel(out, flags)
            }
        }
        if(max_reservation_days == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(max_reservation_days)
        }
        if(min_reservation_days == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(min_reservation_days)
        }
        out.writeString(monday_closes_at)
        out.writeString(monday_opens_at)
        if(monday_rate == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(monday_rate)
        }
        if(rate == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(rate)
        }
        // rating is the only Double. A value of 4.5 is written as the int 1 followed by the double
        // 4.5, matched by readDouble on the reading side.
        if(rating == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(rating)
        }
        if(receive_request_until == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(receive_request_until)
        }
        // salon is a Long and, like id, is written with writeLong.
        if(salon == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(salon)
        }
        // The nested record is written in place with its own writeToParcel rather than
        // writeParcelable. No class name precedes it, so the reader calls SalonDetail.CREATOR
        // directly.
        if(salon_detail == null) out.writeInt(0) else {
            out.writeInt(1)
            salon_detail.writeToParcel(out, flags)
        }
        out.writeString(saturday_closes_at)
        out.writeString(saturday_opens_at)
        if(saturday_rate == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(saturday_rate)
        }
        if(send_request_upto == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(send_request_upto)
        }
        if(space_type == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(space_type)
        }
        // space_type_detail and cancellation_policy_detail follow the same inline pattern.
        // space_type_detail comes first, as in the reader, even though cancellation_policy_id sits
        // near the start of the list.
        if(space_type_detail == null) out.writeInt(0) else {
            out.writeInt(1)
            space_type_detail.writeToParcel(out, flags)
        }
        if(cancellation_policy_detail == null) out.writeInt(0) else {
            out.writeInt(1)
            cancellation_policy_detail.writeToParcel(out, flags)
        }
        out.writeString(sunday_closes_at)
        out.writeString(sunday_opens_at)
        if(sunday_rate == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(sunday_rate)
        }
        out.writeString(thursday_closes_at)
        out.writeString(thursday_opens_at)
        if(thursday_rate == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(thursday_rate)
        }
        // title sits between the Thursday and Tuesday fields because the order follows the
        // property list, which is mostly alphabetical rather than by weekday.
        out.writeString(title)
        if(total_reviews == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(total_reviews)
        }
        out.writeString(tuesday_closes_at)
        out.writeString(tuesday_opens_at)
        if(tuesday_rate == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(tuesday_rate)
        }
        out.writeString(updated_at)
        out.writeString(wednesday_closes_at)
        out.writeString(wednesday_opens_at)
        if(wednesday_rate == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(wednesday_rate)
        }
        // response_rate and the seven is_open flags come last, after the alphabetical block,
        // matching their place at the end of the property list and of the constructor call.
        if(response_rate == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(response_rate)
        }
        if(is_open_sunday == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if(is_open_sunday) 1 else 0)
        }
        if(is_open_monday == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if(is_open_monday) 1 else 0)
        }
        if(is_open_tuesday == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if(is_open_tuesday) 1 else 0)
        }
        if(is_open_wednesday == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if(is_open_wednesday) 1 else 0)
        }

        if(is_open_thursday == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if(is_open_thursday) 1 else 0)
        }

        if(is_open_friday == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if(is_open_friday) 1 else 0)
        }

        // This is the final value written, and the reader's last flag-and-value pair corresponds
        // to it. Nothing may be appended after it without extending the constructor too.
        if(is_open_saturday == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if(is_open_saturday) 1 else 0)
        }
    }
    // Rebuilds instances through the private Parcel constructor, which code outside the class
    // cannot call directly.
    class Creator : Parcelable.Creator<ListingDetail> {
        override fun createFromParcel(parcel: Parcel): ListingDetail {
            return ListingDetail(parcel)
        }
        /**
         * Supplies an array of the requested size with every slot null, for callers that fill it
         * themselves.
         */
        override fun newArray(size: Int): Array<ListingDetail?> {
            return arrayOfNulls(size)
        }
    }
    // JvmField exposes CREATOR as a plain static field, which is where Android's Parcel machinery
    // looks for it when unparcelling this class.
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ListingDetail> = Creator()
    }
}
