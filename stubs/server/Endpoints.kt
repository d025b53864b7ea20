// Part of the backend replacement (see Backend.kt): the endpoints, by area, each a few lines over the
// in-memory tables. Routes are tried in the order declared: a literal path before a pattern that also matches it.
package server

import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.gson.JsonObject
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** The profile's nested sets, each kept as a resource of its own. */
private val userSets = mapOf(
    "userdevicetokens_set" to "userdevicetokens", "userlicensetype_set" to "userlicensetypes", "usermodule_set" to "usermodules",
    "userstylistphotos_set" to "userstylistphotos", "usereducation_set" to "usereducation",
)

/** What only the server sets on a user: identity, verification, premium, ratings, the nested sets. */
private val userReadOnly = setOf(
    "id", "public_id", "username", "cognito_username", "email", "phone_number", "is_email_verified", "is_phone_number_verified",
    "is_known_customer", "is_premium", "is_premium_stylist", "is_premium_host", "pro_user", "created_at",
    "stylist_user_product_type_detail", "host_user_product_type_detail", "stylist_product_type_detail", "host_product_type_detail",
    "stripe_customer_id", "stripe_account_id", "stripe_payouts_enabled", "rating", "host_rating", "stylist_rating",
    "total_reviews", "host_review_count", "stylist_review_count", "is_superhost", "host_level", "stylist_level",
    "listing_count", "response_rate", "is_stylist_module_clicked", "is_host_module_clicked", "business", "pro_user", "userpersonalinsurance",
) + userSets.keys

private val versionOrder = Comparator<JsonObject> { a, b ->
    val (x, y) = listOf(a, b).map { v -> v.str("version_signature").orEmpty().split('.').map { it.toIntOrNull() ?: 0 } }
    (0 until maxOf(x.size, y.size)).map { (x.getOrNull(it) ?: 0).compareTo(y.getOrNull(it) ?: 0) }.firstOrNull { it != 0 } ?: 0
}

/** A user as ProfileInfoV3 carries it, with its nested sets. */
fun Call.profile(user: JsonObject): JsonObject = user.deepCopy().apply {
    userSets.forEach { (field, table) -> add(field, db(table).all().filter { it.long("user") == user.long("id") }.toJsonArray()) }
    set("userpersonalinsurance", db("userpersonalinsurance").all().firstOrNull { it.long("user") == user.long("id") })
    val salons = rows("salons", "user", user.long("id")).mapNotNull { it.long("id") }
    set("listing_count", db("salonlistings").all().count { it.long("salon") in salons && it.bool("is_live") })
    set("referral_link", "https://company.example/invite/${user.str("public_id")}/")
}

private fun Call.addModule(user: JsonObject, type: Long) {
    if (db("usermodules").all().none { it.long("user") == user.long("id") && it.long("module_type") == type }) {
        db("usermodules").add(obj("user" to user.long("id"), "module_type" to type, "module_type__name" to if (type == 1L) "Stylist" else "Host",
            "created_at" to now(), "updated_at" to now()))
    }
}

