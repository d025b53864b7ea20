// Part of the backend replacement (see Backend.kt): reservations (a draft, its dates, times, message and
// coupon, status moves by each party), their price breakdown and billing, coupons, subscribe-and-save,
// personal insurance, Pro, reviews and the host dashboard.
package server

import com.google.gson.JsonObject
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime

private val displayStatus = mapOf(1L to "Inquiry", 2L to "Pending", 3L to "Confirmed", 4L to "Expired", 5L to "Canceled", 6L to "Completed",
    7L to "Withdrawn", 8L to "Declined", 9L to "Canceled", 10L to "Canceled", 11L to "Declined", 12L to "Conflicted", 13L to "Pre-Payment")

private fun round2(x: Double) = Math.round(x * 100) / 100.0
/** Times as the app reads them, with seconds ("09:00:00"). */
private val hms = java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss")
private fun time(s: String?) = s?.takeIf { it.isNotBlank() }?.let { runCatching { LocalTime.parse(it) }.getOrNull() }

internal fun Call.dates(r: JsonObject) = rows("reservationdates", "reservation", r.long("id")).sortedBy { it.str("available_date") }
private fun Call.days(r: JsonObject) = dates(r).mapNotNull { it.str("available_date")?.take(10)?.let(LocalDate::parse) }

/** Time moves a reservation on: a pending request expires once its first day has passed, a confirmed one is completed after its last day. */
internal fun Call.settle(r: JsonObject): JsonObject {
    val days = days(r)
    val today = LocalDate.now()
    when {
        r.long("status") == 2L && days.firstOrNull()?.isBefore(today) == true -> 4L
        r.long("status") == 3L && days.lastOrNull()?.isBefore(today) == true -> 6L
        else -> null
    }?.let { r.set("status", it).set("updated_at", now()) }
    return r
}

/** Hours a day's check-in and check-out lie outside the listing's opening hours of that weekday. */
private fun overtimeHours(r: JsonObject, l: JsonObject, day: LocalDate): Double {
    val name = day.dayOfWeek.name.lowercase()
    val (checkIn, checkOut) = time(r.str("checkin_time")) to time(r.str("checkout_time"))
    val opens = time(l.str("${name}_opens_at") ?: l.str("opens_at"))
    val closes = time(l.str("${name}_closes_at") ?: l.str("closes_at"))
    fun hours(a: LocalTime?, b: LocalTime?) = if (a != null && b != null && a.isBefore(b)) Duration.between(a, b).toMinutes() / 60.0 else 0.0
    return hours(checkIn, opens) + hours(closes, checkOut)
}

private fun Call.reviewed(table: String, r: JsonObject) = db(table).all().any { it.str("reservation_public_id") == r.str("public_id") }

