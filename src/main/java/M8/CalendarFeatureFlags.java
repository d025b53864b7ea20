package M8;

/**
 * Whether Hilt's view-model factory builds chat.ChatViewModel (its entry in DaggerAppComponent's key map): always.
 */
public final class CalendarFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
