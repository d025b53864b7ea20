// Stand-in for Amplify's Auth category (Amplify.Auth) with the Cognito user pool behind it replaced by
// standin.UserPool: users that sign up are kept in memory, passwords and codes are checked, and answers
// come back on the main looper like the service's do. Errors arrive as an AuthException whose cause is
// the Cognito exception (UserNotFoundException, NotAuthorizedException ...), which is what the app tests.
package com.amplifyframework.auth

import android.app.Activity
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.cognito.exceptions.service.AliasExistsException
import com.amplifyframework.auth.cognito.exceptions.service.CodeMismatchException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotConfirmedException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotFoundException
import com.amplifyframework.auth.cognito.exceptions.service.UsernameExistsException
import com.amplifyframework.auth.exceptions.NotAuthorizedException
import com.amplifyframework.auth.options.AuthFetchSessionOptions
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignOutResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.AuthUpdateAttributeResult
import com.amplifyframework.auth.result.step.AuthNextResetPasswordStep
import com.amplifyframework.auth.result.step.AuthNextSignInStep
import com.amplifyframework.auth.result.step.AuthNextSignUpStep
import com.amplifyframework.auth.result.step.AuthNextUpdateAttributeStep
import com.amplifyframework.auth.result.step.AuthResetPasswordStep
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.auth.result.step.AuthSignUpStep
import com.amplifyframework.auth.result.step.AuthUpdateAttributeStep
import com.amplifyframework.core.Action
import com.amplifyframework.core.Consumer
import standin.MainThread
import standin.UserPool
import java.util.UUID

class AuthCategory {
    /**
     * Made once per instance with a fixed region prefix, unlike Amplify, which gets the identity
     * id from the Cognito identity pool.
     */
    private val identityId = "us-east-1:" + UUID.randomUUID()

    /** Thrown inside a call to answer onError with an AuthException whose cause is [cause]. */
    private class Failure(val error: AuthException) : Exception()

    private fun <T> answer(onSuccess: Consumer<T>, onError: Consumer<AuthException>, work: () -> T) {
        val result = try {
            work()
        } catch (f: Failure) {
            MainThread.post { onError.accept(AuthException(f.error.message ?: "", f.error.recoverySuggestion, f.error)) }
            return
        }
        MainThread.post { onSuccess.accept(result) }
    }

    private fun fail(cause: AuthException): Nothing = throw Failure(cause)

    private fun invalid(message: String): Nothing = fail(AuthException(message, "Check the values entered."))

    private fun signedInUser(): UserPool.User =
        UserPool.session?.user ?: fail(NotAuthorizedException("There is no user signed in.", "Sign in first."))

    private fun existing(username: String?): UserPool.User =
        username?.let { UserPool.find(it) } ?: fail(UserNotFoundException())

    /**
     * Only the length is checked here; a Cognito user pool's password policy can also require
     * digits, symbols, and upper- and lower-case letters, so the real service may refuse passwords
     * that this stub accepts.
     */
    private fun checkPolicy(password: String?) {
        if (password == null || password.length < 8) invalid("Password did not conform with policy: Password not long enough")
    }

    private fun mask(destination: String) =
        if ('@' in destination) destination.take(1) + "***@" + destination.substringAfter('@').take(1) + "***"
        else "+" + "*".repeat((destination.length - 5).coerceAtLeast(1)) + destination.takeLast(4)

    /** Sends a code for [attribute] (email or phone_number) and says where it went. */
    private fun deliver(user: UserPool.User, attribute: String, purpose: String = attribute): AuthCodeDeliveryDetails {
        val destination = user.attributes[attribute] ?: invalid("There is no $attribute to send a code to.")
        UserPool.sendCode(user, purpose, destination)
        val medium = if (attribute == "email") AuthCodeDeliveryDetails.DeliveryMedium.EMAIL else AuthCodeDeliveryDetails.DeliveryMedium.SMS
        return AuthCodeDeliveryDetails(mask(destination), medium, attribute)
    }

    private fun signInAs(user: UserPool.User): AuthSignInResult {
        UserPool.session = UserPool.Session(user)
        return AuthSignInResult(true, AuthNextSignInStep(AuthSignInStep.DONE, emptyMap(), null))
    }

