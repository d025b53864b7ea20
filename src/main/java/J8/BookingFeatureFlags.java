package J8;

/**
 * Whether Hilt's view-model factory builds booking.viewmodel.BookingViewModel (its entry in DaggerAppComponent's key map): always.
 */
public final class BookingFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
