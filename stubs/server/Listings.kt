// Part of the backend replacement (see Backend.kt): master data, salons, businesses, listings and what
// hangs on them (photos, amenities, licence types, discounts, rules, calendar), the public listing with
// its followers, inquiries and reviews.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.UUID

internal fun Call.user(): JsonObject = me() ?: throw Fail(403, "No profile yet.")
internal fun Call.rows(table: String, field: String, id: Long?) = db(table).all().filter { it.long(field) == id }
internal fun Call.param(key: String) = db("systemparameters").all().firstOrNull { it.str("key") == key }?.double("value") ?: 0.0
internal fun newId(prefix: String) = prefix + UUID.randomUUID().toString().replace("-", "").take(16)
internal fun forbidden(): Nothing = throw Fail(403, "You do not have permission to perform this action.")
internal fun bad(message: String): Nothing = throw Fail(400, message)

internal fun Call.hostOf(listing: JsonObject?) = db("users")[db("salons")[listing?.long("salon")]?.long("user")]
internal fun Call.listingByPublicId(id: String?) = db("salonlistings").all().firstOrNull { it.str("public_id") == id }

/** The caller's own salon or listing (a listing is its salon's host's), else 403. */
internal fun Call.ownSalon(id: Long?): JsonObject {
    val salon = db("salons")[id] ?: throw Fail(404, "Not found.")
    return if (salon.long("user") == user().long("id")) salon else forbidden()
}

internal fun Call.ownListing(id: Long?): JsonObject {
    val listing = db("salonlistings")[id] ?: throw Fail(404, "Not found.")
    ownSalon(listing.long("salon"))
    return listing
}

/** A host as salons and listings carry them (UserDetail). */
internal fun hostDetail(u: JsonObject?) = u?.let {
    obj("id" to it.long("id"), "public_id" to it.str("public_id"), "first_name" to it.str("first_name"), "last_name" to it.str("last_name"),
        "image_url" to it.str("image_url"), "description" to it.str("host_description"), "response_rate" to it.double("response_rate"),
        "host_rating" to it.double("host_rating"), "host_review_count" to it.long("host_review_count"), "is_superhost" to it.bool("is_superhost"),
        "business" to it.long("business"), "host_user_product_type_detail" to it.get("host_user_product_type_detail"))
}

internal fun Call.photos(listing: Long?) = rows("salonlistingphotos", "listing", listing).sortedBy { it.long("display_order") ?: 0 }
/** The listing's cover: the upload under its image_path, else its first photo. */
internal fun Call.cover(l: JsonObject) = l.str("image_path")?.takeIf { it.isNotEmpty() }?.let(::uploadUrl)
    ?: photos(l.long("id")).firstOrNull()?.str("image_url") ?: l.str("image_url")
internal fun uploadUrl(path: String) = "https://uploads.example/$path"
internal fun Call.followers(publicId: String?) = db("followers").all().filter { it.str("followed__public_id") == publicId && it.bool("is_active") }

/** A listing as a salon's list carries it (SalonListingLean). */
internal fun Call.leanListing(l: JsonObject) = obj(
    "id" to l.long("id"), "public_id" to l.str("public_id"), "title" to l.str("title"), "status" to l.long("status"), "is_active" to l.bool("is_active"),
    "is_available" to l.bool("is_available"), "quantity" to l.long("quantity"), "image_url" to cover(l), "salon" to l.long("salon"),
    "space_type_detail" to db("spacetypes")[l.long("space_type")],
)

/** A salon with its type mappings, rules, listings and host (SalonDetail). */
internal fun Call.salon(s: JsonObject): JsonObject {
    val listings = rows("salonlistings", "salon", s.long("id"))
    return s.deepCopy().apply {
        add("salontypemapping_set", rows("salontypemappings", "salon", s.long("id")).toJsonArray())
        add("salonrule_set", rows("salonrules", "salon", s.long("id")).toJsonArray())
        add("salonbadge_set", JsonArray())
        add("salonlisting_set", listings.map { leanListing(it) }.toJsonArray())
        set("listing_count", listings.size).set("active_listing_count", listings.count { it.bool("is_live") })
        set("user_detail", hostDetail(db("users")[s.long("user")]))
    }
}

