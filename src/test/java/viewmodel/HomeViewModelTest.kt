/*
 * Drives HomeViewModel against the backend that BackendRule serves, and, for the inbox, against
 * Firestore. Each test builds a fresh view model with home(), which can carry an ID token so the
 * API calls act for a signed-in user. Results that are Resources are read with await, and the
 * plain inbox list is read after idling the main looper. The assertions pin which listing public
 * ids come back for each query, which filters a place or filter change keeps or drops, and which
 * chat rooms reach the inbox in what order.
 */
package viewmodel

import android.content.Context
import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.FirebaseFirestore
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.home.HomeViewModel
import com.raldeto.android.screens.home.model.Filters
import com.raldeto.android.utils.Constants
import com.raldeto.android.utils.NetworkHelper
import network.api.HomeApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendRule
import standin.IdToken
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    @get:Rule val server = BackendRule()
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * online runs as this field is initialised, so every test starts with an internet-capable
     * active network before any view model asks for one.
     */
    private val network = NetworkHelper(context).also { online(context) }
    /**
     * An ID token for sub 1 (stylist-sam); home(sam) builds the API with it so the calls are made
     * as that user.
     */
    private val sam = IdToken.issue(mapOf("sub" to "1", "cognito:username" to "stylist-sam", "email" to "sam@example.com"))

    /**
     * With the default null token the API is used as a guest.
     */
    private fun home(token: String? = null) = HomeViewModel(HomeApi(server.api(token)), network)

    @Test
    fun theLandingPageGathersListingsNearbyFeaturedSavedWhenSignedInAndPopularCities() {
        // The location must be set before the load, because the load uses the current location;
        // this point gives the Denver chair as the first nearby listing, only the Austin chair as
        // featured, and no saved listings for a guest.
        val guest = home().apply { location.value = LatLng(39.75, -105.0); loadLandingPageAtCurrentLocation() }
        val page = await(guest.landingPage).data!!
        assertEquals("l-chair-denver", page.recomended_lists!!.first().public_id)
        assertEquals(listOf("l-chair-austin"), page.featured_lists!!.map { it.public_id })
        assertTrue(page.saved_lists!!.isEmpty())
        assertTrue(page.popular_lists!!.any { it.city == "Austin" })

        // The stored user id is set to 1, the token's sub, before the signed-in load, whose saved
        // list then holds only the Austin suite.
        ProfileInfoPref.userId = 1
        val signedIn = home(sam).apply { loadLandingPageAtCurrentLocation() }
        assertEquals(listOf("l-suite-austin"), await(signedIn.landingPage).data!!.saved_lists!!.map { it.public_id })
    }

    @Test
    fun aNewPlaceOrFilterChoiceClearsTheResultsAndKeepsOrDropsTheOtherFilters() {
        val vm = home()
        // An amenity choice and a map bound are set together so the next steps can show that a
        // place choice keeps the first and drops the second.
        vm.replaceFilters(Filters().apply { amenity_set = listOf(2); ne_lat = 40.0 })
        vm.loadSearchPage(vm.filters.value!!, 1)
        await(vm.searchResults)

        // Choosing Austin empties searchResults at once, so old results are not shown for the new
        // place, keeps amenity_set [2] and clears ne_lat.
        vm.applyLocationFilter("Austin", null)
        assertNull(vm.searchResults.value)
        assertEquals(listOf(2), vm.filters.value!!.amenity_set)
        assertNull(vm.filters.value!!.ne_lat)
        vm.loadSearchPage(vm.filters.value!!, 1)
        assertEquals(listOf("l-suite-austin"), await(vm.searchResults).data!!.results!!.map { it.public_id })

        // Fresh filters with only price_max 50 get the current place, Austin, copied in, and the
        // search narrows from the suite to the chair.
        vm.applyLocationToFilter(Filters().apply { price_max = 50 })
        assertEquals("Austin", vm.filters.value!!.loc)
        vm.loadSearchPage(vm.filters.value!!, 1)
        assertEquals(listOf("l-chair-austin"), await(vm.searchResults).data!!.results!!.map { it.public_id })

        // Unlike applyLocationFilter, this variant does not keep the other filters, so price_max
        // is cleared.
        vm.applyLocationFilterPlain("Denver", null)
        assertNull(vm.filters.value!!.price_max)
    }

    @Test
    fun theInboxHoldsTheUsersRoomsNewestFirstWithTheOtherPersonAndUnreadCount() {
        // User 71 is the reader, so the room "theirs" (73 and 72) must be left out of the inbox.
        ProfileInfoPref.userId = 71
        val rooms = FirebaseFirestore.getInstance().collection(Constants.chatRoomsCollection())
        // user_infos is keyed by user id as a string; the reader's entry holds only its
        // unread_count, and the other user's entry holds the name, public_id and id that become
        // otherUserDetails.
        fun room(id: String, a: Long, b: Long, at: Long, unread: Long) = rooms.document(id).set(mapOf(
            "user_id1" to a, "user_id2" to b,
            "last_message" to mapOf("payload" to "hi $id", "created_at" to Date(at), "payload_type" to "TEXT"),
            "user_infos" to listOf(a, b).associate { u ->
                "$u" to (if (u == 71L) mapOf("unread_count" to unread) else mapOf("first_name" to "Other $id", "public_id" to "p-$id", "id" to u))
            }))
        room("old", 71, 72, 1_000, 0)
        room("new", 73, 71, 2_000, 3)
        room("theirs", 73, 72, 3_000, 1)

        val vm = home()
        vm.listenChatInbox()
        // chatInbox holds a plain list rather than a Resource, so it is read after one idle of the
        // main looper instead of through await.
        shadowOf(Looper.getMainLooper()).idle()
        val inbox = vm.chatInbox.value!!
        // Ordered by last_message created_at, newest first: "new" at 2000 comes before "old" at
        // 1000, with unread counts 3 and 0 taken from user 71's entries.
        assertEquals(listOf("new", "old"), inbox.map { it.chatroom_id })
        assertEquals("p-new", inbox[0].otherUserDetails!!.public_id)
        assertEquals(listOf(3, 0), inbox.map { it.unread_count })
        assertEquals("hi new", inbox[0].last_message!!.payload)
    }
}
