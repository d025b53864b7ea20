// Stand-in part: how the stand-ins answer. The services they replace answer later, not inside the call,
// so every answer is posted to the main looper (under Robolectric: run when the test idles it).
package standin

import android.app.Application
import android.os.Handler
import android.os.Looper

object MainThread {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun post(block: () -> Unit) {
        handler.post(block)
    }

    /** The running application, which the services read their settings and resources from. */
    fun application(): Application =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
}