/** A listing with its sets, salon, ratings and followers (ListingDetail); is_favourite for the caller. */
internal fun Call.listing(l: JsonObject): JsonObject {
    val id = l.long("id")
    val reviews = rows("reviews", "listing", id).filter { it.bool("is_active") }.sortedByDescending { it.str("created_at") }
    val rating = reviews.mapNotNull { it.double("rating") }.takeIf { it.isNotEmpty() }?.average()
    val viewer = claims?.let { me() }?.long("id")
    val follows = followers(l.str("public_id"))
    return l.deepCopy().apply {
        add("listingphoto_set", photos(id).toJsonArray())
        set("image_url", cover(l))
        add("listingamenity_set", rows("salonlistingamenities", "listing", id).map { it.deepCopy().set("amenity_detail", db("amenities")[it.long("amenity")]) }.toJsonArray())
        add("listinglicensetype_set", rows("salonlistinglicensetypes", "listing", id).toJsonArray())
        add("listingdiscount_set", rows("salonlistingdiscounts", "listing", id).map { it.deepCopy().set("discount_type_detail", db("discounttypes")[it.long("discount_type")]) }.toJsonArray())
        add("listingreview_set", reviews.take(3).toJsonArray())
        set("space_type_detail", db("spacetypes")[l.long("space_type")]).set("cancellation_policy_detail", db("cancellationpolicies")[l.long("cancellation_policy")])
        set("salon_detail", db("salons")[l.long("salon")]?.let { salon(it) }).set("host__public_id", hostOf(l)?.str("public_id"))
        set("rating", rating).set("average_rating", rating).set("total_reviews", reviews.size).set("review_count", reviews.size).set("rating_count", reviews.size)
        set("follower_count", follows.size).set("is_favourite", follows.any { viewer != null && it.long("user") == viewer })
        set("click_count", rows("salonlistinginquiries", "listing", id).size)
        // each day is open or not: a listing that never said is closed on that day
        listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday").forEach { if (!has("is_open_$it")) set("is_open_$it", false) }
    }
}

/** Reservations on a listing that hold its places on [date]: inquiries and pre-payments lock, pending and confirmed reserve. */
internal fun Call.heldOn(listing: Long?, date: String, statuses: Set<Long>, except: Long? = null) = rows("reservations", "listing", listing)
    .filter { it.long("id") != except && it.long("status") in statuses && dates(it).any { d -> d.str("available_date") == date } }
    .sumOf { it.long("quantity") ?: 1 }

/**
 * The listing's days from today to its calendar end (a rolling number of days, or a fixed date), each
 * with its rate, the opening template, the host's override and the places locked and reserved (AvailableDatesV3).
 */
internal fun Call.calendar(l: JsonObject, except: Long? = null): JsonObject {
    val id = l.long("id")
    val today = LocalDate.now()
    val end = l.str("calendar_date_absolute")?.takeIf { l.long("calendar_type") == 2L }?.take(10)?.let(LocalDate::parse)
        ?: today.plusDays(l.long("calendar_date_relative") ?: 60)
    val overrides = rows("salonlistingdates", "listing", id).associateBy { it.str("available_date") }
    val templated = l.entrySet().any { it.key.startsWith("is_open_") }
    val days = generateSequence(today) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }.map { d ->
        val day = d.dayOfWeek.name.lowercase()
        obj("id" to overrides["$d"]?.long("id"), "listing" to id, "available_date" to "$d", "dayofweek" to day.replaceFirstChar { it.uppercase() },
            "date_rate" to (l.long("${day}_rate") ?: l.long("rate") ?: 0), "is_available_template" to (!templated || l.bool("is_open_$day")),
            "is_available" to overrides["$d"]?.get("is_available"), "locked_quantity" to heldOn(id, "$d", setOf(1, 13), except),
            "reserved_quantity" to heldOn(id, "$d", setOf(2, 3), except))
    }
    return obj("listing_id" to id, "max_reservation_days" to (l.long("max_reservation_days") ?: 0), "min_reservation_days" to (l.long("min_reservation_days") ?: 0),
        "quantity" to (l.long("quantity") ?: 1), "rate" to (l.long("rate") ?: 0), "reservation_dates" to days.toList().toJsonArray())
}