/** A reservation as ReservationItem: its dates, the listing, salon, host and stylist, and the price breakdown for both parties. */
internal fun Call.reservation(r: JsonObject): JsonObject {
    settle(r)
    val l = db("salonlistings")[r.long("listing")] ?: JsonObject()
    val salon = db("salons")[l.long("salon")] ?: JsonObject()
    val host = db("users")[salon.long("user")] ?: JsonObject()
    val stylist = db("users")[r.long("user")] ?: JsonObject()
    val status = r.long("status") ?: 1
    val dates = dates(r)
    val resAmt = dates.sumOf { it.long("date_rate") ?: 0 } * (r.long("quantity") ?: 1)
    val overtime = days(r).sumOf { overtimeHours(r, l, it) }
    val base = resAmt + round2(overtime * (l.double("overtime_per_hour_rate") ?: 0.0))
    val coupon = db("coupons")[r.long("coupon")]
    val couponAmt = round2(minOf(base, coupon?.let { it.double("discount_amount") ?: (base * (it.double("discount_percentage") ?: 0.0) / 100) } ?: 0.0))
    fun percent(side: String, premium: Boolean) = param(if (premium) "${side}_premium_service_fee_percent" else "${side}_service_fee_percent")
    fun fee(side: String, percent: Double) = obj("id" to if (side == "host") 2 else 1, "type" to side, "title" to "Service fee",
        "subtitle" to "${percent.toInt()}% of the booking", "percent_charged" to "${percent.toInt()}", "description" to "Helps run the marketplace.")
    val (stylistPct, hostPct) = percent("stylist", stylist.bool("is_premium_stylist")) to percent("host", host.bool("is_premium_host"))
    val (stylistFee, hostFee, premiumHostFee) = listOf(stylistPct, hostPct, percent("host", true)).map { round2(base * it / 100) }
    val today = LocalDate.now()
    val view = r.deepCopy().apply {
        remove("payment_intent_client_secret")
        add("reservationdate_set", dates.map { d ->
            val day = LocalDate.parse(d.str("available_date")!!.take(10)).dayOfWeek.name.lowercase()
            d.deepCopy().set("start_time", r.str("checkin_time") ?: l.str("${day}_opens_at") ?: l.str("opens_at") ?: "")
                .set("end_time", r.str("checkout_time") ?: l.str("${day}_closes_at") ?: l.str("closes_at") ?: "")
        }.toJsonArray())
        set("status", status).set("display_status", if (status == 3L && days(r).any { it == today }) "Active" else displayStatus[status])
        set("res_amt", resAmt).set("coupon_amt", couponAmt).set("coupon_detail", coupon)
        set("overtime_hours_amt", base - resAmt).set("overtime_hours_alert", if (overtime > 0) "Your times are %.1f hours outside the salon's opening hours, charged as overtime.".format(overtime) else null)
        set("stylist_service_fee", stylistPct).set("stylist_service_fee_amt", stylistFee).set("stylist_service_fee_detail", fee("stylist", stylistPct))
        set("host_service_fee", hostPct).set("host_service_fee_amt", hostFee).set("host_service_fee_detail", fee("host", hostPct))
        set("stylist_total", round2(base + stylistFee - couponAmt)).set("host_total", round2(base - hostFee))
        set("is_premium_host", host.bool("is_premium_host")).set("is_premium_stylist", stylist.bool("is_premium_stylist"))
        if (!host.bool("is_premium_host")) {
            set("host_latest_premium_alert", "With Premium you would pay $%.2f in service fees on this booking instead of $%.2f.".format(premiumHostFee, hostFee))
            set("host_service_fee_latest_premium_amt", premiumHostFee).set("host_total_latest_premium_amt", round2(base - premiumHostFee))
        }
        if (status == 2L) days(r).firstOrNull()?.let { first ->
            val left = Duration.between(Instant.now(), first.plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant()).seconds.coerceAtLeast(0)
            set("display_tte", obj("days" to left / 86400, "hour" to left % 86400 / 3600, "mins" to left % 3600 / 60, "secs" to left % 60))
        }
        set("is_listing_review_eligible", status == 6L && !reviewed("reviews", r)).set("is_stylist_review_eligible", status == 6L && !reviewed("stylistreviews", r))
        set("approved_count", rows("reservations", "user", stylist.long("id")).count { it.long("status") in setOf(3L, 6L) })
        set("listing__public_id", l.str("public_id")).set("listing__title", l.str("title")).set("listing__image_url", cover(l))
        set("listing__reviews_count", rows("reviews", "listing", l.long("id")).size).set("listing__listingamenity_set", listing(l).get("listingamenity_set"))
        listOf("name", "latitude", "longitude", "location", "parking", "directions", "public_transit", "city", "state", "building_access")
            .forEach { set("listing__salon__$it", salon.get(it)) }
        set("listing__salon__salonrule_set", rows("salonrules", "salon", salon.long("id"))).set("listing__salon__salontypemapping_set", rows("salontypemappings", "salon", salon.long("id")))
        for ((side, u) in listOf("host" to host, "stylist" to stylist)) {
            set("${side}__public_id", u.str("public_id")).set("${side}__first_name", u.str("first_name")).set("${side}__image_url", u.str("image_url"))
            set("${side}__name", listOfNotNull(u.str("first_name"), u.str("last_name")).joinToString(" "))
            set("${side}__average_rating", u.double("${side}_rating")).set("${side}__reviews_count", u.long("${side}_review_count"))
        }
        set("host__is_superhost", host.bool("is_superhost")).set("host__response_rate", host.double("response_rate")).set("host__description", host.str("host_description"))
        set("stylist_reviews_count", stylist.long("stylist_review_count")).set("user_detail", hostDetail(stylist)?.set("description", stylist.str("stylist_description")))
    }
    return view
}

