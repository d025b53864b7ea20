package network

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendRule

@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {
    @get:Rule val server = BackendRule()

    @Test
    fun rxCallsGoThroughTheCallAdapter() {
        assertTrue(server.api().getPopularListings().blockingFirst().any { it.city == "Austin" })
    }
}
