/*
 * Exercises the host's listing editor under Robolectric on a 360dp by 1600dp screen, working
 * through the app's own screens. Before each test a host signs in, and then `NavHostFragment`'s
 * controller navigates to the listing menu for salon 1 and listing 4. Views are found by shown
 * text or hint, clicked through the nearest clickable ancestor, and every step is followed by a
 * fixed `settle` wait so that navigation and backend calls can finish. Assertions read the
 * backend's tables and toasts directly. Publishing passes the preview activity's result back to
 * the menu activity by hand.
 */
package jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonObject
import com.raldeto.android.R
import navigation.NavGraphDirections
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import server.BackendRule
import server.long
import server.obj
import server.str
import start.Device

/** The host edits a listing from its menu, through the app's screens, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ListingEditorJobsTest {
    @get:Rule val server = BackendRule()
    private val device = Device(RuntimeEnvironment.getApplication())

    /** Host Hana (salons 1 and 2; listing 4 is her draft in salon 1) signed in and at home. */
    @Before
    fun signInHana() {
        freshInstall()
        device.signIn("host-hana", "hana@example.com")
        // Sign-in starts asynchronous work, so the test waits once more before the first
        // navigation.
        settle()
    }

    /**
     * The condition is never true, so this always waits the full 1_500 limit and lets pending work
     * run.
     */
    private fun settle() = device.runUntil(1_500) { false }
    /**
     * Reads the row afresh on each call, so values written by the screens are seen. Throws if the
     * listing row is missing.
     */
    private fun listing(id: Long): JsonObject = server.backend.db("salonlistings")[id]!!
    /**
     * Rows of `table` whose `listing` column equals the given id.
     */
    private fun rows(table: String, listing: Long) = server.backend.db(table).all().filter { it.long("listing") == listing }

    /**
     * The cast throws if the activity holds no `NavHostFragment` in `R.id.container`, for example
     * while another activity is on top.
     */
    private fun host(activity: Activity = device.activity) =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment

    /** The screen the home activity shows. */
    private fun fragment(): Fragment = host().childFragmentManager.primaryNavigationFragment!!

    private fun open(directions: NavDirections, screen: String) {
        host().navController.navigate(directions)
        // Fails with the current screen name as its message if the destination never shows.
        assertTrue(device.screen(), device.runUntil { device.screen().endsWith(screen) })
        settle()
    }

    private fun on(screen: String) {
        assertTrue(device.screen(), device.runUntil { device.screen().endsWith(screen) })
        settle()
    }

    /**
     * Hidden views are included, with each parent before its children; `shown` filters them.
     */
    private fun views(v: View = device.activity.window.decorView): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun shown() = views().filter { it.isShown }
    /** The view showing [text], or the field whose hint it is, waiting for it to show. */
    private fun view(text: String): TextView {
        // Matches on either the shown text or the hint, so empty fields can be found by their
        // hint.
        fun find() = shown().firstOrNull { it is TextView && (it.text.toString() == text || it.hint?.toString() == text) } as TextView?
        device.runUntil { find() != null }
        // Looks once more after the wait and fails with the screen name and its texts, so a
        // missing label is easy to diagnose.
        return find() ?: error("no \"$text\" on ${device.screen()}: ${device.texts()}")
    }

    private fun click(text: String) = click(view(text))
    private fun click(v: View) {
        var c: View? = v
        // Climbs to the first ancestor with a click listener. If none is found, the view itself
        // gets the click.
        while (c != null && !c.hasOnClickListeners()) c = c.parent as? View
        (c ?: v).performClick()
        settle()
    }

    /**
     * Throws `ClassCastException` if the view found for the hint is not an `EditText`.
     */
    private fun type(hint: String, text: String) = (view(hint) as EditText).setText(text)
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Opens listing 4's menu and from it the editor on [row]. */
    private fun edit(row: String, screen: String) {
        // Listing 4 in salon 1.
        open(NavGraphDirections.listingAddMenu(1, 4), "ListingAddMenuFragment")
        click(row)
        on(screen)
    }

    /** A tap by the user (the screens act on pressed buttons only). */
    private fun press(v: View) {
        v.isPressed = true
        v.performClick()
        // The pressed state is cleared straight after the click, so the view is not left pressed.
        v.isPressed = false
        settle()
    }

    /** The toggle in the row that shows [text]. */
    private fun toggleOf(text: String): CompoundButton {
        var row: View = view(text)
        // A label that is itself a toggle is returned as it is.
        if (row is CompoundButton) return row
        // Climbs until a group holds a toggle other than the label. A non-group row makes the
        // `let` yield null, and because null is not false the loop keeps climbing.
        while ((row as? ViewGroup)?.let { g -> views(g).none { it is CompoundButton && it !== view(text) } } != false) row = row.parent as View
        return views(row).first { it is CompoundButton && it.isShown && it !== view(text) } as CompoundButton
    }

    @Test
    fun theMenuShowsTheListingAndOpensEachPartsEditor() {
        open(NavGraphDirections.listingAddMenu(1, 4), "ListingAddMenuFragment")
        assertTrue(device.texts().containsAll(listOf("Nail station (draft)", "Lone Star Studio", "Incomplete")))
        // Each row must open its own screen, and Back must lead to the menu again before the next
        // row is tried.
        mapOf("Rental basics" to "ListingAddRentalBasicsFragment", "Title and description" to "ListingInfoFragment",
            "Amenities" to "ListingAddAmenitiesFragment", "Photos" to "ListingAddPhotosFragment", "Availability" to "ListingAvailabilityFragment",
            "Opening hours" to "ListingRentalTimeFragment", "Price" to "ListingPricingNewFragment", "Reservation policy" to "ListingReservationPolicyFragment",
            "Insurance" to "ListingInsuranceFragment", "Salon rental rules" to "ListingRentalRulesFragment").forEach { (row, screen) ->
            click(row)
            on(screen)
            device.activity.onBackPressed()
            on("ListingAddMenuFragment")
        }
        // Reviews opens a separate activity, which gets the listing's public id as an extra.
        click("Reviews")
        on("InfoComponentActivity")
        assertEquals("l-draft-austin", device.activity.intent.getStringExtra("publicId"))
    }

    @Test
    fun spaceTypeQuantityAndWhoCanRentAreSaved() {
        edit("Rental basics", "ListingAddRentalBasicsFragment")
        click(shown().first { it is CompoundButton && (it as TextView).text.startsWith("Private Suite") })
        // The view with id `imgUpload` is tapped once, and the saved quantity is then asserted as
        // 2.
        click(device.activity.findViewById<View>(R.id.imgUpload))
        click("Nail Technology")
        click("Save")
        on("ListingAddMenuFragment")
        assertEquals(1L, listing(4).long("space_type"))
        assertEquals(2L, listing(4).long("quantity"))
        // Choosing one licence type stores exactly one link row, with `license_type` 4.
        assertEquals(listOf(4L), rows("salonlistinglicensetypes", 4).map { it.long("license_type") })
    }

    @Test
    fun photosAreUploadedSavedInOrderAndDeleted() {
        edit("Photos", "ListingAddPhotosFragment")
        /** The picker's answer: the path of the image it saved. */
        fun pick(button: View) {
            click(button)
            // The picker is taken to be the last fragment added to the host's child manager.
            val picker = host().childFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment
            val file = java.io.File(device.activity.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            host().childFragmentManager.setFragmentResult("image", androidx.core.os.bundleOf("result" to file.path))
            picker.dismiss()
            settle()
        }
        pick(view("Add cover photo"))
        // The cover photo is written to the listing at once, before Save, and the stored path must
        // be found in `Uploads`.
        val cover = listing(4).str("image_path")!!
        assertTrue(standin.Uploads[cover] != null)
        pick(view("Edit"))
        click("Save")
        on("ListingAddMenuFragment")
        val photo = rows("salonlistingphotos", 4).single()
        // The second image is saved as a photo row with `display_order` 1, under a path distinct
        // from the cover's.
        assertEquals(1L, photo.long("display_order"))
        assertTrue(standin.Uploads[photo.str("image_path")!!] != null && photo.str("image_path") != cover)

        click("Photos")
        on("ListingAddPhotosFragment")
        // Deleting removes the photo row immediately, without a Save.
        click(shown().first { it.contentDescription == "Delete" })
        assertTrue(rows("salonlistingphotos", 4).isEmpty())
    }

    @Test
    fun amenitiesArePickedAndRemoved() {
        edit("Amenities", "ListingAddAmenitiesFragment")
        press(toggleOf("Wi-Fi"))
        // Each press writes at once: switching Wi-Fi on adds the amenity 1 row, and switching it
        // off removes the row again.
        assertEquals(listOf(1L), rows("salonlistingamenities", 4).map { it.long("amenity") })
        press(toggleOf("Wi-Fi"))
        assertTrue(rows("salonlistingamenities", 4).isEmpty())
    }

    @Test
    fun titleAndDescriptionAreSavedAndAnEmptyTitleCannotBe() {
        edit("Title and description", "ListingInfoFragment")
        type("Headline", "")
        type("Description", "A bright nail station near the door.")
        // With an empty headline the Save button is disabled, even though a description has been
        // typed.
        assertFalse(view("Save").isEnabled)
        type("Headline", "Nail station by the door")
        click("Save")
        on("ListingAddMenuFragment")
        assertEquals("Nail station by the door", listing(4).str("title"))
        assertEquals("A bright nail station near the door.", listing(4).str("description"))
    }

    @Test
    fun openDaysWindowAndBlockedDatesAreSavedButNoPastDay() {
        edit("Availability", "ListingAvailabilityFragment")
        // The Monday toggle is saved immediately, and the listing then reads as open on Mondays.
        press(view("Monday") as CompoundButton)
        assertTrue(listing(4).get("is_open_monday").asBoolean)
        click("Rolling window")
        // The rolling window stores `calendar_type` 1 with a 30-day relative window.
        assertEquals(1L, listing(4).long("calendar_type"))
        assertEquals(30L, listing(4).long("calendar_date_relative"))
        click("Manage calendar")
        on("ListingCalendarFragment")
        val today = java.time.LocalDate.now()
        // Day holders are found through view tags that are pairs whose second part is a
        // `CalendarDayHolder`; only shown days are kept.
        val days = views().mapNotNull { (it.tag as? Pair<*, *>)?.second as? calendar.CalendarDayHolder }.filter { it.containerView.isShown }
        // A day before today is refused with a toast and writes nothing.
        click(days.first { it.day.date.isBefore(today) }.containerView)
        assertEquals("You can't enable dates before today!", toast())
        // Today's cell in the current month, not a trailing day of the previous month.
        click(days.first { it.day.date == today && it.day.owner.name == "THIS_MONTH" }.containerView)
        val day = server.backend.db("salonlistingdates").all().single { it.long("listing") == 4L }
        assertEquals(today.toString(), day.str("available_date"))
        // Tapping today flips it away from the weekly default. Since Monday was switched on at the
        // start, a Monday tap records it unavailable, and any other day records it available.
        assertEquals(today.dayOfWeek != java.time.DayOfWeek.MONDAY, day.get("is_available").asBoolean)
    }

    @Test
    fun openingHoursAreSavedAndNeedAnOpeningTime() {
        edit("Opening hours", "ListingRentalTimeFragment")
        click("Save")
        // Saving before an opening time is picked is refused with a toast.
        assertEquals("Please provide open time for the listing!", toast())
        fun pick(field: String, hour: Int) {
            click(field)
            // The picker is found by tag in the current screen's child manager. Its listener is
            // called directly with the hour and zero minutes and seconds.
            val picker = fragment().childFragmentManager.findFragmentByTag("Timepickerdialog") as TimePickerDialog
            picker.onTimeSetListener.onTimeSet(picker, hour, 0, 0)
            picker.dismiss()
            settle()
        }
        pick("Opens at", 8)
        pick("Closes at", 18)
        click("Save")
        on("ListingAddMenuFragment")
        // `take(5)` compares only hours and minutes, whatever seconds format is stored.
        assertEquals("08:00", listing(4).str("opens_at")?.take(5))
        assertEquals("18:00", listing(4).str("closes_at")?.take(5))
        // Monday's opening time follows the general one that was set.
        assertEquals("08:00", listing(4).str("monday_opens_at")?.take(5))
    }

    @Test
    fun priceOvertimeAndDiscountsAreSavedAndAZeroPriceIsNot() {
        edit("Price", "ListingPricingNewFragment")
        // The hint about the price range of similar spaces is shown as soon as the screen opens.
        assertTrue(device.texts().contains("Similar spaces rent for $40 to $45 a day."))
        val rate = shown().first { it is EditText } as EditText
        rate.setText("0")
        // A zero rate disables Save.
        assertFalse(view("Save").isEnabled)

        click("Charge for overtime")
        on("ListingOvertimePriceFragment")
        (shown().first { it is EditText } as EditText).setText("12")
        click("Save")
        on("ListingPricingNewFragment")
        // The overtime rate is written when that screen saves, before the main price is saved.
        assertEquals(12.0, listing(4).get("overtime_per_hour_rate").asDouble, 0.0)

        click("Discounts")
        on("ListingDiscountFragment")
        press(toggleOf("Weekly discount"))
        click("Save")
        on("ListingPricingNewFragment")
        // Turning on the weekly discount stores a single discount row with type 1.
        assertEquals(listOf(1L), rows("salonlistingdiscounts", 4).map { it.long("discount_type") })

        (shown().first { it is EditText } as EditText).setText("35")
        click("Save")
        on("ListingAddMenuFragment")
        assertEquals(35L, listing(4).long("rate"))
    }

    @Test
    fun aDiscountAmountTypedFromItsPointIsSaved() {
        edit("Price", "ListingPricingNewFragment")
        click("Discounts")
        on("ListingDiscountFragment")
        val amount = shown().first { it is EditText } as EditText
        // Typing `.` and then `5` one character at a time exercises a field that starts with its
        // decimal point; the value is saved as 0.5.
        amount.setText("")
        amount.append(".")
        amount.append("5")
        press(toggleOf("Weekly discount"))
        click("Save")
        on("ListingPricingNewFragment")
        assertEquals(0.5, rows("salonlistingdiscounts", 4).single().get("discount_amt").asDouble, 0.0)
    }

    @Test
    fun anOvertimePriceStartedWithItsDecimalPointCannotBeSavedYet() {
        edit("Price", "ListingPricingNewFragment")
        click("Charge for overtime")
        on("ListingOvertimePriceFragment")
        (shown().first { it is EditText } as EditText).setText(".")
        assertFalse(view("Save").isEnabled)
    }

    @Test
    fun weekdaysLeftEmptyKeepFollowingTheDailyPrice() {
        edit("Price", "ListingPricingNewFragment")
        click("Different price per weekday")
        on("ListingPricePerDay")
        click("Save")
        on("ListingPricingNewFragment")
        // Saving the per-weekday screen untouched leaves `monday_rate` null, so Monday keeps
        // following the daily price.
        assertEquals(null, listing(4).long("monday_rate"))
    }

    @Test
    fun reservationPolicyAndInsuranceAreSavedAndAMinimumAboveTheMaximumIsRefused() {
        edit("Reservation policy", "ListingReservationPolicyFragment")
        // The first two shown spinners are taken as minimum and maximum. Positions 4 and 2 put the
        // minimum above the maximum, which is refused with a toast.
        val (min, max) = shown().filterIsInstance<Spinner>()
        min.setSelection(4); max.setSelection(2)
        click("Save")
        assertEquals("Minimum Reservation Days can not greater than Maximum", toast())
        max.setSelection(9)
        click("Save")
        on("ListingAddMenuFragment")
        // Positions 4 and 9 are saved as 5 and 10 days, one more than the position.
        assertEquals(5L, listing(4).long("min_reservation_days"))
        assertEquals(10L, listing(4).long("max_reservation_days"))

        click("Insurance")
        on("ListingInsuranceFragment")
        click(shown().first { it is CompoundButton && (it as TextView).text.startsWith("Required") })
        click("Save")
        on("ListingAddMenuFragment")
        // Choosing the option starting with `Required` sets `insurance_mandatory`.
        assertTrue(listing(4).get("insurance_mandatory").asBoolean)
    }

    @Test
    fun salonRulesAreSwitchedOnAndAddedOnceEach() {
        edit("Salon rental rules", "ListingRentalRulesFragment")
        press(toggleOf("No guests in the back room."))
        // Re-reads the salon's rules on each call, so writes made by the screens are seen.
        val rules = { server.backend.db("salonrules").all().filter { it.long("salon") == 1L } }
        // Switching a rule on writes `is_selected` at once, without a Save.
        assertTrue(rules().any { it.str("description") == "No guests in the back room." && it.get("is_selected").asBoolean })
        click("Add Another Rule")
        on("ListingAddRentalRulesFragment")
        type("Describe the rule", "bring your own tools.")
        click("Save")
        // A rule matching one the salon already has is refused with a toast and not added.
        assertEquals("This rule already exists!", toast())
        type("Describe the rule", "No food at the stations.")
        click("Save")
        on("ListingRentalRulesFragment")
        assertTrue(rules().any { it.str("description") == "No food at the stations." })
        assertTrue(device.texts().contains("No food at the stations."))
    }

    @Test
    fun publishingSendsTheListingForApprovalOnceItHasAPhoto() {
        open(NavGraphDirections.listingAddMenu(1, 4), "ListingAddMenuFragment")
        // Kept because the preview activity replaces `device.activity`, and the menu activity must
        // receive the result later.
        val menu = device.activity
        click("Preview and publish")
        on("ListingDetailsActivity")
        click(device.activity.getString(R.string.event_suggestion))
        // Publishing without a photo is refused with a toast.
        assertEquals("Add a photo before publishing.", toast())
        // A photo row is written straight into the backend, so the second attempt passes the photo
        // check.
        server.backend.db("salonlistingphotos").add(obj("listing" to 4, "display_order" to 0, "image_path" to "public/p.jpg", "image_url" to "https://uploads.example/public/p.jpg"))
        click(device.activity.getString(R.string.event_suggestion))
        // A successful publish sets the listing's `status` to 2.
        assertEquals(2L, listing(4).long("status"))
        val preview = device.activity
        assertTrue(preview.isFinishing)
        // Robolectric does not deliver the finished preview's result by itself, so it is passed to
        // the menu activity here. The menu then navigates to the go-live success screen.
        shadowOf(menu).receiveResult(preview.intent, shadowOf(preview).resultCode, null)
        settle()
        assertEquals(R.id.listingGoLiveSuccessFragment, host(menu).navController.currentDestination?.id)
    }
}
