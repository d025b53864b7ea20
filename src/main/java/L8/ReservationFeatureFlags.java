package L8;

/**
 * Whether Hilt's view-model factory builds app.binding.component.CreateBusinessListingViewModel (its entry in DaggerAppComponent's key map): always.
 */
public final class ReservationFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
