// Stand-in for Amplify's Cognito plugin (AWSCognitoAuthPlugin) and its session type (AWSCognitoAuthSession).
// The user pool it stands for is standin.UserPool, in memory.
package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.AWSCognitoUserPoolTokens
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.core.plugin.Plugin

class AWSCognitoAuthPlugin : Plugin

class AWSCognitoAuthSession(
    isSignedIn: Boolean,
    val identityIdResult: AuthSessionResult<String>,
    val userPoolTokensResult: AuthSessionResult<AWSCognitoUserPoolTokens>,
) : AuthSession(isSignedIn)
