/*
 * Registers users in UserPool, signs each one in through a fresh AppLoginManager wired to
 * BackendRule's API, and pumps the main looper until the sign-in listener records a route. The
 * first route recorded is the answer: a string for home, setup, MFA or a new password, or the
 * exception itself on error or failure. One test checks where confirmed known, new and unconfirmed
 * users go, and which profile fields land in ProfileInfoPref. The other checks that a changed
 * e-mail still yields exactly one route.
 */
package app.analytics

import android.os.Looper
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotConfirmedException
import com.amplifyframework.auth.result.AuthSignInResult
import com.raldeto.android.data.pref.ProfileInfoPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendRule
import standin.UserPool

/** Password sign-in through AppLoginManager: where each kind of user is routed and what is kept of them. */
@RunWith(RobolectricTestRunner::class)
class SignInRouteTest {
    @get:Rule val server = BackendRule()

    /**
     * Every user gets the password signIn types, so only the confirmed flag and the attributes
     * decide the route; the phone attribute is left out when null.
     */
    private fun user(name: String, email: String, phone: String?, confirmed: Boolean = true) = UserPool.add(
        UserPool.User(name, "Secret#123", null).apply {
            attributes["email"] = email
            phone?.let { attributes["phone_number"] = it }
            this.confirmed = confirmed
        })

    /** Every route the listener was given in the last sign-in, in order. */
    private val routes = mutableListOf<Any>()

    /** Signs [name] in and returns the route the listener was given: home, setup or the error. */
    private fun signIn(name: String): Any {
        routes.clear()
        val manager = AppLoginManager().apply { setApiService(server.api()) }
        manager.signIn(name, "Secret#123", object : AppLoginManager.SignInListener {
            override fun onMfaCodeRequired(authSignInResult: AuthSignInResult) { routes += "mfa" }
            override fun onNewPasswordRequired(authSignInResult: AuthSignInResult) { routes += "new password" }
            override fun onSignedIn(authSignInResult: AuthSignInResult) { routes += "home" }
            override fun onKnownCustomer(authSignInResult: AuthSignInResult) { routes += "setup" }
            override fun onError(authException: AuthException) { routes += authException }
            override fun onFailure(ex: Exception) { routes += ex }
        })
        // Polls for up to ten seconds; if no route came, first() throws NoSuchElementException and
        // the test fails.
        val end = System.currentTimeMillis() + 10_000
        while (routes.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return routes.first()
    }

    @Test
    fun knownCustomersGoHomeWithTheirPlanNewOnesToSetupUnconfirmedOnesGetTheCognitoError() {
        user("host-hana", "hana@example.com", "+15125550102")
        assertEquals("home", signIn("host-hana"))
        // These are the profile fields the manager keeps in ProfileInfoPref for a known customer.
        assertEquals(2L, ProfileInfoPref.userId)
        assertTrue(ProfileInfoPref.is_premium_host)
        assertEquals(4, ProfileInfoPref.hostProductType)

        user("new-nora", "nora@example.com", null)
        assertEquals("setup", signIn("new-nora"))

        user("unsure-uma", "uma@example.com", null, confirmed = false)
        assertTrue((signIn("unsure-uma") as AuthException).cause is UserNotConfirmedException)
    }

    @Test
    fun aUserWhoseEmailChangedSinceTheProfileIsRoutedOnce() {
        user("host-hana", "hana.new@example.com", "+15125550102")
        assertEquals("home", signIn("host-hana"))
        // About two hundred more looper passes give any late second callback time to arrive before
        // the list is checked.
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        assertEquals(listOf("home"), routes)
    }
}
