package extensions

// Null-safe reads: a missing value counts as false or zero.

fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean?.isTrue(): Boolean = this == true

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Float?.orZero(): Float = this ?: 0f

fun Double?.orZero(): Double = this ?: 0.0

fun Int?.nonNull(): Int = this ?: 0

fun Int?.asNonNull(): Int = this ?: 0

fun Int?.orDefault(): Int = this ?: 0

/** The same reads for callers that name the holder. */
object NullSafeValues {
    fun orFalse(value: Boolean?): Boolean = value.orFalse()

    fun orZero(value: Int?): Int = value.orZero()

    fun safeInt(value: Int?): Int = value.orZero()

    fun safeValue(value: Int?): Int = value.orZero()
}
