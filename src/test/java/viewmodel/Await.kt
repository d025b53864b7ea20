package viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [data] holds a finished result (not loading), or fails after 10 s. */
fun <T> await(data: LiveData<Resource<T>?>): Resource<T> {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        data.value?.takeIf { it.status != Status.LOADING }?.let { return it }
        Thread.sleep(5)
    }
    error("no result")
}

/** Robolectric's active network has no capabilities: give it internet, as a device online has. */
fun online(context: android.content.Context) {
    val manager = context.getSystemService(android.net.ConnectivityManager::class.java)
    val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}
