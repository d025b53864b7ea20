/*
 * Holds one global switch, ENABLED, set to false when the class loads.
 */
package app.di;

public final class FeatureFlags {

    public static final boolean ENABLED;

    static {
        ENABLED = false;
    }
}
