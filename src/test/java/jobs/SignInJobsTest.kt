/*
 * Drives the launcher's sign-in jobs end to end under Robolectric: the forced-update and
 * unreachable-server splash, guest browsing, email or phone sign-in, sign-up, confirmation codes,
 * social sign-in and password reset. Each test begins with freshInstall, adds accounts to UserPool
 * through account and, where needed, rows to BackendRule's backend, then launches and moves
 * through the screens by their shown text. toSignIn, toPassword and logIn chain in that order.
 * Each chain launches the app again, so one test can run several sign-ins in a row. Codes are read
 * from UserPool.lastCode, the last code UserPool sent.
 */
package jobs

import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.raldeto.android.R
import com.raldeto.android.data.pref.ProfileInfoPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendRule
import server.obj
import server.str
import start.Device
import standin.UserPool

/** Jobs from the launcher: start, welcome, sign in, sign up, codes, password reset. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    @get:Rule val server = BackendRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the Device is built on first use, after setUp has cleared the stored preferences.
     */
    private val device by lazy { Device(app) }

    @Before
    fun setUp() = freshInstall()

    /** Launches the app and goes on from the welcome screen to sign-in. */
    private fun toSignIn() {
        device.launch()
        device.reach("WelcomeFragment")
        device.tap("Continue")
        device.reach("LoginFragment")
    }

    /** Signs in up to the password: [user] is typed and sent. */
    private fun toPassword(user: String) {
        toSignIn()
        device.type("Enter your email or phone number.", user)
        device.tap("Continue")
        // Waits until either that error view shows or the screen leaves the login fragment, so the
        // helper returns for both a known and an unknown identity and the caller checks which
        // screen followed.
        device.runUntil { device.find { it.id == R.id.mederrid9es } != null || !device.screen().endsWith("LoginFragment") }
    }

    private fun logIn(password: String) {
        device.type("Enter your password.", password)
        device.tap("Log in")
    }

    /**
     * The code needs at least six characters; character i goes into the i-th box.
     */
    private fun enterCode(code: String) = listOf(R.id.etOtpOne, R.id.etOtpTwo, R.id.etOtpThree, R.id.etOtpFour, R.id.etOtpFive, R.id.etOtpSix)
        .forEachIndexed { i, id -> device.type(id, code[i].toString()) }

    @Test
    fun aForcedUpdateStopsAtTheDialogAndExitCloses() {
        // A forced-update row for os 2 makes the splash stop at the update dialog instead of
        // moving on.
        server.backend.db("appversions").add(obj("os" to 2, "version_signature" to "8.0.0", "is_force_update" to true, "user_message" to "Please update to 8.0.0."))
        device.launch()
        device.runUntil { dialogTexts().isNotEmpty() }
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("App Update!", "Please update to 8.0.0.")))
        assertTrue(device.screen().endsWith("SplashFragment"))
        tapInDialog("Exit")
        // Exit finishes the launching activity rather than opening another screen.
        assertTrue(device.activity.isFinishing)
    }

    @Test
    fun aChangedSignInEmailIsSentAsTheKycIdentityBeforeGoingHome() {
        UserPool.session = UserPool.Session(account("stylist-sam", "sam.new@example.com"))
        device.launch()
        // The session's email differs from the one on users row 1, and once home is reached that
        // row must hold the session's email.
        assertTrue(device.reach("HomeActivity"), device.screen().startsWith("HomeActivity"))
        assertEquals("sam.new@example.com", server.backend.db("users")[1]!!.str("email"))
    }

    @Test
    fun anUnreachableServerLeavesTheSplashWithTheErrorShown() {
        UserPool.session = UserPool.Session(account("stylist-sam", "sam@example.com"))
        // Set before launch, so the app's requests go to an endpoint nothing answers; the splash
        // must then fall back to the welcome screen with a toast.
        System.setProperty("raldeto.baseUrl", "http://127.0.0.1:1/")
        device.launch()
        device.runUntil { latestToast() != null }
        assertTrue(device.screen(), device.reach("WelcomeFragment").endsWith("WelcomeFragment"))
        assertTrue(latestToast()!!, latestToast()!!.isNotBlank())
    }

    @Test
    fun aGuestBrowsesFromTheWelcomeScreen() {
        device.launch()
        device.reach("WelcomeFragment")
        device.tap("Browse as a guest")
        assertTrue(device.screen(), device.reach("HomeActivity").startsWith("HomeActivity"))
        // A guest has no profile, so the stored user id stays 0.
        assertEquals(0L, ProfileInfoPref.userId)
    }

    @Test
    fun aKnownCustomerSignsInWithEmailAndPassword() {
        account("stylist-sam", "sam@example.com", "+15125550101")
        toPassword("sam@example.com")
        logIn("Secret#123")
        assertTrue(device.screen(), device.reach("HomeActivity").startsWith("HomeActivity"))
        // Reaching home with a stored user id of 1 shows that the password sign-in also stored the
        // backend profile.
        assertEquals(1L, ProfileInfoPref.userId)
    }

    @Test
    fun malformedInputLongPhoneAndWrongPasswordAreShownOnTheForm() {
        account("stylist-sam", "sam@example.com", "+15125550101")
        toSignIn()
        device.type("Enter your email or phone number.", "sam@example")
        // An email with nothing after the domain name keeps Continue disabled, so it is never
        // sent.
        assertFalse(device.find { (it as? android.widget.Button)?.text?.toString() == "Continue" }!!.isEnabled)
        // Twelve digits enable the button but fail on Continue with the phone error.
        device.type("Enter your email or phone number.", "151255501011")
        device.tap("Continue")
        assertTrue(device.texts().toString(), "Enter a valid phone number." in device.texts())
        // The ten-digit number is accepted and leads to the password step.
        device.type("Enter your email or phone number.", "5125550101")
        device.tap("Continue")
        device.runUntil { "Log in" in device.texts() }
        logIn("Wrong#1234")
        // The wrong password is reported on the form itself, so the test waits for that text
        // rather than a new screen.
        device.runUntil { "Wrong password." in device.texts() }
        assertTrue(device.texts().toString(), "Wrong password." in device.texts())
    }

    @Test
    fun anUnknownUserGoesToSignUpAnUnconfirmedOneGetsANewCodeAnMfaOneACodeToItsPhone() {
        toPassword("newbie@example.com")
        // An identity UserPool does not know opens sign-up with the typed address carried over.
        assertTrue(device.reach("SignUpFragment").endsWith("SignUpFragment"))
        assertTrue(device.texts().toString(), "newbie@example.com" in device.texts())

        // The backend row and the UserPool account share one username.
        server.backend.db("users").add(obj("cognito_username" to "unsure-uma", "username" to "unsure-uma", "email" to "uma@example.com"))
        // confirmed = false also clears the verified attributes, and the login is expected to send
        // a new code to the email.
        account("unsure-uma", "uma@example.com", confirmed = false)
        toPassword("uma@example.com")
        logIn("Secret#123")
        assertTrue(device.reach("VerifyAccountFragment").endsWith("VerifyAccountFragment"))
        // lastDestination tells where UserPool sent that code.
        assertEquals("uma@example.com", UserPool.lastDestination)

        // With mfa set on the UserPool user, the password login asks for a second code, this time
        // sent to the phone.
        account("stylist-sam", "sam@example.com", "+15125550101").mfa = true
        toPassword("sam@example.com")
        logIn("Secret#123")
        assertTrue(device.reach("VerifyAccountFragment").endsWith("VerifyAccountFragment"))
        assertEquals("+15125550101", UserPool.lastDestination)
        // The screen shows the phone masked, with only its last four digits visible.
        assertTrue(device.texts().toString(), device.texts().any { it.endsWith("+*******0101") })
        // An MFA login that stops at the code leaves no session.
        assertEquals(null, UserPool.session)
    }

    @Test
    fun aSocialSignInStartsSetupForANewPersonACancelledOneSaysSo() {
        toSignIn()
        device.tap("Continue with Google")
        device.runUntil { latestToast() != null }
        // With no social user added, UserPool reports the sign-in as cancelled, and the app shows
        // that as a toast.
        assertEquals("The user cancelled the sign-in.", latestToast())

        UserPool.addSocialUser("Google", "gia@example.com", "Gia", "Lopez")
        device.tap("Continue with Google")
        // The second attempt, now with a matching social user, goes to setup and creates a backend
        // user with that email.
        assertTrue(device.screen(), device.reach("UserSetupActivity").startsWith("UserSetupActivity"))
        assertTrue(server.backend.db("users").all().any { it.str("email") == "gia@example.com" })
    }

    @Test
    fun aNewPersonSignsUpAndIsAskedForTheCode() {
        fillSignUp(confirm = "Secret#123")
        device.tap("I agree")
        device.tap("Sign up")
        assertTrue(device.reach("VerifyAccountFragment").endsWith("VerifyAccountFragment"))
        val user = UserPool.find("nia@example.com")!!
        // Exactly these three attributes are sent to the sign-in service.
        assertEquals(mapOf("email" to "nia@example.com", "name" to "Nia", "family_name" to "Park"), user.attributes)
        // The screen names the destination masked, keeping only the first letters of the local
        // part and the domain.
        assertTrue(device.texts().toString(), device.texts().any { it.endsWith("n***@e***") })
    }

    /**
     * The password field always gets "Secret#123"; passing a different [confirm] lets a test
     * trigger the mismatch error.
     */
    private fun fillSignUp(confirm: String) {
        toPassword("nia@example.com")
        device.reach("SignUpFragment")
        device.type("Enter your first name.", "Nia")
        device.type("Enter your last name.", "Park")
        device.type("Enter your password.", "Secret#123")
        device.type("Must match the new password", confirm)
    }

    @Test
    fun formErrorsAndAnAccountAlreadyInTheSignInServiceStopTheSignUp() {
        fillSignUp(confirm = "Secret#124")
        device.tap("Sign up")
        // Mismatched passwords are caught on the form before consent or the sign-in service is
        // checked.
        assertTrue(device.texts().toString(), "The passwords do not match." in device.texts())
        device.type("Must match the new password", "Secret#123")
        device.tap("Sign up")
        assertEquals("Please provide your consent.", latestToast())

        // Adding an account with the same email to UserPool makes the service refuse the sign-up,
        // which the app shows in a dialog.
        account("nia-elsewhere", "nia@example.com")
        device.tap("I agree")
        device.tap("Sign up")
        device.runUntil { dialogTexts().isNotEmpty() }
        assertTrue(dialogTexts().toString(), "User already exists. Please login now." in dialogTexts())
    }

    @Test
    fun theCodeFromTheSmsConfirmsTheAccountAndSetupStartsAWrongCodeIsShown() {
        account("unsure-uma", "uma@example.com", confirmed = false)
        // The backend row for this username is marked as not a known customer, and after
        // confirmation the test expects UserSetupActivity.
        server.backend.db("users").add(obj("cognito_username" to "unsure-uma", "username" to "unsure-uma", "email" to "uma@example.com", "is_known_customer" to false))
        toPassword("uma@example.com")
        logIn("Secret#123")
        device.reach("VerifyAccountFragment")
        // Picks a code that must differ from the real one: if UserPool last sent "000000",
        // "111111" is typed instead.
        enterCode("000000".takeIf { it != UserPool.lastCode } ?: "111111")
        device.tap("Submit")
        device.runUntil { "Invalid code." in device.texts() }
        assertTrue(device.texts().toString(), "Invalid code." in device.texts())

        // Acts as the SMS retriever's broadcast; setPackage limits it to the app's own receivers,
        // and the message carries the real code.
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(app.packageName)
            .putExtra(SmsRetriever.EXTRA_STATUS, CommonStatusCodes.SUCCESS)
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is ${UserPool.lastCode}"))
        // The app fills the boxes from the message itself; the test only waits for the sixth box
        // to be non-empty before submitting.
        device.runUntil { device.find { it.id == R.id.etOtpSix && (it as android.widget.EditText).text.isNotEmpty() } != null }
        device.tap("Submit")
        assertTrue(device.screen(), device.reach("UserSetupActivity").startsWith("UserSetupActivity"))
        // Submitting the code taken from the message confirms the account in UserPool.
        assertTrue(UserPool.find("unsure-uma")!!.confirmed)
    }

    @Test
    fun aForgottenPasswordIsResetWithTheCodeAndTheNewOneSignsIn() {
        account("stylist-sam", "sam@example.com", "+15125550101")
        toPassword("sam@example.com")
        device.tap("Forgot password?")
        device.reach("ResetPasswordFragment")
        // No field is typed: the reset works on the identity entered before the password step.
        device.tap("Continue")
        device.reach("VerifyResetPasswordFragment")
        // Read before the wrong code is tried, so the same real code can be entered afterwards.
        val code = UserPool.lastCode!!
        // The same wrong-code choice: "111111" when the real code is "000000", otherwise "000000".
        enterCode(if (code == "000000") "111111" else "000000")
        device.type("New password", "Better#456")
        device.type("Must match the new password", "Better#456")
        device.tap("Submit")
        device.runUntil { "Invalid code." in device.texts() }
        assertTrue(device.texts().toString(), "Invalid code." in device.texts())
        enterCode(code)
        device.tap("Submit")
        // A successful reset returns to the login screen with a toast, not to home.
        device.reach("LoginFragment")
        assertEquals("Password reset successfully!", latestToast())

        // The identity is typed again, and the new password must then open home.
        device.type("Enter your email or phone number.", "sam@example.com")
        device.tap("Continue")
        device.runUntil { "Log in" in device.texts() }
        logIn("Better#456")
        assertTrue(device.screen(), device.reach("HomeActivity").startsWith("HomeActivity"))
    }

    @Test
    fun anUnknownAccountCannotResetItsPassword() {
        toSignIn()
        device.type("Enter your email or phone number.", "nobody@example.com")
        device.tap("Forgot password?")
        device.reach("ResetPasswordFragment")
        device.tap("Continue")
        // An identity unknown to UserPool is rejected on the reset screen itself.
        device.runUntil { "No account exists for this email or phone number." in device.texts() }
        assertTrue(device.texts().toString(), "No account exists for this email or phone number." in device.texts())
    }
}
