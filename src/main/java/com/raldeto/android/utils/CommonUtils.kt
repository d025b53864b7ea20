/*
 * Gathers helpers that the screens call directly: error results built from failed response bodies,
 * input checks, geocoder lookups, date formatting in a US locale, dialogs and status chips, and
 * chat presence writes. Two values live for the whole process: the location set through
 * setCurrentLocation, and salonTypeTitles, which callers fill and fetchSalonTypeTitle reads.
 * Geocoding goes through geocode, so a failed lookup returns null instead of throwing. decodeJWT
 * likewise returns an empty map on any failure, and isSocialSignIn and getMismatchedProperties
 * build on that map.
 */
package com.raldeto.android.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.chip.Chip
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.raldeto.android.R
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.pref.AppPref
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.home.model.FilterData
import com.raldeto.android.screens.reservation.model.ReservationdateSet
import okhttp3.ResponseBody
import org.threeten.bp.LocalDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The app's shared helpers: error results, input checks, dates, dialogs and the signed-in user's token. */
object CommonUtils {
    /**
     * Kept only in memory, so it is null after a process restart until setCurrentLocation runs
     * again.
     */
    private var currentLocation: Location? = null

    /** Salon type titles by id, as the app has loaded them. */
    val salonTypeTitles = mutableMapOf<Int, String>()

    val navOptions: NavOptions
        /**
         * Without this name the getter would compile to getNavOptions(), clashing with the
         * function of the same signature below; each read builds new options.
         */
        @JvmName("navOptions") get() = getNavOptions()

    /** A failed call's error body as an error result; a {"detail": ...} body gives its detail. */
    fun <T : Any> returnErrResource(errorBody: ResponseBody?): Resource<T> = returnErrResource(errorBody?.string())

    fun <T : Any> returnErrResource(message: String?): Resource<T> {
        val detail = try {
            // Prefers a string detail field from a JSON object body, so {"detail":"Slot taken"}
            // yields Slot taken. A non-JSON body, a JSON value that is not an object, or a detail
            // that is not a string throws inside the try.
            JsonParser.parseString(message).asJsonObject.get("detail")?.asString
        } catch (e: Exception) {
            null
        }
        // The fallback order is the detail, then the raw message unless it is null or blank, then
        // the fixed text; the data is always null.
        return Resource.createError(detail ?: message.takeUnless { it.isNullOrBlank() } ?: "Something went wrong", null)
    }

    fun isValidEmail(email: String?): Boolean = !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** Ten digits or more, with the separators a phone number may carry. */
    fun isValidPhone(phone: String?): Boolean =
        !phone.isNullOrEmpty() && Patterns.PHONE.matcher(phone).matches() && phone.count { it.isDigit() } >= 10

    /** Eight characters or more with an upper case letter, a lower case letter and a digit. */
    fun isValidPassword(password: String?): Boolean =
        password != null && password.length >= 8 && password.any { it.isUpperCase() } &&
            password.any { it.isLowerCase() } && password.any { it.isDigit() }

