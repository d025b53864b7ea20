package jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.databinding.EditFormBindingBase
import app.databinding.FormContentBinding
import app.databinding.ListingDetailBinding
import app.databinding.ListingPhotosBinding2
import app.databinding.RecyclerRefreshBinding
import app.databinding.WebViewBinding
import com.raldeto.android.data.pref.AppPref
import com.raldeto.android.screens.business_listing.model.SalonStatus
import com.raldeto.android.screens.onboarding.view.OnboardingActivity
import java.io.File
import kotlin.concurrent.thread
import com.raldeto.android.utils.PlaceArrayAdapter
import com.raldeto.android.utils.Utils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.Uploads
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.home.view.HomeActivity
import model.UserType
import org.junit.Before
import androidx.fragment.app.DialogFragment
import app.databinding.OperationalTimingBinding2
import com.raldeto.android.screens.business_listing.view.BusinessAddInfoFragment
import com.raldeto.android.screens.business_listing.view.BusinessAddOperatingTimesDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendRule
import standin.IdToken
import standin.UserPool
import start.Device

/** The host's salons: my salons, the salon form, the salon hub and the business entity, through the app's screens. */
@RunWith(RobolectricTestRunner::class)
class SalonJobsTest {
    @get:Rule val server = BackendRule()
    private val app = RuntimeEnvironment.getApplication()
    private val device by lazy { Device(app) }
    private val hana by lazy { server.api(IdToken.issue(mapOf("sub" to "2", "cognito:username" to "host-hana", "email" to "hana@example.com"))) }

    @Before
    fun setUp() { freshInstall(); Uploads.clear() }

    /** [name] signed in on the host side, as a host returning to the app is. */
    private fun host(name: String, email: String) {
        val user = UserPool.User(name, "Secret#123", null).apply { attributes["email"] = email; confirmed = true }
        UserPool.add(user)
        UserPool.session = UserPool.Session(user)
        UserPref.selectedUserRole = UserType.HOST
    }

