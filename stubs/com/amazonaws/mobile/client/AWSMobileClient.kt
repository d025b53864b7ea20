// Stand-in for the AWS Mobile SDK's AWSMobileClient: the tokens of the user signed in through the
// Amplify Auth stand-in (standin.UserPool); no Cognito service is reached.
package com.amazonaws.mobile.client

import com.amazonaws.mobile.client.results.Token
import com.amazonaws.mobile.client.results.Tokens
import standin.UserPool

class AWSMobileClient private constructor() {
    /** Throws, as the SDK does, when nobody is signed in. */
    val tokens: Tokens
        get() {
            val session = UserPool.session ?: throw Exception("No cached session.")
            return Tokens(Token(session.accessToken), Token(session.idToken), Token(session.refreshToken))
        }

    companion object {
        private val instance = AWSMobileClient()
        @JvmStatic fun getInstance() = instance
    }
}
