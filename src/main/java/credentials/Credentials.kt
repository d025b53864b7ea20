package credentials

/**
 * Access key credentials with an optional session token, expiration and attributes.
 *
 * [Credentials] can be constructed manually or via [CredentialsProvider].
 *
 * @See [CredentialsProvider] and [ChainCredentialsProvider]
 */
public interface Credentials : r3.a_2 {
    /**
     * The access key ID.
     */
    public val accessKeyId: String

    /**
     * The secret access key.
     */
    public val secretAccessKey: String

    /**
     * The session token, if any.
     */
    public val sessionToken: String?

    /**
     * Gets the name of the `CredentialsProvider` implementation that provided these credentials.
     *
     * `null` if attribute not set.
     */
    public val providerName: String?
        get() = a().d(r3.b_2.a.a())

    public companion object Factory {
        public fun create(
            accessKeyId: String,
            secretAccessKey: String,
            sessionToken: String? = null,
            expiration: O3.d_2? = null,
            providerName: String? = null,
            attributes: a3.b_2? = null,
        ): Credentials {
            // Store the provider name as an attribute unless the attributes already carry it
            val finalAttributes = when {
                // A provider name equal to the one the attributes already hold changes nothing, so
                // those attributes pass through unchanged.
                providerName != null && attributes?.d(r3.b_2.a.a()) != providerName -> {
                    // With attributes given, the name is set on the result of a3.e_2.j; with none,
                    // it is set on a new a3.e_2.e() instance.
                    attributes?.let { a3.e_2.j(it) }?.apply {
                        a3.e_2.h(this, r3.b_2.a.a(), providerName)
                    } ?: a3.e_2.e().apply {
                        a3.e_2.h(this, r3.b_2.a.a(), providerName)
                    }
                }
                // With no provider name and no attributes, a3.e_2.a() is used so CredentialsImpl
                // always gets non-null attributes.
                attributes == null -> a3.e_2.a()
                else -> attributes
            }

            return CredentialsImpl(
                accessKeyId = accessKeyId,
                secretAccessKey = secretAccessKey,
                sessionToken = sessionToken,
                expiration = expiration,
                attributes = finalAttributes,
            )
        }
    }
}
