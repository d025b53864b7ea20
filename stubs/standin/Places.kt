// Stand-in part: the place data behind the Places SDK stand-in, read from places.json on the class path
// (stubs/standin/places.json): cities and street addresses, each with its id, name, full address, types,
// position and address parts. Autocomplete matches the query against the full address.
package standin

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.gson.Gson

/**
 * Both calls search one list, parsed on first use and then kept, and hand back a task that is
 * already complete. The real client sends each request over the network, and its tasks complete
 * later.
 */
object Places : PlacesClient {
    private class Part(val name: String, val short: String?, val types: List<String>)
    private class Entry(val id: String, val name: String, val address: String, val types: List<String>, val lat: Double, val lng: Double, val components: List<Part>)

    private val entries: List<Entry> by lazy {
        val text = Places::class.java.getResourceAsStream("places.json")!!.bufferedReader().use { it.readText() }
        Gson().fromJson(text, Array<Entry>::class.java).toList()
    }

    private const val MAX_PREDICTIONS = 5

    override fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val query = request.query?.trim().orEmpty()
        val wanted = request.typeFilter?.types?.toSet()
        val found = if (query.isEmpty()) emptyList() else entries.filter { e ->
            e.address.contains(query, ignoreCase = true) && (wanted == null || e.types.any { it in wanted })
        }
        val predictions = found.take(MAX_PREDICTIONS).map { e ->
            AutocompletePrediction(e.id, e.name, e.address.removePrefix(e.name).removePrefix(", "), query)
        }
        return Tasks.forResult(FindAutocompletePredictionsResponse(predictions))
    }

    /** Only the fields asked for are filled, as the service does. */
    override fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        val e = entries.firstOrNull { it.id == request.placeId }
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.ERROR, "NOT_FOUND")))
        fun <T> field(f: Place.Field, value: () -> T): T? = if (f in request.placeFields) value() else null
        val place = Place(
            field(Place.Field.ID) { e.id },
            field(Place.Field.NAME) { e.name },
            field(Place.Field.ADDRESS) { e.address },
            field(Place.Field.LAT_LNG) { LatLng(e.lat, e.lng) },
            field(Place.Field.ADDRESS_COMPONENTS) { AddressComponents(e.components.map { AddressComponent(it.name, it.short, it.types) }) },
            field(Place.Field.TYPES) { e.types },
        )
        return Tasks.forResult(FetchPlaceResponse(place))
    }
}
