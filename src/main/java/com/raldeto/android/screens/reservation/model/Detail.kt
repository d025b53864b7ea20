/*
 * Detail carries one reservation's price, coupon, insurance, service-fee and payout figures, plus
 * two UI flags, and moves them between Android components as a Parcelable. writeToParcel writes
 * the fields in a fixed order. The nested Creator reads them back in that same order and passes
 * them by position to the constructor, so the writer, the reader and the constructor parameters
 * must change together. List elements and the discount are encoded by ReservationdateSet, Price,
 * RentalPayoutDetail and ListingDiscount themselves, so their own write and create methods must
 * also stay symmetric.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.raldeto.android.screens.booking.model.Price
import com.raldeto.android.screens.business_listing.model.ListingDiscount

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, which matters
 * for a model that is filled and read by reflection-based tools.
 */
@Keep
data class Detail(
    val amount: Float = 0f,
    var availableEndDate: String? = null,
    var availableStartDate: String? = null,
    val couponAmount: Double? = 0.0,
    val couponCode: String? = null,
    val couponDescription: String? = null,
    val dateRange: String? = null,
    var daysCount: Int? = null,
    var insuranceAmount: Double? = null,
    var insuranceProviders: List<ReservationdateSet>? = null,
    var insuranceRate: Double? = null,
    val paymentStatus: String? = null,
    var perDayRate: Double? = null,
    var payoutAmount: Double? = null,
    val policyHolderName: String? = null,
    val policyNumber: String? = null,
    val policyUrl: String? = null,
    val providerContact: String? = null,
    var priceList : List<Price>? = null,
    var rentalPayoutDetails: List<RentalPayoutDetail>? = null,
    var reservationId: Long? = null,
    var serviceFee: Double? = null,
    var serviceFeeTitle: String? = null,
    var serviceFeeSubTitle: String? = null,
    var serviceFeeDescription: String? = null,
    var isUsageBasedInsurance: Boolean? = null,
    var isPersonalInsurance: Boolean? = null,
    var insuranceOpted: Int? = null,
    var isExpanded: Boolean = true,
    var blockExpanding: Boolean = true,
    var reservationdiscount_detail: ListingDiscount? = null,
    var discount_host_amt : Float? = null,
    var overtime_hours_alert : String? = null,
    var overtime_hours_amt : Float? = null

) : Parcelable {

    // Every nullable non-string value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // amount is a non-null Float, so it is written bare as the first value, and
        // createFromParcel reads a float first with no flag.
        parcel.writeFloat(amount)
        // Strings need no presence flag: Parcel.writeString records null itself, and readString
        // gives null back.
        parcel.writeString(availableEndDate)
        parcel.writeString(availableStartDate)
        // couponAmount is a val, so the null check smart-casts it directly, while the var fields
        // below are first copied to locals.
        if (couponAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(couponAmount)
        }
        parcel.writeString(couponCode)
        parcel.writeString(couponDescription)
        parcel.writeString(dateRange)
        // A mutable property cannot be smart-cast after a null check, so each var is copied into a
        // local of the same name before testing and writing it.
        val daysCount = this.daysCount
        if (daysCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(daysCount)
        }
        val insuranceAmount = this.insuranceAmount
        if (insuranceAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(insuranceAmount)
        }
        val insuranceProviders = this.insuranceProviders
        if (insuranceProviders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size follows the presence flag so the reader knows how many element records to
            // consume. For two providers the stream holds 1, 2, then two element encodings. An
            // empty list writes 1 and 0 and comes back as an empty list, not null.
            parcel.writeInt(insuranceProviders.size)
            for (set in insuranceProviders) {
                // Each element writes its fields inline with no per-element flag, so a null
                // element is not representable here.
                set.writeToParcel(parcel, flags)
            }
        }
        val insuranceRate = this.insuranceRate
        if (insuranceRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(insuranceRate)
        }
        parcel.writeString(paymentStatus)
        val perDayRate = this.perDayRate
        if (perDayRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(perDayRate)
        }
        val payoutAmount = this.payoutAmount
        if (payoutAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(payoutAmount)
        }
        parcel.writeString(policyHolderName)
        parcel.writeString(policyNumber)
        parcel.writeString(policyUrl)
        parcel.writeString(providerContact)
        val priceList = this.priceList
        if (priceList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priceList.size)
            for (price in priceList) {
                price.writeToParcel(parcel, flags)
            }
        }
        val rentalPayoutDetails = this.rentalPayoutDetails
        if (rentalPayoutDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rentalPayoutDetails.size)
            for (detail in rentalPayoutDetails) {
                detail.writeToParcel(parcel, flags)
            }
        }
        val reservationId = this.reservationId
        if (reservationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(reservationId)
        }
        val serviceFee = this.serviceFee
        if (serviceFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(serviceFee)
        }
        parcel.writeString(serviceFeeTitle)
        parcel.writeString(serviceFeeSubTitle)
        parcel.writeString(serviceFeeDescription)
        val isUsageBasedInsurance = this.isUsageBasedInsurance
        if (isUsageBasedInsurance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nullable Boolean takes two ints: true is written as 1, 1; false as 1, 0; null as a
            // single 0.
            parcel.writeInt(if (isUsageBasedInsurance) 1 else 0)
        }
        val isPersonalInsurance = this.isPersonalInsurance
        if (isPersonalInsurance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPersonalInsurance) 1 else 0)
        }
        val insuranceOpted = this.insuranceOpted
        if (insuranceOpted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(insuranceOpted)
        }
        // isExpanded and blockExpanding are non-null, so each is one int with no presence flag,
        // and the reader reads them the same way.
        parcel.writeInt(if (isExpanded) 1 else 0)
        parcel.writeInt(if (blockExpanding) 1 else 0)
        val reservationdiscount_detail = this.reservationdiscount_detail
        if (reservationdiscount_detail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The discount is written inline through its own writeToParcel rather than
            // writeParcelable, so no class name is stored and the reader must call
            // ListingDiscount.CREATOR directly.
            reservationdiscount_detail.writeToParcel(parcel, flags)
        }
        val discount_host_amt = this.discount_host_amt
        if (discount_host_amt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(discount_host_amt)
        }
        // overtime_hours_alert is the only string placed between the two trailing flagged floats,
        // and the reader keeps that exact position.
        parcel.writeString(overtime_hours_alert)
        val overtime_hours_amt = this.overtime_hours_amt
        if (overtime_hours_amt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(overtime_hours_amt)
        }
    }

    /**
     * Returns 0, reporting no special content flags for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the stream in exactly the order writeToParcel produced it. A mismatch anywhere shifts
     * every later read and yields wrong values or a read past the data.
     */
    class Creator : Parcelable.Creator<Detail> {
        override fun createFromParcel(parcel: Parcel): Detail {
            val amount = parcel.readFloat()
            val availableEndDate = parcel.readString()
            val availableStartDate = parcel.readString()
            // A 0 flag yields null without consuming a double. A 1 flag is followed by the stored
            // value, mirroring the writer.
            val couponAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
            val couponCode = parcel.readString()
            val couponDescription = parcel.readString()
            val dateRange = parcel.readString()
            val daysCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val insuranceAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
            val insuranceProviders: ArrayList<ReservationdateSet>?
            if (parcel.readInt() == 0) {
                insuranceProviders = null
            } else {
                // A size decoded from a corrupted stream that is negative makes the ArrayList
                // constructor throw IllegalArgumentException.
                val size = parcel.readInt()
                insuranceProviders = ArrayList(size)
                for (i in 0 until size) {
                    // Each element is decoded in place by ReservationdateSet.CREATOR and advances
                    // the parcel position past its own fields before the next iteration.
                    insuranceProviders.add(ReservationdateSet.CREATOR.createFromParcel(parcel))
                }
            }
            val insuranceRate = if (parcel.readInt() == 0) null else parcel.readDouble()
            val paymentStatus = parcel.readString()
            val perDayRate = if (parcel.readInt() == 0) null else parcel.readDouble()
            val payoutAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
            val policyHolderName = parcel.readString()
            val policyNumber = parcel.readString()
            val policyUrl = parcel.readString()
            val providerContact = parcel.readString()
            val priceList: ArrayList<Price>?
            if (parcel.readInt() == 0) {
                priceList = null
            } else {
                val size = parcel.readInt()
                priceList = ArrayList(size)
                for (i in 0 until size) {
                    priceList.add(Price.CREATOR.createFromParcel(parcel))
                }
            }
            val rentalPayoutDetails: ArrayList<RentalPayoutDetail>?
            if (parcel.readInt() == 0) {
                rentalPayoutDetails = null
            } else {
                val size = parcel.readInt()
                rentalPayoutDetails = ArrayList(size)
                for (i in 0 until size) {
                    rentalPayoutDetails.add(RentalPayoutDetail.CREATOR.createFromParcel(parcel))
                }
            }
            // Long is used here to match writeLong in the writer. Reading an int instead would
            // misalign every later field.
            val reservationId = if (parcel.readInt() == 0) null else parcel.readLong()
            val serviceFee = if (parcel.readInt() == 0) null else parcel.readDouble()
            val serviceFeeTitle = parcel.readString()
            val serviceFeeSubTitle = parcel.readString()
            val serviceFeeDescription = parcel.readString()
            // After a 1 flag, any nonzero int decodes as true, so only 0 maps to false.
            val isUsageBasedInsurance = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isPersonalInsurance = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val insuranceOpted = if (parcel.readInt() == 0) null else parcel.readInt()
            // Read with no flag, matching the bare ints written for these two non-null fields.
            val isExpanded = parcel.readInt() != 0
            val blockExpanding = parcel.readInt() != 0
            // The ListingDiscount is read only when its flag is 1, in the same place the writer
            // put its inline encoding.
            val reservationdiscount_detail =
                if (parcel.readInt() == 0) null else ListingDiscount.CREATOR.createFromParcel(parcel)
            val discount_host_amt = if (parcel.readInt() == 0) null else parcel.readFloat()
            val overtime_hours_alert = parcel.readString()
            val overtime_hours_amt = if (parcel.readInt() == 0) null else parcel.readFloat()
            // Arguments are positional, so they must follow the constructor's declaration order.
            // Swapping two fields of the same type would compile but put values in the wrong
            // fields.
            return Detail(
                amount, availableEndDate, availableStartDate, couponAmount, couponCode, couponDescription,
                dateRange, daysCount, insuranceAmount, insuranceProviders, insuranceRate, paymentStatus, perDayRate,
                payoutAmount, policyHolderName, policyNumber, policyUrl, providerContact, priceList,
                rentalPayoutDetails, reservationId, serviceFee, serviceFeeTitle, serviceFeeSubTitle,
                serviceFeeDescription, isUsageBasedInsurance, isPersonalInsurance, insuranceOpted, isExpanded,
                blockExpanding, reservationdiscount_detail, discount_host_amt, overtime_hours_alert,
                overtime_hours_amt
            )
        }

        /**
         * Gives the framework a typed array whose slots start as null, to be filled as items are
         * unparcelled.
         */
        override fun newArray(size: Int): Array<Detail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field on Detail, which is where the
         * Parcelable framework looks up the creator for this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Detail> = Creator()
    }
}
