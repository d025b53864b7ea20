package P8;

/**
 * Whether Hilt's view-model factory builds viewmodel.HostDashboardViewModel (its entry in DaggerAppComponent's key map): always.
 */
public final class ChatFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
