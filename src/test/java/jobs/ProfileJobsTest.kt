/*
 * Exercises the profile area end to end. Each test puts an account into UserPool.session or signs
 * in, then launches the app or opens an activity. It drives the screens by visible text and
 * afterwards checks the backend tables, UserPool, Stripe's CustomerSession or the preferences.
 * Robolectric runs the class with the WorkerThreadFilter and PlacesGeocoder shadows. The helpers
 * share one pattern: views flattens a view tree, tap, type, fields and sub search that flattened
 * list, and settle and runUntil advance queued work between steps. Dialog checks read
 * ShadowDialog's latest dialog, so each test must act on a dialog before another one opens.
 */
package jobs

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.firebase.firestore.FirebaseFirestore
import com.raldeto.android.R
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.chat.view.ArchivedChatActivity
import com.raldeto.android.screens.home.view.HomeActivity
import com.stripe.android.CustomerSession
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendRule
import server.long
import server.str
import start.Device
import standin.UserPool

/** The profile jobs, from the launcher with a seeded user signed in through the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WorkerThreadFilter::class, PlacesGeocoder::class])
class ProfileJobsTest {
    /**
     * In the checks below, users row 1 is the stylist-sam account and row 2 is host-hana.
     */
    @get:Rule val server = BackendRule()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = freshInstall()

    /** Signs [name] in, launches the app and opens the profile menu from the bottom bar. */
    private fun profileMenu(name: String, email: String): Device {
        // The session is set before launch, so the launch finds an account already signed in.
        UserPool.session = UserPool.Session(account(name, email))
        return Device(app).apply {
            launch()
            // Waits for the bottom bar's Profile item before tapping it, then for the menu's Log
            // out row, which shows that the menu has loaded.
            runUntil { screen().startsWith("HomeActivity") && "Profile" in texts() }
            tap("Profile")
            runUntil { screen().endsWith("ProfileMenuFragment") && "Log out" in texts() }
        }
    }

    /**
     * Lists a view and all its descendants in pre-order, each parent before its children in child
     * order. fields and the View helpers depend on this order.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * The condition never holds, so this always runs the full time, 1500 ms by default, letting
     * queued work finish.
     */
    private fun Device.settle(ms: Long = 1500) = runUntil(ms) { false }

    @Test
    fun profileMenuSwitchesToHostModeSharesTheReferralAndSignsOut() {
        val device = profileMenu("stylist-sam", "sam@example.com")
        assertTrue(device.texts().toString(), device.runUntil { device.texts().containsAll(listOf("Sam Rivera", "Switch to host mode", "Practice verification")) })

        device.tap("Promotions")
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Promotions shares, through a chooser, a referral link built from the user's public id.
        assertEquals("https://company.example/invite/u-sam/", share.getStringExtra(Intent.EXTRA_TEXT))

        device.tap("Switch to host mode")
        device.runUntil { "Host" in device.texts() }
        // Switching modes records host_module_clicked_at on user 1.
        assertNotNull(server.backend.db("users")[1L]!!.get("host_module_clicked_at"))
        device.tap("Host")
        device.settle()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Onboarding setup", "Connections")))
        assertFalse("Switch to stylist mode" in device.texts())

        device.tap("Log out")
        // After the confirmation the app returns to onboarding, user 1's device tokens are deleted
        // and the session is cleared.
        confirm()
        assertTrue(device.runUntil { device.screen().startsWith("OnboardingActivity") })
        assertTrue(server.backend.db("userdevicetokens").all().none { it.get("user").asLong == 1L })
        assertNull(UserPool.session)
    }

    @Test
    fun feedbackIsSentOnlyWhenWritten() {
        val device = profileMenu("stylist-sam", "sam@example.com")
        device.tap("Experience")
        device.reach("FeedbackFragment")

        // An empty submit only shows a toast and must not write a feedback row.
        device.tap("Submit")
        device.settle(300)
        assertEquals("Please provide feedback!", latestToast())
        assertTrue(server.backend.db("userfeedbacks").all().isEmpty())

        device.type("Tell us what you think", "Love the app")
        device.tap("Submit")
        // Written feedback returns to the menu and stores exactly one row with the typed text.
        assertTrue(device.runUntil { device.screen().endsWith("ProfileMenuFragment") })
        assertEquals("Thank you for your feedback.", latestToast())
        assertEquals("Love the app", server.backend.db("userfeedbacks").all().single().get("feedback").asString)

        // opened again, the form stays for another feedback
        device.tap("Experience")
        device.settle(500)
        assertTrue(device.screen(), device.screen().endsWith("FeedbackFragment"))
    }

    /** The account screen, from the menu's Credentials row. */
    private fun accountScreen(): Device = profileMenu("stylist-sam", "sam@example.com").apply {
        tap("Credentials")
        // Verified is the marker that the account details have loaded.
        runUntil { screen().endsWith("AccountFragment") && "Verified" in texts() }
    }

    /**
     * Returns the shown EditTexts of the current window in view-tree order, so index 0 is the
     * first field on screen, here the login email.
     */
    private fun Device.fields() = views(activity.window.decorView).filterIsInstance<EditText>().filter { it.isShown }

    /**
     * Clicks the positive button of the newest dialog, and throws if that dialog is not an
     * appcompat AlertDialog.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun accountChangesTheLoginEmailWithACodeButNotToATakenOne() {
        val device = accountScreen()
        // An email already held by another account is refused with an already verified dialog,
        // which is dismissed before the next try.
        device.fields()[0].setText("blake@example.com")
        device.tap("Resend the code")
        device.settle(500)
        assertTrue(dialogTexts().toString(), dialogTexts().any { "already verified" in it })
        ShadowDialog.getLatestDialog().dismiss()

        device.fields()[0].setText("sam.new@example.com")
        device.tap("Resend the code")
        device.reach("VerifyAccountFragment")
        // UserPool records where the code went and which code was sent.
        assertEquals("sam.new@example.com", UserPool.lastDestination)
        // Each digit of the code goes into one visible field in order, and zip stops at the
        // shorter of the two lists.
        device.fields().zip(UserPool.lastCode!!.toList()).forEach { (field, digit) -> field.setText(digit.toString()) }
        device.tap("Submit")
        device.runUntil { server.backend.db("users")[1L]!!.get("email").asString == "sam.new@example.com" }
        assertEquals("sam.new@example.com", server.backend.db("users")[1L]!!.get("email").asString)
    }

    @Test
    fun passwordChangesOnlyWithTheCurrentOneAndAMatchingConfirmation() {
        val device = accountScreen()
        // the row is ignored until the account details have loaded
        device.runUntil { device.screen().endsWith("SocialLoginsFragment") || run { device.tap("Social logins"); false } }
        // The screen holds exactly these six texts, with all three providers disconnected.
        assertEquals(listOf("Google", "Disconnected", "Facebook", "Disconnected", "Apple", "Disconnected"), device.texts())
        device.activity.onBackPressed()
        device.tap("Change password")
        device.reach("ChangePasswordFragment")
        // Fills the current password, the new one and its confirmation in field order, submits,
        // waits 500 ms and returns the newest toast text.
        fun attempt(current: String, new: String, again: String): String? {
            device.fields().zip(listOf(current, new, again)).forEach { (field, text) -> field.setText(text) }
            device.tap("Update password")
            device.settle(500)
            return latestToast()
        }
        assertEquals("Current password is incorrect", attempt("Wrong#123", "Better#456", "Better#456"))
        // A mismatched confirmation shows no dialog, and neither failed attempt changes the stored
        // password.
        assertEquals("Must match the new password", attempt("Secret#123", "Better#456", "Better#457"))
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals("Secret#123", UserPool.find("stylist-sam")!!.password)
        // Only the correct current password with a matching confirmation updates UserPool and
        // returns to the account screen.
        assertEquals("Your password changed successfully", attempt("Secret#123", "Better#456", "Better#456"))
        assertEquals("Better#456", UserPool.find("stylist-sam")!!.password)
        assertTrue(device.screen().endsWith("AccountFragment"))
    }

    @Test
    fun deletingTheAccountTakesTheLoginEmailThenSignsOut() {
        val device = accountScreen()
        // Deleting goes through two dialogs: a confirmation, then one with a single field for the
        // login email.
        device.tap("Deactivate account")
        device.settle(300)
        confirm()
        device.settle(300)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // single fails if the second dialog does not have exactly one EditText.
        views(dialog.window!!.decorView).filterIsInstance<EditText>().single().setText("sam@example.com")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(device.runUntil { device.screen().startsWith("OnboardingActivity") })
        // Once the email is confirmed, user 1's row and device tokens are gone and the app is back
        // at onboarding.
        assertNull(server.backend.db("users")[1L])
        assertTrue(server.backend.db("userdevicetokens").all().none { it.get("user").asLong == 1L })
        assertNull(UserPool.session)
    }

    /** The sub-screen [tag] that the edit form opens over itself. */
    private fun Device.sub(tag: String): View {
        // Waits until the fragment with that tag has a shown view, then returns it. requireView
        // throws if the view is gone by then.
        runUntil { (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag)?.view?.isShown == true }
        return (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    /**
     * Finds shown TextViews in this subtree whose text matches exactly. From each, it walks up
     * through the parents, which may lie outside the subtree, to the first view with a click
     * listener, and clicks it. firstNotNullOf throws if no match has one.
     */
    private fun View.tap(text: String) = views(this).filter { it.isShown && (it as? TextView)?.text?.toString() == text }
        .firstNotNullOf { t -> generateSequence(t) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }.performClick()

    /**
     * Sets the first EditText in the subtree whose hint matches, whether shown or not, and throws
     * if none does.
     */
    private fun View.type(hint: String, value: String) = views(this).filterIsInstance<EditText>().first { it.hint == hint }.setText(value)

    /** Picks a photo from the gallery through the photo source dialog that [open] shows. */
    private fun Device.pickPhoto(open: () -> Unit) {
        // open must show the photo source dialog. After 300 ms the item at position 1 in its list
        // is clicked.
        open()
        settle(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // Writes a three-byte file under target, creating the folder when needed, and its file URI
        // is sent back as the picked image.
        val file = java.io.File("target/profile-photo.jpg").apply { parentFile.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        // The click started an activity for result. Its Intent is answered with RESULT_OK and the
        // file URI, and then 500 ms lets the upload run.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file.absoluteFile)))
        settle(500)
    }

    @Test
    fun editProfileSavesThePhotoBioLocationLicencesEducationAndWorkPhotos() {
        val device = profileMenu("stylist-sam", "sam@example.com")
        // READ_MEDIA_IMAGES is granted before any photo is picked.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        device.tap("Edit profile")
        device.runUntil { device.screen().endsWith("EditProfileFragment") && "Colour and cuts." in device.texts() }
        val sam = server.backend.db("users")[1L]!!
        device.pickPhoto { device.tap("Change photo") }
        // Exactly one upload has happened at this point, and its path becomes the user's
        // image_path.
        assertEquals(standin.Uploads.paths().single(), sam.str("image_path"))

        val photos = server.backend.db("userstylistphotos")
        device.pickPhoto { device.tap("Add photo") }
        // A saved work photo shows a delete button, and deleting it removes the row from
        // userstylistphotos.
        assertTrue(device.runUntil { device.find { it.id == R.id.btnDelete } != null })
        assertEquals(1L, photos.all().single().long("user"))
        device.find { it.id == R.id.btnDelete }!!.performClick()
        assertTrue(device.runUntil { device.find { it.id == R.id.btnDelete } == null })
        assertTrue(photos.all().isEmpty())

        device.tap("Add license")
        var form = device.sub("AddLicenseFragment")
        // Waits until the type spinner has more than three entries, then selects position 3, which
        // the row below stores as license_type 3.
        views(form).filterIsInstance<Spinner>().single().let { types -> assertTrue(device.runUntil { types.count > 3 }); types.setSelection(3) }
        assertTrue(device.runUntil { views(form).any { it.isShown && (it as? TextView)?.text?.toString() == "3-5" } })
        form.tap("3-5")
        form.type("License number", "TX-E-77")
        form.tap("Add license")
        // Without a license photo the form only shows a toast, so a photo is added before the
        // second try.
        assertEquals("Please upload the license photo.", latestToast())
        device.pickPhoto { form.tap("Upload license photo") }
        form.tap("Add license")
        assertTrue(device.runUntil { "3-5 Years" in device.texts() })
        val licence = server.backend.db("userlicensetypes").all().single { it.long("user") == 1L && it.long("license_type") == 3L }
        // Choosing 3-5 is stored as licensed_professional_exp 3. Edit, tapped in the row that
        // shows the number, then reopens the form for the update.
        assertEquals(listOf("TX-E-77", 3L), listOf(licence.str("licence_number"), licence.long("licensed_professional_exp")))
        (device.find { (it as? TextView)?.text == "TX-E-77" }!!.parent as View).tap("Edit")
        form = device.sub("AddLicenseFragment")
        form.type("License number", "TX-E-78")
        form.tap("Update")
        assertTrue(device.runUntil { (device.activity as FragmentActivity).supportFragmentManager.findFragmentByTag("AddLicenseFragment") == null })
        assertTrue("TX-E-78" in device.texts())
        assertEquals("TX-E-78", licence.str("licence_number"))

        device.tap("Add more")
        form = device.sub("AddEducationFragment")
        // Education uses the same spinner pattern, and position 3 saves a designation named
        // Degree.
        views(form).filterIsInstance<Spinner>().single().let { types -> assertTrue(device.runUntil { types.count > 3 }); types.setSelection(3) }
        form.type("School name", "Aveda Institute")
        form.type("Speciality or major", "Colour")
        form.type("Year graduated", "2019")
        form.tap("Add more")
        // The list item joins the designation and the major with "in", and tapping it reopens the
        // form for editing.
        assertTrue(device.runUntil { "Degree in Colour" in device.texts() })
        device.tap("Degree in Colour")
        form = device.sub("AddEducationFragment")
        form.type("Year graduated", "2020")
        form.tap("Update")
        // After the update, the item joins the school name and the year with a middle dot.
        assertTrue(device.runUntil { "Aveda Institute \u00b7 2020" in device.texts() })
        val education = server.backend.db("usereducation").all().single()
        assertEquals(listOf("Degree", "Aveda Institute", 2020L), listOf(education.str("designation__name"), education.str("school_name"), education.long("year_graduated")))

        val city = device.activity.findViewById<AutoCompleteTextView>(R.id.categoryDropdown)
        // AutoCompleteTextView shows its dropdown only while the view and its window both have
        // focus, so both are set before typing.
        device.focusWindow()
        city.requestFocus()
        // Three letters reach the default filter threshold. The first suggestion is then selected
        // and completed.
        city.setText("Dal")
        assertTrue(device.runUntil { city.isPopupShowing })
        city.listSelection = 0
        city.performCompletion()
        assertTrue(device.runUntil { city.text.toString() == "Dallas, TX, US" })
        device.type("Phone number", "5125550199")
        device.type("Brief introduction", "Balayage and cuts.")
        device.tap("Save")
        assertTrue(device.runUntil { device.activity.isFinishing })
        // Save finishes the screen. The phone is saved with a +1 prefix, so 5125550199 becomes
        // +15125550199, and the picked place is also split into city and state.
        assertEquals(listOf("Balayage and cuts.", "+15125550199", "Dallas, TX, US", "Dallas", "TX"),
            listOf("stylist_description", "communication_phone_number", "location", "city", "state").map { sam.str(it) })
    }

    @Test
    fun paymentCardsAreManagedWithTheKeyTheBackendIssuesForTheCustomer() {
        val device = profileMenu("stylist-sam", "sam@example.com")
        device.tap("Practice verification")
        // CustomerSession.getInstance throws until the session is initialised, so runCatching
        // turns that into null while waiting for a key.
        device.runUntil { device.screen().endsWith("PaymentStylistFragment") && runCatching { CustomerSession.getInstance().ephemeralKey }.getOrNull() != null }
        val customer = server.backend.db("users")[1L]!!.str("stripe_customer_id")!!
        val key = com.google.gson.JsonParser.parseString(CustomerSession.getInstance().ephemeralKey).asJsonObject
        // The ephemeral key's first associated object must be the customer id the backend stored
        // for user 1.
        assertEquals(customer, key.getAsJsonArray("associated_objects")[0].asJsonObject.str("id"))
        device.tap("Manage your cards")
        assertTrue(device.screen().endsWith("PaymentStylistFragment"))
    }

    @Test
    fun payoutsOnboardingOpensInAWebPageAndStoresTheAccountOnReturn() {
        // Opening HomeActivity with open set to 22 lands the host on the dashboard, as the wait
        // below checks.
        val device = Device(app).apply { signIn("host-hana", "hana@example.com") }
        val home = device.open(Intent(app, HomeActivity::class.java).putExtra("open", 22))
        assertTrue(device.texts().toString(), device.runUntil { device.screen().endsWith("HostDashboardFragment") && "Payouts" in device.texts() })
        device.tap("Payouts")
        device.reach("AddPayoutFragment")
        device.tap("Add payout method")
        assertTrue(device.runUntil { device.screen() == "WebActivity" })
        // The home activity started the web page for result, so its shadow holds the Intent and
        // receives the result.
        val web = shadowOf(home).nextStartedActivityForResult.intent
        // The account id is read from the backend before the return, to compare with what the app
        // stores afterwards.
        val account = server.backend.db("users")[2L]!!.str("stripe_account_id")!!
        assertTrue(web.getStringExtra("url")!!.endsWith("/connect/onboarding/user/2/?mode=1"))
        // RESULT_OK with no data makes the app show the success toast and save the backend's
        // account id in ProfileInfoPref.
        shadowOf(home).receiveResult(web, Activity.RESULT_OK, null)
        device.settle(1000)
        assertEquals("Payout Method added successfully!", latestToast())
        assertEquals(account, ProfileInfoPref.stripe_account_id)
    }

    @Test
    fun theOtherPersonsNameInAChatOpensTheirProfileWithListingsAndReviews() {
        // Seeds the room so that its host is user 2 and its stylist is user 1.
        FirebaseFirestore.getInstance().collection("ChatRooms").document("1_2").set(hashMapOf("hostID" to 2L, "stylistID" to 1L))
        val device = profileMenu("stylist-sam", "sam@example.com")
        device.open(Intent(app, ArchivedChatActivity::class.java).putExtra("CHAT_ROOM_ID", "1_2").putExtra("HOST_ID", "2").putExtra("STYLIST_ID", "1")
            .putExtra("HOST_NAME", "Hana").putExtra("OTHER_USER_PUBLIC_ID", "u-hana"))
        // Tapping the host's name opens a bottom sheet fragment, which sheet finds by its tag.
        device.tap("Hana")
        fun sheet() = (device.activity as FragmentActivity).supportFragmentManager.findFragmentByTag("ViewProfileBottomSheetFragment")?.view
        // Waits until the last listing is in the sheet, then checks the name, the listing count,
        // the bio and both listings.
        assertTrue(device.runUntil { sheet() != null && "Private suite with wash basin" in dialogTexts() })
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("Hana Okafor", "2 listings", "Two salons, friendly team.",
            "Styling chair by the window", "Private suite with wash basin")))
        // The Reviews tab replaces the listings with the host's two reviews.
        sheet()!!.tap("Reviews")
        assertTrue(device.runUntil { "2 Reviews" in dialogTexts() })
        assertTrue(dialogTexts().containsAll(listOf("Good chair, busy on Saturdays.", "Bright and calm, great host.")))
        assertFalse("Hana's Listings" in dialogTexts())
    }
}