    private fun top(): Fragment {
        fun shown(f: Fragment): List<Fragment> = if (!f.isVisible) emptyList()
            else (if (f is NavHostFragment) emptyList() else listOf(f)) + f.childFragmentManager.fragments.flatMap(::shown)
        return (device.activity as FragmentActivity).supportFragmentManager.fragments.flatMap(::shown).last()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> binding(): T = top().javaClass.getDeclaredField("binding").let { it.isAccessible = true; it.get(top()) as T }

    private fun until(what: String, done: () -> Boolean) {
        if (!device.runUntil(20_000) { runCatching(done).getOrDefault(false) }) error("$what: ${device.screen()} ${device.texts()}")
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the view that shows [text] (or the row around it that takes the tap), in the dialog on top if one is. */
    private fun tap(text: String) {
        val root = (top() as? DialogFragment)?.requireDialog()?.window?.decorView ?: device.activity.window.decorView
        var view: View? = find(root, text) ?: error("no '$text' in ${device.texts()}")
        while (view != null && !view.hasOnClickListeners() && view !is CompoundButton) view = view.parent as? View
        view!!.performClick()
    }

    private fun tap(view: View) { view.performClick() }

    private fun idle(ms: Long = 1000) { device.runUntil(ms) { false } }

    private fun back() { (device.activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed(); idle() }

    /** Picks an image from the gallery through the photo picker the app opens with [button]. */
    private fun pickPhoto(button: View, file: File) {
        tap(button)
        idle(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        val chooser = shadowOf(device.activity).nextStartedActivityForResult
        shadowOf(device.activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file.absoluteFile)))
    }

    /** The host's salons, an approved one opening its hub, whose listings route to their screens. */
    @Test
    fun myApprovedSalonOpensItsHubAndItsListings() {
        host("host-hana", "hana@example.com")
        device.launch()
        until("my salons") { device.screen().endsWith("BusinessListingLandingFragment") && "Lone Star Studio" in device.texts() }
        assertTrue(device.texts().toString(), "2 Active Salons" in device.texts() && "Active . 1 Listings" in device.texts())
        tap("Lone Star Studio")
        until("salon hub") {
            device.screen().endsWith("BusinessAddMenuFragment") && device.texts().containsAll(listOf("Styling chair by the window", "Lone Star Studio", "Austin,TX"))
        }
        tap("Styling chair by the window")
        until("listing") { device.screen().endsWith("ListingAddMenuFragment") && "Styling chair by the window" in device.texts() }
    }

    /**
     * A new salon with only its name is kept as a draft (the form asks no more of a draft) and opens its hub;
     * reopened from there, it is completed (photos uploaded, address from Places, type, licence) and submitted.
     */
    @Test
    fun aDraftSalonIsCompletedAndSubmitted() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val photo = File("target/salon.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32)) }
        host("host-hana", "hana@example.com")
        device.launch()
        until("my salons") { device.screen().endsWith("BusinessListingLandingFragment") && "Lone Star Studio" in device.texts() }
        tap(binding<ListingPhotosBinding2>().saveButton)
        until("salon form") { device.screen().endsWith("BusinessAddInfoFragment") && "Salon suites" in device.texts() }
        var form = binding<ListingDetailBinding>()
        form.areaInput.setText("Hana's Loft")
        assertEquals("Save", form.bookButton.text.toString())
        tap(form.bookButton)
        until("draft hub") { device.screen().endsWith("BusinessAddMenuFragment") && "Hana's Loft" in device.texts() }
        assertTrue(device.texts().toString(), "Incomplete" in device.texts())
        val draft = runBlocking { hana.getSalonList(false, 2).body()!! }.single { it.name == "Hana's Loft" }
        assertEquals(SalonStatus.INCOMPLETE.value, draft.status)

        tap("Hana's Loft")
        until("draft form") { device.screen().endsWith("BusinessAddInfoFragment") && "Hana's Loft" in device.texts() }
        form = binding()
        pickPhoto(form.shareButton, photo)
        until("photo uploaded") { Uploads.paths().size == 1 }
        pickPhoto(form.cancelButton, photo)
        until("uploads") { Uploads.paths().size == 2 }
        // Robolectric filters on the calling thread; the adapter waits for Places, as on a device's filter thread.
        val filter = (form.categoryInput.adapter as PlaceArrayAdapter).filter
        thread { filter.filter("100 Congress") }.join()
        until("address suggestions") { form.categoryInput.adapter.count > 1 }
        form.categoryInput.onItemClickListener.onItemClick(null, null, 1, 1)
        form.nameInput.setText("Bright suites downtown.")
        form.priceInput.setText("TX-12345")
        tap("Salon suites")
        idle()
        assertEquals("Submit for Verification", form.bookButton.text.toString())
        tap(form.bookButton)
        until("submitted") { device.screen().endsWith("BusinessAddInfoSuccessFragment") }
        val saved = runBlocking { hana.getSalon(draft.id!!).body()!! }
        assertEquals(SalonStatus.SUBMITTED.value, saved.status)
        assertEquals("Austin", saved.city)
        assertEquals(listOf(1), saved.salontypemapping_set!!.map { it!!.salon_type })
        assertTrue(Uploads.paths().toString(), "/" + saved.image_path in Uploads.paths().map { "/$it" })
    }

    /** The new-salon form, named [name], from my salons. */
    private fun newSalon(name: String): ListingDetailBinding {
        host("host-hana", "hana@example.com")
        device.launch()
        until("my salons") { device.screen().endsWith("BusinessListingLandingFragment") && "Lone Star Studio" in device.texts() }
        tap(binding<ListingPhotosBinding2>().saveButton)
        until("salon form") { device.screen().endsWith("BusinessAddInfoFragment") && "Monday" in device.texts() }
        return binding<ListingDetailBinding>().apply { areaInput.setText(name) }
    }

    /** The hours dialog of [day], opened from its row of the salon form. */
    private fun hoursOf(day: String): OperationalTimingBinding2 {
        tap(day)
        until("hours of $day") { top() is BusinessAddOperatingTimesDialog }
        return binding()
    }

    /** The time picker that [button] of the hours dialog opens. */
    private fun picker(button: View): TimePickerDialog {
        tap(button)
        idle(300)
        return top() as TimePickerDialog
    }

    /** Picks [hour]:[minute] in the time picker that [button] opens, as its OK button hands it on. */
    private fun pick(button: View, hour: Int, minute: Int) = picker(button).run {
        onTimeSetListener.onTimeSet(this, hour, minute, 0)
        dismiss()
        idle(300)
    }

    /**
     * The salon's hours, set day by day in the hours dialog (Monday's applied to all days, Sunday
     * closed), are saved with the salon, and its form shows them again when it is reopened.
     */
    @Test
    fun theSalonsHoursAreSetInTheHoursDialogAndSaved() {
        val form = newSalon("Hana's Loft")
        var hours = hoursOf("Monday")
        tap("Open")
        pick(hours.cancelButton, 9, 0)
        pick(hours.saveButton, 18, 0)
        tap(hours.enabledCheckBox)
        tap(hours.endTimeView)
        until("hours set") { top() is BusinessAddInfoFragment && device.texts().count { it == "9:00 AM" } == 7 }
        hours = hoursOf("Sunday")
        tap("Closed")
        tap(hours.endTimeView)
        until("Sunday closed") { top() is BusinessAddInfoFragment && "Closed" in device.texts() }
        tap(form.bookButton)
        until("draft hub") { device.screen().endsWith("BusinessAddMenuFragment") && "Hana's Loft" in device.texts() }
        val salon = runBlocking { hana.getSalonList(false, 2).body()!! }.single { it.name == "Hana's Loft" }
        assertEquals(listOf("09:00:00", "18:00:00", true), listOf(salon.monday_opens_at, salon.monday_closes_at, salon.is_open_monday))
        assertEquals(listOf("09:00:00", "18:00:00", true), listOf(salon.saturday_opens_at, salon.saturday_closes_at, salon.is_open_saturday))
        assertEquals(false, salon.is_open_sunday)
        tap("Hana's Loft")
        until("reopened") { device.screen().endsWith("BusinessAddInfoFragment") && device.texts().count { it == "6:00 PM" } == 6 }
        assertTrue(device.texts().toString(), "Closed" in device.texts())
    }

    /** The hours dialog's closing time can't be picked before the opening time, nor the day kept open without both. */
    @Test
    fun theHoursDialogRefusesClosingBeforeOpening() {
        newSalon("Hana's Loft")
        val hours = hoursOf("Monday")
        tap("Open")
        pick(hours.cancelButton, 10, 0)
        assertFalse(hours.endTimeView.isEnabled)
        val closing = picker(hours.saveButton)
        assertTrue(closing.isOutOfRange(Timepoint(9, 0)) && closing.isOutOfRange(Timepoint(10, 0)))
        assertFalse(closing.isOutOfRange(Timepoint(10, 15)))
    }

    /** The host signed in on the business list (screen 23), once it shows [shown]. */
    private fun businessList(username: String, email: String, shown: String) {
        host(username, email)
        device.launch()
        until("my salons") { device.screen().endsWith("BusinessListingLandingFragment") }
        device.open(Intent(app, HomeActivity::class.java).putExtra("open", 23))
        until("businesses") { device.screen().endsWith("BusinessListFragment") && shown in device.texts() }
    }

    /** The host's business from its list, renamed, its handle (required) set and shared, its payouts onboarding opened. */
    @Test
    fun aPremiumHostEditsTheBusinessConnectsPayoutsAndSetsItsHandle() {
        businessList("host-hana", "hana@example.com", "Okafor Salons LLC")
        tap("Okafor Salons LLC")
        until("business") { device.screen().endsWith("BusinessCreateFragment") && "studio@example.com" in device.texts() }
        val form = binding<EditFormBindingBase>()
        form.secondInput.setText("Okafor Studios")
        tap(form.secondaryButton)
        until("renamed") { runBlocking { hana.getBusiness(1).body()!!.name } == "Okafor Studios" }
        assertTrue(form.container.isShown)
        tap(form.labelText)
        until("handle") { device.screen().endsWith("BusinessHandleManageFragment") && Utils.getDialog()?.isShowing != true }
        val handle = binding<FormContentBinding>()
        tap(handle.actionButton)
        assertEquals("Please provide business handle.", ShadowToast.getTextOfLatestToast())
        binding<FormContentBinding>().inputField.setText("okafor")
        // a save before the screen has loaded its business has no id to save to (the backend answers Not found)
        until("handle saved") { tap(binding<FormContentBinding>().actionButton); runBlocking { hana.getBusiness(1).body()!!.handle } == "okafor" }
        until("saved shown") { ShadowToast.getTextOfLatestToast() == "Your business handle saved!" }
        until("shared") { tap(handle.captionText); shadowOf(app).peekNextStartedActivity() != null } // once the screen holds the saved handle
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://app.example/web/business/okafor/?is_hide_header=true", share.getStringExtra(Intent.EXTRA_TEXT))
        back()
        tap(binding<EditFormBindingBase>().primaryButton)
        until("payouts onboarding") { device.screen() == "WebActivity" }
        val web = device.activity.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(device.activity) as WebViewBinding
        assertTrue(shadowOf(web.webView).lastLoadedUrl.contains("/connect/onboarding/business/1/"))
    }

    /** A business created and saved again after its handle screen was opened and left is updated, not created twice. */
    @Test
    fun aNewBusinessSavedAgainAfterItsHandleScreenIsUpdated() {
        businessList("host-hana", "hana@example.com", "Okafor Salons LLC")
        tap(binding<RecyclerRefreshBinding>().actionButton)
        until("new business") { device.screen().endsWith("BusinessCreateFragment") }
        var form = binding<EditFormBindingBase>()
        form.secondInput.setText("Hana Studio")
        form.firstInput.setText("desk@example.com")
        tap(form.secondaryButton)
        until("created") { ShadowToast.getTextOfLatestToast() == "Business Profile created successfully." }
        tap(form.labelText)
        until("handle") { device.screen().endsWith("BusinessHandleManageFragment") && Utils.getDialog()?.isShowing != true }
        back()
        idle()
        form = binding()
        form.secondInput.setText("Hana's Studio")
        form.firstInput.setText("desk@example.com")
        tap(form.secondaryButton)
        val names = { runBlocking { hana.getBusinessList(2).body()!!.map { it.name } } }
        until("saved") { "Hana's Studio" in names() }
        assertEquals(listOf("Okafor Salons LLC", "Hana's Studio"), names())
    }

    /** A host without the handle plan creates a business (a name and an email are required) and gets no handle row. */
    @Test
    fun aFreeHostCreatesABusinessWithoutTheHandleRow() {
        businessList("both-blake", "blake@example.com", "Add business")
        tap(binding<RecyclerRefreshBinding>().actionButton)
        until("new business") { device.screen().endsWith("BusinessCreateFragment") }
        val form = binding<EditFormBindingBase>()
        tap(form.secondaryButton)
        assertEquals("Please provide business name.", ShadowToast.getTextOfLatestToast())
        form.secondInput.setText("Blake Cuts")
        tap(form.secondaryButton)
        assertEquals("Please enter valid email.", ShadowToast.getTextOfLatestToast())
        form.firstInput.setText("blake@example.com")
        tap(form.secondaryButton)
        until("created") { ShadowToast.getTextOfLatestToast() == "Business Profile created successfully." }
        assertFalse(form.container.isShown)
        val blake = server.api(IdToken.issue(mapOf("sub" to "3", "cognito:username" to "both-blake", "email" to "blake@example.com")))
        assertEquals(listOf("Blake Cuts"), runBlocking { blake.getBusinessList(3).body()!!.map { it.name } })
    }

    /** A guest on the Listings tab is asked to sign in, and comes back to it after. */
    @Test
    fun aGuestOnMySalonsIsSentToSignIn() {
        device.open(Intent(app, HomeActivity::class.java).putExtra("open", 15))
        until("guest landing") { device.screen().endsWith("BusinessListingLandingFragment") }
        tap(binding<ListingPhotosBinding2>().shareButton)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        assertEquals(18, next.getIntExtra("open", 0))
        assertEquals(15, AppPref.pendingActions)
    }
}
