/*
 * Carries one discount option, with its amount, type codes, owner, condition text and selection
 * flag, and passes it between Android components as a Parcelable. writeToParcel writes the fields
 * in declaration order, and the Parcel constructor reads them back in that same order, so the two
 * must change together. Each nullable number or boolean is preceded by a 0/1 presence int. Strings
 * go through writeString and readString, which carry null themselves.
 */
package com.raldeto.android.screens.business_listing.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MdDiscountType(
    val code: String?,
    var discount_amt: Float?,
    val discount_amt_type: Int?,
    val discount_owner_type: Int?,
    val discount_sql_condition: String?,
    val group_code: String?,
    val id: Int?,
    val is_active: Boolean?,
    val title: String?,
    val description: String?,
    val discount_config: String?,
    var is_selected: Boolean?=false,
) : Parcelable {
    /**
     * Each let reads the presence int first and reads the value only when that int is non-zero;
     * booleans are restored as value != 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // For example, a null discount_amt writes only 0, while 12.5 writes 1 and then 12.5f,
        // which the constructor reads back as flag, then float.
        if (discount_amt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The null check above does not smart-cast a mutable var, so the value is asserted
            // here.
            parcel.writeFloat(discount_amt!!)
        }
        if (discount_amt_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discount_amt_type)
        }
        if (discount_owner_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discount_owner_type)
        }
        parcel.writeString(discount_sql_condition)
        parcel.writeString(group_code)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (is_active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_active) 1 else 0)
        }
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(discount_config)
        if (is_selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_selected!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<MdDiscountType> {
        override fun createFromParcel(parcel: Parcel): MdDiscountType {
            return MdDiscountType(parcel)
        }

        override fun newArray(size: Int): Array<MdDiscountType?> {
            return arrayOfNulls(size)
        }
    }
}