    fun signUp(
        username: String?, password: String?, options: AuthSignUpOptions,
        onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>,
    ) = answer(onSuccess, onError) {
        if (username.isNullOrBlank()) invalid("Username is required to sign up.")
        checkPolicy(password)
        val attributes = options.userAttributes.associate { it.key.keyString to it.value }
        if (UserPool.find(username) != null ||
            UserPool.holderOf("email", attributes["email"], null) != null ||
            UserPool.holderOf("phone_number", attributes["phone_number"], null) != null
        ) fail(UsernameExistsException())
        val user = UserPool.User(username, password, null)
        user.attributes.putAll(attributes)
        UserPool.add(user)
        val details = deliver(user, if ("phone_number" in attributes) "phone_number" else "email")
        AuthSignUpResult(false, AuthNextSignUpStep(AuthSignUpStep.CONFIRM_SIGN_UP_STEP, emptyMap(), details), user.sub)
    }

    fun confirmSignUp(
        username: String?, code: String?,
        onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>,
    ) = answer(onSuccess, onError) {
        val user = existing(username)
        if (user.confirmed) fail(NotAuthorizedException("User cannot be confirmed. Current status is CONFIRMED", "Sign in."))
        val attribute = if ("phone_number" in user.attributes) "phone_number" else "email"
        if (UserPool.holderOf(attribute, user.attributes[attribute], user) != null) fail(AliasExistsException())
        if (!UserPool.takeCode(user, attribute, code)) fail(CodeMismatchException())
        user.confirmed = true
        user.verified.add(attribute)
        AuthSignUpResult(true, AuthNextSignUpStep(AuthSignUpStep.DONE, emptyMap(), null), user.sub)
    }

    fun resendSignUpCode(
        username: String?, onSuccess: Consumer<AuthCodeDeliveryDetails>, onError: Consumer<AuthException>,
    ) = answer(onSuccess, onError) {
        val user = existing(username)
        if (user.confirmed) invalid("User is already confirmed.")
        deliver(user, if ("phone_number" in user.attributes) "phone_number" else "email")
    }

    fun signIn(
        username: String?, password: String?,
        onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>,
    ) = answer(onSuccess, onError) {
        val user = existing(username)
        if (user.password == null || user.password != password) fail(NotAuthorizedException("Incorrect username or password."))
        if (!user.confirmed) fail(UserNotConfirmedException())
        if (user.mfa) AuthSignInResult(false, AuthNextSignInStep(AuthSignInStep.CONFIRM_SIGN_IN_WITH_SMS_MFA_CODE, emptyMap(), deliver(user, "phone_number", "mfa")))
        else signInAs(user)
    }

    /** The provider's web page is not shown here: a user a test registered for it signs in, else it is cancelled. */
    fun signInWithSocialWebUI(
        provider: AuthProvider, callingActivity: Activity,
        onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>,
    ) = answer(onSuccess, onError) {
        val user = UserPool.socialUser(provider.providerKey)
            ?: fail(AuthException("The user cancelled the sign-in.", "Sign in again to continue."))
        signInAs(user)
    }

    fun fetchAuthSession(onSuccess: Consumer<AuthSession>, onError: Consumer<AuthException>) =
        fetchAuthSession(AuthFetchSessionOptions.builder().build(), onSuccess, onError)

    fun fetchAuthSession(options: AuthFetchSessionOptions, onSuccess: Consumer<AuthSession>, onError: Consumer<AuthException>) =
        answer(onSuccess, onError) {
            val session = UserPool.session
            if (session != null && options.forceRefresh) session.idToken = UserPool.issueIdToken(session.user)
            val tokens: AuthSessionResult<AWSCognitoUserPoolTokens> =
                if (session == null) AuthSessionResult.failure(AuthException("The user is signed out.", "Sign in first."))
                else AuthSessionResult.success(AWSCognitoUserPoolTokens(session.accessToken, session.idToken, session.refreshToken))
            AWSCognitoAuthSession(session != null, AuthSessionResult.success(identityId), tokens)
        }

    fun getCurrentUser(onSuccess: Consumer<AuthUser>, onError: Consumer<AuthException>) = answer(onSuccess, onError) {
        val user = signedInUser()
        AuthUser(user.sub, user.username)
    }

