/*
 * Holds one subscription product's fields and lets it travel through an Android Parcel, for
 * example inside a Bundle or Intent extra. writeToParcel writes the fields in a fixed order, and
 * the nested Creator reads them back in exactly that order. Adding, removing or reordering a field
 * therefore means changing both methods together. CREATOR in the companion is the static field the
 * framework looks up to rebuild instances.
 */
package com.raldeto.android.screens.monetization.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Product(
	val id: Int?,
    val name: String?,
    val isActive: Boolean?,
    val dailyListingsCount: String?,
    val monthlyListingsCount: String?,
    val analyticsAccess: String?,
    val serviceFeePercentage: String?,
    val inStoreProductsAccess: String?,
    val csvExport: String?,
    val mentorship: String?,
    val accessRatingReview: String?,
    val customizedDiscounts: String?,
    val accessWeeklyRentals: String?,
    val accessMonthlyRentals: String?,
    val moreExposure: String?,
    val price: String?,
    val buttonText: String?,
    val productId: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading int flags presence: 0 means null, and 1 means the value follows. A null id
        // writes one int and a present id writes two, so the reader must check the flag before
        // reading again.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(name)
        if (isActive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The same flag pattern applies here, with true stored as 1 and false as 0. On
            // reading, any non-zero int becomes true.
            dest.writeInt(if (isActive!!) 1 else 0)
        }
        dest.writeString(dailyListingsCount)
        dest.writeString(monthlyListingsCount)
        dest.writeString(analyticsAccess)
        dest.writeString(serviceFeePercentage)
        dest.writeString(inStoreProductsAccess)
        dest.writeString(csvExport)
        dest.writeString(mentorship)
        dest.writeString(accessRatingReview)
        dest.writeString(customizedDiscounts)
        dest.writeString(accessWeeklyRentals)
        dest.writeString(accessMonthlyRentals)
        dest.writeString(moreExposure)
        dest.writeString(price)
        dest.writeString(buttonText)
        // productId is written last, so it matches the final readString below. When it is omitted,
        // the constructor defaults it to null.
        dest.writeString(productId)
    }

    class Creator : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {

            // Kotlin evaluates these arguments left to right, and each read consumes from the
            // parcel's current position. The argument order must therefore mirror writeToParcel
            // exactly.
            return Product(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Product.Creator()
    }
}