/** A page of reviews as ListingReviewResponse, newest first, with their average. */
internal fun Call.reviewPage(reviews: List<JsonObject>): Reply {
    val active = reviews.filter { it.bool("is_active") }.sortedByDescending { it.str("created_at") }
    val ratings = active.mapNotNull { it.double("rating") }
    return page(active) { addProperty("page", query("page") ?: "1"); addProperty("rating__avg", ratings.takeIf { it.isNotEmpty() }?.average()) }
}

private val salonReadOnly = setOf("id", "user", "created_at", "salonTypes", "buttonText", "valid", "validAddress", "isVerified", "statusVal",
    "salontypemapping_set", "salonrule_set", "salonlisting_set", "salonbadge_set", "user_detail", "listing_count", "active_listing_count", "salonTimings")
private val listingReadOnly = setOf("id", "public_id", "salon", "is_live", "is_featured", "created_at", "admin_comment", "click_count", "image_url",
    "listingamenity_set", "listinglicensetype_set", "listingphoto_set", "listingdiscount_set", "listingreview_set", "salon_detail", "space_type_detail",
    "cancellation_policy_detail", "rating", "average_rating", "total_reviews", "review_count", "rating_count", "follower_count", "is_favourite", "host__public_id")
private val businessReadOnly = setOf("id", "user", "public_id", "stripe_payouts_enabled", "stripe_account_id", "system_message", "buttonText", "valid", "validAddress", "isVerified")

/** Writes a salon from the body: the host may save it as a draft (3) or submit it (1); a submitted one needs its name and address. */
private fun Call.writeSalon(salon: JsonObject, me: JsonObject): JsonObject {
    val status = body.long("status")?.takeIf { it == 1L || it == 3L } ?: salon.long("status") ?: 3L
    salon.merge(body, salonReadOnly).set("status", status).set("user", me.long("id")).set("updated_at", now())
    // The hours a day that the form sends as salonTimings (OperationalTiming), kept as the salon's own fields.
    body.getAsJsonArray("salonTimings")?.map { it.asJsonObject }?.forEach { t -> t.str("dayName")?.lowercase()?.let { day ->
        salon.set("${day}_opens_at", t.str("opensAt")).set("${day}_closes_at", t.str("closesAt")).set("is_open_$day", t.bool("isOpen")) } }
    if (status == 1L && listOf("name", "address1", "city").any { salon.str(it).isNullOrBlank() }) bad("Fill in the salon's name and address.")
    return salon
}

/** Writes a listing from the body: the host may send it for approval (2) once it has a title, a price, a space type and a photo. */
private fun Call.writeListing(l: JsonObject): JsonObject {
    if ((body.double("rate") ?: 1.0) <= 0) bad("The price must be above zero.")
    val status = body.long("status")?.takeIf { it == 1L || it == 2L } ?: l.long("status") ?: 1L
    l.merge(body, listingReadOnly + "status").set("status", status).set("updated_at", now())
    val missing = listOf("title" to l.str("title").isNullOrBlank(), "price" to ((l.double("rate") ?: 0.0) <= 0),
        "space type" to (l.long("space_type") == null), "photo" to photos(l.long("id")).isEmpty()).filter { it.second }.map { it.first }
    if (status == 2L && body.long("status") == 2L && missing.isNotEmpty()) bad("Add a ${missing.joinToString(", ")} before publishing.")
    return l
}

/** Replaces a listing's or salon's set of [table] with one row per item of the body's array [field]. */
private fun Call.replaceSet(table: String, owner: String, id: Long?, field: String, fill: (JsonObject) -> JsonObject = { it }) {
    db(table).removeIf { it.long(owner) == id }
    body.getAsJsonArray(field)?.forEach { db(table).add(fill(JsonObject().merge(it.asJsonObject).set(owner, id))) }
}

/** The page that a payouts onboarding link opens: finishing it enables payouts and returns to the app. */
private fun Call.onboardingLink(kind: String, id: Long?) =
    ok(obj("detail" to request.requestUrl!!.newBuilder().encodedPath("/connect/onboarding/$kind/$id/").query("mode=${query("mode")}").build().toString()))

