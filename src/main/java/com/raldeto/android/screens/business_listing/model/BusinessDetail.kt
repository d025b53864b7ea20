/*
 * Moves a business's contact, owner and payout fields between Android components through a Parcel.
 * Each nullable Int or Boolean is written as a presence flag, 0 or 1, followed by its value only
 * when present, while strings use Parcel's own null handling. createFromParcel must read in the
 * same order as writeToParcel.
 */
package com.raldeto.android.screens.business_listing.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BusinessDetail(
    var id: Int?,
    var business_email: String? =null,
    var business_phone: String? = null,
    var name: String? = null,
    var user: Int? = null,
    var stripe_payouts_enabled: Boolean? = null,
    var handle:String? = null,
    var public_id:String? = null,
    var system_message:String? = null,
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(id == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            // The !! is needed because id is a mutable property, which Kotlin cannot smart-cast
            // after the null check.
            parcel.writeInt(id!!)
        }
        parcel.writeString(business_email)
        parcel.writeString(business_phone)
        parcel.writeString(name)
        if(user == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(user!!)
        }
        if(stripe_payouts_enabled == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            // For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0.
            parcel.writeInt(if (stripe_payouts_enabled == true) 1 else 0)
        }
        parcel.writeString(handle)
        parcel.writeString(public_id)
        parcel.writeString(system_message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BusinessDetail> {
        override fun createFromParcel(parcel: Parcel): BusinessDetail {
            return BusinessDetail(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BusinessDetail?> {
            return arrayOfNulls(size)
        }
    }
}
