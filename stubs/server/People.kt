// Part of the backend replacement (see Backend.kt): the profile's parts (work photos, education, licences,
// modules), account, payment methods and payouts, feedback, reports, the public profile, and the
// membership plans that decide premium.
package server

import com.google.gson.JsonObject

private val privateFields = setOf("email", "phone_number", "communication_email", "communication_phone_number", "cognito_username",
    "stripe_customer_id", "stripe_account_id", "userdevicetokens_set", "userpersonalinsurance")

/** A licence of the user as UserLicenseSpecialitiesSetItem, with its type's title and icon and the experience's name. */
private fun Call.licence(row: JsonObject, user: Long?): JsonObject {
    val type = db("licensetypes")[row.long("license_type")] ?: bad("Unknown licence type.")
    return row.set("user", user).set("user_license_type__title", type.str("title")).set("user_license_type__icon_url", type.str("icon_url"))
        .set("display_order", type.long("display_order")).set("is_active", 1)
        .set("licensed_professional_exp__name", db("userexperiences")[row.long("licensed_professional_exp")]?.str("name"))
        .set("image_url", row.str("image_path")?.takeIf { it.isNotEmpty() }?.let(::uploadUrl) ?: row.str("image_url"))
}

/** A row of [table] owned by the caller under path parameter id, else 403. */
private fun Call.own(table: String) = row(table).takeIf { it.long("user") == user().long("id") } ?: forbidden()

/**
 * Puts a user on a plan of one module (1 stylist, 2 host) as the profile carries it: the product type, its
 * detail, the user's plan detail and the premium flags (premium is a plan that is not freemium).
 */
private fun Call.putOnPlan(user: JsonObject, product: JsonObject, status: String, channel: Long? = body.long("channel_type"), extra: JsonObject.() -> Unit = {}) {
    val side = if (product.long("module_type") == 1L) "stylist" else "host"
    val plan = (user.getAsJsonObject("${side}_user_product_type_detail")?.deepCopy() ?: obj("id" to user.long("id"), "user" to user.long("id"), "created_at" to now()))
        .set("product_type", product.long("id")).set("product_type_detail", product).set("premium_status", status).set("channel_type", channel)
        .set("updated_at", now()).apply(extra)
    user.set("${side}_product_type", product.long("id")).set("${side}_product_type_detail", product).set("${side}_user_product_type_detail", plan)
    user.set("is_premium_$side", !product.bool("is_freemium"))
    user.set("is_premium", user.bool("is_premium_stylist") || user.bool("is_premium_host"))
}

/** The end of the billing period [plan] is in: its start moved on by whole periods (3 months quarterly, 12 annually, else 1). */
private fun periodEnd(plan: JsonObject): String {
    val months = when (plan.long("product_type")) { 9L, 12L -> 3L; 10L, 13L -> 12L; else -> 1L }
    val start = java.time.OffsetDateTime.parse(plan.str("premium_started_at") ?: now())
    return generateSequence(start) { it.plusMonths(months) }.first { it.toInstant() > java.time.Instant.now() }.toInstant().toString()
}

/** Time moves a cancelled plan on: once its period has ended, the user is on the module's free plan. */
internal fun Call.settlePlans() = db("users").all().forEach { user ->
    for ((module, side) in listOf(1L to "stylist", 2L to "host")) {
        val plan = user.getAsJsonObject("${side}_user_product_type_detail") ?: continue
        val end = plan.str("premium_cancel_at")?.let(java.time.Instant::parse)
        if (plan.str("premium_status") != "cancel" || end == null || end > java.time.Instant.now()) continue
        putOnPlan(user, db("subscriptionproducttypes").all().first { it.bool("is_freemium") && it.long("module_type") == module }, "active", plan.long("channel_type"))
    }
}