internal fun Backend.listingEndpoints() {
    listOf("amenities", "discounttypes", "rules", "salontypes", "badges", "defaulthostrguidelines", "systemparameters", "userexperiences", "designations",
        "userreporttypes", "premiumcancelreasontypes").forEach { table -> route("GET", "/api/v3/md/$table/", auth = false) { ok(db(table).all().toJsonArray()) } }
    route("GET", "/api/v3/md/splashscreens/latest/", auth = false) { ok(db("splashscreens").all().lastOrNull() ?: throw Fail(404, "Not found.")) }
    route("GET", "/api/v3.2/md/subscriptionproducttypes/", auth = false) { ok(filtered(db("subscriptionproducttypes").all()).toJsonArray()) }
    route("GET", "/api/v3/list/min-max-price/{listId}/{listType}", auth = false) {
        val type = arg("listType")
        val rates = db("salonlistings").all().filter { l ->
            l.bool("is_live") && l.long("id") != id("listId") && (l.str("space_type") == type || db("spacetypes")[l.long("space_type")]?.str("space_type") == type)
        }.mapNotNull { it.long("rate") }
        ok(obj("status" to true, "message" to "", "data" to obj("MinPrice" to rates.minOrNull(), "MaxPrice" to rates.maxOrNull())))
    }

    // Salons and their types and rules.
    route("GET", "/api/v3/host/salons/") {
        val reserved = db("reservations").all().filter { it.long("status") !in setOf(1L, 13L) }.mapNotNull { db("salonlistings")[it.long("listing")]?.long("salon") }
        val salons = rows("salons", "user", query("user")?.toLongOrNull() ?: user().long("id")).filter { query("is_reserved") != "true" || it.long("id") in reserved }
        ok(salons.map { salon(it) }.toJsonArray())
    }
    route("POST", "/api/v3/host/salons/") {
        val me = user()
        created(salon(db("salons").add(writeSalon(JsonObject().set("created_at", now()).set("business", me.long("business")), me))))
    }
    route("GET", "/api/v3/host/salons/{id}/") { ok(salon(row("salons"))) }
    route("PUT", "/api/v3/host/salons/{id}/") { ok(salon(writeSalon(ownSalon(id()), user()))) }
    route("POST", "/api/v3.1/host/salontypemappings/bulk/") {
        val salon = ownSalon(body.long("salon"))
        replaceSet("salontypemappings", "salon", salon.long("id"), "salontypemapping_set") { it.set("salon_type_title", db("salontypes")[it.long("salon_type")]?.str("title")) }
        ok(obj("salon" to salon.long("id"), "salontypemapping_set" to rows("salontypemappings", "salon", salon.long("id"))))
    }
    route("POST", "/api/v3/host/salontypemappings/") {
        val salon = ownSalon(body.long("salon"))
        ok(db("salontypemappings").add(obj("salon" to salon.long("id"), "salon_type" to body.long("salon_type"),
            "salon_type_title" to db("salontypes")[body.long("salon_type")]?.str("title"))))
    }
    route("POST", "/api/v3/host/salonrules/") {
        ownSalon(body.long("salon"))
        created(db("salonrules").add(JsonObject().merge(body).set("user", user().long("id"))))
    }
    route("PUT", "/api/v3/host/salonrules/{id}/") {
        val rule = row("salonrules")
        ownSalon(rule.long("salon"))
        ok(rule.merge(body, setOf("id", "user", "salon")))
    }

    // Businesses and payouts onboarding.
    route("GET", "/api/v3/host/businesses/") { ok(rows("businesses", "user", query("user")?.toLongOrNull() ?: user().long("id")).toJsonArray()) }
    route("GET", "/api/v3/host/businesses/{id}/") { ok(row("businesses")) }
    for (method in listOf("POST", "PUT")) route(method, if (method == "POST") "/api/v3/host/businesses/" else "/api/v3/host/businesses/{id}/") {
        val me = user()
        val business = if (method == "POST") JsonObject().set("public_id", newId("b-")).set("user", me.long("id")).set("stripe_payouts_enabled", false)
        else row("businesses").takeIf { it.long("user") == me.long("id") } ?: forbidden()
        val handle = body.str("handle")?.trim()?.takeIf { it.isNotEmpty() && it != business.str("handle") }
        if (handle != null) {
            if (!me.bool("is_premium_host") || me.getAsJsonObject("host_product_type_detail")?.bool("has_business_handle_feature") != true)
                bad("A premium host plan with the business handle feature is required.")
            if (db("businesses").all().any { it.str("handle").equals(handle, true) }) bad("This handle is taken.")
        }
        business.merge(body, businessReadOnly + "handle").set("handle", handle ?: business.str("handle"))
        if (method == "PUT") ok(business) else created(db("businesses").add(business).also { me.set("business", it.long("id")) })
    }
    route("POST", "/api/v4/host/businesses/{id}/accountonboardinglink/") {
        val business = row("businesses").takeIf { it.long("user") == user().long("id") } ?: forbidden()
        business.set("stripe_account_id", business.str("stripe_account_id") ?: newId("acct_"))
        onboardingLink("business", business.long("id"))
    }
    route("GET", "/connect/onboarding/{kind}/{id}/", auth = false) {
        // This page asks for nothing, and its Finish link alone turns payouts on. Stripe's hosted
        // onboarding instead collects the account holder's identity and bank details before
        // payouts can be enabled.
        Reply(200, null, "<html><body><h1>Payouts</h1><p>Bank account on file.</p><a href=\"done/\">Finish</a></body></html>")
    }
    route("GET", "/connect/onboarding/{kind}/{id}/done/", auth = false) {
        (if (arg("kind") == "business") row("businesses") else row("users")).set("stripe_payouts_enabled", true)
        Reply(302, null, location = "https://example.com/return")
    }

    // A host's listings and what hangs on them.
    route("GET", "/api/v3/host/salonlistings/") { ok(rows("salonlistings", "salon", query("salon")?.toLongOrNull()).map { listing(it) }.toJsonArray()) }
    route("POST", "/api/v3/host/salonlistings/") {
        val salon = ownSalon(body.long("salon"))
        created(listing(db("salonlistings").add(writeListing(JsonObject().set("public_id", newId("l-")).set("salon", salon.long("id"))
            .set("is_live", false).set("is_active", true).set("is_featured", false).set("quantity", 1).set("created_at", now())))))
    }
    route("GET", "/api/v3/host/salonlistings/{id}/") { ok(listing(ownListing(id()))) }
    route("PUT", "/api/v3/host/salonlistings/{id}/") { ok(listing(writeListing(ownListing(id())))) }
    route("GET", "/api/v3/host/salonlistings/{id}/calendar/") { ok(calendar(ownListing(id()))) }
    route("GET", "/api/v3/stylist/salonlistings/{id}/calendar/") { ok(calendar(row("salonlistings"))) }
    route("POST", "/api/v3/host/salonlistingdates/") {
        val l = ownListing(body.long("listing"))
        val date = body.str("available_date")?.take(10) ?: bad("available_date is required.")
        val day = rows("salonlistingdates", "listing", l.long("id")).firstOrNull { it.str("available_date") == date }
            ?: db("salonlistingdates").add(obj("listing" to l.long("id"), "available_date" to date))
        ok(day.set("is_available", body.bool("is_available")))
    }
    route("GET", "/api/v3/host/salonlistingphotos/") { ok(photos(ownListing(query("listing")?.toLongOrNull()).long("id")).toJsonArray()) }
    route("POST", "/api/v3/host/salonlistingphotos/") {
        val l = ownListing(body.long("listing"))
        created(db("salonlistingphotos").add(JsonObject().merge(body, setOf("id", "isCoverPhoto")).set("display_order", body.long("display_order") ?: photos(l.long("id")).size)
            .set("image_url", body.str("image_path")?.let(::uploadUrl))))
    }
    route("DELETE", "/api/v3/host/salonlistingphotos/{id}/") { ownListing(row("salonlistingphotos").long("listing")); db("salonlistingphotos").delete(id()); noContent() }
    route("POST", "/api/v3/host/salonlistingamenities/") {
        val l = ownListing(body.long("listing"))
        val amenity = db("amenities")[body.long("amenity")] ?: bad("Unknown amenity.")
        val row = rows("salonlistingamenities", "listing", l.long("id")).firstOrNull { it.long("amenity") == amenity.long("id") }
            ?: db("salonlistingamenities").add(obj("listing" to l.long("id"), "amenity" to amenity.long("id")))
        created(row.deepCopy().set("amenity_detail", amenity))
    }
    route("DELETE", "/api/v3/host/salonlistingamenities/{id}/") { ownListing(row("salonlistingamenities").long("listing")); db("salonlistingamenities").delete(id()); noContent() }
    route("POST", "/api/v3.1/host/salonlistinglicensetypes/bulk/") {
        val l = ownListing(body.long("listing"))
        replaceSet("salonlistinglicensetypes", "listing", l.long("id"), "listinglicensetype_set") {
            val type = db("licensetypes")[it.long("license_type")] ?: bad("Unknown licence type.")
            it.set("license_type__title", type.str("title")).set("license_type__icon_url", type.str("icon_url")).set("is_active", true).set("created_at", now())
        }
        ok(obj("listing" to l.long("id"), "listinglicensetype_set" to rows("salonlistinglicensetypes", "listing", l.long("id"))))
    }
    route("POST", "/api/v3.1/host/salonlistingdiscounts/bulk/") {
        val l = ownListing(body.long("listing"))
        replaceSet("salonlistingdiscounts", "listing", l.long("id"), "listingdiscount_set") { it.apply { remove("discount_type_detail") } }
        ok(obj("listing" to l.long("id"), "listingdiscount_set" to listing(l).get("listingdiscount_set")))
    }

    // The public listing, its followers, inquiries and reviews.
    route("GET", "/api/v4/public/salonlistings/{public_id}/", auth = false) {
        val l = listingByPublicId(arg("public_id")) ?: throw Fail(404, "Not found.")
        val owner = claims?.let { me() }?.long("id") == hostOf(l)?.long("id")
        if (!l.bool("is_live") && query("is_private_alive") != "true" && !owner) throw Fail(404, "Not found.")
        ok(listing(l))
    }
    route("POST", "/api/v3/stylist/salonlistinginquiries/", auth = false) {
        db("salonlistings")[body.long("listing")] ?: bad("Unknown listing.")
        created(db("salonlistinginquiries").add(obj("listing" to body.long("listing"), "status" to (body.long("status") ?: 1),
            "user" to claims?.let { me() }?.long("id"), "created_at" to now())))
    }
    route("PUT", "/api/v3/stylist/salonlistinginquiries/{id}/", auth = false) { ok(row("salonlistinginquiries").set("status", body.long("status"))) }
    fun Call.follower(f: JsonObject) = db("users")[f.long("user")].let { u ->
        f.deepCopy().set("user__first_name", u?.str("first_name")).set("user__last_name", u?.str("last_name")).set("user__image_url", u?.str("image_url"))
    }
    route("GET", "/api/v4/public/followers/{public_id}/count/", auth = false) { ok(obj("follower_count" to followers(arg("public_id")).size)) }
    route("GET", "/api/v4/following/followers/") {
        val follower = db("users").all().firstOrNull { it.str("public_id") == query("follower__public_id") }?.long("id")
        ok(db("followers").all().filter { it.long("user") == follower && it.str("followed__public_id") == query("followed__public_id") }.map { follower(it) }.toJsonArray())
    }
    route("GET", "/api/v4/following/followeds/") { ok(followers(query("followed__public_id")).map { follower(it) }.toJsonArray()) }
    route("POST", "/api/v4/following/") {
        val me = user().long("id")
        val target = body.str("followed__public_id") ?: bad("followed__public_id is required.")
        val f = db("followers").all().firstOrNull { it.long("user") == me && it.str("followed__public_id") == target }
            ?: db("followers").add(obj("user" to me, "followed__public_id" to target, "followed_type" to if (listingByPublicId(target) != null) "listing" else "user"))
        ok(follower(f.set("is_active", body.bool("is_active")).set("updated_at", now())))
    }
    route("GET", "/api/v4/user/users/{id}/followedpublicids/") {
        ok(db("followers").all().filter { it.long("user") == self().long("id") && it.bool("is_active") }.mapNotNull { it.get("followed__public_id") }.toJsonArray())
    }
    route("GET", "/api/v4/public/reviews/salonlisting/", auth = false) { reviewPage(rows("reviews", "listing", listingByPublicId(query("public_id"))?.long("id"))) }
    route("GET", "/api/v4/public/reviews/host/", auth = false) {
        reviewPage(db("reviews").all().filter { hostOf(db("salonlistings")[it.long("listing")])?.str("public_id") == query("public_id") })
    }
    route("GET", "/api/v4/public/reviews/stylist/", auth = false) {
        reviewPage(rows("stylistreviews", "user", db("users").all().firstOrNull { it.str("public_id") == query("public_id") }?.long("id")))
    }
}
