package tracking

/**
 * The parts that analytics screen names are joined from (role or system prefix, then segments).
 */
object ScreenPart {
    const val STYLIST = "stylist"
    const val HOST = "host"
    const val SYSTEM = "system"
    const val USER = "user"
    const val LISTING = "listing"
    const val RESERVATION = "reservation"
    const val SALON = "salon"
}
