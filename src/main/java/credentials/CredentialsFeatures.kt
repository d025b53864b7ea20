package credentials

/**
 * Exposes a settable set of feature strings.
 */
public interface CredentialsFeatures {
    /**
     * Declared var, so implementers must allow replacing the whole set.
     */
    public var features: Set<String>
}
