// Stand-in plumbing, not a server of its own: one MockWebServer on 127.0.0.1 with a route table,
// recording every request the app sends to it. Each stand-in host (Cloud.kt, Login.kt, ...) fills
// one route table.
package stubs

import com.squareup.moshi.Moshi
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Headers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy

/** JSON as plain maps, lists, strings, numbers (read as Double) and booleans. */
object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)

    /**
     * Blank text gives null here, where Moshi throws an EOFException on empty input, so Call.json
     * of an empty body is an empty map.
     */
    fun parse(text: String): Any? = if (text.isBlank()) null else adapter.fromJson(text)

    fun write(value: Any?): String = adapter.toJson(value)
}

@Suppress("UNCHECKED_CAST")
fun Any?.obj(): Map<String, Any?> = this as? Map<String, Any?> ?: emptyMap()

fun Any?.list(): List<Any?> = this as? List<Any?> ?: emptyList()

/** One request the app sent; [route] is the template that answered it, null when none did. */
class Call(
    val method: String,
    val path: String,
    val segments: List<String>,
    val query: Map<String, String?>,
    val headers: Headers,
    val body: String,
) {
    var route: String? = null
        internal set
    internal var params: Map<String, String> = emptyMap()

    /** A path parameter of the route, e.g. call["id"] for "/v2/gateway/{id}". */
    operator fun get(name: String): String = params.getValue(name)

    val json: Map<String, Any?> get() = Json.parse(body).obj()

    override fun toString() = "$method $path $body"
}

fun json(value: Any?, code: Int = 200): MockResponse =
    MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(Json.write(value))

fun ok(): MockResponse = MockResponse().setResponseCode(200)

fun fail(code: Int, message: String): MockResponse = json(mapOf("message" to message), code)

/**
 * Matches "a/{name}/b" against parts split by the same separator; "**" as the last part takes the
 * rest. Gives the named values, or null when it doesn't match.
 */
fun matchTemplate(template: List<String>, parts: List<String>): Map<String, String>? {
    val params = mutableMapOf<String, String>()
    template.forEachIndexed { i, t ->
        if (t == "**") return params
        val part = parts.getOrNull(i) ?: return null
        when {
            t.startsWith("{") && t.endsWith("}") -> params[t.substring(1, t.length - 1)] = part
            t != part -> return null
        }
    }
    return if (template.size == parts.size) params else null
}

class Host(private val lock: Any) {
    private class Route(val method: String, val template: String, val handler: (Call) -> MockResponse)

    private val routes = mutableListOf<Route>()
    val server = MockWebServer()

    /** Everything the app sent here, in order. */
    val calls: MutableList<Call> = CopyOnWriteArrayList()

    /** While false, every connection is dropped, as for a host out of reach. */
    var reachable: () -> Boolean = { true }

    /** Runs before a matched route; an answer here (e.g. a 401) stands instead of the route's. */
    var guard: (Call) -> MockResponse? = { null }

    fun on(method: String, template: String, handler: (Call) -> MockResponse) {
        routes += Route(method, template, handler)
    }

    fun get(template: String, handler: (Call) -> MockResponse) = on("GET", template, handler)
    fun post(template: String, handler: (Call) -> MockResponse) = on("POST", template, handler)
    fun put(template: String, handler: (Call) -> MockResponse) = on("PUT", template, handler)
    fun patch(template: String, handler: (Call) -> MockResponse) = on("PATCH", template, handler)
    fun delete(template: String, handler: (Call) -> MockResponse) = on("DELETE", template, handler)

    /** The calls answered by one route, e.g. sent("PATCH", "/v1/gateway/{id}/state"). */
    fun sent(method: String, template: String): List<Call> = calls.filter { it.method == method && it.route == template }

    /** The calls no route answered (they got a 404). */
    val unanswered: List<Call> get() = calls.filter { it.route == null }

    val url: String get() = "http://127.0.0.1:${server.port}"

    fun start() {
        server.dispatcher = object : Dispatcher() {
            // While unreachable, the socket is still accepted and then closed. A host truly out of
            // reach refuses the connection or times out.
            override fun peek(): MockResponse =
                if (reachable()) super.peek() else MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)

            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!reachable()) return MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
                val url = request.requestUrl!!
                val call = Call(
                    request.method.orEmpty(), url.encodedPath, url.pathSegments,
                    url.queryParameterNames.associateWith { url.queryParameter(it) },
                    request.headers, request.body.readUtf8()
                )
                calls += call
                return synchronized(lock) { answer(call) }
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    private fun answer(call: Call): MockResponse {
        for (route in routes) {
            if (route.method != call.method) continue
            val params = matchTemplate(route.template.trim('/').split('/'), call.segments) ?: continue
            call.params = params
            call.route = route.template
            return try {
                guard(call) ?: route.handler(call)
            } catch (e: Exception) {
                fail(500, "stand-in failed on ${route.template}: $e")
            }
        }
        return fail(404, "stand-in has no route for ${call.method} ${call.path}")
    }

    fun stop() = server.shutdown()
}
