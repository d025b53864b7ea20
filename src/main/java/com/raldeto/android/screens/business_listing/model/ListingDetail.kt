/*
 * Holds one listing's details as a mostly nullable data class and moves it between Android
 * components through a hand-written Parcelable format. writeToParcel flattens the properties in
 * primary-constructor order. The nested Creator rebuilds the object by reading those values back
 * as positional constructor arguments, so the write sequence, the read sequence and the parameter
 * list must stay in lockstep. Nullable numbers, booleans, nested objects and lists are each
 * preceded by an int presence flag, while strings rely on Parcel's own null handling. Three
 * shorter constructors set a few properties and leave the rest null, for building partial
 * listings.
 */
package com.raldeto.android.screens.business_listing.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator
import com.raldeto.android.screens.reservation.model.SalonDetail

@Keep
data class ListingDetail(
    val admin_comment: String?,
    val app_link_stylist: String?,
    val building_access: String?,
    var calendar_date_absolute: String?,
    var calendar_date_relative: Int?,
    var calendar_type: Int?,
    val cancellation_policy: Int?,
    val cancellation_policy_detail: CancellationPolicyDetail?,
    val click_count: Int?,
    val created_at: String?,
    var description: String?,
    val featured_for_days: Int?,
    val featured_started_at: String?,
    var friday_closes_at: String?,
    var friday_opens_at: String?,
    var friday_rate: Int?,
    val id: Int?,
    var image_path: String?,
    var image_url: String?,
    var insurance_mandatory: Boolean?,
    var is_active: Boolean?,
    var is_available: Boolean?,
    val is_featured: Boolean?,
    val is_live: Boolean?,
    var is_open_friday: Boolean?,
    var is_open_monday: Boolean?,
    var is_open_saturday: Boolean?,
    var is_open_sunday: Boolean?,
    var is_open_thursday: Boolean?,
    var is_open_tuesday: Boolean?,
    var is_open_wednesday: Boolean?,
    val listingamenity_set: List<ListingamenitySet>?,
    val listinglicensetype_set: List<ListinglicensetypeSet>?,
    val listingphoto_set: List<ListingphotoSet>?,

    var max_reservation_days: Int?,
    var min_reservation_days: Int?,
    var monday_closes_at: String?,
    var monday_opens_at: String?,
    var monday_rate: Int?,
    val public_id: String?,
    var quantity: Int?,
    var rate: Int?,
    val receive_request_until: Int?,
    val salon: Int?,
    val salon_detail: SalonDetail?,
    var saturday_closes_at: String?,
    var saturday_opens_at: String?,
    var saturday_rate: Int?,
    val send_request_upto: Int?,
    var space_type: Int?,
    val space_type_detail: SpaceTypeDetail?,
    val suite_dimension: Int?,
    var sunday_closes_at: String?,
    var sunday_opens_at: String?,
    var sunday_rate: Int?,
    var thursday_closes_at: String?,
    var thursday_opens_at: String?,
    var thursday_rate: Int?,
    var title: String?,
    var tuesday_closes_at: String?,
    var tuesday_opens_at: String?,
    var tuesday_rate: Int?,
    val updated_at: String?,
    var wednesday_closes_at: String?,
    var wednesday_opens_at: String?,
    var wednesday_rate: Int?,

    var listingdiscount_set: List<ListingDiscount>?,
    var opens_at: String?,
    var closes_at: String?,

    val rating: Double?,
    val total_reviews: Int?,
    val status: Int?,
    val average_rating: Float?,
    val review_count: Int?,
    val listingreview_set: List<ListingReview>?,
    val is_favourite: Boolean?,

    val rating_count: Int? = null,
    val follower_count: Int? = null,
    val host__public_id: String? = null,

    var overtime_per_hour_rate: Float? = null

) : Parcelable {
    // Builds a partial listing that carries only salon, id (taken from listingId), is_available
    // and status, with every other argument null and the defaulted trailing parameters left null.
    // The arguments are positional. Nearly every slot is a nullable type that accepts null, so
    // inserting or reordering a primary-constructor parameter would shift these values into
    // different properties without any compile error.
    constructor(salon: Int?, listingId: Int?, is_available: Boolean?, status: Int) : this(
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        listingId,
        null,
        null,
        null,
        null,
        is_available,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        salon,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        status,
        null,
        null,
        null,
        null
    )

    // Builds a partial listing with only salon, space_type and quantity set and everything else
    // null. Like the other secondary constructors, it depends on the exact position of each
    // primary parameter. The runs of nulls before the quantity, salon and space_type slots have to
    // be recounted after any change to the parameter list.
    constructor(salon: Int?, space_type: Int?, quantity: Int?) : this(
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        quantity,
        null,
        null,
        salon,
        null,
        null,
        null,
        null,
        null,
        space_type,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )

    // Builds a partial listing holding id (from listingId), title and description, with every
    // other property null. The argument order here differs from this constructor's parameter
    // order: description fills an earlier slot than listingId, and title sits far down among the
    // weekday fields.
    constructor(listingId: Int?, title: String?, description: String?) : this(
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        description,
        null,
        null,
        null,
        null,
        null,
        listingId,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        title,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )

    // No file descriptors are written into the parcel, so the content flags are zero.
    override fun describeContents(): Int {
        return 0
    }

    // Writes each property in the primary constructor's declaration order, which is the order
    // Creator.createFromParcel reads them back. A nullable number, boolean or nested object is
    // written as an int flag, 0 for null or 1 for present, followed by the value only when
    // present. For example, calendar_type = 3 produces the ints 1, 3, and calendar_type = null
    // produces a single 0. Adding, removing or reordering a write without the matching change in
    // the creator makes every later read consume the wrong data.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings get no flag, because Parcel.writeString records null itself and readString
        // returns it as null.
        dest.writeString(admin_comment)
        dest.writeString(app_link_stylist)
        dest.writeString(building_access)
        dest.writeString(calendar_date_absolute)
        if (calendar_date_relative == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // calendar_date_relative is a var, so Kotlin cannot smart-cast it after the null
            // check, and !! is needed to pass it as a non-null Int. Val properties such as
            // cancellation_policy are smart-cast and need no !!.
            dest.writeInt(calendar_date_relative!!)
        }
        if (calendar_type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(calendar_type!!)
        }
        if (cancellation_policy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cancellation_policy)
        }
        // A nested object writes its own fields straight into the same parcel after the flag. The
        // reader must therefore call the matching creator at exactly this point to consume them
        // before the next field.
        if (cancellation_policy_detail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cancellation_policy_detail.writeToParcel(dest, flags)
        }
        if (click_count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(click_count)
        }
        dest.writeString(created_at)
        dest.writeString(description)
        if (featured_for_days == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(featured_for_days)
        }
        dest.writeString(featured_started_at)
        dest.writeString(friday_closes_at)
        dest.writeString(friday_opens_at)
        if (friday_rate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(friday_rate!!)
        }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(image_path)
        dest.writeString(image_url)
        // Booleans take two ints: the presence flag, then 1 for true or 0 for false. So
        // insurance_mandatory = false writes 1, 0 and reads back as false, while null writes only
        // 0.
        if (insurance_mandatory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (insurance_mandatory!!) 1 else 0)
        }
        if (is_active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_active!!) 1 else 0)
        }
        if (is_available == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_available!!) 1 else 0)
        }
        if (is_featured == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_featured) 1 else 0)
        }
        if (is_live == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_live) 1 else 0)
        }
        // The seven is_open flags follow the parameter list's alphabetical order, Friday through
        // Wednesday, not calendar order. The creator's seven boolean reads rely on that same
        // sequence.
        if (is_open_friday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_open_friday!!) 1 else 0)
        }
        if (is_open_monday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_open_monday!!) 1 else 0)
        }
        if (is_open_saturday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_open_saturday!!) 1 else 0)
        }
        if (is_open_sunday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_open_sunday!!) 1 else 0)
        }
        if (is_open_thursday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_open_thursday!!) 1 else 0)
        }
        if (is_open_tuesday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_open_tuesday!!) 1 else 0)
        }
        if (is_open_wednesday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_open_wednesday!!) 1 else 0)
        }
        // Lists write the presence flag, then the element count, then each element's own parcel
        // data back to back. A list of two amenities writes 1, 2 followed by both elements. An
        // empty list writes 1, 0 and reads back as an empty list rather than null.
        if (listingamenity_set == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(listingamenity_set.size)
            for (i in 0 until listingamenity_set.size) {
                // The local value shadows the property of the same name, so inside the loop
                // listingamenity_set refers to one element, not the whole list.
                val listingamenity_set = listingamenity_set.get(i)
                listingamenity_set.writeToParcel(dest, flags)
            }
        }
        if (listinglicensetype_set == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(listinglicensetype_set.size)
            for (i in 0 until listinglicensetype_set.size) {
                val listinglicensetype_set = listinglicensetype_set.get(i)
                listinglicensetype_set.writeToParcel(dest, flags)
            }
        }
        if (listingphoto_set == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(listingphoto_set.size)
            for (i in 0 until listingphoto_set.size) {
                val listingphoto_set = listingphoto_set.get(i)
                listingphoto_set.writeToParcel(dest, flags)
            }
        }
        if (max_reservation_days == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(max_reservation_days!!)
        }
        if (min_reservation_days == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(min_reservation_days!!)
        }
        // Each weekday is written as closing time, opening time, then a flagged rate, and the
        // creator reads every day in that same three-value pattern.
        dest.writeString(monday_closes_at)
        dest.writeString(monday_opens_at)
        if (monday_rate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(monday_rate!!)
        }
        dest.writeString(public_id)
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantity!!)
        }
        if (rate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rate!!)
        }
        if (receive_request_until == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(receive_request_until)
        }
        if (salon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(salon)
        }
        // SalonDetail data is written inline here and read back with SalonDetail.CREATOR, so that
        // type's own write and read orders must also agree.
        if (salon_detail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            salon_detail.writeToParcel(dest, flags)
        }
        dest.writeString(saturday_closes_at)
        dest.writeString(saturday_opens_at)
        if (saturday_rate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(saturday_rate!!)
        }
        if (send_request_upto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(send_request_upto)
        }
        if (space_type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(space_type!!)
        }
        // SpaceTypeDetail is read back through parcelableCreator, so its writeToParcel must
        // produce exactly what that creator consumes.
        if (space_type_detail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            space_type_detail.writeToParcel(dest, flags)
        }
        if (suite_dimension == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(suite_dimension)
        }
        dest.writeString(sunday_closes_at)
        dest.writeString(sunday_opens_at)
        if (sunday_rate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sunday_rate!!)
        }
        dest.writeString(thursday_closes_at)
        dest.writeString(thursday_opens_at)
        if (thursday_rate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(thursday_rate!!)
        }
        // title falls between thursday_rate and the Tuesday fields because the parameters are
        // ordered alphabetically here. The third secondary constructor targets this same slot.
        dest.writeString(title)
        dest.writeString(tuesday_closes_at)
        dest.writeString(tuesday_opens_at)
        if (tuesday_rate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tuesday_rate!!)
        }
        dest.writeString(updated_at)
        dest.writeString(wednesday_closes_at)
        dest.writeString(wednesday_opens_at)
        if (wednesday_rate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(wednesday_rate!!)
        }
        // listingdiscount_set is a var, so it is not smart-cast, and every access after the null
        // check repeats !!.
        if (listingdiscount_set == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(listingdiscount_set!!.size)
            for (i in 0 until listingdiscount_set!!.size) {
                val listingdiscount_set = listingdiscount_set!!.get(i)
                listingdiscount_set.writeToParcel(dest, flags)
            }
        }
        // opens_at and closes_at are plain strings placed after the discount list, apart from the
        // per-day opening and closing times.
        dest.writeString(opens_at)
        dest.writeString(closes_at)
        // rating is a Double written with writeDouble, while average_rating and
        // overtime_per_hour_rate are Floats written with writeFloat. The reader must use the same
        // width for each, or every later value shifts.
        if (rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(rating)
        }
        if (total_reviews == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(total_reviews!!)
        }
        // The first secondary constructor takes status as a non-null Int, so listings built that
        // way always write flag 1 and the value here.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
        if (average_rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(average_rating)
        }
        if (review_count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(review_count)
        }
        if (listingreview_set == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(listingreview_set.size)
            for (i in 0 until listingreview_set.size) {
                val listingreview_set = listingreview_set.get(i)
                listingreview_set.writeToParcel(dest, flags)
            }
        }
        if (is_favourite == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_favourite) 1 else 0)
        }
        if (rating_count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rating_count)
        }
        if (follower_count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(follower_count)
        }

        // host__public_id is a String, so it is written without a flag even though the values
        // around it are flagged. The creator reads it with readString at the same position.
        dest.writeString(host__public_id)


        // overtime_per_hour_rate is the last value in the stream, and the creator's final argument
        // reads it back as a Float.
        if (overtime_per_hour_rate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(overtime_per_hour_rate!!)
        }
    }


    // Rebuilds a ListingDetail from a parcel produced by writeToParcel, and builds typed arrays on
    // request.
    class Creator : Parcelable.Creator<ListingDetail> {
        /**
         * Every argument expression reads from the parcel, and Kotlin evaluates arguments left to
         * right, so the reads happen exactly in parameter order. In each if expression, the first
         * readInt consumes the presence flag. The second read runs only when the flag was
         * non-zero, matching writes that skip the value for null.
         */
        override fun createFromParcel(parcel: Parcel): ListingDetail {
            // For booleans, readInt() != 0 turns the stored 1 or 0 back into a Boolean, so any
            // non-zero value reads as true.
            return ListingDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else CancellationPolicyDetail.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else mutableListOf<ListingamenitySet>().apply {
                    // repeat runs once per stored element count, and each iteration lets the
                    // element's creator consume that element's fields before the next one begins.
                    // A count of 0 adds nothing and leaves an empty list.
                    repeat(parcel.readInt()) {
                        // parcelableCreator looks up the creator of ListingamenitySet from its
                        // type, so that class must be Parcelable with a creator that reads what
                        // its writeToParcel wrote.
                        this.add(
                            parcelableCreator<ListingamenitySet>().createFromParcel(
                                parcel
                            )
                        )
                    }
                },
                if (parcel.readInt() == 0) null else mutableListOf<ListinglicensetypeSet>().apply {
                    // License types use the same flag, count and element scheme, read through
                    // parcelableCreator.
                    repeat(parcel.readInt()) {
                        this.add(
                            parcelableCreator<ListinglicensetypeSet>().createFromParcel(
                                parcel
                            )
                        )
                    }
                },
                if (parcel.readInt() == 0) null else mutableListOf<ListingphotoSet>().apply {
                    // Photos, discounts and reviews use their companion CREATOR directly instead
                    // of parcelableCreator. Either way, each element's reader must mirror its
                    // writer.
                    repeat(parcel.readInt()) {
                        this.add(
                            ListingphotoSet.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else SalonDetail.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcelableCreator<SpaceTypeDetail>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),

                if (parcel.readInt() == 0) null else mutableListOf<ListingDiscount>().apply {
                    // The discount list is read right after the Wednesday rate, matching where
                    // writeToParcel places it after wednesday_rate.
                    repeat(parcel.readInt()) {
                        this.add(
                            ListingDiscount.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else mutableListOf<ListingReview>().apply {
                    // The review list is followed by is_favourite, rating_count, follower_count,
                    // host__public_id and overtime_per_hour_rate, the last values written.
                    repeat(parcel.readInt()) {
                        this.add(
                            ListingReview.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat()
            )
        }

        /**
         * Required by Parcelable.Creator for building typed arrays, and each slot starts as null.
         */
        override fun newArray(size: Int): Array<ListingDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingDetail> = Creator()
    }
}
