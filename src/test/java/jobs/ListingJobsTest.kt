/*
 * Drives the listing screens under Robolectric by starting their activities with the Intent extras
 * the app uses, then checks both what is on screen and what the backend recorded. Each test starts
 * from freshInstall. The BackendRule field supplies the server whose tables the table helper
 * reads. A Device wraps the running activity: runUntil pumps work until a condition holds or time
 * runs out, texts lists the visible strings, and started pops the next launched Intent. Because
 * started consumes that queue, each call sees a different launch, so the order of taps and checks
 * matters.
 */
package jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import app.analytics.ViewActionRouter
import com.google.android.gms.location.LocationServices
import com.google.gson.JsonObject
import com.raldeto.android.R
import com.raldeto.android.data.model.response.DefaultRequestParams
import com.raldeto.android.data.model.response.Params
import com.raldeto.android.data.pref.AppPref
import com.raldeto.android.screens.chat.view.ChatActivity
import com.raldeto.android.screens.info_components.InfoComponentActivity
import com.raldeto.android.screens.listing_detail.ContactHostActivity
import com.raldeto.android.screens.listing_detail.FollowersActivity
import com.raldeto.android.screens.listing_detail.ListingDetailsActivity
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Constants
import com.google.firebase.firestore.FirebaseFirestore
import android.content.DialogInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import server.bool
import server.long
import server.str
import server.BackendRule
import start.Device

/** Listing details, followers, contact host and the see-all lists, from the Intents the app sends. */
@RunWith(RobolectricTestRunner::class)
class ListingJobsTest {
    /**
     * The rule owns the backend for one test, and every table read and seeded row below goes
     * through server.backend.
     */
    @get:Rule val server = BackendRule()
    private val app = RuntimeEnvironment.getApplication()
    private val device = Device(app)

    @Before
    fun setUp() = freshInstall()


    /**
     * Returns the rows stored at the moment of the call, so checks on asynchronous writes wrap it
     * in runUntil.
     */
    private fun table(name: String): List<JsonObject> = server.backend.db(name).all()
    /**
     * Waits until the text is visible and returns whether it appeared, so an assertion fails on
     * time-out instead of throwing.
     */
    private fun shows(text: String) = device.runUntil { device.texts().contains(text) }
    /**
     * The non-null assertion makes a missing view fail the test at once rather than skipping the
     * click.
     */
    private fun tap(id: Int) = device.activity.findViewById<android.view.View>(id)!!.performClick()
    /**
     * Returns null when nothing else was started, and never returns the same launch twice.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Setting preview to true sets hideBottomPanel, which the draft test uses to get Publish
     * instead of Book.
     */
    private fun openListing(publicId: String, preview: Boolean = false): Activity = device.open(
        Intent(app, ListingDetailsActivity::class.java).putExtra("publicId", publicId).putExtra("hideBottomPanel", preview))

    @Test
    fun aStylistViewsAListingFollowsSharesAndBooksIt() {
        // Opening the listing as a signed-in user writes an inquiry row with status 1 for user 1,
        // and the booking tap at the end expects another with status 2.
        device.signIn("stylist-sam", "sam@example.com")
        openListing("l-chair-austin")
        assertTrue(device.texts().toString(), shows("Styling chair by the window"))
        assertTrue(device.texts().containsAll(listOf("$45", "Hana Okafor", "Wi-Fi", "2 Reviews", "Austin, TX")))
        assertTrue(device.runUntil { table("salonlistinginquiries").any { it.long("user") == 1L && it.long("status") == 1L } })

        // In this layout dismissButton toggles following: the first tap follows and makes the
        // count 1, and the second tap unfollows.
        tap(R.id.dismissButton)
        assertTrue(device.texts().toString(), shows("1 Followers") && shows("Unsubscribe"))
        // single also fails if following wrote more than one row for this user and listing.
        assertTrue(table("followers").single { it.long("user") == 1L && it.str("followed__public_id") == "l-chair-austin" }.bool("is_active"))
        tap(R.id.dismissButton)
        assertTrue(shows("Subscribe"))
        // The condition never holds, so this just gives the unfollow request a full second before
        // the row is read back.
        device.runUntil(1000) { false }
        assertEquals(false, table("followers").single { it.str("followed__public_id") == "l-chair-austin" }.bool("is_active"))

        // The share button starts a chooser whose EXTRA_INTENT carries the real share Intent, and
        // its text joins the listing title and its id 1.
        tap(R.id.placeholderIcon)
        val share = started()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://app.example/Styling chair by the window/1", share.getStringExtra(Intent.EXTRA_TEXT))

        // The class name is compared as a string, so the booking activity needs no import here.
        tap(R.id.callButton2)
        assertEquals("com.raldeto.android.screens.booking.view.BookingActivity", started()!!.component!!.className)
        assertTrue(device.runUntil { table("salonlistinginquiries").any { it.long("user") == 1L && it.long("status") == 2L } })
    }

