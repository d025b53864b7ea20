package R8;

/**
 * Whether Hilt's view-model factory builds app.monetization.MonetizationViewModel (its entry in DaggerAppComponent's key map): always.
 */
public final class ReservationListFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
