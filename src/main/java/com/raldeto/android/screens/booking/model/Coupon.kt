/*
 * Carries a coupon's discount text and code, and writes and reads them through a Parcel by hand,
 * so both strings must be written and read in the same order.
 */
package com.raldeto.android.screens.booking.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Coupon(
  val amountDiscountText: String,
  val couponCode: String
) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(amountDiscountText)
    dest.writeString(couponCode)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<Coupon> {
    override fun createFromParcel(parcel: Parcel): Coupon {
      // Reads the strings in the order writeToParcel wrote them, and !! throws if a null is read.
      return Coupon(parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<Coupon?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Coupon> = Creator()
  }

}
