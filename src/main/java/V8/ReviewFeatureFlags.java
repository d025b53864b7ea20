package V8;

/**
 * Whether Hilt's view-model factory builds reservation.ReservationViewModel (its entry in DaggerAppComponent's key map): always.
 */
public final class ReviewFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
