package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * InsurancePolicySetItem represents the details of an insurance policy set item.
 *
 * @property correlation_id Unique identifier for the correlation.
 * @property created_at Timestamp indicating when the item was created.
 * @property id Unique identifier for the item.
 * @property insurance_provider Name of the insurance provider.
 * @property policy_holder_name Name of the policy holder.
 * @property policy_number Unique identifier for the policy.
 * @property policy_url URL to access the policy details.
 * @property provider_contact Contact information for the insurance provider.
 * @property reservation Unique identifier for the reservation.
 * @property status Status of the policy.
 * @property updated_at Timestamp indicating the last update to the item.
 */
@Keep
data class InsurancePolicySetItem(
    val correlation_id: String?,
    val created_at: String?,
    val id: Int,
    val insurance_provider: String?,
    val policy_holder_name: String?,
    val policy_number: String?,
    val policy_url: String?,
    val provider_contact: String?,
    val reservation: Int?,
    val status: Int?,
    val updated_at: String?
) : Parcelable {
    /**
     * Describes the contents of the object.
     *
     * @return 0 indicating no special contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the object to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order here must match createFromParcel exactly; a Parcel holds no field names, so
        // changing order on one side misreads every later field.
        dest.writeString(correlation_id)
        dest.writeString(created_at)
        dest.writeInt(id)
        dest.writeString(insurance_provider)
        dest.writeString(policy_holder_name)
        dest.writeString(policy_number)
        dest.writeString(policy_url)
        dest.writeString(provider_contact)
        // Nullable Ints get a presence flag first: 0 for null, or 1 followed by the value. For
        // example, reservation 42 writes 1 then 42.
        if (reservation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reservation!!)
        }
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status!!)
        }
        dest.writeString(updated_at)
    }

    class Creator : Parcelable.Creator<InsurancePolicySetItem> {
        /**
         * Creates a new instance of InsurancePolicySetItem from a Parcel.
         *
         * @param parcel The Parcel to read the object from.
         * @return A new instance of InsurancePolicySetItem.
         */
        override fun createFromParcel(parcel: Parcel): InsurancePolicySetItem {
            val correlation_id = parcel.readString()
            val created_at = parcel.readString()
            // id is non-null and written without a flag, so it is read directly.
            val id = parcel.readInt()
            val insurance_provider = parcel.readString()
            val policy_holder_name = parcel.readString()
            val policy_number = parcel.readString()
            val policy_url = parcel.readString()
            val provider_contact = parcel.readString()
            // A 0 flag means no value follows, so the next int read is the status flag.
            val reservation: Int?
            if (parcel.readInt() == 0) {
                reservation = null
            } else {
                reservation = parcel.readInt()
            }
            val status: Int?
            if (parcel.readInt() == 0) {
                status = null
            } else {
                status = parcel.readInt()
            }
            val updated_at = parcel.readString()
            val insurancePolicySetItem = InsurancePolicySetItem(correlation_id, created_at, id, insurance_provider, policy_holder_name, policy_number, policy_url, provider_contact, reservation, status, updated_at)
            return insurancePolicySetItem
        }

        /**
         * Creates a new array of InsurancePolicySetItem.
         *
         * @param size The size of the array.
         * @return A new array of InsurancePolicySetItem.
         */
        override fun newArray(size: Int): Array<InsurancePolicySetItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsurancePolicySetItem> = Creator()
    }
}
