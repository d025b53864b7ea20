// Stand-in for Amplify Auth's results (com.amplifyframework.auth.result): what sign-in, sign-up, sign-out,
// password reset, attribute update and session fetch answer.
package com.amplifyframework.auth.result

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.result.step.AuthNextResetPasswordStep
import com.amplifyframework.auth.result.step.AuthNextSignInStep
import com.amplifyframework.auth.result.step.AuthNextSignUpStep
import com.amplifyframework.auth.result.step.AuthNextUpdateAttributeStep

class AuthSignInResult(val isSignedIn: Boolean, val nextStep: AuthNextSignInStep)

class AuthSignUpResult(val isSignUpComplete: Boolean, val nextStep: AuthNextSignUpStep, val userId: String?)

open class AuthSignOutResult

class AuthResetPasswordResult(val isPasswordReset: Boolean, val nextStep: AuthNextResetPasswordStep)

class AuthUpdateAttributeResult(val isUpdated: Boolean, val nextStep: AuthNextUpdateAttributeStep)

class AuthSessionResult<T> private constructor(val value: T?, val error: AuthException?) {
    val type: Type get() = if (error == null) Type.SUCCESS else Type.FAILURE

    enum class Type { SUCCESS, FAILURE }

    companion object {
        @JvmStatic fun <T> success(value: T) = AuthSessionResult(value, null)
        @JvmStatic fun <T> failure(error: AuthException) = AuthSessionResult<T>(null, error)
    }
}
