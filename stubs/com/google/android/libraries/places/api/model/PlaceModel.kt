// Stand-in for the Places SDK's model classes (com.google.android.libraries.places.api.model): places,
// their address parts, autocomplete predictions, session tokens and type filters.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import com.google.android.gms.maps.model.LatLng
import java.util.UUID

class Place internal constructor(
    val id: String?,
    val name: String?,
    val address: String?,
    val latLng: LatLng?,
    val addressComponents: AddressComponents?,
    val types: List<String>?,
) {
    enum class Field { ID, NAME, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG, TYPES }
}

class AddressComponents internal constructor(private val components: List<AddressComponent>) {
    fun asList(): List<AddressComponent> = components
}

class AddressComponent internal constructor(val name: String, val shortName: String?, val types: List<String>) {
    override fun toString() = "AddressComponent{name=$name, shortName=$shortName, types=$types}"
}

/** The text parts of a suggestion; the parts matching the query get the given style. */
class AutocompletePrediction internal constructor(
    val placeId: String,
    private val primary: String,
    private val secondary: String,
    private val query: String,
) {
    private fun styled(text: String, style: CharacterStyle?): SpannableString {
        val s = SpannableString(text)
        // Only the first case-insensitive match of the whole query gets the style here, while the
        // Places SDK styles the matched substrings that its service returns.
        val at = text.indexOf(query, ignoreCase = true)
        if (style != null && query.isNotEmpty() && at >= 0) {
            s.setSpan(CharacterStyle.wrap(style), at, at + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return s
    }

    fun getPrimaryText(style: CharacterStyle?) = styled(primary, style)
    fun getSecondaryText(style: CharacterStyle?) = styled(secondary, style)
    fun getFullText(style: CharacterStyle?) = styled(if (secondary.isEmpty()) primary else "$primary, $secondary", style)
}

class AutocompleteSessionToken private constructor(private val id: String) {
    override fun toString() = id

    companion object {
        @JvmStatic fun newInstance() = AutocompleteSessionToken(UUID.randomUUID().toString())
    }
}

/**
 * Only three filters here; the SDK's TypeFilter also has ESTABLISHMENT and GEOCODE.
 */
enum class TypeFilter(internal vararg val types: String) {
    ADDRESS("street_address", "premise", "subpremise", "route"),
    CITIES("locality", "administrative_area_level_3"),
    REGIONS("locality", "sublocality", "postal_code", "country", "administrative_area_level_1", "administrative_area_level_2"),
}
