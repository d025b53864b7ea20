package credentials

/**
 * Resolves credentials using a chain of providers.
 *
 * @param providers The credential providers to chain together.
 *
 * @see [CredentialsProvider]
 * @see [Credentials]
 */
public class ChainCredentialsProvider(
    vararg providers: CredentialsProvider
) : r3.d_2<CredentialsProvider, Credentials>(*providers), CredentialsProvider {

    /**
     * Resolves credentials using the configured provider chain.
     *
     * @param attributes Additional context information that providers may use
     *                  when fetching credentials.
     */
    override suspend fun resolve(attributes: a3.b_2): Credentials = super.resolve(attributes)
}