    /** Colours the rules text red while the typed password breaks them. */
    fun getPasswordValidatorTextWatcher(rules: TextView): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Trims first, so surrounding spaces neither count toward the eight characters nor break a
        // valid password. Passw0rd sets the rules to the hint colour, while password1, which has
        // no upper case letter, turns them red.
        override fun afterTextChanged(s: Editable?) {
            val color = if (isValidPassword(s?.toString()?.trim())) R.color.hint_text_color else R.color.red
            rules.setTextColor(ContextCompat.getColor(rules.context, color))
        }
    }

    fun setCurrentLocation(location: Location?) {
        currentLocation = location
    }

    fun getCurrentLocation(): Location? = currentLocation

    /**
     * Asks for at most one result, with place names in English from the US locale.
     */
    fun getAddressObjFromLatLng(context: Context, latLng: LatLng): Address? =
        geocode { Geocoder(context, Locale.US).getFromLocation(latLng.latitude, latLng.longitude, 1) }

    fun getAddressObjFromAddress(context: Context, address: String): Address? =
        geocode { Geocoder(context, Locale.US).getFromLocationName(address, 1) }

    fun getLatLng(context: Context, address: String): LatLng? =
        getAddressObjFromAddress(context, address)?.let { LatLng(it.latitude, it.longitude) }

    /** The place's city and state ("Austin, TX"), else its first address line. */
    fun getAddressFromLatLng(context: Context, latLng: LatLng): String? = getAddressObjFromLatLng(context, latLng)?.let {
        // With a locality, joins it with adminArea and leaves out a null adminArea; without a
        // locality, falls back to the first address line.
        if (it.locality != null) listOfNotNull(it.locality, it.adminArea).joinToString(", ") else it.getAddressLine(0)
    }

    /**
     * Returns empty text rather than null when nothing is found.
     */
    fun getFullAddressFromLatLng(context: Context, latLng: LatLng): String =
        getAddressObjFromLatLng(context, latLng)?.getAddressLine(0).orEmpty()

    /** The first result of a geocoder lookup; none when the lookup fails. */
    @Suppress("DEPRECATION")
    private fun geocode(lookup: () -> List<Address>?): Address? = try {
        // A null or empty result list gives null, as does any exception the lookup throws, such as
        // an I/O failure.
        lookup()?.firstOrNull()
    } catch (e: Exception) {
        null
    }

    /** US state names and their postal codes ("Texas" to "TX"). */
    fun getStateMap(): Map<String, String> = mapOf(
        "Alabama" to "AL", "Alaska" to "AK", "Arizona" to "AZ", "Arkansas" to "AR", "California" to "CA",
        "Colorado" to "CO", "Connecticut" to "CT", "Delaware" to "DE", "District of Columbia" to "DC",
        "Florida" to "FL", "Georgia" to "GA", "Hawaii" to "HI", "Idaho" to "ID", "Illinois" to "IL",
        "Indiana" to "IN", "Iowa" to "IA", "Kansas" to "KS", "Kentucky" to "KY", "Louisiana" to "LA", "Maine" to "ME",
        "Maryland" to "MD", "Massachusetts" to "MA", "Michigan" to "MI", "Minnesota" to "MN", "Mississippi" to "MS",
        "Missouri" to "MO", "Montana" to "MT", "Nebraska" to "NE", "Nevada" to "NV", "New Hampshire" to "NH",
        "New Jersey" to "NJ", "New Mexico" to "NM", "New York" to "NY", "North Carolina" to "NC",
        "North Dakota" to "ND", "Ohio" to "OH", "Oklahoma" to "OK", "Oregon" to "OR", "Pennsylvania" to "PA",
        "Rhode Island" to "RI", "South Carolina" to "SC", "South Dakota" to "SD", "Tennessee" to "TN",
        "Texas" to "TX", "Utah" to "UT", "Vermont" to "VT", "Virginia" to "VA", "Washington" to "WA",
        "West Virginia" to "WV", "Wisconsin" to "WI", "Wyoming" to "WY"
    )

    /** The Places key: the setting raldeto.gpKey. */
    @JvmStatic
    fun getGPKey(): String = Constants.setting("gpKey", "")

    fun hideKeyboard(activity: Activity, view: View? = null) {
        // Falls back to the focused view, then to the window's decor view, so a token is found
        // even when nothing has focus.
        val target = view ?: activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(target.windowToken, 0)
    }

    fun getNavOptions(): NavOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.sub_screen_enter).setExitAnim(R.anim.sub_screen_exit)
        .setPopEnterAnim(R.anim.sub_screen_pop_enter).setPopExitAnim(R.anim.sub_screen_pop_exit)
        .build()

    /**
     * Uses the ThreeTen backport formatter; Locale.US keeps month and day names in English.
     */
    fun formatLocalDate(date: LocalDate, pattern: String): String =
        org.threeten.bp.format.DateTimeFormatter.ofPattern(pattern, Locale.US).format(date)

    /** The date text re-written from one pattern to another; unparsable text is returned as it is. */
    fun formatStringDate(date: String?, fromPattern: String, toPattern: String): String = try {
        // A null date fails the non-null assertion and is caught like a parse error, so it returns
        // empty text. Text that matches fromPattern only at its start still parses, because
        // SimpleDateFormat ignores the rest.
        SimpleDateFormat(toPattern, Locale.US).format(SimpleDateFormat(fromPattern, Locale.US).parse(date!!)!!)
    } catch (e: Exception) {
        date.orEmpty()
    }

    fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(date)

    /**
     * Compares calendar days by their yyyyMMdd text in the default time zone, so the time of day
     * is ignored; a null on either side gives false.
     */
    fun isSameDate(first: Date?, second: Date?): Boolean =
        first != null && second != null && formatDate(first, "yyyyMMdd") == formatDate(second, "yyyyMMdd")

    /** Today, Yesterday, the weekday within the last week, else the date. */
    fun getWeekDay(date: Date?): String {
        if (date == null) return ""
        val day = Calendar.getInstance().apply { time = date }
        val today = Calendar.getInstance()
        // Counts whole days between the two midnights, not elapsed time. A moment at 23:50
        // yesterday, seen at 00:10 today, gives 86,400,000 ms, which is 1 day and so Yesterday,
        // though only 20 minutes passed. A future date gives a negative count and falls through to
        // the full date.
        val daysAgo = ((startOfDay(today) - startOfDay(day)) / 86_400_000L).toInt()
        return when {
            daysAgo == 0 -> "Today"
            daysAgo == 1 -> "Yesterday"
            // Two to six days back shows the weekday name, such as Monday; seven or more shows the
            // month, day and year.
            daysAgo in 2..6 -> formatDate(date, "EEEE")
            else -> formatDate(date, "MMM dd, yyyy")
        }
    }

    /**
     * Works on a clone so the caller's calendar keeps its time.
     */
    private fun startOfDay(calendar: Calendar): Long = (calendar.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Formats a 12-hour clock time with an AM/PM marker, such as 3:05 PM.
     */
    fun getFormattedDateMessages(date: Date): String = formatDate(date, "h:mm a")

    /** The reservation's dates, in order, e.g. "May 18, 2024, May 19, 2024". */
    fun getDateListString(dates: List<ReservationdateSet>?): String =
        dates.orEmpty().mapNotNull { it.available_date }.sorted()
            .joinToString(", ") { formatStringDate(it, "yyyy-MM-dd", "MMM dd, yyyy") }

    /** Orders date texts of the given pattern by date. */
    class DateStringComparator(pattern: String) : Comparator<String> {
        private val format = SimpleDateFormat(pattern, Locale.US)

        /**
         * Text that fails to parse becomes null, and compareValues orders null first, so
         * unparsable entries sort before every date and tie with each other.
         */
        override fun compare(first: String, second: String): Int =
            compareValues(runCatching { format.parse(first) }.getOrNull(), runCatching { format.parse(second) }.getOrNull())
    }

    fun copyFilterList(list: List<FilterData>): List<FilterData> = list.map { it.copy() }

    /**
     * Gives empty text for an id that is not yet in salonTypeTitles.
     */
    fun fetchSalonTypeTitle(salonType: Int): String = salonTypeTitles[salonType].orEmpty()

    fun showDialogMessage(activity: Activity, message: String) = showDialogMessageWithTitle(activity, null, message)

    fun showDialogMessageWithTitle(activity: Activity, title: String?, message: String) {
        // A null title shows the dialog without a title; the OK button only dismisses it.
        AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }.show()
    }

    fun createChip(context: Context, text: String): Chip = Chip(context).apply {
        this.text = text
        // Not clickable, so the chip only displays a status.
        isClickable = false
        // The colours come from the chip's own text, so the text must be a status word such as
        // Pending to get a status colour.
        setTextColor(getReservationColorDark(context, text))
        chipBackgroundColor = android.content.res.ColorStateList.valueOf(getReservationColorLight(context, text))
    }

    fun getReservationColorDark(context: Context, status: String?): Int =
        ContextCompat.getColor(context, reservationColors(status).first)

    fun getReservationColorLight(context: Context, status: String?): Int =
        ContextCompat.getColor(context, reservationColors(status).second)

    /**
     * Matched without regard to case, with both spellings of cancelled; null or any other text
     * gets the grey pair. The first value of each pair is the dark colour and the second the light
     * one.
     */
    private fun reservationColors(status: String?): Pair<Int, Int> = when (status?.lowercase()) {
        "pending" -> R.color.orange_dark to R.color.light_orange4
        "confirmed" -> R.color.green to R.color.greenLight
        "completed" -> R.color.colorPrimary to R.color.completed_card
        "canceled", "cancelled", "declined", "expired" -> R.color.red to R.color.light_coral
        else -> R.color.gray to R.color.grayLite
    }

    /** Opens the user's public profile page. */
    fun redirectToWebProfile(context: Context, publicId: String?) {
        // ACTION_VIEW lets the system pick the app that opens the page.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://marketplace.example/web/pro/$publicId/?is_hide_header=true")))
    }

    /** The claims of a JWT (its payload), or an empty map when the token is not one. */
    fun decodeJWT(token: String): Map<String, Any?> = try {
        // Takes the second dot-separated part, the payload, and decodes it as URL-safe Base64
        // without padding. A token with no dot throws on the index and yields the empty map, as
        // does bad Base64 or bad JSON.
        val payload = String(Base64.decode(token.split(".")[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
        // Gson reads untyped JSON numbers as Double, so numeric claims come back as Double values.
        @Suppress("UNCHECKED_CAST")
        Gson().fromJson(payload, Map::class.java) as Map<String, Any?>
    } catch (e: Exception) {
        emptyMap()
    }

    /** The sign-in attributes (email, phone_number) whose value in the ID token differs from the profile's. */
    fun getMismatchedProperties(claims: Map<String, Any?>, profile: ProfileInfoV3): List<String> =
        listOf("email" to profile.email, "phone_number" to profile.phone_number).filter {
            val claim = claims[it.first]?.toString()
            // A missing or empty claim never counts as a mismatch, and letter case is ignored; a
            // present claim checked against a null profile value does count.
            claim != null && claim.isNotEmpty() && !claim.equals(it.second, ignoreCase = true)
        }.map { it.first }

    fun createOnlineStatusEntry() = writeOnlineStatus(true)

    fun createOfflineStatusEntry() = writeOnlineStatus(false)

    /** The signed-in user's presence in the chat database, under the users collection by profile id. */
    private fun writeOnlineStatus(online: Boolean) {
        val userId = ProfileInfoPref.userId
        // Without a signed-in user (id 0) nothing is written.
        if (userId == 0L) return
        // setValue replaces the whole node, so only last_seen_at and online remain; the timestamp
        // is local time with no zone written.
        Firebase.database.reference.child(Constants.usersCollection() + "/" + userId)
            .setValue(mapOf("last_seen_at" to formatDate(Date(), "yyyy-MM-dd'T'HH:mm:ss"), "online" to online))
    }

    /** Whether the signed-in user came through a social provider (the ID token names its identities). */
    fun isSocialSignIn(): Boolean = AppPref.token?.let { decodeJWT(it)["identities"] } != null
}
