// Stand-in for Amplify Auth's NotAuthorizedException: a wrong password, or a step the user may not take.
package com.amplifyframework.auth.exceptions

import com.amplifyframework.auth.AuthException

class NotAuthorizedException @JvmOverloads constructor(
    message: String = "Failed since user is not authorized.",
    recoverySuggestion: String = "Check whether the given values are correct and the user is authorized to perform the operation.",
    cause: Throwable? = null,
) : AuthException(message, recoverySuggestion, cause)