/** Start, sign-in and set-up. */
internal fun Backend.accountEndpoints() {
    route("GET", "/api/v3/appversions/latest/", auth = false) {
        val versions = db("appversions").all().filter { it.str("os") == query("os") }.sortedWith(versionOrder)
        val latest = versions.lastOrNull() ?: throw Fail(404, "Not found.")
        val mine = obj("version_signature" to query("version_signature"))
        val forced = versions.lastOrNull { it.bool("is_force_update") && versionOrder.compare(it, mine) > 0 }
        ok(obj("is_force_update" to (forced != null), "user_message" to (forced ?: latest).str("user_message"),
            "latest_version_signature" to latest.str("version_signature")))
    }
    route("POST", "/api/v3/user/users/") {
        val c = claims!!
        ok(profile(me() ?: db("users").add(obj(
            "cognito_username" to c.str("cognito:username"), "username" to c.str("cognito:username"), "public_id" to UUID.randomUUID().toString(),
            "email" to c.str("email"), "phone_number" to c.str("phone_number"), "first_name" to c.str("name"),
            "last_name" to c.str("family_name"), "is_known_customer" to false, "created_at" to now(),
        ))))
    }
    route("GET", "/api/v3/user/users/checkuserexists/", auth = false) {
        val user = db("users").all().firstOrNull { sameEmail(it.str("email"), query("email")) || samePhone(it.str("phone_number"), query("phone_number")) }
            ?: throw Fail(404, "Not found.")
        ok(obj("cognito_username" to user.str("cognito_username"), "raldeto_username" to user.str("username")))
    }
    route("GET", "/api/v3/user/users/{id}/") { ok(profile(row("users"))) }
    route("PUT", "/api/v3/user/users/{id}/") {
        val user = self().merge(body, userReadOnly)
        body.str("image_path")?.let { user.set("image_url", uploadUrl(it)) }
        if (body.bool("is_stylist_module_clicked")) addModule(user.set("stylist_module_clicked_at", now()), 1)
        if (body.bool("is_host_module_clicked")) addModule(user.set("host_module_clicked_at", now()), 2)
        ok(profile(user))
    }
    route("DELETE", "/api/v3/user/users/{id}/") {
        val id = self().long("id")!!
        db("users").delete(id)
        userSets.values.forEach { table -> db(table).removeIf { it.long("user") == id } }
        noContent()
    }
    route("POST", "/api/v4/user/users/{id}/kyc/identity/") {
        val type = body.str("identity_type_updated")?.takeIf { it == "email" || it == "phone_number" }
            ?: throw Fail(400, "identity_type_updated must be email or phone_number.")
        // As the sign-in service now holds it: a value confirmed since the token was issued is not in the token yet.
        val held = standin.UserPool.find(claims!!.str("cognito:username").orEmpty())?.attributes?.get(type) ?: claims!!.str(type)
        val user = self().set(type, held).set("is_${type}_verified", true)
        ok(profile(user).set("identity_type_updated", type))
    }
    route("POST", "/api/v4/user/users/{id}/kyc/fields/") {
        val user = self()
        val wanted = body.getAsJsonArray("licensetype_set")?.map { it.asLong }.orEmpty()
        val types = wanted.associateWith { db("licensetypes")[it] ?: throw Fail(400, "Unknown licence type $it.") }
        listOf("city", "state", "country", "zip", "location").forEach { k -> body.get(k)?.let { user.add(k, it) } }
        user.set("latitude", body.str("latitude")).set("longitude", body.str("longitude")).set("is_known_customer", true)
        val mine = db("userlicensetypes")
        mine.removeIf { it.long("user") == user.long("id") && it.long("license_type") !in wanted }
        types.filterKeys { lt -> mine.all().none { it.long("user") == user.long("id") && it.long("license_type") == lt } }.forEach { (lt, type) ->
            mine.add(obj("user" to user.long("id"), "license_type" to lt, "user_license_type__title" to type.str("title"),
                "user_license_type__icon_url" to type.str("icon_url"), "display_order" to type.long("display_order"), "is_active" to 1))
        }
        addModule(user, body.long("module_type") ?: 1)
        ok(profile(user))
    }
    route("GET", "/api/v3/md/licensetypes/", auth = false) { ok(db("licensetypes").all().toJsonArray()) }
    route("POST", "/api/v3/user/userdevicetokens/") {
        val user = me() ?: throw Fail(403, "No profile yet.")
        val device = body.str("device_id") ?: throw Fail(400, "device_id is required.")
        val token = db("userdevicetokens").all().firstOrNull { it.str("device_id") == device } ?: db("userdevicetokens").add(JsonObject())
        ok(token.merge(body).set("user", user.long("id")))
    }
    route("DELETE", "/api/v3/user/userdevicetokens/device/", auth = false) {
        db("userdevicetokens").removeIf { it.str("device_id") == query("device") }
        noContent()
    }
}

/** The listing's days that are open on its calendar with a place left. */
private fun Call.freeDays(l: JsonObject) = calendar(l).getAsJsonArray("reservation_dates").map { it.asJsonObject }.filter { day ->
    (day.get("is_available")?.takeUnless { it.isJsonNull }?.asBoolean ?: day.bool("is_available_template")) &&
        day.long("locked_quantity")!! + day.long("reserved_quantity")!! < (l.long("quantity") ?: 1)
}.mapNotNull { it.str("available_date") }.toSet()

/** A live listing as a search result (ListingItem): the listing joined with its salon, host and reviews. */
private fun Call.listingItems() = db("salonlistings").all().filter { it.bool("is_live") }.mapNotNull { l ->
    val salon = db("salons")[l.long("salon")] ?: return@mapNotNull null
    val ratings = db("reviews").all().filter { it.long("listing") == l.long("id") }.mapNotNull { it.double("rating") }
    obj("list_id" to l.long("id"), "public_id" to l.str("public_id"), "title" to l.str("title"), "rate" to l.double("rate"),
        "image_url" to l.str("image_url"), "is_featured" to l.bool("is_featured"), "space_type_id" to l.long("space_type"),
        "salon__id" to salon.long("id"), "salon__city" to salon.str("city"), "salon__state" to salon.str("state"),
        "salon__latitude" to salon.double("latitude"), "salon__longitude" to salon.double("longitude"),
        "salon__salon_type_id" to salon.str("salon_type_id"), "rating" to ratings.average().takeIf { ratings.isNotEmpty() },
        "total_reviews" to ratings.size, "user__is_superhost" to db("users")[salon.long("user")]?.bool("is_superhost"),
        "host__public_id" to db("users")[salon.long("user")]?.str("public_id"))
}

