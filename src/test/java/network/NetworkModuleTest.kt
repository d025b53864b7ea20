/*
 * Exercises the network stack that BackendRule.api builds the way the app does, against the local
 * backend. The tests cover an Rx call going through the call adapter, a 401 answer together with
 * the UN_AUTH broadcast, and the code 600 answer with a readable message when nothing listens at
 * the base URL.
 */
package network

import com.raldeto.android.utils.CommonUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendRule
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {
    @get:Rule val server = BackendRule()

    @Test
    fun rxCallsGoThroughTheCallAdapter() {
        assertTrue(server.api().getPopularListings().blockingFirst().any { it.city == "Austin" })
    }

    @Test
    fun aCallWithoutAValidTokenIs401AndBroadcastsUnAuth() {
        val response = runBlocking { server.api("not-a-token").profileInfoV3(1L) }
        assertEquals(401, response.code())
        assertEquals("Unauthorized access", response.errorBody()?.string())
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.any { it.action == "com.raldeto.android.UN_AUTH" })
    }

    @Test
    fun anUnreachableServerIsCode600WithAHumanMessage() {
        // Binds a free loopback port and closes it at once, so a connection to it is refused
        // instead of hanging.
        val port = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        // Replaces the URL set by the rule before api() builds its client. The rule clears the
        // property after the test.
        System.setProperty("raldeto.baseUrl", "http://127.0.0.1:$port/")
        val response = runBlocking { server.api().profileInfoV3(1L) }
        assertEquals(600, response.code())
        // The message comes from parsing the error body with the app's own helper, just as a
        // screen would show it.
        assertEquals("Server is unreachable, please try again later.",
            CommonUtils.returnErrResource<Any>(response.errorBody()).message)
    }
}
