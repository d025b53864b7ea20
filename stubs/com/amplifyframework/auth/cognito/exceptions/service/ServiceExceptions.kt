// Stand-in for the Cognito service exceptions of Amplify's Cognito plugin
// (com.amplifyframework.auth.cognito.exceptions.service) that the app tells apart.
package com.amplifyframework.auth.cognito.exceptions.service

import com.amplifyframework.auth.AuthException

open class ServiceException(message: String, recoverySuggestion: String, cause: Throwable? = null) :
    AuthException(message, recoverySuggestion, cause)

class AliasExistsException(cause: Throwable? = null) :
    ServiceException("An account with the given email or phone number already exists.", "Sign in to that account instead.", cause)

class CodeMismatchException(cause: Throwable? = null) :
    ServiceException("Invalid verification code provided, please try again.", "Enter the code that was sent.", cause)

class LimitExceededException(cause: Throwable? = null) :
    ServiceException("Attempt limit exceeded, please try after some time.", "Try again later.", cause)

class UserNotConfirmedException(cause: Throwable? = null) :
    ServiceException("User is not confirmed.", "Confirm the user with the code that was sent.", cause)

class UserNotFoundException(cause: Throwable? = null) :
    ServiceException("User does not exist.", "Check the username or sign up.", cause)

class UsernameExistsException(cause: Throwable? = null) :
    ServiceException("User already exists.", "Sign in instead, or choose another username.", cause)
