package start

import jobs.account
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.BackendRule
import server.obj
import standin.UserPool

/** From the launcher: where the splash checks send a fresh install, a known customer and a new one, and a launch with an open code. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @get:Rule val server = BackendRule()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        UserPool.clear()
    }

    /** [name] signed in through the sign-in stand-in before the app starts, as a returning user is. */
    private fun signedIn(name: String, email: String) {
        UserPool.session = UserPool.Session(account(name, email))
    }

    /** Launches the app and returns the screen it is on once [done] holds of it, or after ten seconds. */
    private fun launchUntil(done: (String) -> Boolean): String {
        val device = Device(app)
        device.launch()
        device.runUntil { done(device.screen()) }
        return device.screen()
    }

    @Test
    fun aFreshInstallReachesTheWelcomeScreen() {
        val screen = launchUntil { it.endsWith("WelcomeFragment") }
        assertTrue(screen, screen.startsWith("OnboardingActivity") && screen.endsWith("WelcomeFragment"))
    }

    @Test
    fun aSignedInKnownCustomerReachesHome() {
        signedIn("stylist-sam", "sam@example.com")
        val screen = launchUntil { it.startsWith("HomeActivity") }
        assertTrue(screen, screen.startsWith("HomeActivity"))
    }

    @Test
    fun aSignedInUserNotYetAKnownCustomerReachesSetup() {
        signedIn("new-nora", "nora@example.com")
        val screen = launchUntil { it.startsWith("UserSetupActivity") }
        assertTrue(screen, screen.startsWith("UserSetupActivity"))
    }

    @Test
    fun aLaunchWithAnOpenCodeSkipsTheUpdateCheckForTheWelcomeScreen() {
        server.backend.db("appversions").add(obj("os" to 2, "version_signature" to "8.0.0", "is_force_update" to true))
        val device = Device(app)
        device.open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("open", 18))
        device.runUntil { device.screen().endsWith("WelcomeFragment") }
        assertTrue(device.screen(), device.screen().endsWith("WelcomeFragment"))
        assertTrue(ShadowDialog.getLatestDialog() == null)
    }
}
