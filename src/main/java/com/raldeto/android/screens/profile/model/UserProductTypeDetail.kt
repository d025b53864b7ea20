/*
 * Moves one record of product type, premium credit, subscription and premium status, timestamps, a
 * nested ProductTypeDetail, a trial flag and a channel type through an Android Parcel. The Parcel
 * constructor reads values in exactly the order writeToParcel writes them, so any field added,
 * removed or reordered must change both together. Strings rely on writeString/readString to carry
 * null themselves, while nullable numbers, the Boolean and the nested object each get a leading
 * int flag. The CREATOR companion is how the platform rebuilds single instances and arrays.
 */
package com.raldeto.android.screens.profile.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UserProductTypeDetail(
    var available_premium_credit: Float?,
    val checkout_subscription_ex_id: String?,
    val checkout_subscription_ex_status: String?,
    val created_at: String?,
    val id: Int?,
    val premium_status: String?,
    val premium_started_at: String?,
    val premium_cancel_at: String?,
    val premium_canceled_at: String?,
    val product_type: Int?,
    val product_type_detail: ProductTypeDetail?,
    val updated_at: String?,
    val user: Int?,
    val has_trialed: Boolean?,
    val channel_type: Int?
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ProductTypeDetail.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied into a local because available_premium_credit is a var, and Kotlin will not
        // smart-cast a mutable property to Float after the null check.
        val credit = available_premium_credit
        if (credit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(credit)
        }
        parcel.writeString(checkout_subscription_ex_id)
        parcel.writeString(checkout_subscription_ex_status)
        parcel.writeString(created_at)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present id takes two ints (1, then the value), while a null id takes one (0), so
            // the reader must check the flag before reading the value.
            parcel.writeInt(id)
        }
        parcel.writeString(premium_status)
        parcel.writeString(premium_started_at)
        parcel.writeString(premium_cancel_at)
        parcel.writeString(premium_canceled_at)
        if (product_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(product_type)
        }
        if (product_type_detail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields inline with no length prefix, so
            // ProductTypeDetail.CREATOR.createFromParcel must consume exactly this many values or
            // every later field is read shifted.
            product_type_detail.writeToParcel(parcel, flags)
        }
        parcel.writeString(updated_at)
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(user)
        }
        if (has_trialed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // has_trialed = false is written as the pair 1, 0, and the reader turns any nonzero
            // second int back into true.
            parcel.writeInt(if (has_trialed) 1 else 0)
        }
        if (channel_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(channel_type)
        }
    }

    override fun describeContents(): Int {
        // Returning 0 declares no special contents such as file descriptors among the written
        // values.
        return 0
    }

    /**
     * Named CREATOR so the companion appears as the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<UserProductTypeDetail> {
        override fun createFromParcel(parcel: Parcel): UserProductTypeDetail {
            return UserProductTypeDetail(parcel)
        }

        override fun newArray(size: Int): Array<UserProductTypeDetail?> {
            // The array starts with every slot null, and the caller fills it.
            return arrayOfNulls(size)
        }
    }
}
