/*
 * Bundles titles, building access text and three optional lists for a rental details view, and
 * moves them through a Parcel. Each nullable list is written as a presence flag (0 for null, 1
 * otherwise), then its size, then each element through its own writeToParcel. The constructor
 * reads the same sequence back with each element type's CREATOR. isArrowVisible travels as an int
 * and defaults to false when the object is built directly.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class RentalDetails(
    val title: String?,
    val subTitle: String?,
    val buildingAccess: String?,
    val toolbarTitle: String?,
    val data: List<Responsibilities>?,
    val amenityCategories:List<AmenityCategories>?,
    val equipmentGuide:List<EquipmentGuide>?,
    val isArrowVisible:Boolean = false,
): Parcelable {
    /**
     * The arguments follow writeToParcel's order: four strings, three flagged lists, then the
     * arrow flag. Any list read back is an ArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<Responsibilities>(size).apply {
                for (i in 0 until size)
                    add(Responsibilities.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<AmenityCategories>(size).apply {
                for (i in 0 until size)
                    add(AmenityCategories.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<EquipmentGuide>(size).apply {
                for (i in 0 until size)
                    add(EquipmentGuide.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(buildingAccess)
        parcel.writeString(toolbarTitle)
        // For example, a two-item list writes 1, 2 and two element records. An empty list writes
        // 1, 0 and comes back empty rather than null. Null writes only 0.
        if(data == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for(e in data)
                e.writeToParcel(parcel, flags)
        }
        if(amenityCategories == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(amenityCategories.size)
            for(e in amenityCategories)
                e.writeToParcel(parcel, flags)
        }
        if(equipmentGuide == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(equipmentGuide.size)
            for(e in equipmentGuide)
                e.writeToParcel(parcel, flags)
        }
        // Stored as 1 or 0; the constructor treats any nonzero value as true.
        parcel.writeInt(if (isArrowVisible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RentalDetails> {
        override fun createFromParcel(parcel: Parcel): RentalDetails {
            return RentalDetails(parcel)
        }

        override fun newArray(size: Int): Array<RentalDetails?> {
            return arrayOfNulls(size)
        }
    }
}
