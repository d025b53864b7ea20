package jobs

import android.location.Address
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Filter
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.raldeto.android.data.pref.AppPref
import java.util.Locale
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import kotlin.concurrent.thread
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import org.robolectric.util.ReflectionHelpers.callInstanceMethod
import org.robolectric.util.ReflectionHelpers.getField
import start.Device
import standin.Places
import standin.UserPool

/** What a user touches and reads on the screen on top, as the jobs' tests use it. */

private fun View.shownViews(): Sequence<View> = if (!isShown) emptySequence()
    else sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).shownViews() } } ?: emptySequence())

/** The shown view of the top activity that [test] picks. */
fun Device.find(test: (View) -> Boolean): View? = activity.window.decorView.shownViews().firstOrNull(test)

/** A tap on the shown text [text]: the nearest view that takes clicks gets it, unless it is disabled. */
fun Device.tap(text: String) {
    fun clickable() = find { (it as? TextView)?.text?.toString() == text }?.let { v -> generateSequence(v) { it.parent as? View }.any { it.hasOnClickListeners() } } == true
    if (!clickable()) runUntil { clickable() } // a screen sets its clicks once its data is in
    val view = find { (it as? TextView)?.text?.toString() == text } ?: error("no \"$text\" on ${screen()}: ${texts()}")
    generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.takeIf { it.isEnabled }?.performClick()
}

/** Types [value] into the shown field with hint [hint] (or the view with id [hint] when it is an Int). */
fun Device.type(hint: Any, value: String) {
    val field = if (hint is Int) activity.findViewById<EditText>(hint) else find { (it as? EditText)?.hint?.toString() == hint } as EditText?
        ?: (find { (it as? TextInputLayout)?.hint?.toString() == hint } as TextInputLayout?)?.editText
    (field ?: error("no field $hint on ${screen()}: ${texts()}")).setText(value)
}

/** Runs the app until the screen on top ends with [name] (an activity or fragment class); the screen. */
fun Device.reach(name: String): String {
    runUntil { screen().endsWith(name) }
    return screen()
}

fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

/** The texts of the dialog shown last, if it still shows. */
fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.shownViews()
    ?.mapNotNull { (it as? TextView)?.text?.toString()?.takeIf(String::isNotBlank) }?.toList().orEmpty()

/** A tap on the button [text] of the dialog shown last. */
fun tapInDialog(text: String) {
    val views = ShadowDialog.getLatestDialog()!!.window!!.decorView.shownViews()
    views.first { (it as? TextView)?.text?.toString().equals(text, ignoreCase = true) }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The app's stored preferences as on a fresh install (they outlive one test in the app's objects). */
fun freshInstall() {
    AppPref.clear(); ProfileInfoPref.clear(); UserPref.clear()
    ProfileInfoPref.modules.clear() // its cached set outlives clear() when Robolectric's clock restarts
    UserPool.clear()
}

/** [name] signed in through the sign-in stand-in, the app launched until home shows with the profile stored. */
fun Device.signIn(name: String, email: String) {
    UserPool.session = UserPool.Session(account(name, email))
    launch()
    check(runUntil { it.javaClass.simpleName == "HomeActivity" && ProfileInfoPref.userId != 0L }) { screen() }
}

/** A user of the sign-in service (confirmed unless told otherwise), with the password "Secret#123". */
fun account(name: String, email: String?, phone: String? = null, confirmed: Boolean = true) = UserPool.User(name, "Secret#123", null).apply {
    email?.let { attributes["email"] = it; verified.add("email") }
    phone?.let { attributes["phone_number"] = it; verified.add("phone_number") }
    this.confirmed = confirmed
    if (!confirmed) verified.clear()
    UserPool.add(this)
}

/**
 * Filters as a phone does: performFiltering on a worker thread, the results published on the main
 * thread (Robolectric's own shadow filters on the main thread, where the Places client may not block).
 */
@Implements(Filter::class)
class WorkerThreadFilter {
    @RealObject private lateinit var real: Filter

    @Implementation
    protected fun filter(constraint: CharSequence?, listener: Filter.FilterListener?) {
        val main = Handler(Looper.getMainLooper())
        thread {
            val results = callInstanceMethod<Any>(real, "performFiltering", from(CharSequence::class.java, constraint))
            main.post {
                callInstanceMethod<Any>(real, "publishResults", from(CharSequence::class.java, constraint), from(results.javaClass, results))
                listener?.onFilterComplete(getField(results, "count"))
            }
        }
    }
}

/**
 * A phone's geocoder, over the Places stand-in's data (Robolectric's never answers a lookup by name,
 * so the app would wait a minute for it).
 */
@Implements(Geocoder::class)
class PlacesGeocoder {
    @Implementation
    protected fun getFromLocationName(name: String, max: Int, south: Double, west: Double, north: Double, east: Double, listener: Geocoder.GeocodeListener) {
        val found = Places.findAutocompletePredictions(FindAutocompletePredictionsRequest.builder().setQuery(name).build()).result.autocompletePredictions
        val places = found.take(max).map { Places.fetchPlace(FetchPlaceRequest.newInstance(it.placeId, listOf(Place.Field.LAT_LNG))).result.place }
        listener.onGeocode(places.map { p -> Address(Locale.US).apply { latitude = p.latLng!!.latitude; longitude = p.latLng!!.longitude } })
    }
}

/** The window on top shown and focused, as on a phone (Robolectric leaves it app-invisible and unfocused), so that drop-downs open. */
fun Device.focusWindow() {
    val root = activity.window.decorView.parent
    callInstanceMethod<Any>(root, "dispatchAppVisibility", from(Boolean::class.javaPrimitiveType, true))
    callInstanceMethod<Any>(root, "windowFocusChanged", from(Boolean::class.javaPrimitiveType, true))
    shadowOf(Looper.getMainLooper()).idle()
}
