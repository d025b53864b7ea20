// Stand-in part: the user pool behind the Amplify Auth and AWSMobileClient stand-ins. It keeps, in memory,
// the users that sign up (password, attributes, which ones are verified), the confirmation codes it sends,
// and who is signed in with which ID token (standin.IdToken). Tests read the codes it "sends" from lastCode,
// and register a user for a social provider with addSocialUser; otherwise social sign-in is cancelled.
package standin

import java.security.SecureRandom
import java.util.UUID

object UserPool {
    class User(val username: String, var password: String?, val provider: String?) {
        val sub: String = UUID.randomUUID().toString()
        val attributes = LinkedHashMap<String, String>()
        val verified = HashSet<String>()
        var confirmed = false
        /** Set by a test: signing in then asks for a code sent to the phone (SMS MFA). */
        var mfa = false
    }

    class Session(val user: User) {
        var idToken: String = issueIdToken(user)
        val accessToken = UUID.randomUUID().toString()
        val refreshToken = UUID.randomUUID().toString()
    }

    private val random = SecureRandom()
    private val users = LinkedHashMap<String, User>()
    private val codes = HashMap<String, String>()
    private val social = HashMap<String, User>()

    /** The last code sent, and where to (an email address or a phone number). */
    @Volatile var lastCode: String? = null
        private set
    @Volatile var lastDestination: String? = null
        private set

    @Volatile var session: Session? = null

    /** A user that signs in through the given provider's web page ("Google", "Facebook", "SignInWithApple"). */
    @Synchronized fun addSocialUser(provider: String, email: String, name: String? = null, familyName: String? = null) {
        val user = User("${provider}_${UUID.randomUUID()}", null, provider)
        user.attributes["email"] = email
        name?.let { user.attributes["name"] = it }
        familyName?.let { user.attributes["family_name"] = it }
        user.verified.add("email")
        user.confirmed = true
        users[user.username] = user
        social[provider] = user
    }

    @Synchronized fun clear() {
        users.clear(); codes.clear(); social.clear()
        session = null; lastCode = null; lastDestination = null
    }

    @Synchronized fun add(user: User) {
        users[user.username] = user
    }

    @Synchronized fun socialUser(provider: String): User? = social[provider]

    /** By username, or by the email or phone number given at sign-up (confirmed users first). */
    @Synchronized fun find(name: String): User? = users[name]
        ?: users.values.filter { it.attributes["email"].equals(name, true) || it.attributes["phone_number"] == name }
            .maxByOrNull { it.confirmed }

    /** A confirmed user other than [except] that has [value] as its email or phone number. */
    @Synchronized fun holderOf(attribute: String, value: String?, except: User?): User? =
        if (value == null) null
        else users.values.firstOrNull { it !== except && it.confirmed && it.attributes[attribute].equals(value, true) }

    /** Makes and "sends" a code for [purpose] (an attribute name, or "password") to [destination]. */
    @Synchronized fun sendCode(user: User, purpose: String, destination: String): String {
        val code = String.format("%06d", random.nextInt(1_000_000))
        codes["${user.username}:$purpose"] = code
        lastCode = code
        lastDestination = destination
        return code
    }

    /** True, and the code is used up, when [code] is the one sent to [user] for [purpose]. */
    @Synchronized fun takeCode(user: User, purpose: String, code: String?): Boolean {
        val key = "${user.username}:$purpose"
        if (code == null || codes[key] != code) return false
        codes.remove(key)
        return true
    }

    fun issueIdToken(user: User): String = IdToken.issue(
        mapOf(
            "sub" to user.sub,
            "cognito:username" to user.username,
            "email" to user.attributes["email"],
            "phone_number" to user.attributes["phone_number"],
            "name" to user.attributes["name"],
            "family_name" to user.attributes["family_name"],
            "email_verified" to ("email" in user.verified),
            "phone_number_verified" to ("phone_number" in user.verified),
        ).filterValues { it != null }
    )
}
