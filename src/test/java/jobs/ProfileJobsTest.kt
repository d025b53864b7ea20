package jobs

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendRule
import start.Device
import standin.UserPool

/** The profile jobs (J50 to J55), from the launcher with a seeded user signed in through the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    @get:Rule val server = BackendRule()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = freshInstall()

    /** Signs [name] in, launches the app and opens the profile menu from the bottom bar. */
    private fun profileMenu(name: String, email: String): Device {
        UserPool.session = UserPool.Session(account(name, email))
        return Device(app).apply {
            launch()
            runUntil { screen().startsWith("HomeActivity") && "Profile" in texts() }
            tap("Profile")
            runUntil { screen().endsWith("ProfileMenuFragment") && "Log out" in texts() }
        }
    }

    private fun Device.settle(ms: Long = 1500) = runUntil(ms) { false }

    @Test
    fun profileMenuSwitchesToHostModeSharesTheReferralAndSignsOut() {
        val device = profileMenu("stylist-sam", "sam@example.com")
        assertTrue(device.texts().containsAll(listOf("Sam Rivera", "Switch to host mode", "Practice verification")))

        device.tap("Promotions")
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://company.example/invite/u-sam/", share.getStringExtra(Intent.EXTRA_TEXT))

        device.tap("Switch to host mode")
        device.runUntil { "Host" in device.texts() }
        assertNotNull(server.backend.db("users")[1L]!!.get("host_module_clicked_at"))
        device.tap("Host")
        device.settle()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Onboarding setup", "Connections")))
        assertFalse("Switch to stylist mode" in device.texts())

        device.tap("Log out")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(device.runUntil { device.screen().startsWith("OnboardingActivity") })
        assertTrue(server.backend.db("userdevicetokens").all().none { it.get("user").asLong == 1L })
        assertNull(UserPool.session)
    }

    @Test
    fun feedbackIsSentOnlyWhenWritten() {
        val device = profileMenu("stylist-sam", "sam@example.com")
        device.tap("Experience")
        device.reach("FeedbackFragment")

        device.tap("Submit")
        device.settle(300)
        assertEquals("Please provide feedback!", latestToast())
        assertTrue(server.backend.db("userfeedbacks").all().isEmpty())

        device.type("Tell us what you think", "Love the app")
        device.tap("Submit")
        assertTrue(device.runUntil { device.screen().endsWith("ProfileMenuFragment") })
        assertEquals("Thank you for your feedback.", latestToast())
        assertEquals("Love the app", server.backend.db("userfeedbacks").all().single().get("feedback").asString)
    }
}
