/*
 * Rebuilds the booking calendar screen's navigation arguments from a Bundle, and the keys can be
 * read in any order. Only publicId is mandatory, and the numeric values fall back to 0 when their
 * key is absent.
 */
package com.raldeto.android.screens.booking.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookingCalendarFragmentArgs(
    val publicId: String?,
    val listingId: Int,
    val hostId: Int,
    val preBookingId: Long
) : NavArgs {

    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): BookingCalendarFragmentArgs {
            // Sets the bundle's class loader before any value is read, so values unparceled from
            // it resolve against this app's classes.
            bundle.classLoader = BookingCalendarFragmentArgs::class.java.classLoader
            val __listingId : Int
            if (bundle.containsKey("listingId")) {
                __listingId = bundle.getInt("listingId")
            } else {
                __listingId = 0
            }
            val __hostId : Int
            if (bundle.containsKey("hostId")) {
                __hostId = bundle.getInt("hostId")
            } else {
                __hostId = 0
            }
            val __publicId : String?
            if (bundle.containsKey("publicId")) {
                __publicId = bundle.getString("publicId")
            } else {
                // Only a missing key fails here. A key present with a null value passes and yields
                // a null publicId. For example, a bundle holding just publicId "x" yields ("x", 0,
                // 0, 0).
                throw IllegalArgumentException("Required argument \"publicId\" is missing and does not have an android:defaultValue")
            }
            val __preBookingId : Long
            if (bundle.containsKey("preBookingId")) {
                __preBookingId = bundle.getLong("preBookingId")
            } else {
                __preBookingId = 0
            }
            return BookingCalendarFragmentArgs(__publicId, __listingId, __hostId, __preBookingId)
        }
    }

}
