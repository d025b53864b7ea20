/*
 * Drives the app end to end under Robolectric against an in-process backend, and checks the
 * reservation flows of hosts and stylists by the text on screen and by the rows in the backend's
 * reservation and review tables. Each test signs a pooled user in through signIn, then finds and
 * taps views by their exact shown text, looking first in a showing dialog and otherwise in the
 * activity. The tap, shows and toastShows helpers each advance the app through device.runUntil, so
 * every step waits for the UI, or for a condition, within a time limit. Tests that need extra
 * requests add backend rows before signing in.
 */
package jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.raldeto.android.R
import com.raldeto.android.screens.home.view.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendRule
import server.long
import server.obj
import server.str
import standin.UserPool
import start.Device

/** Reservations: the host's requests, the stylist's lists, details, withdrawing and reviewing, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ReservationJobsTest {
    /**
     * Each test gets its own backend from the rule; reservation(id) reads its reservations table,
     * and the !! fails the test when no row has that id.
     */
    @get:Rule val server = BackendRule()
    private val app = RuntimeEnvironment.getApplication()
    private val device by lazy { Device(app) }
    private fun reservation(id: Long) = server.backend.db("reservations")[id]!!

    @Before
    fun setUp() {
        freshInstall()
    }

    /** [name] signs in, the app starts at home; a host's reservations open as the app's links open them (open 4). */
    private fun signIn(name: String, email: String, asHost: Boolean = false) {
        // The session is set before launch, so the app starts with this account already signed in.
        UserPool.session = UserPool.Session(account(name, email))
        device.launch()
        // Waits until home is on screen and shows some text, so the next open or tap does not run
        // before the first layout; assertTrue fails the test on timeout.
        assertTrue(device.runUntil { device.screen().startsWith("HomeActivity") && device.texts().isNotEmpty() })
        if (asHost) device.open(Intent(app, HomeActivity::class.java).putExtra("open", 4))
        else tap("Reservations")
    }

    /**
     * The latest dialog is searched only while it is showing, so a dismissed dialog's views are
     * never matched; otherwise the activity's whole window is searched.
     */
    private fun root(): View = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: device.activity.window.decorView

    /**
     * Depth-first search that returns the first match in child order and skips hidden subtrees;
     * the match is on the whole text, so "Pending" does not match "1 Pending".
     */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Collects the non-blank text of every shown TextView in tree order, for the failure messages
     * of assertShows.
     */
    private fun texts(view: View = root()): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the app until [text] shows on top. */
    private fun shows(text: String) = device.runUntil(8000) { find(root(), text) != null }

    /**
     * Waits for each text in turn, up to 8 seconds each; the message names the screen and the
     * texts that were there instead.
     */
    private fun assertShows(vararg text: String) = text.forEach { assertTrue("no $it in ${device.screen()} ${texts()}", shows(it)) }

    /** Taps what shows [text] (the clickable view holding it). */
    private fun tap(text: String) {
        assertShows(text)
        // The !! cannot fail here, because assertShows has just found the text.
        var view = find(root(), text)!!
        // Climbs from the label to its nearest clickable ancestor, since rows usually take the
        // click rather than their text; with no clickable ancestor it clicks the topmost view.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        // The condition never holds, so the app runs the full 300 ms and the click's navigation
        // and network replies are handled before the next step.
        device.runUntil(300) { false }
    }

    private fun toastShows(text: String) = device.runUntil(5000) { ShadowToast.getTextOfLatestToast() == text }

    private fun back() {
        // Back is pressed on the activity itself, then the app runs 300 ms so the screen can pop.
        device.activity.onBackPressed()
        device.runUntil(300) { false }
    }

    @Test
    fun hostAcceptsAPendingRequest() {
        signIn("host-hana", "hana@example.com", asHost = true)
        assertShows("1 New Reservations", "Blake", "Private suite with wash basin", "Pending", "Styling chair by the window")
        tap("Accept")
        assertShows("Confirmed")
        // Accepting stores status 3 on reservation 2.
        assertEquals(3L, reservation(2).long("status"))
        // Filtering to pending hides the accepted request, which is no longer pending.
        tap("Pending")
        assertTrue(device.runUntil { find(root(), "Private suite with wash basin") == null })
    }

    @Test
    fun hostDeclinesARequestFromItsCardAndAcceptsTheOther() {
        // A second pending request makes the header count two.
        pendingRequest(listing = 1, day = "2030-09-10")
        signIn("host-hana", "hana@example.com", asHost = true)
        assertShows("2 New Reservations")
        tap("Decline")
        // Decline on the card opens the details screen, where Decline is tapped again to confirm.
        assertTrue(device.runUntil { device.screen().endsWith("ReservationDetailsFragment") })
        tap("Decline")
        assertShows("Declined")
        // Splits the pending requests of listings 1 and 2 by status: 8 once declined, 2 while
        // still pending; exactly one must be declined.
        val (declined, other) = server.backend.db("reservations").all().filter { it.long("listing") in setOf(1L, 2L) && it.long("status") in setOf(2L, 8L) }.partition { it.long("status") == 8L }
        assertEquals(1, declined.size)
        back()
        tap("Accept")
        assertTrue(device.runUntil { other.single().long("status") == 3L })
    }

    @Test
    fun aHostWithoutPremiumIsOfferedItBeforeAccepting() {
        // This account has no premium, so Accept first shows the premium offer and the status
        // stays 2 until the host confirms without it.
        signIn("both-blake", "blake@example.com", asHost = true)
        tap("Accept")
        assertShows("Get Premium and Save", "Cancel")
        assertEquals(2L, reservation(3).long("status"))
        tap("Confirm Without Premium")
        assertShows("Confirmed")
        assertEquals(3L, reservation(3).long("status"))
    }

    @Test
    fun acceptingARequestNoLongerPendingSaysSo() {
        signIn("host-hana", "hana@example.com", asHost = true)
        assertShows("Accept")
        // The status changes in the backend after the list has loaded, so the card still offers
        // Accept; the app must answer with a toast and leave status 7.
        reservation(2).addProperty("status", 7)
        tap("Accept")
        assertTrue(toastShows("This reservation is no longer pending."))
        assertEquals(7L, reservation(2).long("status"))
    }

    @Test
    fun hostFiltersBySalonAndListingAndPages() {
        // Adds ten requests on listing 1 for Sep 10 to 19, 2030; with reservation 2 the header
        // then reads 11.
        repeat(10) { i -> pendingRequest(listing = 1, day = "2030-09-${10 + i}") }
        signIn("host-hana", "hana@example.com", asHost = true)
        assertShows("11 New Reservations")
        val list = list()!!
        // Scrolling to the last row makes the list load further pages until it holds 12 cards.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(device.runUntil { cards(list) == 12 })

        tap("Filter")
        assertShows("Lone Star Studio")
        tap("East Side Suites")
        tap("Private suite with wash basin")
        tap("Apply")
        // Picking one salon and one of its listings leaves a single card.
        assertTrue(device.runUntil { cards(list()) == 1 })
        assertShows("Private suite with wash basin")
    }

    /** The list on the screen. */
    private fun list(view: View = device.activity.window.decorView): RecyclerView? = when {
        !view.isShown -> null
        view is RecyclerView -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { list(view.getChildAt(it)) }
        else -> null
    }

    /** The reservations on a host's list, headers aside. */
    private fun cards(list: RecyclerView?) = list?.adapter?.let { a -> (0 until a.itemCount).count { a.getItemViewType(it) != 1 } } ?: 0

    /**
     * Adds a pending request (status 2) on [listing] with one date row for [day] at rate 45; the
     * public_id is built from the day, so each added day gets its own.
     */
    private fun pendingRequest(listing: Long, day: String) {
        val r = server.backend.db("reservations").add(obj("public_id" to "r-x$day", "listing" to listing, "user" to 1, "quantity" to 1,
            "status" to 2, "created_at" to "2024-07-01T09:00:00Z"))
        // The date row points to the reservation by the id that add returned.
        server.backend.db("reservationdates").add(obj("reservation" to r.long("id"), "available_date" to day, "status" to 0, "date_rate" to 45))
    }

    @Test
    fun stylistSeesReservationsByStatus() {
        signIn("stylist-sam", "sam@example.com")
        // The stylist's first tab is empty, while the pending and past tabs list reservations.
        assertShows("No reservations to display")
        tap("Pending")
        assertShows("Chair in a busy downtown salon")
        tap("Past")
        assertShows("Styling chair by the window", "Completed")
    }

    @Test
    fun stylistSeesAllPendingRequestsPageByPage() {
        repeat(10) { i -> pendingRequest(listing = 1, day = "2030-09-${10 + i}") }
        signIn("stylist-sam", "sam@example.com")
        tap("Pending")
        // The first added request showing its price and date proves that the new rows have loaded.
        assertShows("$49.50 • Sep 10, 2030")
        // RecyclerView lays out only the rows in view, so it scrolls to the end to put the See all
        // row on screen where tap can find it.
        list()!!.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        tap("See all")
        assertTrue(device.screen(), device.runUntil { device.screen().endsWith("AllStylistReservationsFragment") })
        val list = list()!!
        // Scrolls on each pass until all 12 rows of the full list are loaded.
        assertTrue(device.runUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); list.adapter!!.itemCount == 12 })
    }

    @Test
    fun stylistRefreshesAllPendingRequests() {
        repeat(10) { i -> pendingRequest(listing = 1, day = "2030-09-${10 + i}") }
        signIn("stylist-sam", "sam@example.com")
        tap("Pending")
        list()!!.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        tap("See all")
        assertTrue(device.runUntil { device.screen().endsWith("AllStylistReservationsFragment") })
        val list = list()!!
        // Used before and after the refresh, so the refresh must leave the whole list loaded and
        // not only its first page.
        fun allRows() = device.runUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); list.adapter!!.itemCount == 12 }
        assertTrue(allRows())
        // A pull to refresh, as the gesture does it: the spinner shows and the listener runs.
        val pull = (list.parent as SwipeRefreshLayout).apply { isRefreshing = true }
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The spinner was switched on by hand, so it turning off shows that the app's refresh
        // finished.
        assertTrue(device.runUntil { !pull.isRefreshing })
        assertTrue(allRows())
    }

    @Test
    fun reservationDetailsRentalAndAmenities() {
        signIn("stylist-sam", "sam@example.com")
        tap("Past")
        tap("Styling chair by the window")
        // The salon name and address sit in one TextView, so the expected text holds the newline.
        assertShows("Reservation details", "Completed", "Lone Star Studio\n100 Congress Ave, Austin, TX", "Hana Okafor",
            "Two days for a wedding party.", "Sat, May 18, 2024", "Total: $99.00")
        tap("Rental details")
        assertShows("100 Congress Ave, Austin, TX", "Clean your station after each day.")
        assertTrue(device.screen().endsWith("RentalDetailsFragment"))
        back()
        tap("Amenities")
        assertShows("Parking")
        tap("Wi-Fi")
        assertShows("Wireless internet")
        assertTrue(device.screen().endsWith("AmenitiesDetailsFragment"))
    }

    @Test
    fun stylistWithdrawsARequestWithAReason() {
        signIn("stylist-sam", "sam@example.com")
        tap("Pending")
        tap("Chair in a busy downtown salon")
        tap("Withdraw request")
        tap("My plans changed")
        tap("Withdraw")
        assertShows("Withdrawn")
        // Withdrawing stores status 7 and the chosen reason as the comment on reservation 3.
        assertEquals(7L, reservation(3).long("status"))
        assertEquals("My plans changed", reservation(3).str("comment"))
    }

    @Test
    fun withdrawingNeedsAReason() {
        signIn("stylist-sam", "sam@example.com")
        tap("Pending")
        tap("Chair in a busy downtown salon")
        tap("Withdraw request")
        tap("Withdraw")
        assertTrue(toastShows("Please select your reason."))
        // With Other chosen, a typed reason is required.
        tap("Other")
        tap("Withdraw")
        assertTrue(toastShows("Please provide your reason."))
        // Neither refusal reaches the backend: the request stays pending.
        assertEquals(2L, reservation(3).long("status"))
    }

    @Test
    fun stylistReviewsAFinishedReservation() {
        // Deleting review 1 leaves the finished reservation unreviewed, so the review action is
        // offered.
        server.backend.db("reviews").delete(1)
        signIn("stylist-sam", "sam@example.com")
        tap("Past")
        tap("Styling chair by the window")
        tap("Leave a review")
        assertShows("Rate your experience at Hana\u2019s space")
        (root().findViewById<EditText>(R.id.input_field)).setText("Calm and clean.")
        tap("Submit review")
        // A text without a rating is refused, and no review is stored for r-1.
        assertTrue(toastShows("Please provide ratings."))
        assertFalse(server.backend.db("reviews").all().any { it.str("reservation_public_id") == "r-1" })
        // The rating is set on the bar directly, as a touch would set it.
        root().findViewById<RatingBar>(R.id.rating_bar).rating = 4f
        tap("Submit review")
        assertTrue(toastShows("Review Submitted"))
        val review = server.backend.db("reviews").all().single { it.str("reservation_public_id") == "r-1" }
        assertEquals(4.0, review.get("rating").asDouble, 0.0)
        assertEquals("Calm and clean.", review.str("review"))
    }

    @Test
    fun hostReviewsTheStylistOfAFinishedReservation() {
        // Deleting the existing stylist review lets the single() below match only the new row.
        server.backend.db("stylistreviews").delete(1)
        signIn("host-hana", "hana@example.com", asHost = true)
        tap("Leave a review")
        assertShows("Rate your experience working with Sam")
        root().findViewById<RatingBar>(R.id.rating_bar).rating = 5f
        root().findViewById<EditText>(R.id.input_field).setText("Kind to clients.")
        tap("Submit review")
        assertTrue(toastShows("Review Submitted"))
        assertEquals(5.0, server.backend.db("stylistreviews").all().single().get("rating").asDouble, 0.0)
    }

    @Test
    fun aHostOpensAReservationFromItsPush() {
        signIn("host-hana", "hana@example.com", asHost = true)
        // Opens the reservation's details the way a push would, by screen 8 and reservationId; the
        // host's view offers no withdraw action.
        device.open(Intent(app, HomeActivity::class.java).putExtra("open", 8).putExtra("reservationId", 2L))
        assertShows("Reservation details", "Blake Chen", "First time in Austin.", "Total: $87.30")
        assertTrue(find(root(), "Withdraw request") == null)
    }
}
