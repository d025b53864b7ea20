package jobs

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonObject
import com.raldeto.android.R
import com.raldeto.android.data.pref.AppPref
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.listing_detail.ListingDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.bool
import server.long
import server.str
import server.BackendRule
import standin.UserPool
import start.Device

/** Listing details, followers, contact host and the see-all lists (J17 to J19, J60), from the Intents the app sends. */
@RunWith(RobolectricTestRunner::class)
class ListingJobsTest {
    @get:Rule val server = BackendRule()
    private val app = RuntimeEnvironment.getApplication()
    private val device = Device(app)

    @Before
    fun setUp() {
        UserPool.clear()
        // kotpref keeps its preferences object across Robolectric's tests: each test starts as a fresh install
        listOf(AppPref, ProfileInfoPref).forEach { it.clear() }
    }

    /** [name] signs in through the sign-in stand-in and the app starts, up to HomeActivity. */
    private fun signIn(name: String, email: String) {
        val user = UserPool.User(name, "Secret#123", null).apply { attributes["email"] = email; confirmed = true }
        UserPool.add(user)
        UserPool.session = UserPool.Session(user)
        device.launch()
        assertTrue(device.screen(), device.runUntil { it.javaClass.simpleName == "HomeActivity" })
    }

    private fun table(name: String): List<JsonObject> = server.backend.db(name).all()
    private fun shows(text: String) = device.runUntil { device.texts().contains(text) }
    private fun tap(id: Int) = device.activity.findViewById<android.view.View>(id)!!.performClick()
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    private fun openListing(publicId: String, preview: Boolean = false): Activity = device.open(
        Intent(app, ListingDetailsActivity::class.java).putExtra("publicId", publicId).putExtra("hideBottomPanel", preview))

    @Test
    fun aStylistViewsAListingFollowsSharesAndBooksIt() {
        signIn("stylist-sam", "sam@example.com")
        openListing("l-chair-austin")
        assertTrue(device.texts().toString(), shows("Styling chair by the window"))
        assertTrue(device.texts().containsAll(listOf("$45", "Hana Okafor", "Wi-Fi", "2 Reviews", "Austin, TX")))
        assertTrue(device.runUntil { table("salonlistinginquiries").any { it.long("user") == 1L && it.long("status") == 1L } })

        tap(R.id.dismissButton)
        assertTrue(device.texts().toString(), shows("1 Followers") && shows("Unsubscribe"))
        assertTrue(table("followers").single { it.long("user") == 1L && it.str("followed__public_id") == "l-chair-austin" }.bool("is_active"))
        tap(R.id.dismissButton)
        assertTrue(shows("Subscribe"))
        device.runUntil(1000) { false }
        assertEquals(false, table("followers").single { it.str("followed__public_id") == "l-chair-austin" }.bool("is_active"))

        tap(R.id.placeholderIcon)
        val share = started()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://app.example/Styling chair by the window/1", share.getStringExtra(Intent.EXTRA_TEXT))

        tap(R.id.callButton2)
        assertEquals("com.raldeto.android.screens.booking.view.BookingActivity", started()!!.component!!.className)
        assertTrue(device.runUntil { table("salonlistinginquiries").any { it.long("user") == 1L && it.long("status") == 2L } })
    }

    @Test
    fun aHostPublishesADraftFromItsPreview() {
        signIn("host-hana", "hana@example.com")
        server.backend.db("salonlistingphotos").add(JsonObject().apply { addProperty("listing", 4); addProperty("image_url", "https://uploads.example/public/p.jpg") })
        openListing("l-draft-austin", preview = true)
        assertTrue(shows("Publish"))
        assertTrue(!device.texts().contains("Book"))
        tap(R.id.receiveButton)
        assertTrue(device.runUntil { it.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(device.activity).resultCode)
        assertEquals(2L, server.backend.db("salonlistings")[4]!!.long("status"))
    }

    @Test
    fun anUnknownListingSaysSo() {
        signIn("stylist-sam", "sam@example.com")
        openListing("l-nowhere")
        assertTrue(device.runUntil { ShadowToast.getTextOfLatestToast() == "Not found." })
    }

    @Test
    fun aGuestWhoTapsFollowOrContactSignsInFirstWithThePendingAction() {
        openListing("l-chair-austin")
        assertTrue(shows("Styling chair by the window"))
        for (button in listOf(R.id.dismissButton, R.id.buttonFive)) {
            AppPref.pendingActions = 0
            tap(button)
            val next = started()!!
            assertEquals("OnboardingActivity", next.component!!.shortClassName.substringAfterLast('.'))
            assertEquals(18, next.getIntExtra("open", 0))
            assertEquals(5, AppPref.pendingActions)
            assertEquals("l-chair-austin", AppPref.publicId)
        }
        assertTrue(table("followers").none { it.str("followed__public_id") == "l-chair-austin" })
    }
}