internal fun Backend.profileEndpoints() {
    route("GET", "/api/v3/user/users/public_ids/{public_id}/", auth = false) {
        val user = db("users").all().firstOrNull { it.str("public_id") == arg("public_id") } ?: throw Fail(404, "Not found.")
        ok(profile(user).apply { privateFields.forEach { remove(it) } })
    }
    route("GET", "/api/v3/user/account/{id}/") {
        val me = self()
        val username = me.str("cognito_username").orEmpty()
        ok(obj("UserId" to me.long("id"), "email" to me.str("email"), "is_email_verified" to me.bool("is_email_verified"), "phone_number" to me.str("phone_number"),
            "is_phone_number_verified" to me.bool("is_phone_number_verified"), "CommunicationEmail" to me.str("communication_email"), "Pronouns" to me.str("pronouns"),
            "SocialLogins" to listOf("Google" to "google_", "Facebook" to "facebook_", "Apple" to "apple_").map { (name, prefix) ->
                obj("Account" to name, "AccountImageUrl" to "", "Connected" to username.startsWith(prefix, true))
            }.toJsonArray()))
    }
    route("POST", "/api/v3/user/userstylistphotos/") {
        created(db("userstylistphotos").add(JsonObject().merge(body, setOf("id", "isAddPhoto")).set("user", user().long("id"))
            .set("image_url", body.str("image_path")?.let(::uploadUrl))))
    }
    route("DELETE", "/api/v3/user/userstylistphotos/{id}/") { db("userstylistphotos").delete(own("userstylistphotos").long("id")!!); noContent() }
    for (method in listOf("POST", "PUT")) route(method, "/api/v3/user/usereducation/" + if (method == "PUT") "{id}/" else "") {
        val row = if (method == "PUT") own("usereducation") else db("usereducation").add(obj("user" to user().long("id")))
        val education = row.merge(body, setOf("id", "user")).set("designation__name", db("designations")[body.long("designation")]?.str("name"))
        if (method == "PUT") ok(education) else created(education)
    }
    route("POST", "/api/v3/user/userlicensetypes/") {
        val me = user().long("id")
        created(db("userlicensetypes").add(licence(JsonObject().merge(body, setOf("id", "user")), me)))
    }
    route("PUT", "/api/v3/user/userlicensetypes/{id}/") {
        val row = own("userlicensetypes")
        ok(licence(row.merge(body, setOf("id", "user", "is_active", "user_license_type__title", "user_license_type__icon_url")), row.long("user")))
    }
    route("POST", "/api/v3.1/user/userlicensetypes/bulk/") {
        val me = user().long("id")
        body.getAsJsonArray("userlicensetype_set")?.forEach { item ->
            val patch = item.asJsonObject
            val row = rows("userlicensetypes", "user", me).firstOrNull { it.long("license_type") == patch.long("license_type") } ?: db("userlicensetypes").add(JsonObject())
            licence(row.merge(patch, setOf("id", "user")), me)
        }
        ok(obj("user" to me, "userlicensetype_set" to rows("userlicensetypes", "user", me).toJsonArray()))
    }
    route("POST", "/api/v3/user/usermodules/") {
        val me = user().long("id")
        val type = body.long("module_type")?.takeIf { it == 1L || it == 2L } ?: bad("module_type must be 1 or 2.")
        created(rows("usermodules", "user", me).firstOrNull { it.long("module_type") == type } ?: db("usermodules").add(obj("user" to me, "module_type" to type,
            "module_type__name" to if (type == 1L) "Stylist" else "Host", "created_at" to now(), "updated_at" to now())))
    }
    route("POST", "/api/v3/user/users/{id}/billing/") { ok(ephemeralKey(self(), "")) }
    route("POST", "/api/v3/user/users/{id}/accountonboardinglink/") {
        val me = self()
        // The Stripe Connect account id is made up here with the acct_ prefix, and no account
        // exists anywhere else. With Stripe, an account id comes back from creating the account
        // through its API.
        me.set("stripe_account_id", me.str("stripe_account_id") ?: newId("acct_"))
        // The onboarding link points at a path on this server's own host and carries the caller's
        // mode. Stripe's Account Links API instead returns a Stripe-hosted URL that carries an
        // expiry time.
        ok(obj("detail" to request.requestUrl!!.newBuilder().encodedPath("/connect/onboarding/user/${me.long("id")}/").query("mode=${query("mode")}").build().toString()))
    }
    route("POST", "/api/v3/user/userfeedbacks/") {
        if (body.str("feedback").isNullOrBlank()) bad("Please write your feedback.")
        created(db("userfeedbacks").add(obj("user" to user().long("id"), "feedback" to body.str("feedback"), "created_at" to now())))
    }
    route("POST", "/api/v3/user/userreportuser/") {
        val reported = db("users").all().firstOrNull { it.str("public_id") == body.str("reported_user__public_id") } ?: bad("Unknown user.")
        db("userreporttypes")[body.long("issue_type")] ?: bad("Pick a reason for the report.")
        created(db("userreports").add(obj("user" to user().long("id"), "reported_user" to reported.long("id"), "issue_type" to body.long("issue_type"),
            "message" to body.str("message"), "created_at" to now())))
    }

    // Membership plans: only these calls change premium. A paid plan needs the store's entitlement to its product.
    route("POST", "/api/v3.2/user/users/{id}/subscribe/") {
        val me = self()
        val product = db("subscriptionproducttypes")[body.long("product_type")] ?: bad("Unknown plan.")
        if (body.str("inquiry_premium_status") != null) {
            db("premiuminquiries").add(obj("user" to me.long("id"), "product_type" to product.long("id"), "status" to body.str("inquiry_premium_status"), "created_at" to now()))
            return@route ok(product)
        }
        val side = if (product.long("module_type") == 1L) "stylist" else "host"
        val current = db("subscriptionproducttypes")[me.long("${side}_product_type")]
        if (me.bool("is_premium_$side") && current?.long("id") != product.long("id")) bad("Cancel your current plan before you choose another one.")
        if (!product.bool("is_freemium") && !standin.Billing.owns(me.long("id").toString(), product.str("checkout_product_ex_id")))
            bad("No purchase of this plan was found.")
        putOnPlan(me, product, "active") { set("premium_started_at", now()).set("premium_canceled_at", null).set("available_premium_credit", 0.0) }
        ok(product)
    }
    route("POST", "/api/v3.2/user/users/{id}/subscribe/cancel/") {
        val me = self()
        val side = if (body.long("module_type") == 1L) "stylist" else "host"
        if (!me.bool("is_premium_$side")) bad("There is no plan to cancel.")
        val reason = db("premiumcancelreasontypes")[body.long("premium_cancel_reason_type")] ?: bad("Pick a reason for cancelling.")
        // The plan runs on, marked cancelled, to the end of its period (the date the app shows), then settlePlans ends it.
        val plan = me.getAsJsonObject("${side}_user_product_type_detail")
        val end = plan.str("premium_cancel_at").takeIf { plan.str("premium_status") == "cancel" } ?: periodEnd(plan)
        plan.set("premium_status", "cancel").set("premium_canceled_at", end).set("premium_cancel_at", end).set("updated_at", now())
            .set("premium_cancel_reason_type", reason.long("id")).set("premium_cancel_reason_type_description", body.str("premium_cancel_reason_type_description"))
        ok(me.getAsJsonObject("${side}_product_type_detail"))
    }
}
