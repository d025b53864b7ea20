/*
 * End-to-end Robolectric tests drive the booking flow through real fragments and their data
 * bindings, while a BackendRule answers the app's requests and exposes its tables for assertions.
 * Private steps build on one another: book opens the listing calendar, dates picks two days and
 * confirms, times sets check-in and check-out, review sends the introduction, and requestSent
 * pays. Each test starts from the deepest step it needs. Every step waits with device.runUntil and
 * asserts, so a test fails at the first screen or value that does not appear. Payments.succeed is
 * static state: signIn resets it to false before each test, and tests that need a paid request set
 * it to true.
 */
package jobs

import android.app.DatePickerDialog
import android.content.Intent
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.analytics.ViewActionRouter
import app.databinding.CalendarScreenBinding
import app.databinding.DetailFormBinding
import app.databinding.FragmentBookingDetailsBinding
import app.databinding.InputFormBinding
import app.databinding.ListingDetailBinding4
import app.databinding.ListScreenBaseBinding
import booking.viewmodel.BookingViewModel
import calendar.CalendarDayHolder
import com.google.gson.JsonObject
import com.raldeto.android.R
import com.raldeto.android.data.model.response.DefaultRequestParams
import com.raldeto.android.data.model.response.Params
import com.raldeto.android.screens.booking.view.InsuranceInfoActivity
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.customviews.calendarview.model.DayOwner
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.time.LocalDate
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import server.BackendRule
import server.long
import server.str
import standin.Payments
import start.Device

