/*
 * Holds one product type's details and lets Android pass them between components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the secondary constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order. Nullable numbers, booleans and the
 * config list get a presence flag before their value, while strings rely on Parcel's own null
 * handling. Nested ProducttypeconfigSet entries are written by their own writeToParcel and read
 * back through their parcelize creator.
 */
package com.raldeto.android.screens.profile.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class ProductTypeDetail(
    val checkout_product_ex_id: String?,
    val description: String?,
    val id: Int?,
    val is_freemium: Boolean?,
    val module_type: Int?,
    val producttypeconfig_set: List<ProducttypeconfigSet>?,
    val title: String?,
    val has_credit_feature: Boolean?,
    val has_follower_feature: Boolean?,
    val has_social_post_feature: Boolean?,
    val has_business_handle_feature: Boolean?
) : Parcelable {
    // Nullable fields are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<ProducttypeconfigSet>().createFromParcel(parcel) },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    /**
     * The order of writes here must match the secondary constructor's reads exactly, because
     * moving, adding or dropping a write on one side shifts every later value. For example, id = 7
     * writes 1 then 7, while a null id writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkout_product_ex_id)
        parcel.writeString(description)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (is_freemium == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A boolean is written as 1 or 0 after its flag, so is_freemium = false writes 1 then
            // 0 and reads back as false through readInt() != 0.
            parcel.writeInt(if (is_freemium) 1 else 0)
        }
        if (module_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(module_type)
        }
        // The list is written as flag, size, then each element. An empty list writes 1 then 0 and
        // reads back as an empty list, not null.
        if (producttypeconfig_set == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(producttypeconfig_set.size)
            for (set in producttypeconfig_set) {
                set.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(title)
        if (has_credit_feature == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (has_credit_feature) 1 else 0)
        }
        if (has_follower_feature == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (has_follower_feature) 1 else 0)
        }
        if (has_social_post_feature == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (has_social_post_feature) 1 else 0)
        }
        if (has_business_handle_feature == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (has_business_handle_feature) 1 else 0)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel uses CREATOR to rebuild single instances and arrays of this class.
     */
    companion object CREATOR : Parcelable.Creator<ProductTypeDetail> {
        override fun createFromParcel(parcel: Parcel): ProductTypeDetail {
            return ProductTypeDetail(parcel)
        }

        override fun newArray(size: Int): Array<ProductTypeDetail?> {
            return arrayOfNulls(size)
        }
    }
}
