/*
 * Pairs a method string with Params and implements Parcelable by hand, writing and reading both
 * fields in one fixed order.
 */
package com.raldeto.android.data.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DefaultRequestParams(

    val method: String,
    val params: Params
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order, method then params, must match the read order in createFromParcel, or
        // each field is read from the wrong position.
        dest.writeString(method)
        params.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DefaultRequestParams> {
            override fun createFromParcel(parcel: Parcel): DefaultRequestParams {
                return DefaultRequestParams(
                    parcel.readString()!!,
                    Params.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<DefaultRequestParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
