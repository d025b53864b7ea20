// Replacement of the app's REST backend, a server that can't be had here: the /api/... endpoints of
// ApiServiceV3, served in-process on 127.0.0.1 by OkHttp's MockWebServer with a Dispatcher of our own.
// Data is kept in memory, one table of JSON objects per resource, seeded from stubs/server/seed.json:
// what one call writes, the next reads back. The caller is known from the ID token that the sign-in
// stand-in issued (standin.IdToken). The endpoints are declared in Endpoints.kt.
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.InetAddress
import java.time.Instant
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/** One resource: rows by id, ids handed out in order. */
class Table(seed: JsonArray?) {
    private val rows = LinkedHashMap<Long, JsonObject>()
    private var nextId = 1L

    init {
        seed?.forEach { add(it.asJsonObject) }
    }

    fun add(row: JsonObject): JsonObject {
        val id = row.long("id") ?: nextId
        row.addProperty("id", id)
        rows[id] = row
        nextId = maxOf(nextId, id + 1)
        return row
    }

    operator fun get(id: Long?) = rows[id]
    fun all() = rows.values.toList()
    fun delete(id: Long) = rows.remove(id) != null
    fun removeIf(test: (JsonObject) -> Boolean) = rows.values.removeIf(test)
}

/** An answer with an HTTP status, thrown by handlers to stop with an error ({"detail": message}). */
class Fail(val code: Int, message: String) : RuntimeException(message)

/** An answer: JSON [body], or a plain [page] (HTML) or a redirect to [location]. */
class Reply(val code: Int, val body: JsonElement?, val page: String? = null, val location: String? = null)

/** One request as a handler sees it: path parameters, query, JSON body, and the token's claims. */
class Call(val backend: Backend, val request: RecordedRequest, private val params: Map<String, String>, val claims: JsonObject?) {
    fun db(name: String) = backend.db(name)
    val body: JsonObject by lazy {
        request.body.readUtf8().takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it).asJsonObject } ?: JsonObject()
    }

    fun query(name: String): String? = request.requestUrl?.queryParameter(name)
    /** A path parameter, decoded. */
    fun arg(name: String): String = java.net.URLDecoder.decode(params[name].orEmpty().replace("+", "%2B"), "UTF-8")
    fun id(name: String = "id") = params[name]?.toLongOrNull() ?: throw Fail(404, "Not found.")

    /** The row of table [name] under path parameter [param], or 404. */
    fun row(name: String, param: String = "id") = db(name)[id(param)] ?: throw Fail(404, "Not found.")

    /** The caller's user, matched by cognito username, email or phone number; null for a new one. */
    fun me(): JsonObject? {
        val c = claims ?: throw Fail(401, "Authentication credentials were not provided.")
        return db("users").all().firstOrNull { u ->
            c.str("cognito:username")?.let { it == u.str("cognito_username") } == true ||
                sameEmail(u.str("email"), c.str("email")) || samePhone(u.str("phone_number"), c.str("phone_number"))
        }
    }

    /** The user of the path, who must be the caller. */
    fun self(): JsonObject {
        val user = row("users")
        if (me()?.long("id") != user.long("id")) throw Fail(403, "You do not have permission to perform this action.")
        return user
    }

    /** Rows whose fields match each query parameter: x=v, x__in=a,b, x__not_in=a,b; a__b looks into b of object a. */
    fun filtered(rows: List<JsonObject>, skip: Set<String> = setOf("page")): List<JsonObject> {
        val url = request.requestUrl ?: return rows
        return rows.filter { row ->
            url.queryParameterNames.filter { it !in skip }.all { name ->
                val value = url.queryParameter(name).orEmpty()
                val field = name.removeSuffix("__not_in").removeSuffix("__in")
                val actual = row.path(field)
                when {
                    value.isEmpty() -> true
                    name.endsWith("__not_in") -> actual !in value.split(',')
                    name.endsWith("__in") -> actual in value.split(',')
                    else -> actual == value
                }
            }
        }
    }

    /** A page as the app parses it: {count, next, previous, results, total_pages} plus [extra] fields. */
    fun page(items: List<JsonElement>, size: Int = 10, extra: JsonObject.() -> Unit = {}): Reply {
        val pages = maxOf(1, (items.size + size - 1) / size)
        val number = (query("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        fun link(p: Int) = if (p in 1..pages) request.requestUrl!!.newBuilder().setQueryParameter("page", "$p").build().toString() else null
        val page = obj(
            "count" to items.size, "next" to link(number + 1), "previous" to link(number - 1),
            "total_pages" to pages, "page_size" to size,
        )
        page.add("results", items.drop((number - 1) * size).take(size).toJsonArray())
        page.extra()
        return ok(page)
    }
}

class Backend(seedFile: File = File(System.getProperty("raldeto.backendSeed") ?: "stubs/server/seed.json")) {
    private val tables = HashMap<String, Table>()
    private val routes = ArrayList<Route>()
    private val server = MockWebServer()

    private class Route(val method: String, pattern: String, val auth: Boolean, val handler: Call.() -> Reply) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex(pattern.split('/').joinToString("/") { if (it.startsWith("{")) "([^/]+)" else Regex.escape(it) })
    }

    init {
        val seed = JsonParser.parseString(seedFile.readText()).asJsonObject
        seed.entrySet().forEach { (name, rows) -> tables[name] = Table(rows.asJsonArray) }
        accountEndpoints()
        searchEndpoints()
        listingEndpoints()
        reservationEndpoints()
        profileEndpoints()
        chatEndpoints()
    }

    fun db(name: String) = tables.getOrPut(name) { Table(null) }

    /** Declares an endpoint; with [auth] a request without a valid ID token gets 401. */
    fun route(method: String, pattern: String, auth: Boolean = true, handler: Call.() -> Reply) {
        routes += Route(method, pattern, auth, handler)
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL, e.g. http://127.0.0.1:40123/ */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return "http://127.0.0.1:${server.port}/"
    }

    fun stop() = server.shutdown()

    @Synchronized
    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath.orEmpty()
        val reply = try {
            val candidates = routes.filter { it.regex.matches(path) }
            val route = candidates.firstOrNull { it.method == request.method } ?: throw Fail(if (candidates.isEmpty()) 404 else 405, "Not found.")
            val claims = standin.IdToken.verify(request.getHeader("Authorization"))
            if (route.auth && claims == null) throw Fail(401, "Authentication credentials were not provided.")
            val params = route.names.zip(route.regex.matchEntire(path)!!.groupValues.drop(1)).toMap()
            route.handler(Call(this, request, params, claims).apply { settlePlans() })
        } catch (e: Fail) {
            Reply(e.code, obj("detail" to e.message))
        } catch (e: RuntimeException) {
            Reply(400, obj("detail" to e.toString()))
        }
        val response = MockResponse().setResponseCode(reply.code)
        reply.location?.let { response.setHeader("Location", it) }
        if (reply.page != null) return response.setHeader("Content-Type", "text/html").setBody(reply.page)
        return if (reply.body == null) response else response.setHeader("Content-Type", "application/json").setBody(gson.toJson(reply.body))
    }
}

