// Stand-in for Amplify Auth's options (com.amplifyframework.auth.options): sign-up attributes and a forced
// session refresh.
package com.amplifyframework.auth.options

import com.amplifyframework.auth.AuthUserAttribute

class AuthSignUpOptions private constructor(val userAttributes: List<AuthUserAttribute>) {
    class Builder {
        private var attributes: List<AuthUserAttribute> = emptyList()
        /**
         * Amplify's builder also has userAttribute(key, value) for one attribute; this stub takes
         * only a list.
         */
        fun userAttributes(attributes: List<AuthUserAttribute>) = apply { this.attributes = attributes.toList() }
        fun build() = AuthSignUpOptions(attributes)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}

class AuthFetchSessionOptions private constructor(val forceRefresh: Boolean) {
    class Builder {
        private var forceRefresh = false
        fun forceRefresh(forceRefresh: Boolean) = apply { this.forceRefresh = forceRefresh }
        fun build() = AuthFetchSessionOptions(forceRefresh)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
