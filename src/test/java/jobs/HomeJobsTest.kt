/*
 * Drives the home area end to end under Robolectric against the backend held by `BackendRule`,
 * acting and reading the way a user would. A `Device` is signed in, and the helpers gather visible
 * texts from the activity window and from any showing dialog fragment. Taps are resolved by shown
 * text or resource id to the nearest ancestor with a click listener. Each test waits with
 * `runUntil` for asynchronous loads before it asserts on screen names, backend tables, intents,
 * toasts, the WebView's url or map markers. `setUp` runs before each test, so every test starts
 * from a fresh install with no Firebase user.
 */
package jobs

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.auth.FirebaseAuth
import com.raldeto.android.data.pref.AppPref
import com.raldeto.android.screens.home.view.HomeActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonParser
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import org.threeten.bp.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import server.BackendRule
import server.long
import server.str
import start.Device

/** The home area: the shell, the discover landing, the city search, results, map, filters and feed. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @get:Rule val server = BackendRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so it reads `server.backend` again at each use.
     */
    private val db get() = server.backend

    @Before
    fun setUp() {
        freshInstall()
        // `FirebaseAuth` keeps its user across tests in the same process, so signing out here
        // stops an earlier test's user from still being current.
        FirebaseAuth.getInstance().signOut()
    }

    /** [name] signed in through the sign-in stand-in, the app launched until home shows its landing. */
    private fun signedIn(name: String, email: String): Device {
        return Device(app).apply { signIn(name, email) }
    }

    /**
     * Returns the `runUntil` result, true once every given text is among `allTexts`, which is why
     * callers wrap it in `assertTrue`. Where the result is ignored, the call only waits.
     */
    private fun Device.shows(vararg texts: String) = runUntil { texts.all { it in allTexts() } }

    /** The texts of the activity and of a dialog fragment shown over it. */
    private fun Device.allTexts(): List<String> = texts() + dialogs().flatMap { texts(it.dialog!!.window!!.decorView) }

    /**
     * Only dialog fragments whose dialog is showing count, so a fragment that is dismissed but
     * still attached adds no texts or roots.
     */
    private fun Device.dialogs() = fragments().filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }

    private fun Device.fragments(): List<Fragment> {
        // Depth first, each fragment before its children, across the whole tree of child fragment
        // managers.
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::all)
        return (activity as FragmentActivity).supportFragmentManager.fragments.flatMap(::all)
    }

    /**
     * `isShown` also checks every ancestor, so a visible view inside a hidden parent yields
     * nothing. `EditText` and `Button` are `TextView`s, so typed text and button labels are
     * included, and blank texts are dropped.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Every view under `v`, hidden ones included, with each parent before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The activity window comes first and showing dialogs follow, so `roots().last()` is a
     * dialog's decor view whenever a dialog is showing.
     */
    private fun Device.roots() = listOf(activity.window.decorView) + dialogs().map { it.dialog!!.window!!.decorView }

    /** Taps the shown text [text]: the nearest view holding it that listens to clicks. */
    private fun Device.tap(text: String) {
        // The result is ignored. If the text never shows, the `first` below throws
        // `NoSuchElementException`.
        shows(text)
        // Activity views are searched before dialog views, so a text found in both resolves to the
        // activity's copy.
        val view = roots().flatMap(::views).first { it.isShown && it is TextView && it.text?.toString() == text }
        // Climbs parents until one listens to clicks. If none does, the sequence ends at the view
        // root and `first` throws.
        val target = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }
        target.performClick()
    }

    /** Taps the shown view with id [name]. */
    private fun Device.tapId(name: String) = view(name).performClick()

    private fun Device.view(name: String): View {
        // `getIdentifier` returns 0 for an unknown name, and then no shown view matches and
        // `first` throws.
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        return roots().flatMap(::views).first { it.id == id && it.isShown }
    }

    @Test
    fun aSignedInStylistGetsHerTabsHerDeviceTokenAndTheChatSignIn() {
        val d = signedIn("stylist-sam", "sam@example.com")
        // The device token row and the Firebase user are written asynchronously after sign-in, so
        // both are awaited before anything is read.
        assertTrue(d.runUntil { db.db("userdevicetokens").all().isNotEmpty() && FirebaseAuth.getInstance().currentUser != null })
        assertTrue(d.texts().toString(), d.shows("Home", "Reservations", "Inbox", "Social", "Profile"))
        // `single` also asserts that exactly one token row was stored for this sign-in.
        val token = db.db("userdevicetokens").all().single()
        assertEquals(1L, token.long("user"))
        assertEquals("5f2b8c1d9e3a4b67", token.str("device_id"))
        assertEquals("1", FirebaseAuth.getInstance().currentUser!!.uid)
        // The latest available version preference is filled in after launch, so it is awaited
        // rather than read at once.
        assertTrue(d.runUntil { AppPref.latestAvailableVersion == "7.7.3" })
    }

    @Test
    fun anOpenCodeRoutesToItsScreenOnItsSideAndAHostsMoreToTheFeedAndProfileMenu() {
        val d = signedIn("host-hana", "hana@example.com")
        // Relaunches home with the `open` extra, which should route it straight to the host
        // dashboard.
        d.open(Intent(app, HomeActivity::class.java).putExtra("open", 22))
        assertTrue(d.screen(), d.runUntil { d.screen().endsWith("HostDashboardFragment") })
        assertTrue(d.texts().toString(), d.shows("Dashboard", "Listings", "More"))
        // Opens the More popup and fires the item whose title matches. `first` throws if no item
        // carries that title.
        fun more(item: String) {
            d.tap("More")
            val menu = ShadowPopupMenu.getLatestPopupMenu().menu
            menu.performIdentifierAction((0 until menu.size()).map(menu::getItem).first { it.title == item }.itemId, 0)
        }
        more("Social")
        assertTrue(d.screen(), d.runUntil { d.screen().endsWith("SocialFeedFragment") })
        more("Profile")
        assertTrue(d.screen(), d.runUntil { d.screen().endsWith("ProfileMenuFragment") && "Log out" in d.texts() })
        // Logging out asks for confirmation, and the positive button of the latest `AlertDialog`
        // confirms it.
        d.tap("Log out")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(d.runUntil { d.screen().startsWith("OnboardingActivity") })
    }

    @Test
    fun theLandingShowsItsSectionsAndTheAdCardOpensItsPage() {
        val d = signedIn("stylist-sam", "sam@example.com")
        assertTrue(d.texts().toString(), d.shows("Styling chair by the window", "Private suite with wash basin", "Austin", "Denver", "Chicago"))
        // The view with id `backIcon` is tapped, and the test expects it to open `WebActivity`
        // with the offers url as its `url` extra.
        d.tapId("backIcon")
        assertTrue(d.runUntil { d.screen().startsWith("WebActivity") })
        assertEquals("https://example.com/offers", d.activity.intent.getStringExtra("url"))
    }

    @Test
    fun aTapOnAListingCardsTitleOpensThatListing() {
        val d = signedIn("stylist-sam", "sam@example.com")
        d.tap("Styling chair by the window")
        assertTrue(d.screen(), d.runUntil { d.screen().startsWith("ListingDetailsActivity") })
        assertEquals("l-chair-austin", d.activity.intent.getStringExtra("publicId"))
    }

    @Test
    fun aFailedLandingCallIsShown() {
        val d = signedIn("stylist-sam", "sam@example.com")
        // Stopping the backend before relaunching makes the landing request fail, which should
        // surface as the unreachable-server toast.
        server.backend.stop()
        d.open(Intent(app, HomeActivity::class.java))
        assertTrue(d.runUntil { ShadowToast.getTextOfLatestToast() == "Server is unreachable, please try again later." })
    }

    @Test
    fun aCityPickedInTheSearchShowsItsListings() {
        val d = signedIn("stylist-sam", "sam@example.com")
        d.shows("Austin")
        // the field collapses the header to the toolbar, whose icon opens the search
        d.tapId("locationInput")
        // `runCatching` because `view` throws until a view with that id is shown.
        assertTrue(d.runUntil { runCatching { d.view("toolbarBinding") }.isSuccess })
        d.tapId("iconView")
        assertTrue(d.runUntil { d.dialogs().isNotEmpty() })
        // The last root is the search dialog, and its first `EditText` is the query field.
        d.roots().last().let(::views).filterIsInstance<EditText>().first().setText("Den")
        assertTrue(d.allTexts().toString(), d.shows("Denver, CO, USA"))
        d.tap("Denver, CO, USA")
        // Choosing a city opens the results with a `ContextFilterBottomSheet` over them, which is
        // dismissed on the next line so the list can be read.
        assertTrue(d.screen(), d.runUntil { d.screen().endsWith("SearchResultFragment > ContextFilterBottomSheet") })
        d.dialogs().forEach { it.dismiss() }
        assertTrue(d.allTexts().toString(), d.shows("Denver, CO, USA", "1 Listings Found"))
        // Scrolling to the second adapter position makes that row get laid out, so its title can
        // become visible.
        d.recycler().scrollToPosition(1)
        assertTrue(d.allTexts().toString(), d.shows("Chair in a busy downtown salon"))
    }

    /** Results for Austin, as a tap on the popular city gives them, the automatic filter sheet closed. */
    private fun austinResults(): Device {
        val d = signedIn("stylist-sam", "sam@example.com")
        d.shows("Austin")
        d.tap("Austin")
        assertTrue(d.screen(), d.runUntil { d.screen().endsWith("ContextFilterBottomSheet") })
        d.dialogs().forEach { it.dismiss() }
        // Only waits for the dialogs to go; the result is ignored.
        d.runUntil { d.dialogs().isEmpty() }
        return d
    }

    /**
     * The first shown `RecyclerView` with at least one item. A recycler with no adapter counts as
     * empty, since `?:` binds tighter than `>`.
     */
    private fun Device.recycler() = roots().flatMap(::views).filterIsInstance<RecyclerView>().first { it.isShown && it.adapter?.itemCount ?: 0 > 0 }

    @Test
    fun searchResultsLoadTheirNextPageOnScroll() {
        // Adds 12 live listings to salon 1 with rates 50 to 61. Together with the two Austin
        // listings already there, the count becomes 14.
        repeat(12) { n -> db.db("salonlistings").add(JsonParser.parseString(
            """{"public_id": "l-extra-$n", "salon": 1, "title": "Extra chair $n", "space_type": 2, "rate": ${50 + n}, "is_live": true}""").asJsonObject) }
        val d = austinResults()
        assertTrue(d.allTexts().toString(), d.shows("14 Listings Found"))
        val list = d.recycler()
        // The first page alone gives 11 adapter items for the 14 listings found.
        assertEquals(11, list.adapter!!.itemCount)
        // A long scroll reaches the end of the list and triggers the next page, which brings the
        // adapter to 15 items.
        list.scrollBy(0, 5000)
        assertTrue(d.runUntil { list.adapter!!.itemCount == 15 })
        list.scrollToPosition(14)
        assertTrue(d.allTexts().toString(), d.shows("Extra chair 11"))
    }

    @Test
    @Config(shadows = [PlacesGeocoder::class])
    fun aCitySearchedAfterPagingShowsItsFirstPage() {
        repeat(12) { n -> db.db("salonlistings").add(JsonParser.parseString(
            """{"public_id": "l-extra-$n", "salon": 1, "title": "Extra chair $n", "space_type": 2, "rate": ${50 + n}, "is_live": true}""").asJsonObject) }
        val d = austinResults()
        val list = d.recycler()
        list.scrollBy(0, 5000)
        assertTrue(d.runUntil { list.adapter!!.itemCount == 15 })
        // The view with id `footerText` opens the search dialog that the next lines type into.
        d.tapId("footerText")
        assertTrue(d.runUntil { d.dialogs().isNotEmpty() })
        d.roots().last().let(::views).filterIsInstance<EditText>().first().setText("Den")
        d.tap("Denver, CO, USA")
        // all 15 listings, the nearest to Denver first
        assertTrue(d.allTexts().toString(), d.shows("Denver, CO, USA", "15 Listings Found"))
        d.recycler().scrollToPosition(1)
        assertTrue(d.allTexts().toString(), d.shows("Chair in a busy downtown salon"))
    }

    @Test
    fun theMapShowsTheResultsAsMarkersAndSearchesWhereItIsMoved() {
        val d = austinResults()
        // Taps the first view with a click listener in the first result row, which is expected to
        // switch the results to `MapFragment`.
        d.recycler().findViewHolderForAdapterPosition(0)!!.itemView.let(::views).first { it.hasOnClickListeners() }.performClick()
        assertTrue(d.screen(), d.runUntil { d.screen().endsWith("MapFragment") })
        var map: GoogleMap? = null
        // `getMapAsync` delivers the map through its callback, so `map` stays null until
        // `runUntil` has let that callback run.
        d.fragments().filterIsInstance<SupportMapFragment>().single().getMapAsync { map = it }
        // Austin's two salons, a marker each; a tap shows the salon's listings
        assertTrue(d.runUntil { map?.markers?.size == 2 })
        // Picks the marker at longitude -97.73, whose salon holds the suite listed at $90 a day.
        map!!.clickMarker(map!!.markers.first { it.position.longitude == -97.73 })
        assertTrue(d.allTexts().toString(), d.shows("Private suite with wash basin", "$90/day"))
        map!!.moveByGesture(LatLng(39.749, -104.997))
        // After the camera moves to those coordinates, the map searches there, and a single marker
        // is left at that point.
        assertTrue(d.runUntil { map!!.markers.singleOrNull()?.position == LatLng(39.749, -104.997) })
        assertTrue(d.allTexts().toString(), d.shows("Search this area"))
    }

    @Test
    fun filtersChosenOnTheFilterScreenNarrowTheMapsResults() {
        val d = austinResults()
        d.recycler().findViewHolderForAdapterPosition(0)!!.itemView.let(::views).first { it.hasOnClickListeners() }.performClick()
        var map: GoogleMap? = null
        assertTrue(d.screen(), d.runUntil { d.screen().endsWith("MapFragment") })
        d.fragments().filterIsInstance<SupportMapFragment>().single().getMapAsync { map = it }
        assertTrue(d.runUntil { map?.markers?.size == 2 })
        // The view with id `third_icon` opens `FilterFragment`.
        d.tapId("third_icon")
        assertTrue(d.screen(), d.runUntil { d.screen().endsWith("FilterFragment") })
        // the categories' list, scrolled to each as a user does: amenities, then the price range
        assertTrue(d.allTexts().toString(), d.shows("Sort by"))
        val list = d.recycler()
        // Positions 4 and then 3 bring the Amenities and Price categories into view in turn, so
        // their texts can be tapped.
        list.scrollToPosition(4)
        assertTrue(d.allTexts().toString(), d.shows("Amenities"))
        d.tap("Amenities")
        d.tap("Equipment")
        d.tap("Wash basin")
        list.scrollToPosition(3)
        assertTrue(d.allTexts().toString(), d.shows("Price"))
        d.tap("Price")
        // Sets a minimum price of 60 in the field whose hint is `Min`.
        d.roots().flatMap(::views).filterIsInstance<EditText>().first { it.hint == "Min" }.setText("60")
        d.tap("Apply")
        assertTrue(d.screen(), d.runUntil { d.screen().endsWith("MapFragment") })
        // the map's view is made anew on the way back: only the suite's salon has a wash basin and costs 60 or more
        d.fragments().filterIsInstance<SupportMapFragment>().single().getMapAsync { map = it }
        assertTrue(d.runUntil { map!!.markers.singleOrNull()?.position == LatLng(30.264, -97.73) })
    }

    @Test
    fun aDatePickedOnTheResultsSheetDropsTheListingsNotOpenThatDay() {
        // A date three days from today, which is recorded as unavailable for listing 2 only.
        val day = LocalDate.now().plusDays(3)
        db.db("salonlistingdates").add(JsonParser.parseString("""{"listing": 2, "available_date": "$day", "is_available": false}""").asJsonObject)
        val d = signedIn("stylist-sam", "sam@example.com")
        d.shows("Austin")
        d.tap("Austin")
        assertTrue(d.screen(), d.runUntil { d.screen().endsWith("ContextFilterBottomSheet") })
        // Selects the date on the sheet's calendar directly. Listing 2 is then dropped from
        // Austin's two results, which leaves 1.
        d.roots().flatMap(::views).filterIsInstance<MaterialCalendarView>().single().setDateSelected(CalendarDay.from(day), true)
        d.tap("Show available listings")
        assertTrue(d.allTexts().toString(), d.shows("1 Listings Found"))
    }

    @Test
    fun aSearchWithNoResultsSaysSo() {
        val d = signedIn("stylist-sam", "sam@example.com")
        // Chicago is shown on the landing, but the search for it finds no listings.
        d.shows("Chicago")
        d.tap("Chicago")
        assertTrue(d.allTexts().toString(), d.shows("Sorry! No perfect matches"))
    }

    @Test
    fun theSocialTabShowsTheFeedSignedInWithTheIdToken() {
        val d = signedIn("stylist-sam", "sam@example.com")
        d.tap("Social")
        assertTrue(d.screen(), d.runUntil { d.screen().endsWith("SocialFeedFragment") })
        // Robolectric's WebView shadow records the last url loaded, which should carry the stored
        // id token as its first query parameter.
        val url = shadowOf(d.view("webView") as WebView).lastLoadedUrl
        assertTrue(url, url.contains("loginbridge?idToken=${AppPref.token}&"))
    }

    @Test
    fun aGuestTappingASignedInOnlyTabIsSentToSignIn() {
        // A device that never signs in, so home is opened as a guest.
        val d = Device(app)
        d.open(Intent(app, HomeActivity::class.java))
        assertTrue(d.shows("Reservations"))
        d.tap("Reservations")
        assertTrue(d.allTexts().toString(), d.shows("Sign in to see your reservations"))
        d.tap("Sign in")
        assertTrue(d.screen(), d.runUntil { d.screen().startsWith("OnboardingActivity") })
        // The sign-in screen receives an `open` extra of 18 from the signed-in-only tab's prompt.
        assertEquals(18, d.activity.intent.getIntExtra("open", 0))
    }
}
