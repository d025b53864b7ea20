package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raldeto.android.screens.onboarding.model.CheckUserExists
import com.raldeto.android.screens.onboarding_setup.model.AddUserBasicInfoReq
import com.raldeto.android.screens.onboarding_setup.model.KycFieldsReq
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import standin.IdToken

class BackendTest {
    @get:Rule val server = BackendRule()
    private val gson = Gson()
    private val http = OkHttpClient()

    private fun call(method: String, path: String, token: String?, body: Any? = null): Pair<Int, String> {
        val request = Request.Builder().url(server.url + path)
            .method(method, body?.let { gson.toJson(it).toRequestBody("application/json".toMediaType()) })
        token?.let { request.header("Authorization", "Bearer $it") }
        return http.newCall(request.build()).execute().use { it.code to it.body!!.string() }
    }

    private fun json(reply: Pair<Int, String>): JsonObject = JsonParser.parseString(reply.second).asJsonObject

    @Test
    fun profileOfTheTokenHolderIsCreatedThenWrittenAndReadBack() {
        val token = IdToken.issue(mapOf("sub" to "1", "cognito:username" to "zoe", "email" to "zoe@example.com", "given_name" to "Zoe"))
        val created = json(call("POST", "api/v3/user/users/", token, mapOf("referral_code" to null)))
        assertEquals(false, created["is_known_customer"].asBoolean)
        assertEquals("zoe@example.com", created["email"].asString)
        val id = created["id"].asLong
        assertEquals(id, json(call("POST", "api/v3/user/users/", token, mapOf<String, Any>()))["id"].asLong)

        val basics = AddUserBasicInfoReq("Austin, TX", "z@work.com", "5125550199", true, "30.2", "-97.7", "Austin", "TX", "US", "78701")
        assertEquals(200, call("PUT", "api/v3/user/users/$id/", token, basics).first)
        val read = json(call("GET", "api/v3/user/users/$id/", token))
        assertEquals("z@work.com", read["communication_email"].asString)
        assertEquals("Austin", read["city"].asString)
        // premium and identity are the server's to set
        call("PUT", "api/v3/user/users/$id/", token, mapOf("is_premium" to true, "email" to "x@example.com"))
        val again = json(call("GET", "api/v3/user/users/$id/", token))
        assertEquals(false, again["is_premium"]?.asBoolean ?: false)
        assertEquals("zoe@example.com", again["email"].asString)
    }

    @Test
    fun withoutAValidTokenTheAnswerIs401AndOthersProfilesAreNotWritable() {
        assertEquals(401, call("POST", "api/v3/user/users/", null, mapOf<String, Any>()).first)
        assertEquals(401, call("GET", "api/v3/user/users/1/", "not.a.token").first)
        val nora = IdToken.issue(mapOf("sub" to "4", "cognito:username" to "new-nora", "email" to "nora@example.com"))
        assertEquals(403, call("PUT", "api/v3/user/users/1/", nora, mapOf("city" to "Paris")).first)
        assertEquals(403, call("DELETE", "api/v3/user/users/1/", nora).first)
    }

    @Test
    fun signInChecksAndKycMakeAKnownCustomer() {
        assertEquals(404, call("GET", "api/v3/user/users/checkuserexists/?email=nobody@example.com&phone_number=", null).first)
        val found = gson.fromJson(call("GET", "api/v3/user/users/checkuserexists/?email=&phone_number=%2B1%20512%20555%200101", null).second, CheckUserExists::class.java)
        assertEquals("stylist-sam", found.cognito_username)

        val nora = IdToken.issue(mapOf("sub" to "4", "cognito:username" to "new-nora", "email" to "nora@example.com"))
        val kyc = KycFieldsReq(listOf(1, 3), "Denver", "CO", "US", "80202", 39.7, -104.9, "Denver, CO", 1)
        assertEquals(400, call("POST", "api/v4/user/users/4/kyc/fields/", nora, kyc.copy(licensetype_set = listOf(99))).first)
        call("POST", "api/v4/user/users/4/kyc/fields/", nora, kyc)
        val profile = json(call("POST", "api/v3/user/users/", nora, mapOf<String, Any>()))
        assertEquals(4, profile["id"].asLong)
        assertEquals(true, profile["is_known_customer"].asBoolean)
        assertEquals(listOf("Cosmetology", "Esthetics"), profile["userlicensetype_set"].asJsonArray.map { it.asJsonObject["user_license_type__title"].asString })
        assertEquals(1, profile["usermodule_set"].asJsonArray.size())

        val old = json(call("GET", "api/v3/appversions/latest/?os=2&version_signature=6.9.1", null))
        assertEquals(true, old["is_force_update"].asBoolean)
        assertEquals("7.7.3", old["latest_version_signature"].asString)
        assertEquals(false, json(call("GET", "api/v3/appversions/latest/?os=2&version_signature=7.1.0", null))["is_force_update"].asBoolean)
    }

    @Test
    fun searchFiltersAndPages() {
        fun search(filters: Map<String, Any?>) = json(call("POST", "api/v3.1/public/stylist/salonlistings/search/?page=1", null, filters))
        val all = search(mapOf())
        assertEquals(3, all["count"].asInt)
        assertEquals(1, all["total_pages"].asInt)
        assertEquals(40.0, all["start_price"].asDouble, 0.0)
        val cheapCosmetology = search(mapOf("speciality_set" to listOf(1), "price_max" to 42))["results"].asJsonArray
        assertEquals(listOf("l-chair-denver"), cheapCosmetology.map { it.asJsonObject["public_id"].asString })
        val near = search(mapOf("locd_lat" to 30.27, "locd_lng" to -97.74, "radius" to "50", "amenity_set" to listOf(1)))
        assertEquals(listOf("l-chair-austin", "l-suite-austin"), near["results"].asJsonArray.map { it.asJsonObject["public_id"].asString })
        val sam = IdToken.issue(mapOf("sub" to "1", "cognito:username" to "stylist-sam"))
        val saved = json(call("POST", "api/v3.1/public/stylist/salonlistings/search/?page=1", sam, mapOf("is_savedlisting" to true)))
        assertEquals(listOf("l-suite-austin"), saved["results"].asJsonArray.map { it.asJsonObject["public_id"].asString })
    }
}
