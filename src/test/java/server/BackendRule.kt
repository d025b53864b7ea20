package server

import com.raldeto.android.data.api.ApiServiceV3
import com.raldeto.android.data.pref.AppPref
import network.ApiServiceFactory
import network.GsonFactory
import network.NetworkClientFactory
import network.NetworkModule
import network.RetrofitConfigFactory
import network.RetrofitFactory
import org.junit.rules.ExternalResource

/** Starts the backend replacement for one test and points the app at it (system properties raldeto.baseUrl, raldeto.placesUrl). */
class BackendRule : ExternalResource() {
    lateinit var url: String
    val backend = Backend()

    override fun before() {
        url = backend.start()
        System.setProperty("raldeto.baseUrl", url)
        System.setProperty("raldeto.placesUrl", url)
    }

    override fun after() {
        start.Device.closeAll()
        System.clearProperty("raldeto.baseUrl")
        System.clearProperty("raldeto.placesUrl")
        backend.stop()
    }

    /**
     * The app's service as DaggerAppComponent chains the network module, with [token] stored as the
     * signed-in user's ID token (none when null). Needs the app's prefs, so Robolectric.
     */
    fun api(token: String? = null): ApiServiceV3 {
        AppPref.token = token
        val module = NetworkModule()
        return ApiServiceFactory.provide(module, RetrofitFactory.provide(module,
            NetworkClientFactory.provide(module), RetrofitConfigFactory.provide(module), GsonFactory.provide(module)))
    }
}
