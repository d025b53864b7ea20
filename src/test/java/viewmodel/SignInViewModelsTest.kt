/*
 * Checks the sign-in view models against the backend that BackendRule serves: LoginViewModel for
 * code requests, user lookup and the KYC identity call, and SplashViewModel for the version check
 * and profile routing. Tokens from IdToken.issue select the signed-in user for server.api, and
 * each result is read with await.
 */
package viewmodel

import android.content.Context
import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.utils.NetworkHelper
import com.raldeto.android.utils.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendRule
import standin.IdToken

@RunWith(RobolectricTestRunner::class)
class SignInViewModelsTest {
    @get:Rule val server = BackendRule()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val network = NetworkHelper(context).also { online(context) }

    @Test
    fun anUnknownUserIsNoAccountAKnownOneHasItsCognitoNameAndOfflineIsAnError() {
        val vm = LoginViewModel(server.api(), network)
        vm.requestCode("nobody@example.com", null)
        val unknown = await(vm.authState)
        // An unknown email is not an error: the status is SUCCESS with null data, and the message
        // is only used to explain a failed assertion.
        assertEquals(unknown.message, Status.SUCCESS, unknown.status)
        assertNull(unknown.data)

        // The lookup is by phone number alone, with null for the first argument, and it finds
        // stylist-sam.
        vm.checkUserExists(null, "+15125550101")
        assertEquals("stylist-sam", await(vm.checkUserResult()).data!!.cognito_username)

        // With no active network info the next request has to fail with the offline message rather
        // than reach the backend.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        vm.requestCode("sam@example.com", null)
        assertEquals("No internet connection", await(vm.authState).message)
    }

    @Test
    fun splashChecksThisBuildAndRoutesByTheProfileOfTheSignedInUser() {
        val version = SplashViewModel(server.api(), network).apply { fetchLatestAppVersion() }.getAppVersionResponse()
        assertEquals(false, await(version).data!!.is_force_update)
        // The latest version signature equals this build's APP_VERSION and is not forced, so the
        // splash has no update to demand.
        assertEquals(SplashViewModel.APP_VERSION, version.value!!.data!!.latest_version_signature)

        val sam = IdToken.issue(mapOf("sub" to "1", "cognito:username" to "stylist-sam", "email" to "sam@example.com", "phone_number" to "+15125550101"))
        val known = SplashViewModel(server.api(sam), network).apply { fetchProfile() }.getProfileResponse()
        // Sam's token (sub 1) is routed as a known customer, while the newcomer's token (sub 9)
        // below is not.
        assertEquals(true, await(known).data!!.is_known_customer)

        val newcomer = IdToken.issue(mapOf("sub" to "9", "cognito:username" to "new-ned", "email" to "ned@example.com"))
        val unknown = SplashViewModel(server.api(newcomer), network).apply { fetchProfile() }.getProfileResponse()
        assertEquals(false, await(unknown).data!!.is_known_customer)
    }

    @Test
    fun aChangedEmailIsSentAsTheKycIdentityOfTheStoredUser() {
        val nora = IdToken.issue(mapOf("sub" to "4", "cognito:username" to "new-nora", "email" to "nora.new@example.com"))
        // The stored user id 4 matches the token's sub, and the returned email is the token's
        // changed address.
        ProfileInfoPref.userId = 4
        val vm = LoginViewModel(server.api(nora), network)
        vm.submitKycIdentity(com.raldeto.android.screens.onboarding.model.KycIdentityReq("email", true))
        assertEquals("nora.new@example.com", await(vm.kycIdentityResult()).data!!.email)
    }
}