/**
 * The price breakdown by date range, as one party sees it ([asHost]: the host's payout after the host's fee, else what the
 * stylist pays): consecutive days at one rate form a range, with each day's times and rate.
 */
private fun Call.ranges(view: JsonObject, r: JsonObject, asHost: Boolean): List<JsonObject> {
    val l = db("salonlistings")[r.long("listing")] ?: JsonObject()
    val days = view.getAsJsonArray("reservationdate_set").map { it.asJsonObject }
    val runs = mutableListOf<MutableList<JsonObject>>()
    for (d in days) {
        val last = runs.lastOrNull()?.last()
        if (last != null && last.long("date_rate") == d.long("date_rate") &&
            LocalDate.parse(last.str("available_date")!!.take(10)).plusDays(1) == LocalDate.parse(d.str("available_date")!!.take(10))) runs.last().add(d)
        else runs.add(mutableListOf(d))
    }
    val side = if (asHost) "host" else "stylist"
    val pct = view.double("${side}_service_fee") ?: 0.0
    val fee = view.getAsJsonObject("${side}_service_fee_detail")
    val shown = java.time.format.DateTimeFormatter.ofPattern("EEE, MMM d, yyyy", java.util.Locale.US)
    val clock = java.time.format.DateTimeFormatter.ofPattern("h:mm a", java.util.Locale.US)
    return runs.map { run ->
        val dates = run.map { LocalDate.parse(it.str("available_date")!!.take(10)) }
        val rate = ((run[0].long("date_rate") ?: 0) * (r.long("quantity") ?: 1)).toDouble()
        val overtime = round2(dates.sumOf { overtimeHours(r, l, it) } * (l.double("overtime_per_hour_rate") ?: 0.0))
        val amount = rate * run.size + overtime
        val feeAmt = round2(amount * pct / 100)
        obj("amount" to round2(amount), "availableStartDate" to dates.first().format(shown), "availableEndDate" to dates.last().takeIf { run.size > 1 }?.format(shown),
            "daysCount" to run.size, "perDayRate" to rate, "serviceFee" to feeAmt, "payoutAmount" to round2(if (asHost) amount - feeAmt else amount + feeAmt),
            "serviceFeeTitle" to fee?.str("title"), "serviceFeeSubTitle" to fee?.str("subtitle"), "serviceFeeDescription" to fee?.str("description"),
            "rentalPayoutDetails" to run.map { d -> obj("date" to LocalDate.parse(d.str("available_date")!!.take(10)).format(shown),
                "opensAt" to (time(d.str("start_time"))?.format(clock) ?: ""), "closesAt" to (time(d.str("end_time"))?.format(clock) ?: ""), "rate" to rate) }.toJsonArray(),
            "reservationId" to r.long("id"), "isExpanded" to false, "blockExpanding" to false, "overtime_hours_amt" to overtime)
    }
}

/** A reservation by its id or public id. */
private fun Call.reservationRow() = arg("id").let { id -> db("reservations")[id.toLongOrNull()] ?: db("reservations").all().firstOrNull { it.str("public_id") == id } }
    ?: throw Fail(404, "Not found.")

/** The coupon of [code] if it can be used today, else 404 (unknown) or 400 (expired). */
private fun Call.coupon(code: String?): JsonObject {
    val coupon = db("coupons").all().firstOrNull { it.str("coupon_code").equals(code, true) } ?: throw Fail(404, "This coupon code is not valid.")
    val today = LocalDate.now().toString()
    if (!coupon.bool("is_active") || coupon.str("end_date")?.take(10)?.let { it < today } == true || coupon.str("start_date")?.take(10)?.let { it > today } == true)
        bad("This coupon has expired.")
    return coupon
}

