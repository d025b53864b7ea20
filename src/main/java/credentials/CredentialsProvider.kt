package credentials

/**
 * Provider of [Credentials].
 *
 * @see [Credentials]
 */
public interface CredentialsProvider : r3.c_2 {
    /**
     * Overrides resolve so that callers of this interface receive Credentials as the result type.
     */
    public override suspend fun resolve(attributes: a3.b_2): Credentials
}
