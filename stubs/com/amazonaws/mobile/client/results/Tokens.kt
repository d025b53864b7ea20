// Stand-in for the AWS Mobile SDK's token types (com.amazonaws.mobile.client.results.Tokens / Token).
package com.amazonaws.mobile.client.results

class Tokens(val accessToken: Token, val idToken: Token, val refreshToken: Token)

class Token(val tokenString: String)