/** Replaces a reservation's days with the body's; each must be open on the listing's calendar with a place left. */
private fun Call.setDates(r: JsonObject, l: JsonObject) {
    val calendar = calendar(l, except = r.long("id")).getAsJsonArray("reservation_dates").map { it.asJsonObject }.associateBy { it.str("available_date") }
    val wanted = body.getAsJsonArray("reservationdate_set").mapNotNull { it.asJsonObject.str("available_date")?.take(10) }.distinct().sorted()
    val days = wanted.map { d ->
        val day = calendar[d] ?: bad("$d is not open for booking.")
        val open = day.get("is_available")?.takeUnless { it.isJsonNull }?.asBoolean ?: day.bool("is_available_template")
        if (!open || day.long("locked_quantity")!! + day.long("reserved_quantity")!! >= (l.long("quantity") ?: 1)) bad("$d is not available.")
        obj("reservation" to r.long("id"), "available_date" to d, "date_rate" to day.long("date_rate"), "status" to 0, "created_at" to now(), "updated_at" to now())
    }
    db("reservationdates").removeIf { it.long("reservation") == r.long("id") }
    days.forEach { db("reservationdates").add(it) }
}

/**
 * A status move by one party: the stylist sends a draft (inquiry, pre-payment, then pending once paid),
 * withdraws it or cancels a confirmed one; the host accepts or declines a pending request or cancels a confirmed one.
 */
private fun Call.move(r: JsonObject, to: Long, asHost: Boolean) {
    val from = settle(r).long("status") ?: 1
    val allowed = to == from || if (asHost) (from == 2L && to in setOf(3L, 8L)) || (from == 3L && to == 10L)
    else (from in setOf(1L, 13L) && to in setOf(1L, 2L, 13L)) || (from in setOf(1L, 2L, 13L) && to == 7L) || (from == 3L && to == 9L)
    if (!allowed) bad(if (asHost && to in setOf(3L, 8L)) "This reservation is no longer pending." else "A ${displayStatus[from]} reservation can't become ${displayStatus[to]}.")
    if (to in setOf(2L, 13L) && dates(r).isEmpty()) bad("Pick the dates first.")
    // A payment counts as complete only when the reservation's client secret is in the in-process
    // paid set. With Stripe, whether a PaymentIntent succeeded is read from the intent's status on
    // Stripe.
    if (to == 2L && from != 2L && (reservation(r).double("stylist_total") ?: 0.0) > 0 && r.str("payment_intent_client_secret") !in standin.Payments.paid)
        bad("The payment for this reservation has not been completed.")
    r.set("status", to)
}

/** A Stripe customer's ephemeral key, with the payment intent to pay (made-up ids; the billing stand-in pays nothing). */
internal fun ephemeralKey(user: JsonObject, clientSecret: String): JsonObject {
    // The customer id is made up locally with the cus_ prefix and saved on the user, so later
    // calls reuse it. No Stripe customer is created. With Stripe, customer ids come back from
    // creating the customer through its API.
    val customer = user.str("stripe_customer_id") ?: newId("cus_").also { user.set("stripe_customer_id", it) }
    val at = Instant.now().epochSecond
    // The ephemeral key is built here as a plain object: it is always livemode false, expires
    // exactly one hour after creation, and has a made-up secret. Stripe issues ephemeral keys
    // through its API for a customer and an API version, and its key mode sets livemode.
    return obj("stripe_customer_id" to customer, "payment_intent_client_secret" to clientSecret, "ephemeral_key" to obj(
        "id" to newId("ephkey_"), "object" to "ephemeral_key", "associated_objects" to listOf(obj("id" to customer, "type" to "customer")).toJsonArray(),
        "created" to at, "expires" to at + 3600, "livemode" to false, "secret" to newId("ek_test_")))
}

/** Recounts a reviewed user's rating and review count for one side (host or stylist). */
private fun Call.rerate(user: JsonObject?, side: String, reviews: List<JsonObject>) {
    val ratings = reviews.filter { it.bool("is_active") }.mapNotNull { it.double("rating") }
    user?.set("${side}_rating", ratings.takeIf { it.isNotEmpty() }?.average())?.set("${side}_review_count", ratings.size)
}

