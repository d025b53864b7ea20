/*
 * Stores credential values as a data class, where f() returns the expiration and a() the
 * attributes.
 */
package credentials

/**
 * Internal implementation of [Credentials].
 */
internal data class CredentialsImpl(
    override val accessKeyId: String,
    override val secretAccessKey: String,
    override val sessionToken: String?,
    private val expiration: O3.d_2?,
    private val attributes: a3.b_2,
) : Credentials {

    override fun f(): O3.d_2? = expiration

    override fun a(): a3.b_2 = attributes
}
