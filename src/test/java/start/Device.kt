package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import viewmodel.online

/**
 * The app under Robolectric as a user meets it on a phone that is online and has a device id (Robolectric's
 * has neither): starts the launcher activity and follows the activities it starts, one at a time, while the
 * main looper runs (the stand-ins answer on it, the backend replacement from its own thread) and its clock
 * moves on.
 */
class Device(private val app: Application) {
    init {
        online(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2b8c1d9e3a4b67")
    }

    /** The activity on top. */
    lateinit var activity: Activity
        private set

    fun launch(): Activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        activity = Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()
        return activity
    }

    /** Runs the app until [done] holds of the activity on top (false after [timeoutMs]). */
    fun runUntil(timeoutMs: Long = 20_000, done: (Activity) -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(app).nextStartedActivity?.takeIf { it.component != null }?.let { open(it) }
            if (done(activity)) return true
            Thread.sleep(5)
        }
        return false
    }

    /** The screen on top: its activity and the fragments shown in it, e.g. "OnboardingActivity > WelcomeFragment". */
    fun screen(): String {
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty().flatMap(::shown)
        return (listOf(activity.javaClass.simpleName) + fragments.map { it.javaClass.simpleName }).joinToString(" > ")
    }

    private fun shown(fragment: Fragment): List<Fragment> = if (!fragment.isVisible) emptyList()
        else (if (fragment is NavHostFragment) emptyList() else listOf(fragment)) + fragment.childFragmentManager.fragments.flatMap(::shown)

    /** The texts a user sees on the screen on top, in layout order (an empty field shows its hint in brackets). */
    fun texts(): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is EditText && view.text.isNullOrBlank() -> listOfNotNull(view.hint?.takeIf { it.isNotBlank() }?.let { "[$it]" })
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws the window of the activity on top into [file] as a PNG (needs Robolectric's native graphics). */
    fun snapshot(file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        private val opened = mutableListOf<ActivityController<out Activity>>()

        /**
         * Destroys the activities that the test opened: Robolectric keeps them resumed, still observing the
         * app's shared state, so that every later test in the JVM slowed down.
         */
        fun closeAll() {
            opened.forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
            opened.clear()
        }
    }
}