internal fun Backend.reservationEndpoints() {
    route("GET", "/api/v4/reservations/search") {
        val me = user().long("id")
        val mine = db("reservations").all().map { settle(it) }.filter { r ->
            val asHost = hostOf(db("salonlistings")[r.long("listing")])?.long("id") == me
            when (query("module_type")?.toLongOrNull()) { 1L -> r.long("user") == me; 2L -> asHost; else -> asHost || r.long("user") == me }
        }
        fun statuses(name: String) = query(name)?.split(',')?.mapNotNull { it.trim().toLongOrNull() }?.takeIf { it.isNotEmpty() }
        val found = mine.filter { r ->
            val l = db("salonlistings")[r.long("listing")]
            statuses("status__in")?.contains(r.long("status")) != false && statuses("status__not_in")?.contains(r.long("status")) != true &&
                (query("listing") == null || r.long("listing") == query("listing")?.toLongOrNull()) &&
                (query("listing__salon") == null || l?.long("salon") == query("listing__salon")?.toLongOrNull()) &&
                (query("host__public_id") == null || hostOf(l)?.str("public_id") == query("host__public_id")) &&
                (query("user__public_id") == null || db("users")[r.long("user")]?.str("public_id") == query("user__public_id"))
        }.sortedByDescending { it.str("created_at") }.map { reservation(it) }
        page(found) {
            addProperty("pending_count", mine.count { it.long("status") == 2L })
            addProperty("confirmed_count", mine.count { it.long("status") == 3L })
            addProperty("active_count", mine.count { it.long("status") == 3L && LocalDate.now() in days(it) })
        }
    }
    route("GET", "/api/v4/reservations/{id}/") {
        val r = reservationRow()
        val me = user().long("id")
        if (r.long("user") != me && hostOf(db("salonlistings")[r.long("listing")])?.long("id") != me) forbidden()
        ok(reservation(r).let { it.set("details", ranges(it, r, query("module_type") == "2").toJsonArray()) })
    }
    route("POST", "/api/v4/reservations/") {
        val me = user()
        val r = body.long("id")?.let { db("reservations")[it] ?: throw Fail(404, "Not found.") } ?: run {
            val l = listingByPublicId(body.str("listing__public_id"))?.takeIf { it.bool("is_live") } ?: bad("This listing can't be booked.")
            if (hostOf(l)?.long("id") == me.long("id")) bad("You can't book your own listing.")
            val draft = rows("reservations", "user", me.long("id")).firstOrNull { it.long("listing") == l.long("id") && it.long("status") == 1L }
            return@route ok(reservation(draft ?: db("reservations").add(obj("public_id" to newId("r-"), "listing" to l.long("id"), "user" to me.long("id"),
                "quantity" to 1, "status" to 1, "channel_type" to (body.long("channel_type") ?: 5), "reservation_message" to "", "comment" to "",
                "stripe_card_id" to "", "created_at" to now(), "updated_at" to now()))))
        }
        val l = db("salonlistings")[r.long("listing")] ?: throw Fail(404, "Not found.")
        val asHost = hostOf(l)?.long("id") == me.long("id")
        if (!asHost && r.long("user") != me.long("id")) forbidden()
        if (!asHost && body.has("reservationdate_set")) {
            if (r.long("status") !in setOf(1L, 13L)) bad("The days can't change once the request is sent.")
            setDates(r, l)
        }
        if (body.has("checkin_time") || body.has("checkout_time")) {
            val (checkIn, checkOut) = time(body.str("checkin_time") ?: r.str("checkin_time")) to time(body.str("checkout_time") ?: r.str("checkout_time"))
            if (checkIn != null && checkOut != null && !checkOut.isAfter(checkIn)) bad("Check-out must be after check-in.")
            r.set("checkin_time", checkIn?.format(hms)).set("checkout_time", checkOut?.format(hms))
        }
        listOf("reservation_message", "comment").forEach { field -> body.str(field)?.let { r.set(field, it) } }
        if (!asHost && body.has("coupon")) {
            val coupon = body.long("coupon")?.let { id -> coupon(db("coupons")[id]?.str("coupon_code")) }
            if (coupon != null && (reservation(r).long("res_amt") ?: 0) < (coupon.long("min_booking_value") ?: 0)) bad("This coupon needs a booking of at least $${coupon.long("min_booking_value")}.")
            r.set("coupon", coupon?.long("id"))
        }
        body.long("status")?.let { move(r, it, asHost) }
        ok(reservation(r.set("updated_at", now())))
    }
    route("POST", "/api/v4/reservations/{id}/billing/") {
        val r = row("reservations").takeIf { it.long("user") == user().long("id") } ?: forbidden()
        // The intent id is made up locally with the pi_ prefix. Unlike a Stripe PaymentIntent, no
        // amount, currency or status is recorded, so the reservation's price never reaches this
        // intent.
        val intent = newId("pi_")
        // The client secret follows Stripe's id_secret_suffix pattern but is never sent to Stripe.
        // It is stored on the reservation and later matched against the in-process paid set when
        // the status moves to pending.
        r.set("checkout_payment_intent_ex_id", intent).set("payment_intent_client_secret", "${intent}_secret_${newId("")}")
        ok(ephemeralKey(user(), r.str("payment_intent_client_secret")!!))
    }
    route("GET", "/api/v3/user/coupons/{coupon_code}") { ok(obj("id" to coupon(arg("coupon_code")).long("id"))) }
    route("GET", "/api/v3/stylist/reservations/{id}/subscribeandsave/") {
        val r = reservation(reservationRow().takeIf { it.long("user") == user().long("id") } ?: forbidden())
        val base = (r.long("res_amt") ?: 0) + (r.double("overtime_hours_amt") ?: 0.0)
        val fee = round2(base * param("stylist_premium_service_fee_percent") / 100)
        ok(obj("stylist_fee_amt" to fee, "stylist_credit_amt" to 0.0, "display_total" to round2(base + fee - (r.double("coupon_amt") ?: 0.0))))
    }

    // Personal liability insurance and Pro.
    route("POST", "/api/v3/user/userpersonalinsurance/") {
        val me = user().long("id")
        val row = rows("userpersonalinsurance", "user", me).firstOrNull() ?: db("userpersonalinsurance").add(obj("user" to me))
        created(row.merge(body, setOf("id", "user")))
    }
    route("GET", "/api/v3/user/userpersonalinsurance/{id}/") {
        val row = db("userpersonalinsurance")[id()] ?: rows("userpersonalinsurance", "user", id()).firstOrNull() ?: throw Fail(404, "Not found.")
        ok(row.takeIf { it.long("user") == user().long("id") } ?: forbidden())
    }
    route("PUT", "/api/v3/user/userpersonalinsurance/{id}/") {
        ok(row("userpersonalinsurance").takeIf { it.long("user") == user().long("id") }?.merge(body, setOf("id", "user")) ?: forbidden())
    }
    route("POST", "/api/v4/user/pro/users/") {
        val me = user()
        val pro = rows("prousers", "user", me.long("id")).firstOrNull() ?: db("prousers").add(obj("user" to me.long("id"), "public_id" to newId("p-"),
            "handle" to me.str("username"), "status" to 1, "is_available" to true, "description" to me.str("stylist_description"), "created_at" to now()))
        me.set("pro_user", pro.long("id"))
        created(pro.set("updated_at", now()))
    }

    // Reviews of a finished reservation: a stylist reviews the host's listing (module 2), a host the stylist (module 1).
    route("POST", "/api/v4/public/reviews/") {
        val me = user()
        val r = db("reservations").all().firstOrNull { it.str("public_id") == body.str("reservation_id") }?.let { settle(it) } ?: bad("Unknown reservation.")
        val l = db("salonlistings")[r.long("listing")]
        val host = hostOf(l)
        val ofHost = body.long("module_type") == 2L
        if (me.long("id") != if (ofHost) r.long("user") else host?.long("id")) forbidden()
        if (r.long("status") != 6L) bad("Only a completed reservation can be reviewed.")
        if ((body.double("rating") ?: 0.0) !in 1.0..5.0) bad("A rating from 1 to 5 is required.")
        val table = if (ofHost) "reviews" else "stylistreviews"
        if (reviewed(table, r)) bad("This reservation has already been reviewed.")
        val stylist = db("users")[r.long("user")]
        val review = db(table).add(obj("listing" to l?.long("id"), "user" to (if (ofHost) host else stylist)?.long("id"), "rating" to body.double("rating"),
            "review" to body.str("review"), "is_active" to true, "reservation_public_id" to r.str("public_id"), "reviewer_public_id" to me.str("public_id"),
            "reviewer__public_id" to me.str("public_id"), "reviewer__name" to listOfNotNull(me.str("first_name"), me.str("last_name")).joinToString(" "),
            "reviewer__image_url" to me.str("image_url"), "created_at" to now()))
        if (ofHost) rerate(host, "host", db("reviews").all().filter { hostOf(db("salonlistings")[it.long("listing")]) == host })
        else rerate(stylist, "stylist", rows("stylistreviews", "user", stylist?.long("id")))
        created(review)
    }

    // The host dashboard: earnings, each listing's insights and interested stylists, ratings and reviews.
    route("GET", "/api/v3/dashboard/{UserId}/") {
        val me = user()
        if (id("UserId") != me.long("id")) forbidden()
        val listings = db("salonlistings").all().filter { hostOf(it)?.long("id") == me.long("id") }
        val booked = db("reservations").all().map { settle(it) }.filter { r -> listings.any { it.long("id") == r.long("listing") } && r.long("status") in setOf(3L, 6L) }
        val today = LocalDate.now()
        fun earned(since: LocalDate) = round2(booked.sumOf { r -> val all = days(r); if (all.isEmpty()) 0.0
            else (reservation(r).double("host_total") ?: 0.0) * all.count { !it.isBefore(since) && !it.isAfter(today) } / all.size })
        val reviews = db("reviews").all().filter { r -> listings.any { it.long("id") == r.long("listing") } && r.bool("is_active") }
        val insights = listings.map { l ->
            val salon = db("salons")[l.long("salon")]
            val interested = (rows("salonlistinginquiries", "listing", l.long("id")).map { it.long("user") } +
                followers(l.str("public_id")).map { it.long("user") }).filterNotNull().distinct().filter { it != me.long("id") }.mapNotNull { db("users")[it] }
            obj("list_id" to l.long("id"), "title" to l.str("title"), "pic_thumb_url" to (cover(l) ?: ""), "city" to salon?.str("city"), "state" to salon?.str("state"),
                "bookings" to rows("reservations", "listing", l.long("id")).count { it.long("status") !in setOf(1L, 13L) },
                "click_count" to rows("salonlistinginquiries", "listing", l.long("id")).size,
                "city_search_count" to db("searches").all().count { s -> salon?.str("city")?.let { s.str("loc")?.contains(it, true) } == true },
                "users" to interested.map { u -> obj("id" to u.long("id"), "public_id" to u.str("public_id"), "first_name" to u.str("first_name"),
                    "last_name" to u.str("last_name"), "image_path" to u.str("image_path"), "login_email" to u.str("email")) }.toJsonArray())
        }
        val ratings = reviews.mapNotNull { it.double("rating") }
        ok(obj("earnings" to obj("current_year" to earned(today.withDayOfYear(1)), "last_30_days" to earned(today.minusDays(30))),
            "listing_insights" to insights.toJsonArray(),
            "ratings" to obj("5_star_rating" to ratings.count { it >= 5.0 }, "average_rating" to ratings.takeIf { it.isNotEmpty() }?.average(), "total_reviews" to ratings.size),
            "reviews" to reviews.sortedByDescending { it.str("created_at") }.map { v ->
                val l = db("salonlistings")[v.long("listing")]
                val r = db("reservations").all().firstOrNull { it.str("public_id") == v.str("reservation_public_id") }
                v.deepCopy().set("is_active", 1).set("list_id", l?.long("id")).set("listing_id", l?.long("id")).set("listing_title", l?.str("title"))
                    .set("salon_name", db("salons")[l?.long("salon")]?.str("name")).set("reservation_id", r?.long("id") ?: 0).set("user_id", me.long("id"))
                    .set("reviewer_id", db("users").all().firstOrNull { it.str("public_id") == v.str("reviewer__public_id") }?.long("id") ?: 0)
                    .set("updated_at", v.str("created_at"))
            }.toJsonArray()))
    }
}
