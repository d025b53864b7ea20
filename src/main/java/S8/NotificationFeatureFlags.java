package S8;

/**
 * Whether Hilt's view-model factory builds com.raldeto.android.screens.home.NotificationViewModel (its entry in DaggerAppComponent's key map): always.
 */
public final class NotificationFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
