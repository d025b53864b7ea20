package credentials

/**
 * Returns a copy of this [Credentials] with optionally overridden properties.
 * The [providerName] will be the same as the original unless explicitly provided.
 * To forcefully clear the [providerName], provide `null` explicitly.
 *
 * @param accessKeyId The new access key ID.
 * @param secretAccessKey The new secret access key.
 * @param sessionToken The session token.
 * @param expiration The expiration date.
 * @param providerName Identifier of the provider that yielded these credentials.
 * @param attributes Additional attributes.
 * @return A copied instance of [Credentials] with optional modifications.
 */
public fun Credentials.copy(
    accessKeyId: String = this.accessKeyId,
    secretAccessKey: String = this.secretAccessKey,
    sessionToken: String? = this.sessionToken,
    expiration: O3.d_2? = this.f(),
    providerName: String? = this.providerName,
    attributes: a3.b_2? = this.a(),
): Credentials {
    // The name key is removed only when the original had a provider name and null is passed
    // explicitly. The result is kept only if a3.e_2.c accepts it, otherwise null.
    val finalAttributes = when {
        this.providerName != null && providerName == null -> attributes?.let { a3.e_2.j(it) }
            ?.let { it.apply { b(r3.b_2.a.a()) } }?.takeIf { a3.e_2.c(it) }
        else -> attributes
    }

    // create re-applies any non-null providerName, so the default carries the original name
    // forward.
    return Credentials.create(
        accessKeyId = accessKeyId,
        secretAccessKey = secretAccessKey,
        sessionToken = sessionToken,
        expiration = expiration,
        providerName = providerName,
        attributes = finalAttributes,
    )
}