    @Test
    fun aListingOpenedByItsRouteShowsItsDetails() {
        // Builds the Intent the way a routed link does, from the v2/Listing route and a GET
        // carrying the public id.
        device.open(ViewActionRouter().buildIntent(app, "v2/Listing", DefaultRequestParams("GET", Params(1, 3, publicId = "l-chair-austin")))!!)
        assertTrue(device.texts().toString(), shows("Styling chair by the window"))
    }

    @Test
    fun aListingLeftNoLongerFollowsTheDevicesLocation() {
        // Location permissions are granted first so the details screen can start location updates
        // at all.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        openListing("l-chair-austin")
        assertTrue(shows("Styling chair by the window"))
        // After every activity is closed, the current location is cleared so that any later fix
        // would show up in it.
        Device.closeAll()
        CommonUtils.setCurrentLocation(null)
        val client = LocationServices.getFusedLocationProviderClient(app)
        // In mock mode the fused client delivers pushed locations, so the check passes only if
        // nothing sets the current location from this fix during the 500 ms wait.
        client.setMockMode(true)
        try {
            client.setMockLocation(Location("gps").apply { latitude = 30.27; longitude = -97.74 })
            device.runUntil(500) { false }
            assertNull(CommonUtils.getCurrentLocation())
        } finally {
            client.setMockMode(false)
        }
    }

