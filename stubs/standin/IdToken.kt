// Stand-in part: the ID tokens that the sign-in stand-in (Amplify Auth) issues and the backend
// replacement (stubs/server) checks, so that both agree on who is signed in. A JWT signed with HS256
// under a key that only this process holds; the app reads its claims as it would read Cognito's.
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object IdToken {
    private val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val gson = Gson()
    private const val LIFETIME_SECONDS = 3600L

    /** Claims as Cognito puts them in an ID token: sub, cognito:username, email, phone_number, name ... */
    fun issue(claims: Map<String, Any?>, nowSeconds: Long = System.currentTimeMillis() / 1000): String {
        val payload = LinkedHashMap<String, Any?>(claims)
        payload["token_use"] = "id"
        payload["iss"] = "standin"
        payload["iat"] = nowSeconds
        payload["auth_time"] = nowSeconds
        payload["exp"] = nowSeconds + LIFETIME_SECONDS
        val head = encode("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = encode(gson.toJson(payload).toByteArray())
        return "$head.$body.${sign("$head.$body")}"
    }

    /** The claims of a token that this process issued and that has not expired; else null. */
    fun verify(token: String?, nowSeconds: Long = System.currentTimeMillis() / 1000): JsonObject? {
        val parts = token?.removePrefix("Bearer ")?.trim()?.split('.') ?: return null
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2]) return null
        val claims = gson.fromJson(String(Base64.getUrlDecoder().decode(parts[1])), JsonObject::class.java)
        return if (claims.get("exp")?.asLong ?: 0 > nowSeconds) claims else null
    }

    private fun sign(data: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        return encode(mac.doFinal(data.toByteArray()))
    }

    private fun encode(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
}
