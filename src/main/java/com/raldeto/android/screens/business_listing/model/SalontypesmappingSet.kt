/*
 * Mutable link from a salon to a salon type that can be passed in a Parcel and looks up its
 * display title from the type code. writeToParcel and the Parcel constructor share one field
 * order, with a presence flag before the nullable salon_type.
 */
package com.raldeto.android.screens.business_listing.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.raldeto.android.utils.CommonUtils

@Keep
data class SalontypesmappingSet(
    var id: Int = 0,
    var salon: Int = 0,
    var salon_type: Int?,
    var salon_type_title: String = ""
) : Parcelable {

    // salon_type is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!
    )

    /**
     * The field order here must match the constructor's reads: id, salon, the flag and salon_type,
     * then the title.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(salon)
        // A local copy allows the smart cast on this var; a type of 2 writes 1 then 2.
        val type = salon_type
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
        // salon_type_title is never null, so the constructor's readString()!! gets a value back.
        dest.writeString(salon_type_title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SalontypesmappingSet> {
        override fun createFromParcel(parcel: Parcel): SalontypesmappingSet {
            return SalontypesmappingSet(parcel)
        }

        override fun newArray(size: Int): Array<SalontypesmappingSet?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reading title overwrites salon_type_title with the looked-up title whenever salon_type is
     * set, so a later parcel write carries that title.
     */
    val title: String
        get() {
            if (salon_type != null)
                salon_type_title = CommonUtils.fetchSalonTypeTitle(salon_type!!)
            return salon_type_title
        }

}