/** Booking: stylist-sam books the Austin chair from its book button, step by step, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class BookingJobsTest {
    /**
     * JUnit builds the class anew for each test method, so each test gets its own rule instance.
     */
    @get:Rule val server = BackendRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * It is first used inside signIn, after freshInstall has run.
     */
    private val device by lazy { Device(app) }
    /**
     * Seven days ahead, so both picked days (first and the day after) lie in the future; tap
     * scrolls the calendar to whichever month holds them.
     */
    private val first = LocalDate.now().plusDays(7)

    @Before
    fun signIn() {
        // Reset first because Payments is static and an earlier test may have left it true. With
        // false, a submit on the review ends in the canceled-payment toast.
        Payments.succeed = false
        freshInstall()
        device.signIn("stylist-sam", "sam@example.com")
    }

    /**
     * Depth-first walk that lists each fragment before the fragments of its own child manager, so
     * nested fragments and sheets are searched too.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
    /**
     * Takes the last match, so the newest instance wins when a screen has been shown more than
     * once, as when book runs a second time; it throws when nothing matches.
     */
    private fun fragment(name: String) = fragments((device.activity as FragmentActivity).supportFragmentManager).last { it.javaClass.simpleName == name }
    /**
     * The cast to B is not checked here; a wrong binding type fails at the caller, and !! fails
     * when the view has no binding.
     */
    private fun <B : ViewDataBinding> bound(name: String): B = DataBindingUtil.getBinding(fragment(name).requireView())!!
    /**
     * On timeout the message carries the screen reached and the latest toast.
     */
    private fun at(name: String) = device.runUntil { device.screen().endsWith(name) }
        .also { assertTrue("${device.screen()}: ${latestToast()}", it) }
    private fun shown(text: String) = device.runUntil { text in device.texts() }.also { assertTrue("$text in ${device.texts()}", it) }
    /** [text] shown in the bottom sheet [name] (a window of its own). */
    private fun sheet(name: String, text: String) {
        // Recurses over the sheet's view tree and collects the text of every TextView leaf.
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
        // runCatching turns a sheet that is not there yet, or that has no view yet, into false, so
        // the wait keeps polling instead of failing.
        assertTrue(text, device.runUntil { runCatching { text in texts(fragment(name).requireView()) }.getOrDefault(false) })
    }
    /**
     * Polls for an exact match, then asserts equality so a timeout reports the toast that was
     * actually shown.
     */
    private fun toast(text: String) = device.runUntil { latestToast() == text }.also { assertEquals(text, latestToast()) }
    /**
     * The newest reservation row whose user is 1, the same user id the insurance and pro
     * assertions expect for the signed-in account.
     */
    private fun draft() = server.backend.db("reservations").all().last { it.long("user") == 1L }
    /**
     * Returns the stored available_date strings in table order; they are compared with LocalDate's
     * ISO toString, such as "$first".
     */
    private fun days() = server.backend.db("reservationdates").all().filter { it.long("reservation") == draft().long("id") }.map { it.str("available_date") }

    /** The listing's book button: BookingActivity on the listing's calendar. */
    private fun book(): CalendarScreenBinding {
        // Builds the intent the app's action router makes for the available-dates action with this
        // listing's public id; !! fails if the router returns no intent.
        device.open(ViewActionRouter().buildIntent(app, "v2/Listing/available-dates", DefaultRequestParams("", Params(1, 2, publicId = "l-chair-austin")))!!)
        at("BookingCalendarFragment")
        // The daily price showing is taken as the sign that the listing has loaded before the
        // binding is read.
        shown("\$45")
        return bound<CalendarScreenBinding>("BookingCalendarFragment")
    }

    private fun tap(screen: CalendarScreenBinding, date: LocalDate) {
        // Scrolls first so the month's day cells exist; the search below then polls until they are
        // laid out.
        screen.calendar.scrollToMonth(YearMonth.from(date))
        // Lists every view, a ViewGroup after its children, so day cells at any depth are
        // candidates.
        fun cells(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { cells(v.getChildAt(it)) } + v else listOf(v)
        lateinit var cell: View
        assertTrue(device.runUntil {
            // A day cell is found by its tag, a Pair whose second part is a CalendarDayHolder.
            // Only THIS_MONTH days match, which leaves out a cell for the same date owned by
            // another month.
            cells(screen.calendar).firstOrNull { v -> ((v.tag as? Pair<*, *>)?.second as? CalendarDayHolder)?.day?.let { it.date == date && it.owner == DayOwner.THIS_MONTH } == true }
                ?.also { cell = it } != null
        })
        // cell is assigned inside the wait, and the assertion above guarantees that happened
        // before this click.
        cell.performClick()
    }

    /** Booking up to the schedule: two days picked and confirmed. */
    private fun dates(): ListScreenBaseBinding {
        val calendar = book()
        // Picking no day is refused with a toast (see datesMakeADraftThatIsReused); here two
        // consecutive days are picked.
        listOf(first, first.plusDays(1)).forEach { tap(calendar, it) }
        // todayButton is the confirm action on this calendar; after it the draft is stored and the
        // schedule opens.
        calendar.legendBinding.todayButton.performClick()
        at("BookingSetScheduleFragment")
        return bound<ListScreenBaseBinding>("BookingSetScheduleFragment").also { s ->
            assertTrue(device.runUntil { s.labelOne.hasOnClickListeners() && s.button.text == "Introduce Yourself" })
        }
    }

    /** Picks [hour]:00 in the time picker that [label] opens. */
    private fun time(label: TextView, hour: Int) {
        // The label opens a TimePickerDialog as a child fragment of the schedule fragment, tagged
        // Timepickerdialog.
        label.performClick()
        lateinit var picker: TimePickerDialog
        assertTrue(device.runUntil { (fragment("BookingSetScheduleFragment").childFragmentManager.findFragmentByTag("Timepickerdialog") as? TimePickerDialog)?.also { picker = it } != null })
        // Calls the listener directly with minute and second 0 instead of driving the clock face.
        // It then dismisses the dialog and waits until it is detached, so the next call to time
        // finds a new picker and not this one.
        picker.onTimeSetListener.onTimeSet(picker, hour, 0, 0)
        picker.dismiss()
        device.runUntil { !picker.isAdded }
    }

    private fun times(s: ListScreenBaseBinding, checkIn: Int, checkOut: Int) {
        // labelThree sets check-in and labelFour check-out; the button then submits both.
        time(s.labelThree, checkIn)
        time(s.labelFour, checkOut)
        s.button.performClick()
    }

    /** Booking up to the review: 9 AM to 6 PM (the salon's hours), then a message to the host. */
    private fun review(): FragmentBookingDetailsBinding {
        // Hours are in 24-hour form: 9 and 18 give the 9:00 AM - 6:00 PM that
        // introductionReachesTheHost asserts.
        times(dates(), 9, 18)
        at("BookingIntroduceYourself")
        val intro = bound<InputFormBinding>("BookingIntroduceYourself")
        // Waits for the prompt addressed to the host.
        shown("Message Hana")
        // The message goes on the reservation once the screen has loaded it (this screen's load, not the last one's).
        val booking = ViewModelProvider(device.activity as FragmentActivity)[BookingViewModel::class.java]
        assertTrue(device.runUntil { booking.reservationEvent.value?.status == Status.SUCCESS })
        intro.input.setText("Hi, I'm Sam, a colourist.")
        intro.button.performClick()
        at("BookingReviewConfirmFragment")
        return bound<FragmentBookingDetailsBinding>("BookingReviewConfirmFragment")
    }

    private fun requestSent(): DetailFormBinding {
        // Set before review so that the submit at its end succeeds and the request-sent screen
        // follows.
        Payments.succeed = true
        review().submitButton.performClick()
        at("RequestSentFragment")
        return bound<DetailFormBinding>("RequestSentFragment")
    }

    @Test
    fun datesMakeADraftThatIsReused() {
        val calendar = book()
        // dayLabel1 opens the listing's discount sheet.
        calendar.legendBinding.dayLabel1.performClick()
        sheet("DiscountBottomSheet", "Weekly discount")
        calendar.legendBinding.todayButton.performClick()
        // Confirming with no day picked is refused, and no reservation with status 1 exists yet
        // for the user.
        toast("Host allows minimum 1 date(s) to book. Please add 1 more date(s) to proceed")
        assertTrue(server.backend.db("reservations").all().none { it.long("user") == 1L && it.long("status") == 1L })

        // Picks both days and confirms; afterwards the draft has status 1 and one reservationdates
        // row per day.
        dates()
        assertEquals(1L, draft().long("status"))
        assertEquals(listOf("$first", "${first.plusDays(1)}"), days())

        // Back on the calendar later, the draft's days are picked already and the same draft goes on.
        val again = book()
        // The confirm button becomes enabled without any tap, since the draft's days come back
        // already picked.
        assertTrue(device.runUntil { again.legendBinding.todayButton.isEnabled })
        // Counting every reservation row before and after the confirm shows that no new row is
        // added.
        val drafts = server.backend.db("reservations").all().size
        again.legendBinding.todayButton.performClick()
        at("BookingSetScheduleFragment")
        assertEquals(drafts, server.backend.db("reservations").all().size)
        assertEquals(listOf("$first", "${first.plusDays(1)}"), days())
    }

    @Test
    fun timesOutsideTheSalonHoursAreOvertime() {
        val schedule = dates()
        // 15 to 10 puts check-out before check-in; it is refused with a toast and no checkout_time
        // is stored.
        times(schedule, 15, 10)
        toast("Check-out must be after check-in.")
        assertEquals(null, draft().str("checkout_time"))

        // 8 to 18 starts an hour before the 9 AM opening: 1 hour × 2 days = 2.0 hours, which
        // brings up the overtime alert.
        times(schedule, 8, 18)
        assertTrue(device.runUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        // An hour early on each of the two days.
        assertTrue(alert.findViewById<TextView>(android.R.id.message)!!.text.contains("2.0 hours outside"))
        // The negative button goes on with these times: the flow moves ahead and the draft stores
        // 08:00:00 and 18:00:00.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        at("BookingIntroduceYourself")
        assertEquals("08:00:00" to "18:00:00", draft().str("checkin_time") to draft().str("checkout_time"))
    }

    @Test
    fun introductionReachesTheHost() {
        // The review formats the stored 9 and 18 back into 12-hour time.
        assertEquals("9:00 AM - 6:00 PM", review().timeText.text.toString())
        assertEquals("Hi, I'm Sam, a colourist.", draft().str("reservation_message"))
    }

    private fun total(review: FragmentBookingDetailsBinding, text: String) =
        assertTrue(review.totalText.text.toString(), device.runUntil { review.totalText.text == text })

    @Test
    fun reviewCouponsAndPay() {
        val review = review()
        // Two days at $45, 10 % stylist service fee.
        total(review, "\$99.00")
        // priceText opens the breakdown, which lists the $90.00 subtotal (2 × $45) before the
        // $9.00 fee.
        review.priceText.performClick()
        sheet("PriceBreakdownBottomSheet", "\$90.00")

        // labelSix applies the code typed into noteInput; with the field empty, only a toast
        // follows.
        review.labelSix.performClick()
        toast("Please enter a coupon code.")
        review.noteInput.setText("NOPE")
        review.labelSix.performClick()
        toast("This coupon code is not valid.")
        review.noteInput.setText("SPRING5")
        review.labelSix.performClick()
        toast("This coupon has expired.")
        review.noteInput.setText("WELCOME10")
        review.labelSix.performClick()
        // WELCOME10 takes the total from $99.00 to $90.00 and links coupon row 1 to the draft.
        total(review, "\$90.00")
        assertEquals(1L, draft().long("coupon"))
        // A second tap on labelSix removes the applied coupon: the total returns to $99.00 and the
        // draft's coupon is null.
        review.labelSix.performClick()
        total(review, "\$99.00")
        assertEquals(null, draft().long("coupon"))

        // Payments.succeed is still false from signIn, so the payment is canceled and the draft
        // moves to status 13.
        review.submitButton.performClick()
        toast("The payment was canceled.")
        assertEquals(13L, draft().long("status"))

        // The second submit on the same review, now with success enabled, moves the draft to
        // status 2 and opens the request-sent screen.
        Payments.succeed = true
        review.submitButton.performClick()
        at("RequestSentFragment")
        assertEquals(2L, draft().long("status"))
    }

    @Test
    fun personalInsuranceIsAddedThenEdited() {
        requestSent()
        // cancelButton on the request-sent screen opens the personal insurance form; this is local
        // because the test opens the form twice.
        fun form() {
            bound<DetailFormBinding>("RequestSentFragment").cancelButton.performClick()
            at("AddPersonalInsuranceFragment")
        }
        // Looks the field up anew on each call, so the second visit reads the current form's
        // views.
        fun field(id: Int) = fragment("AddPersonalInsuranceFragment").requireView().findViewById<TextView>(id)
        form()
        mapOf(R.id.policyNumber to "PL-1234", R.id.policyHolderName to "Sam Rivera", R.id.insuranceProvider to "Shield Mutual",
            R.id.providerContact to "5125550199").forEach { (id, text) -> field(id).text = text }
        field(R.id.expiryDate).performClick()
        // expiryDate opens a platform DatePickerDialog, taken as the latest dialog.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based: 5 is June, so the stored expiry must begin with next
        // year's -06-30.
        picker.updateDate(LocalDate.now().year + 1, 5, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(device.runUntil { field(R.id.expiryDate).text.isNotEmpty() })
        field(R.id.submitButton).performClick()
        at("RequestSentFragment")
        // single also checks that exactly one insurance row exists after the first save.
        val saved = server.backend.db("userpersonalinsurance").all().single()
        assertEquals("PL-1234" to 1L, saved.str("policy_number") to saved.long("user"))
        assertTrue(saved.str("expiry_date")!!.startsWith("${LocalDate.now().year + 1}-06-30"))

        form()
        // On the second visit the form reads Update insurance and is filled from the saved row.
        shown("Update insurance")
        assertEquals("Shield Mutual", field(R.id.insuranceProvider).text.toString())
        field(R.id.policyNumber).text = "PL-5678"
        field(R.id.submitButton).performClick()
        at("RequestSentFragment")
        // There is still a single row, so the edit changed the saved row instead of adding one.
        assertEquals("PL-5678", server.backend.db("userpersonalinsurance").all().single().str("policy_number"))

        // The review's insurance line: what the cover costs a day, and the insurance page.
        device.open(Intent(app, InsuranceInfoActivity::class.java).putExtra("perDayPrice", "\$4.00 per day"))
        shown("\$4.00 per day")
        // The root view of InsuranceInfoActivity carries a ListingDetailBinding4; its subtitle
        // opens the insurance page in WebActivity.
        DataBindingUtil.findBinding<ListingDetailBinding4>(device.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.subtitleText.performClick()
        assertTrue(device.runUntil { device.screen() == "WebActivity" })
    }

    @Test
    fun becomePro() {
        val sent = requestSent()
        // rowThree is the pro offer, visible to a user who is not pro yet.
        assertEquals(View.VISIBLE, sent.rowThree.visibility)
        // rowTwo accepts the offer: a prousers row for user 1 is written, textFive appears and the
        // offer row is hidden.
        sent.rowTwo.performClick()
        assertTrue(device.runUntil { sent.textFive.isShown })
        assertEquals(View.GONE, sent.rowThree.visibility)
        assertEquals(1L, server.backend.db("prousers").all().single().long("user"))
        // saveButton leaves the flow for HomeActivity.
        sent.saveButton.performClick()
        assertTrue(device.runUntil { device.screen().startsWith("HomeActivity") })
    }

    @Test
    fun aStylistWhoIsProAlreadyIsNotOfferedIt() {
        // Marks user 1 as pro in the users table, then relaunches and waits for home, so the flow
        // that follows runs for a pro user.
        server.backend.db("users")[1]!!.addProperty("pro_user", 1)
        device.launch()
        assertTrue(device.runUntil { device.screen().startsWith("HomeActivity") })
        val sent = requestSent()
        assertEquals(View.GONE, sent.rowThree.visibility)
        assertEquals(View.VISIBLE, sent.textFive.visibility)
    }

    @Test
    fun aDiscountWithoutItsTypeIsLeftOutOfTheOffer() {
        // A discount row for listing 1 with discount_type 9; the sheet must still open and list
        // the weekly discount.
        server.backend.db("salonlistingdiscounts").add(JsonObject().apply { addProperty("listing", 1); addProperty("discount_type", 9) })
        book().legendBinding.dayLabel1.performClick()
        sheet("DiscountBottomSheet", "Weekly discount")
    }

    @Test
    fun aDiscountsAmountAndTitleGoToTheirOwnLabels() {
        book().legendBinding.dayLabel1.performClick()
        sheet("DiscountBottomSheet", "Weekly discount")
        val row = fragment("DiscountBottomSheet").requireView()
        // The amount shows in firstText as $10.0 and the title in thirdText.
        assertEquals("\$10.0", row.findViewById<TextView>(R.id.firstText).text.toString())
        assertEquals("Weekly discount", row.findViewById<TextView>(R.id.thirdText).text.toString())
    }
}
