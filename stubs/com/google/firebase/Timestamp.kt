// Stand-in for Firebase's Timestamp (com.google.firebase.Timestamp): a point in time as stored by the
// Firestore stand-in.
package com.google.firebase

import java.util.Date

/**
 * Firebase's Timestamp rejects nanoseconds outside 0 to 999,999,999; this one does not check.
 */
class Timestamp(val seconds: Long, val nanoseconds: Int) : Comparable<Timestamp> {
    constructor(date: Date) : this(Math.floorDiv(date.time, 1000L), (Math.floorMod(date.time, 1000L) * 1_000_000).toInt())

    fun toDate() = Date(seconds * 1000 + nanoseconds / 1_000_000)

    override fun compareTo(other: Timestamp) = compareValuesBy(this, other, Timestamp::seconds, Timestamp::nanoseconds)
    override fun equals(other: Any?) = other is Timestamp && compareTo(other) == 0
    override fun hashCode() = (seconds * 31 + nanoseconds).hashCode()
    override fun toString() = "Timestamp(seconds=$seconds, nanoseconds=$nanoseconds)"

    companion object {
        @JvmStatic fun now() = Timestamp(Date())
    }
}
