// Stand-in for Amplify Auth's value types (com.amplifyframework.auth): session, user, attribute keys,
// code delivery, social providers, tokens and the base exception. Only what the app reads.
package com.amplifyframework.auth

open class AuthException @JvmOverloads constructor(
    message: String,
    val recoverySuggestion: String,
    cause: Throwable? = null,
) : Exception(message, cause)

open class AuthSession(val isSignedIn: Boolean)

class AuthUser(val userId: String, val username: String)

class AWSCognitoUserPoolTokens(val accessToken: String?, val idToken: String?, val refreshToken: String?)

class AuthUserAttributeKey private constructor(val keyString: String) {
    override fun equals(other: Any?) = other is AuthUserAttributeKey && other.keyString == keyString
    override fun hashCode() = keyString.hashCode()
    override fun toString() = "AuthUserAttributeKey {attributeKey=$keyString}"

    /**
     * Amplify's class has more factories, such as birthdate() and givenName(); only these five
     * exist here.
     */
    companion object {
        @JvmStatic fun email() = AuthUserAttributeKey("email")
        @JvmStatic fun phoneNumber() = AuthUserAttributeKey("phone_number")
        @JvmStatic fun name() = AuthUserAttributeKey("name")
        @JvmStatic fun familyName() = AuthUserAttributeKey("family_name")
        @JvmStatic fun custom(key: String) = AuthUserAttributeKey(key)
    }
}

class AuthCodeDeliveryDetails(val destination: String, val deliveryMedium: DeliveryMedium, val attributeName: String?) {
    enum class DeliveryMedium(val value: String) { EMAIL("email"), SMS("sms") }
}

class AuthProvider private constructor(val providerKey: String) {
    override fun equals(other: Any?) = other is AuthProvider && other.providerKey == providerKey
    override fun hashCode() = providerKey.hashCode()

    companion object {
        @JvmStatic fun google() = AuthProvider("Google")
        @JvmStatic fun facebook() = AuthProvider("Facebook")
        @JvmStatic fun apple() = AuthProvider("SignInWithApple")
    }
}
