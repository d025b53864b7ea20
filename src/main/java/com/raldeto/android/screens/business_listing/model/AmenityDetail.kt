/*
 * Moves one amenity between Android components by flattening it into a Parcel, with the nested
 * CategoryDetail written in place between category and description. Parcel reads are positional,
 * so createFromParcel must read the fields in exactly the order writeToParcel writes them.
 */
package com.raldeto.android.screens.business_listing.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AmenityDetail(
    val category: Int,
    val category_detail: CategoryDetail,
    val description: String,
    val iconurl: String,
    val id: Int = 0,
    val is_active: Boolean?,
    val name: String,
    var selectedId:Int = 0
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(category)
        category_detail.writeToParcel(parcel, flags)
        parcel.writeString(description)
        parcel.writeString(iconurl)
        parcel.writeInt(id)
        // Nullable flag: 0 for null, otherwise 1 followed by the value
        if(is_active == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            // For example, true writes 1 then 1, false writes 1 then 0, and null writes only the
            // single 0.
            parcel.writeInt(if(is_active) 1 else 0)
        }
        parcel.writeString(name)
        parcel.writeInt(selectedId)
    }

    companion object CREATOR : Parcelable.Creator<AmenityDetail> {
        override fun createFromParcel(parcel: Parcel): AmenityDetail {
            // The strings description, iconurl and name are non-null, so each read is asserted
            // with !! and a null read fails here instead of later.
            return AmenityDetail(
                parcel.readInt(),
                CategoryDetail.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AmenityDetail?> {
            return arrayOfNulls(size)
        }
    }
}