val gson = Gson()

fun ok(body: JsonElement) = Reply(200, body)
fun created(body: JsonElement) = Reply(201, body)
fun noContent() = Reply(204, null)
fun now(): String = Instant.now().toString()

fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { (k, v) -> add(k, json(v)) } }
fun json(v: Any?): JsonElement = if (v is JsonElement) v else gson.toJsonTree(v)
fun List<JsonElement>.toJsonArray() = JsonArray().also { a -> forEach { a.add(it) } }

fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
fun JsonObject.long(key: String): Long? = str(key)?.toDoubleOrNull()?.toLong()
fun JsonObject.double(key: String): Double? = str(key)?.toDoubleOrNull()
fun JsonObject.bool(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean == true

/** A field as text, flattened (salon__city) or nested (salon, then city). */
fun JsonObject.path(field: String): String? = str(field) ?: field.split("__").let { keys ->
    keys.dropLast(1).fold(this as JsonObject?) { o, k -> o?.get(k)?.takeIf { it.isJsonObject }?.asJsonObject }?.str(keys.last())
}

/** Copies the fields of [patch] (nulls too) except [readOnly] ones. */
fun JsonObject.merge(patch: JsonObject, readOnly: Set<String> = setOf("id")): JsonObject {
    patch.entrySet().filter { it.key !in readOnly }.forEach { (k, v) -> add(k, v) }
    return this
}

fun JsonObject.set(key: String, value: Any?) = apply { add(key, json(value)) }

fun sameEmail(a: String?, b: String?) = !a.isNullOrBlank() && a.equals(b, ignoreCase = true)
fun samePhone(a: String?, b: String?) = a?.filter(Char::isDigit).let { !it.isNullOrEmpty() && it == b?.filter(Char::isDigit) }
