/*
 * Reservation holds one booking row for a reservation list; header and footer rows use the same
 * type, built by two short constructors that fill every booking field with empty strings, false or
 * zero and set only the flags, the title and optionally the reservation type. The class is
 * Parcelable, so it can be passed between Android components. writeToParcel writes the fields in
 * one fixed order, and createFromParcel in the CREATOR companion reads them back in that same
 * order.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
data class Reservation(
    val aboutSalon: String,
    val availableDate: String,
    val checkInStatus: Boolean,
    val checkOutStatus: Boolean,
    val comment: Any?,
    val cost: String,
    val activeDateRange: String,
    val dateRange: String,
    val dueInHours: String,
    val firstName: String,
    val lastName: String,
    val listDateRate: Float?,
    val listingDescription: String,
    val listingId: Long?,
    val listingImageUrl: String,
    val listingTitle: String,
    val reservationId: Long?,
    val reservationStatus: String,
    val salonId: Long?,
    val salonName: String,
    var actionType: String,
    var reservationType: String,
    // For header/footer list item
    var isHeader: Boolean = false,
    var isFooter: Boolean = false,
    var title: String,
) : Parcelable {
    // Constructor for header/footer list item
    constructor(
        reservationType: String,
        isHeader: Boolean,
        isFooter: Boolean,
        title: String,
    ) : this("", "", false, false, null, "", "", "", "", "", "", 0f, "", 0, "", "", 0, "", 0, "", "", reservationType, isHeader, isFooter, title)

    // Constructor for header/footer list item
    constructor(
        isHeader: Boolean,
        isFooter: Boolean,
        title: String,
    ) : this("", "", false, false, null, "", "", "", "", "", "", 0f, "", 0, "", "", 0, "", 0, "", "", "", isHeader, isFooter, title)

    /**
     * The write order here must match the read order in createFromParcel, field for field; adding,
     * removing or swapping one entry shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aboutSalon)
        parcel.writeString(availableDate)
        parcel.writeInt(if (checkInStatus) 1 else 0)
        parcel.writeInt(if (checkOutStatus) 1 else 0)
        // writeValue records a type marker before the value, so any type Parcel can write fits in
        // comment, and the reader needs a class loader to rebuild it.
        parcel.writeValue(comment)
        parcel.writeString(cost)
        parcel.writeString(activeDateRange)
        parcel.writeString(dateRange)
        parcel.writeString(dueInHours)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // Nullable numbers take a presence flag first: null writes only 0, while 4.5f writes 1 and
        // then 4.5f, so the reader reads the float only after seeing a nonzero flag.
        if (listDateRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(listDateRate)
        }
        parcel.writeString(listingDescription)
        if (listingId== null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(listingId)
        }
        parcel.writeString(listingImageUrl)
        parcel.writeString(listingTitle)
        if (reservationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(reservationId)
        }
        parcel.writeString(reservationStatus)
        if (salonId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(salonId)
        }
        parcel.writeString(salonName)
        parcel.writeString(actionType)
        parcel.writeString(reservationType)
        // Booleans are stored as 1 or 0, and the reader takes any nonzero int as true.
        parcel.writeInt(if (isHeader) 1 else 0)
        parcel.writeInt(if (isFooter) 1 else 0)
        parcel.writeString(title)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unpacking looks up.
     */
    companion object CREATOR : Parcelable.Creator<Reservation> {
        /**
         * Each non-null String property is written as given, so each readString() is asserted
         * non-null; a null string in the parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel): Reservation {
            return Reservation(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readValue(Reservation::class.java.classLoader),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!)
        }

        /**
         * Returns an all-null array of the requested size for the platform to fill when unpacking
         * arrays.
         */
        override fun newArray(size: Int): Array<Reservation?> {
            return arrayOfNulls(size)
        }
    }
}
