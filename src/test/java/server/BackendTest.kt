/*
 * Checks the backend's user, sign-in, version and search endpoints through the app's ApiServiceV3.
 * Each server.api call stores the given token and builds a fresh client. The profile test relies
 * on its call order: the first read creates the profile, and later writes and reads go to the same
 * id.
 */
package server

import com.raldeto.android.data.model.request.ProfileInfoRequestV3
import com.raldeto.android.screens.home.model.Filters
import com.raldeto.android.screens.onboarding_setup.model.AddUserBasicInfoReq
import com.raldeto.android.screens.onboarding_setup.model.KycFieldsReq
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.IdToken

/** The backend replacement, called through the app's own ApiServiceV3. */
@RunWith(RobolectricTestRunner::class)
class BackendTest {
    @get:Rule val server = BackendRule()
    /**
     * A request without an id asks for the profile of the token holder.
     */
    private val me = ProfileInfoRequestV3(null)
    private val basics = AddUserBasicInfoReq("Austin, TX", "Zoe Stone", "z@work.com", "5125550199", true, "30.2", "-97.7", "Austin", "TX", "US", "78701")
    /**
     * The token's subject, 4, becomes the profile id that the KYC test reads back.
     */
    private val nora = IdToken.issue(mapOf("sub" to "4", "cognito:username" to "new-nora", "email" to "nora@example.com"))

    @Test
    fun profileOfTheTokenHolderIsCreatedThenWrittenAndReadBack() = runBlocking {
        val zoe = IdToken.issue(mapOf("sub" to "1", "cognito:username" to "zoe", "email" to "zoe@example.com", "given_name" to "Zoe"))
        // The first read creates the profile from the token's claims, not yet marked as a known
        // customer.
        val created = server.api(zoe).profileInfoV3(me).body()!!
        assertEquals(false, created.is_known_customer)
        assertEquals("zoe@example.com", created.email)
        val id = created.id!!
        // Reading again returns the same id, so no duplicate profile is made.
        assertEquals(id, server.api(zoe).profileInfoV3(me).body()!!.id)

        assertEquals(200, server.api(zoe).updateUser(id, basics).code())
        val read = server.api(zoe).profileInfoV3(id).body()!!
        // The email given in basics becomes the contact address, while the account email stays the
        // one from the token.
        assertEquals("z@work.com", read.communication_email)
        assertEquals("Austin", read.city)
        // premium and identity are the server's to set
        server.api(zoe).updateUserV3(id, read.copy(is_premium = true, email = "x@example.com"))
        val again = server.api(zoe).profileInfoV3(id).body()!!
        // The premium flag may come back as null, which counts as not premium.
        assertEquals(false, again.is_premium ?: false)
        assertEquals("zoe@example.com", again.email)
    }

    @Test
    fun withoutAValidTokenTheAnswerIs401AndOthersProfilesAreNotWritable() = runBlocking {
        // A missing token and a malformed token are both answered with 401.
        assertEquals(401, server.api().profileInfoV3(me).code())
        assertEquals(401, server.api("not.a.token").profileInfoV3(1).code())
        // A valid token for user 4 may not write or delete user 1.
        assertEquals(403, server.api(nora).updateUser(1, basics).code())
        assertEquals(403, server.api(nora).deleteUser(1).code())
    }

    @Test
    fun signInChecksAndKycMakeAKnownCustomer() = runBlocking {
        assertEquals(404, server.api().checkUserExists("nobody@example.com", "").code())
        // With an empty email, the lookup goes by phone number and finds the seeded stylist.
        assertEquals("stylist-sam", server.api().checkUserExists("", "+1 512 555 0101").body()!!.cognito_username)

        val kyc = KycFieldsReq(listOf(1, 3), "Denver", "CO", "US", "80202", 39.7, -104.9, "Denver, CO", 1)
        // An unknown license type fails the whole KYC request with 400, so nothing is stored
        // before the valid call.
        assertEquals(400, server.api(nora).kycFields(4, kyc.copy(licensetype_set = listOf(99))).code())
        server.api(nora).kycFields(4, kyc)
        val profile = server.api(nora).profileInfoV3(me).body()!!
        assertEquals(4L, profile.id)
        assertEquals(true, profile.is_known_customer)
        // License ids 1 and 3 come back as their titles, in that order.
        assertEquals(listOf("Cosmetology", "Esthetics"), profile.userlicensetype_set!!.map { it.user_license_type__title })
        assertEquals(1, profile.usermodule_set!!.size)

        val old = server.api().appVersionsLatest(2, "6.9.1").body()!!
        // Version 6.9.1 must update, while 7.1.0 need not, and the latest version reported is
        // 7.7.3.
        assertEquals(true, old.is_force_update)
        assertEquals("7.7.3", old.latest_version_signature)
        assertEquals(false, server.api().appVersionsLatest(2, "7.1.0").body()!!.is_force_update)
    }

    @Test
    fun searchFiltersAndPages() = runBlocking {
        // These local helpers search page 1 and fail the test if the body is null.
        suspend fun search(token: String?, filters: Filters) = server.api(token).getSearchPage(filters, 1).body()!!
        suspend fun found(filters: Filters) = search(null, filters).results!!.map { it.public_id }
        val all = search(null, Filters())
        // The three seeded listings fit on one page, and the lowest price among them is 40.
        assertEquals(3, all.count)
        assertEquals(1, all.total_pages)
        assertEquals(40f, all.start_price)
        // Specialty 1 combined with a price cap of 42 leaves only the Denver chair.
        assertEquals(listOf("l-chair-denver"), found(Filters().apply { speciality_set = listOf(1); price_max = 42 }))
        assertEquals(listOf("l-chair-austin", "l-suite-austin"),
            found(Filters().apply { locd_lat = 30.27; locd_lng = -97.74; radius = "50"; amenity_set = listOf(1) }))
        val sam = IdToken.issue(mapOf("sub" to "1", "cognito:username" to "stylist-sam"))
        // Only the saved-listing filter depends on the token, so sam sees just his saved suite.
        assertEquals(listOf("l-suite-austin"), search(sam, Filters().apply { is_savedlisting = true }).results!!.map { it.public_id })
    }
}