    @Test
    fun aHostPublishesADraftFromItsPreview() {
        device.signIn("host-hana", "hana@example.com")
        // Seeds a photo row for listing 4, the draft opened below, before its preview loads.
        server.backend.db("salonlistingphotos").add(JsonObject().apply { addProperty("listing", 4); addProperty("image_url", "https://uploads.example/public/p.jpg") })
        openListing("l-draft-austin", preview = true)
        assertTrue(shows("Publish"))
        assertTrue(!device.texts().contains("Book"))
        // receiveButton publishes the draft. The preview then finishes with RESULT_OK, and listing
        // 4 gets status 2.
        tap(R.id.receiveButton)
        // runUntil passes the current activity to the lambda, so this waits for the preview to
        // finish itself.
        assertTrue(device.runUntil { it.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(device.activity).resultCode)
        assertEquals(2L, server.backend.db("salonlistings")[4]!!.long("status"))
    }

    @Test
    fun anUnknownListingSaysSo() {
        device.signIn("stylist-sam", "sam@example.com")
        openListing("l-nowhere")
        assertTrue(device.runUntil { ShadowToast.getTextOfLatestToast() == "Not found." })
    }

    @Test
    fun aGuestWhoTapsFollowOrContactSignsInFirstWithThePendingAction() {
        openListing("l-chair-austin")
        assertTrue(shows("Styling chair by the window"))
        // The same sign-in path is checked for both the follow toggle and the contact button.
        for (button in listOf(R.id.dismissButton, R.id.buttonFive)) {
            // The count is reset before each tap, so the later check for 5 proves that this tap
            // stored it and not the previous pass.
            AppPref.pendingActions = 0
            tap(button)
            val next = started()!!
            assertEquals("OnboardingActivity", next.component!!.shortClassName.substringAfterLast('.'))
            // Onboarding is started with open set to 18, and AppPref keeps the pending action
            // count and the listing's public id.
            assertEquals(18, next.getIntExtra("open", 0))
            assertEquals(5, AppPref.pendingActions)
            assertEquals("l-chair-austin", AppPref.publicId)
        }
        // A guest's follow tap must not write a follower row.
        assertTrue(table("followers").none { it.str("followed__public_id") == "l-chair-austin" })
    }

    @Test
    fun theFollowersOfAListingAreListedAndOpenTheirPage() {
        device.signIn("stylist-sam", "sam@example.com")
        device.open(Intent(app, FollowersActivity::class.java).putExtra("publicId", "l-suite-austin"))
        assertTrue(device.texts().toString(), shows("Sam Rivera"))
        // Runs pending work for 500 ms more after the name appears and before the tap.
        device.runUntil(500) { false }
        tap(R.id.primaryButton5)
        assertEquals("https://marketplace.example/web/host/l-suite-austin/?is_hide_header=true", started()!!.getStringExtra("url"))
    }

    @Test
    fun onlyItsPremiumHostWithTheFollowerFeatureOpensAListingsFollowers() {
        // User 2 owns this listing. While premium, tapping the follower count opens a web page
        // whose redirect targets the private followings path.
        device.signIn("host-hana", "hana@example.com")
        openListing("l-suite-austin")
        assertTrue(shows("1 Followers"))
        tap(R.id.textViewCreatedAt)
        assertTrue(started()!!.getStringExtra("url")!!.endsWith("redirectUrl=/web/private/followings/l-suite-austin/?is_hide_header=true"))

        // Premium is switched off in the stored user row, and the app is relaunched to
        // HomeActivity before the listing is reopened. The same tap must then start nothing.
        server.backend.db("users")[2]!!.addProperty("is_premium_host", false)
        device.launch()
        assertTrue(device.runUntil { it.javaClass.simpleName == "HomeActivity" })
        openListing("l-suite-austin")
        assertTrue(shows("1 Followers"))
        tap(R.id.textViewCreatedAt)
        assertEquals(null, started())
    }

    /**
     * Opens the contact screen straight from extras: the listing, the host's public id and the
     * flag that shows frequently asked questions.
     */
    private fun contactHana() = device.open(Intent(app, ContactHostActivity::class.java).putExtra("publicId", "l-chair-austin")
        .putExtra("public_id_other", "u-hana").putExtra("showFrequentlyAskQuestions", true))

    @Test
    fun aPremiumStylistContactsTheHostAndTheirChatOpens() {
        // This account gets the chat directly, while the next test's account gets the membership
        // offer.
        device.signIn("both-blake", "blake@example.com")
        contactHana()
        assertTrue(device.texts().toString(), shows("Hosted by Hana") && shows("Street parking"))
        tap(R.id.coloringIcon)
        assertTrue(device.runUntil { it is ChatActivity })
        // The chat opens with room id 2_3, and that room's Firestore document must exist after the
        // tap.
        assertEquals("2_3", device.activity.intent.getStringExtra("CHAT_ROOM_ID"))
        assertTrue(FirebaseFirestore.getInstance().collection(Constants.chatRoomsCollection()).document("2_3").get().result.exists())
    }

    @Test
    fun withoutPremiumOrAnActiveReservationContactingTheHostOffersMembership() {
        device.signIn("stylist-sam", "sam@example.com")
        openListing("l-chair-austin")
        assertTrue(shows("Contact host") && shows("Styling chair by the window"))
        // buttonFive is Contact host. Without premium or an active reservation, it leads to
        // HomeActivity with open set to 21.
        tap(R.id.buttonFive)
        assertTrue(device.runUntil { it.javaClass.simpleName == "HomeActivity" && it.intent.getIntExtra("open", 0) == 21 })

        contactHana()
        assertTrue(shows("Hosted by Hana"))
        // From the contact screen the same offer first appears as a dialog, and its positive
        // button reaches the same HomeActivity target.
        tap(R.id.coloringIcon)
        assertTrue(device.runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(device.runUntil { it.javaClass.simpleName == "HomeActivity" && it.intent.getIntExtra("open", 0) == 21 })
    }

    /**
     * The screen shows one kind of list chosen by item_type_id, and each pair becomes a string
     * extra.
     */
    private fun seeAll(type: Int, vararg extras: Pair<String, String>) = device.open(Intent(app, InfoComponentActivity::class.java)
        .putExtra("item_type_id", type).apply { extras.forEach { putExtra(it.first, it.second) } })

    @Test
    fun theSeeAllListsShowAListingsReviewsTheHostsListingsAndReviewsAndTheSalonsHours() {
        device.signIn("stylist-sam", "sam@example.com")
        // The assertions after each call show what each type lists: type 14 a listing's reviews by
        // publicId, 15 a host's listings by public_id and first_name, 16 the salon hours, and 17
        // the host's reviews.
        seeAll(14, "publicId" to "l-chair-austin")
        assertTrue(shows("Good chair, busy on Saturdays.") && shows("Bright and calm, great host."))
        seeAll(15, "public_id" to "u-hana", "first_name" to "Hana")
        assertTrue(shows("Hana's Listings") && shows("Styling chair by the window") && shows("Private suite with wash basin"))
        assertTrue(!device.texts().contains("Chair in a busy downtown salon"))
        seeAll(16, "publicId" to "l-chair-austin")
        assertTrue(shows("Monday") && shows("9:00 AM - 6:00 PM"))
        seeAll(17, "public_id" to "u-hana")
        assertTrue(shows("2 Reviews") && shows("Good chair, busy on Saturdays."))
    }

    @Test
    fun aListingsReviewsLoadTheNextPageAtTheBottom() {
        // Adds 11 active reviews, Visit 0 to Visit 10, to listing 1 with rising creation days, so
        // Visit 10 is the newest.
        repeat(11) { i -> server.backend.db("reviews").add(JsonObject().apply {
            addProperty("listing", 1); addProperty("rating", 5); addProperty("review", "Visit $i"); addProperty("reviewer__name", "Guest $i")
            addProperty("is_active", true); addProperty("created_at", "2024-06-%02dT10:00:00Z".format(i + 1)) }) }
        device.signIn("stylist-sam", "sam@example.com")
        seeAll(14, "publicId" to "l-chair-austin")
        // The first page holds the ten reviews from Visit 10 down to Visit 1, so Visit 0 and the
        // seeded reviews wait for the next page.
        assertTrue(shows("Visit 10") && shows("Visit 1"))
        assertTrue(!device.texts().contains("Visit 0"))
        device.runUntil(500) { false }
        // Scrolling img_website by its child's height puts it at the bottom, which loads the next
        // page.
        device.activity.findViewById<androidx.core.widget.NestedScrollView>(R.id.img_website)!!.apply { scrollTo(0, getChildAt(0).height) }
        assertTrue(shows("Visit 0") && shows("Bright and calm, great host."))
    }

    @Test
    fun aHostsListingsLoadTheNextPageAtTheBottom() {
        // Adds nine live listings to salon 1, Extra chair 0 to 8, with rates 50 to 58.
        repeat(9) { i -> server.backend.db("salonlistings").add(JsonObject().apply {
            addProperty("public_id", "l-extra-$i"); addProperty("salon", 1); addProperty("title", "Extra chair $i")
            addProperty("space_type", 2); addProperty("rate", 50 + i); addProperty("is_live", true) }) }
        device.signIn("stylist-sam", "sam@example.com")
        seeAll(15, "public_id" to "u-hana", "first_name" to "Hana")
        assertTrue(shows("Extra chair 7"))
        // The page boundary falls between Extra chair 7 and 8, so the last extra appears only
        // after the scroll.
        assertTrue(!device.texts().contains("Extra chair 8"))
        device.runUntil(500) { false }
        device.activity.findViewById<androidx.core.widget.NestedScrollView>(R.id.img_website)!!.apply { scrollTo(0, getChildAt(0).height) }
        assertTrue(device.texts().toString(), shows("Extra chair 8"))
    }

    @Test
    fun moreThanFourAmenitiesOpenTheirFullList() {
        // Gives listing 1 three more active amenities with ids 10, 11 and 12. With the two it
        // already has, that makes the five the button counts.
        listOf("Dryer", "Mirror", "Storage").forEachIndexed { i, name ->
            server.backend.db("amenities").add(JsonObject().apply { addProperty("id", 10 + i); addProperty("name", name); addProperty("is_active", true) })
            server.backend.db("salonlistingamenities").add(JsonObject().apply { addProperty("listing", 1); addProperty("amenity", 10 + i) })
        }
        device.signIn("stylist-sam", "sam@example.com")
        openListing("l-chair-austin")
        assertTrue(shows("Show All 5 Amenities"))
        // The details screen shows only part of the list, and Storage, the last one added, is not
        // in it.
        assertTrue(!device.texts().contains("Storage"))
        device.tap("Show All 5 Amenities")
        assertTrue(device.runUntil { it is InfoComponentActivity } && shows("Storage") && shows("Wi-Fi"))
    }
}