/** Distance in miles between two points. */
private fun miles(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val r = Math.PI / 180
    val h = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).pow(2)
    return 7917.5 * asin(sqrt(h))
}

/** Home, search and map: the read endpoints. */
internal fun Backend.searchEndpoints() {
    // The Places Autocomplete web service that the city search calls (setting raldeto.placesUrl), over standin.Places.
    route("GET", "/maps/api/place/autocomplete/json", auth = false) {
        // Every query here runs with the regions filter, and the request's types and any other
        // parameters are ignored, whereas the Places Autocomplete web service applies the types
        // and other options the caller sends.
        val request = FindAutocompletePredictionsRequest.builder().setQuery(query("input")).setTypeFilter(TypeFilter.REGIONS).build()
        val found = standin.Places.findAutocompletePredictions(request).result!!.autocompletePredictions
        ok(obj("status" to if (found.isEmpty()) "ZERO_RESULTS" else "OK", "predictions" to found.map { p ->
            val text = p.getFullText(null).toString()
            // Each term here carries only its value, cut from the full text at each ", ". The
            // Places Autocomplete web service gives each term an offset into the description as
            // well, and gives each prediction further fields such as types and
            // structured_formatting.
            obj("place_id" to p.placeId, "description" to text, "terms" to text.split(", ").map { obj("value" to it) })
        }))
    }
    route("GET", "/api/v4/dashboard/citys/", auth = false) {
        val items = listingItems()
        ok(db("cities").all().map { c -> c.deepCopy().set("listing_count", items.count { it.str("salon__city") == c.str("city") }) }.toJsonArray())
    }
    route("POST", "/api/v3.1/public/stylist/salonlistings/search/", auth = false) {
        val f = body
        db("searches").add(obj("loc" to f.str("loc"), "created_at" to now()))
        fun ids(key: String) = f.getAsJsonArray(key)?.map { it.asLong }?.takeIf { it.isNotEmpty() }
        fun tagsOf(table: String, field: String, listing: Long?) = db(table).all().filter { it.long("listing") == listing }.mapNotNull { it.long(field) }
        val me = claims?.let { me() }?.long("id")
        val saved = if (!f.bool("is_savedlisting")) null else
            db("followers").all().filter { me != null && it.long("user") == me && it.bool("is_active") }.mapNotNull { it.str("followed__public_id") }
        val lat = f.double("locd_lat")
        val lng = f.double("locd_lng")
        val dates = f.getAsJsonArray("datefilter_set")?.map { it.asString.take(10) }?.takeIf { it.isNotEmpty() }
        var items = listingItems().filter { l ->
            val id = l.long("list_id")
            val (la, ln) = (l.double("salon__latitude") ?: 0.0) to (l.double("salon__longitude") ?: 0.0)
            if (lat != null && lng != null) l.set("distance", miles(lat, lng, la, ln))
            (saved == null || l.str("public_id") in saved) &&
                (f.double("price_min") ?: 0.0) <= (l.double("rate") ?: 0.0) && (l.double("rate") ?: 0.0) <= (f.double("price_max") ?: Double.MAX_VALUE) &&
                ids("amenity_set")?.let { tagsOf("salonlistingamenities", "amenity", id).containsAll(it) } != false &&
                ids("speciality_set")?.let { s -> tagsOf("salonlistinglicensetypes", "license_type", id).any { it in s } } != false &&
                ids("rentaltype_set")?.contains(l.long("space_type_id")) != false &&
                ids("businesstype_set")?.contains(l.long("salon__salon_type_id")) != false &&
                (!f.bool("is_featured") || l.bool("is_featured")) &&
                (f.str("host_public_id").isNullOrEmpty() || l.str("host__public_id") == f.str("host_public_id")) &&
                (dates == null || freeDays(db("salonlistings")[id]!!).containsAll(dates)) &&
                (f.double("radius")?.let { r -> (l.double("distance") ?: 0.0) <= r } != false) &&
                (f.double("ne_lat") == null || la in f.double("sw_lat")!!..f.double("ne_lat")!! && ln in f.double("sw_lng")!!..f.double("ne_lng")!!) &&
                (lat != null || f.str("loc").isNullOrBlank() || f.str("loc")!!.contains(l.str("salon__city").orEmpty(), ignoreCase = true))
        }
        val sort = f.str("sort_by").orEmpty().lowercase()
        items = when {
            "price" in sort -> items.sortedBy { it.double("rate") }
            "rating" in sort || "review" in sort -> items.sortedByDescending { it.double("rating") ?: 0.0 }
            else -> items.sortedBy { it.double("distance") ?: 0.0 }
        }
        page(items) {
            add("filters", f)
            addProperty("start_price", items.mapNotNull { it.double("rate") }.minOrNull())
        }
    }
}