    fun signOut(onComplete: Consumer<AuthSignOutResult>) {
        UserPool.session = null
        MainThread.post { onComplete.accept(AuthSignOutResult()) }
    }

    fun fetchUserAttributes(onSuccess: Consumer<List<AuthUserAttribute>>, onError: Consumer<AuthException>) =
        answer(onSuccess, onError) {
            val user = signedInUser()
            val values = linkedMapOf("sub" to user.sub) + user.attributes +
                listOf("email", "phone_number").filter { it in user.attributes }.map { "${it}_verified" to (it in user.verified).toString() }
            values.map { (key, value) -> AuthUserAttribute(AuthUserAttributeKey.custom(key), value) }
        }

    /** A new email or phone number is kept unverified until its code is confirmed. */
    fun updateUserAttribute(
        attribute: AuthUserAttribute,
        onSuccess: Consumer<AuthUpdateAttributeResult>, onError: Consumer<AuthException>,
    ) = answer(onSuccess, onError) {
        val user = signedInUser()
        val key = attribute.key.keyString
        if (key == "email" || key == "phone_number") {
            if (UserPool.holderOf(key, attribute.value, user) != null) fail(AliasExistsException())
            user.attributes[key] = attribute.value
            user.verified.remove(key)
            val details = deliver(user, key)
            AuthUpdateAttributeResult(true, AuthNextUpdateAttributeStep(AuthUpdateAttributeStep.CONFIRM_ATTRIBUTE_WITH_CODE, emptyMap(), details))
        } else {
            user.attributes[key] = attribute.value
            AuthUpdateAttributeResult(true, AuthNextUpdateAttributeStep(AuthUpdateAttributeStep.DONE, emptyMap(), null))
        }
    }

    fun resendUserAttributeConfirmationCode(
        attributeKey: AuthUserAttributeKey,
        onSuccess: Consumer<AuthCodeDeliveryDetails>, onError: Consumer<AuthException>,
    ) = answer(onSuccess, onError) { deliver(signedInUser(), attributeKey.keyString) }

    fun confirmUserAttribute(
        attributeKey: AuthUserAttributeKey, confirmationCode: String?,
        onSuccess: Action, onError: Consumer<AuthException>,
    ) = answer(Consumer<Unit> { onSuccess.call() }, onError) {
        val user = signedInUser()
        val key = attributeKey.keyString
        if (UserPool.holderOf(key, user.attributes[key], user) != null) fail(AliasExistsException())
        if (!UserPool.takeCode(user, key, confirmationCode)) fail(CodeMismatchException())
        user.verified.add(key)
        UserPool.session = UserPool.Session(user)
    }

    /** The code goes to the verified email, else to the verified phone number. */
    fun resetPassword(
        username: String?, onSuccess: Consumer<AuthResetPasswordResult>, onError: Consumer<AuthException>,
    ) = answer(onSuccess, onError) {
        val user = existing(username)
        val attribute = listOf("email", "phone_number").firstOrNull { it in user.verified }
            ?: invalid("Cannot reset password for the user as there is no registered/verified email or phone_number")
        val details = deliver(user, attribute, "password")
        AuthResetPasswordResult(false, AuthNextResetPasswordStep(AuthResetPasswordStep.CONFIRM_RESET_PASSWORD_WITH_CODE, emptyMap(), details))
    }

    fun confirmResetPassword(
        username: String?, newPassword: String?, confirmationCode: String?,
        onSuccess: Action, onError: Consumer<AuthException>,
    ) = answer(Consumer<Unit> { onSuccess.call() }, onError) {
        val user = existing(username)
        checkPolicy(newPassword)
        if (!UserPool.takeCode(user, "password", confirmationCode)) fail(CodeMismatchException())
        user.password = newPassword
    }

    fun updatePassword(oldPassword: String?, newPassword: String?, onSuccess: Action, onError: Consumer<AuthException>) =
        answer(Consumer<Unit> { onSuccess.call() }, onError) {
            val user = signedInUser()
            if (user.password == null || user.password != oldPassword) fail(NotAuthorizedException("Incorrect username or password."))
            checkPolicy(newPassword)
            user.password = newPassword
        }
}
