/*
 * Sign and rounding extensions built on java.lang.Integer, Long and Math. Every rounding function
 * rejects NaN with an IllegalArgumentException.
 */
package la

public inline fun Int.sign(): Int = Integer.signum(this)

public inline fun Long.sign(): Int = java.lang.Long.signum(this)

public inline fun Double.roundToInt(): Int {
    require(!this.isNaN()) { "Cannot round NaN value." }
    return when {
        // Clamping first keeps toInt from wrapping the Long result; for example, 3e9 gives
        // Int.MAX_VALUE.
        this > Int.MAX_VALUE -> Int.MAX_VALUE
        this < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> Math.round(this).toInt()
    }
}

public inline fun Float.roundToInt(): Int {
    require(!this.isNaN()) { "Cannot round NaN value." }
    return Math.round(this)
}

public inline fun Double.roundToLong(): Long {
    require(!this.isNaN()) { "Cannot round NaN value." }
    return Math.round(this)
}
