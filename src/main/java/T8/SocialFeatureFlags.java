package T8;

/**
 * Whether Hilt's view-model factory builds com.raldeto.android.screens.home.SocialFeedViewModel (its entry in DaggerAppComponent's key map): always.
 */
public final class SocialFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
