/*
 * Drives the setup a signed-in user goes through before becoming a known customer: choosing the
 * stylist role, the about-you form with its city picker, and the KYC step with a speciality, phone
 * confirmation and logging out. Each test starts from cleared preferences and a UserPool session,
 * launches through a Device, and checks both the text shown and the rows held by BackendRule's
 * backend. toAboutYou writes the user row before launch, and toKyc builds on it and passes Next.
 * pickCity focuses the window first so the city drop-down can open.
 */
package jobs

import android.widget.AutoCompleteTextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.raldeto.android.R
import com.raldeto.android.utils.Status
import onboarding.setup.OnboardingSetupViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import server.BackendRule
import server.bool
import server.long
import server.set
import server.str
import start.Device
import standin.UserPool

/** A signed-in user who is not yet a known customer sets up a role, their details and KYC. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WorkerThreadFilter::class, PlacesGeocoder::class])
class SetupJobsTest {
    @get:Rule val server = BackendRule()
    private val app = RuntimeEnvironment.getApplication()
    private val device by lazy { Device(app) }
    /**
     * A getter, so each use reads users row 4 again and sees what the app has written since; the
     * !! fails the test if the row is gone, which is why the logout test reads the row directly
     * instead.
     */
    private val nora get() = server.backend.db("users")[4]!!

    @Before
    fun setUp() {
        freshInstall()
        // Runs after freshInstall has cleared UserPool, so the session holds only this account.
        UserPool.session = UserPool.Session(account("new-nora", "nora@example.com"))
    }

    /** Nora, who has chosen to be a stylist, launches the app and reaches the about-you step. */
    private fun toAboutYou(phone: String? = null, location: String? = null) {
        // Written before launch so the launched app finds them on the row; a null phone or
        // location leaves that field for the test to fill.
        nora.set("stylist_module_clicked_at", "2024-06-01T10:00:00Z").set("communication_phone_number", phone).set("location", location)
        device.launch()
        device.reach("StylistAboutYouFragment")
        // Reaching the fragment is not enough: the test waits for the heading text so later
        // lookups find the bound form.
        device.runUntil { "Tell Us About Yourself!" in device.texts() }
    }

    private fun nextButton() = device.find { it.id == R.id.setupNextButton }!!

    /** Types [typed] into the city field and picks the first place the list offers. */
    private fun pickCity(id: Int, typed: String) {
        val city = device.activity.findViewById<AutoCompleteTextView>(id)
        device.focusWindow()
        city.requestFocus()
        city.setText(typed)
        // The message carries the field's focus, window focus, adapter count and visibility, so a
        // run where the drop-down never opens shows which of these was off.
        assertTrue("${city.hasFocus()} ${city.hasWindowFocus()} ${city.adapter?.count} ${city.windowVisibility} ${city.isShown}", device.runUntil { city.isPopupShowing })
        city.listSelection = 0
        // Selecting entry 0 and completing acts as a tap on the first suggestion; the field then
        // holds the place's full text, which is why the next wait looks for ", US" rather than the
        // typed "Aus".
        city.performCompletion()
        device.runUntil { city.text.toString().endsWith(", US") }
    }

    @Test
    fun aNewUserChoosesToBeAStylist() {
        device.launch()
        device.reach("SetupIntroFragment")
        device.tap("I'm a stylist: find and book spaces")
        device.reach("StylistAboutYouFragment")
        assertTrue(nora.str("stylist_module_clicked_at") != null)
        // The role choice must leave both the click time on the user row and a usermodules row for
        // user 4 with module_type 1.
        assertTrue(server.backend.db("usermodules").all().any { it.long("user") == 4L && it.long("module_type") == 1L })
    }

    @Test
    fun aboutYouIsSavedWithTheCityPickedFromTheList() {
        toAboutYou()
        assertTrue(device.texts().toString(), "Nora Field" in device.texts() && "nora@example.com" in device.texts())
        // Phone and city start empty here, so Next stays off until both are filled.
        assertFalse(nextButton().isEnabled)
        device.type("Phone", "5125550199")
        pickCity(R.id.etYourCity, "Aus")
        device.runUntil { nextButton().isEnabled }
        device.tap("Next")
        device.reach("KycFragment")
        assertEquals("Nora Field", nora.str("legal_name"))
        // The ten typed digits come back with the country prefix: "5125550199" is stored as
        // "+15125550199".
        assertEquals("+15125550199", nora.str("communication_phone_number"))
        // Only the city name from the picked place is stored, not the "Aus" that was typed.
        assertEquals("Austin", nora.str("city"))
    }

    @Test
    fun emptyFieldsAndACityNotPickedFromTheListKeepNextOff() {
        toAboutYou(phone = "+15125550199")
        device.type("Legal name", "")
        device.runUntil { !nextButton().isEnabled }
        assertFalse(nextButton().isEnabled)
        device.type("Legal name", "Nora Field")
        val city = device.activity.findViewById<AutoCompleteTextView>(R.id.etYourCity)
        device.focusWindow()
        city.requestFocus()
        city.setText("Aus")
        assertTrue(device.runUntil { city.isPopupShowing })
        // Closing the list without a pick makes the app empty the field, so a typed city never
        // counts as chosen.
        city.dismissDropDown()
        device.runUntil { city.text.isEmpty() }
        assertEquals("", city.text.toString())
        assertFalse(nextButton().isEnabled)
    }

    private fun toKyc(beforeNext: () -> Unit = {}): String {
        // Phone and location are written to the row before launch, so Next enables without typing
        // anything.
        toAboutYou(phone = "+15125550199", location = "Austin, TX, US")
        // Runs once the setup activity exists but before Next, so a test can observe that
        // activity's view models.
        beforeNext()
        device.runUntil { nextButton().isEnabled }
        device.tap("Next")
        return device.reach("KycFragment")
    }

    @Test
    fun kycWithASpecialityAndTheCityMakesAKnownCustomerAndOpensHome() {
        toKyc()
        // Waits until the specialities are shown before tapping one of them.
        device.runUntil { "Cosmetology" in device.texts() }
        device.tap("Barbering")
        device.tap("Continue")
        assertTrue(device.screen() + device.texts() + latestToast(), device.reach("HomeActivity").startsWith("HomeActivity"))
        assertTrue(nora.bool("is_known_customer"))
        // Exactly one licence row for user 4, with license_type 2, must come from the single
        // speciality tapped.
        assertEquals(listOf(2L), server.backend.db("userlicensetypes").all().filter { it.long("user") == 4L }.map { it.long("license_type") })
    }

    @Test
    fun aNewPhoneNumberIsConfirmedWithItsCode() {
        // The KYC screen binds the profile that the setup fetched first, then the one it fetches itself;
        // each binding clears the phone field, so the number is typed after the second.
        var profiles = 0
        toKyc {
            // The view model belongs to the activity and is shared with its fragments, so each
            // successful profile load they trigger is counted here.
            ViewModelProvider(device.activity as ComponentActivity)[OnboardingSetupViewModel::class.java].getProfileInfoLive()
                .observeForever { if (it?.status == Status.SUCCESS) profiles++ }
        }
        device.runUntil { profiles == 2 }
        device.type(R.id.second_input, "5125550199")
        device.tap("Verify phone")
        device.reach("VerifyAccountFragment")
        // Each of the six boxes gets one digit of the code UserPool sent last, in order.
        listOf(R.id.etOtpOne, R.id.etOtpTwo, R.id.etOtpThree, R.id.etOtpFour, R.id.etOtpFive, R.id.etOtpSix)
            .forEachIndexed { i, id -> device.type(id, UserPool.lastCode!![i].toString()) }
        device.tap("Submit")
        device.reach("KycFragment")
        assertEquals("+15125550199", nora.str("phone_number"))
        assertTrue(nora.bool("is_phone_number_verified"))
    }

    @Test
    fun logOutFromTheMenuDeletesTheUnfinishedUserAndRestartsOnboarding() {
        val screen = toKyc()
        assertTrue(screen + device.texts() + latestToast(), screen.endsWith("KycFragment"))
        // The close button opens a popup menu; the test then calls that menu's click listener
        // through its shadow rather than tapping an item.
        device.find { it.id == R.id.closeButton3 }!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu() ?: error("no menu: " + device.texts())
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.action_logout))
        tapInDialog("OK")
        assertTrue(device.screen(), device.reach("WelcomeFragment").startsWith("OnboardingActivity"))
        // Read directly rather than through nora, whose !! would throw on the deleted row.
        assertNull(server.backend.db("users")[4])
        assertNull(UserPool.session)
    }
}
