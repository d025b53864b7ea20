// Stand-in for Firebase Authentication (com.google.firebase.auth) as the chat uses it: signing in with
// the custom token that the backend issued. No Firebase service checks it: a token that carries a "uid"
// claim (a custom token is a JWT) signs in that uid, any other non-empty token signs in itself as the uid.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonParser
import java.util.Base64

class FirebaseAuth private constructor() {
    @Volatile var currentUser: FirebaseUser? = null
        private set

    fun signInWithCustomToken(token: String): Task<AuthResult> {
        if (token.isBlank()) return Tasks.forException(IllegalArgumentException("Given String is empty or null"))
        val uid = try {
            val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(token.split('.')[1]))).asJsonObject
            claims.get("uid").asString
        } catch (e: Exception) {
            token
        }
        val user = FirebaseUser(uid)
        currentUser = user
        return Tasks.forResult(AuthResult { user })
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()
        @JvmStatic fun getInstance() = instance
    }
}

class FirebaseUser(val uid: String)

fun interface AuthResult {
    fun getUser(): FirebaseUser?
}
