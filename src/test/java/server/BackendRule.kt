package server

import org.junit.rules.ExternalResource

/** Starts the backend replacement for one test and points the app at it (system property raldeto.baseUrl). */
class BackendRule : ExternalResource() {
    lateinit var url: String
    private val backend = Backend()

    override fun before() {
        url = backend.start()
        System.setProperty("raldeto.baseUrl", url)
    }

    override fun after() {
        System.clearProperty("raldeto.baseUrl")
        backend.stop()
    }
}
