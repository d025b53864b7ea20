/*
 * Holds listing and user query parameters and passes them between Android components through a
 * Parcel. writeToParcel writes every field in declaration order. Each nullable number or Boolean,
 * and the price range, gets a 0/1 presence flag first. CREATOR.createFromParcel reads the values
 * back in that same order to rebuild the constructor arguments, so the two methods must change
 * together. getPropertyMap separately turns the two ids into a string map.
 */
package com.raldeto.android.data.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.raldeto.android.screens.home.model.PriceRange

@Keep
data class Params(
    val listingId: Int?,
    val userId: Int?,
    var hideBottomPanel:Boolean? = false,
    var publicId: String? = null,
    var sortBy: String? = "",
    var amenities: List<String>? = null,
    var datesAvailable: List<String>? = null,
    var lat:Double? = null,
    var limitToState: String? = null,
    val loginEmail:String? = null,
    var long:Double? = null,
    var nextPage: Int? = null,
    var priceRange: PriceRange? = null,
    var radius:Int? = null,
    var spaceType: List<String>? = null,
    var specialities: List<String>? = null,
    var Badges: List<String>? = null,
    var rentalType: List<String>? = null,
    var savedListings: Boolean? = null,
    var address:String? = null,
) : Parcelable {
    /**
     * Returns this same instance, not a copy.
     */
    val obj: Params
        get() = this

    /**
     * Builds a new map holding only the ids that are neither null nor zero. For example, listingId
     * 42 with userId 0 gives {listingId=42}, and two null ids give an empty map.
     */
    fun getPropertyMap() : MutableMap<String,String> {
        val map = mutableMapOf<String,String>()

        if (listingId != null && listingId != 0) {
            map["listingId"] = listingId.toString()
        }

        if (userId != null && userId != 0) {
            map["userId"] = userId.toString()
        }

        return map
    }
    /**
     * Zero declares that the parceled contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0

    }
    /**
     * A nullable number or Boolean is written as a flag int (0 for null, 1 for present) followed
     * by its value, and a Boolean value goes out as 1 or 0. Strings and string lists are written
     * without a flag because writeString and writeStringList encode null themselves. Any
     * reordering here must be mirrored in createFromParcel, or every later field is read from the
     * wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (listingId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(listingId)
        }
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userId)
        }
        if (hideBottomPanel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hideBottomPanel!!) 1 else 0)
        }
        dest.writeString(publicId)
        dest.writeString(sortBy)
        dest.writeStringList(amenities)
        dest.writeStringList(datesAvailable)
        if (lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lat!!)
        }
        dest.writeString(limitToState)
        dest.writeString(loginEmail)
        if (long == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(long!!)
        }
        if (nextPage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(nextPage!!)
        }
        if (priceRange == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // PriceRange writes its own fields right after the flag, and createFromParcel hands
            // the parcel to PriceRange.CREATOR at the same point.
            priceRange?.writeToParcel(dest, flags)
        }
        if (radius == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(radius!!)
        }
        dest.writeStringList(spaceType)
        dest.writeStringList(specialities)
        dest.writeStringList(Badges)
        dest.writeStringList(rentalType)
        if (savedListings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (savedListings!!) 1 else 0)
        }
        dest.writeString(address)
    }

    companion object CREATOR : Parcelable.Creator<Params> {
        override fun createFromParcel(parcel: Parcel): Params {
            // Arguments are read in constructor order, which equals the write order. In a flagged
            // slot the first readInt is the flag, so a 0 gives null without reading a value.
            return Params(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else PriceRange.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        /**
         * Supplies an array of nulls of the requested size, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<Params?> {
            return arrayOfNulls(size)
        }
    }

}
