/*
 * Runs HttpHelper requests against a local HttpServer under Robolectric and checks both what
 * reaches the server and which ResultCallback method fires. start() opens a server whose single
 * handler logs the method, URI, Content-Type and body into seen, answering 500 for /fail and 200
 * otherwise. outcome() issues a call and pumps the main looper until a callback lands. Because
 * each outcome waits for its callback, requests reach seen in the order they were issued, which
 * the destructuring below relies on.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HttpHelperTest {

    private lateinit var server: HttpServer
    private val seen = mutableListOf<String>()

    @Before
    fun start() {
        // Port 0 lets the system choose a free port, and url() reads it back from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            // The handler runs on a server thread while the tests read seen on the test thread, so
            // both sides lock the list.
            synchronized(seen) {
                seen += "${ex.requestMethod} ${ex.requestURI} ${ex.requestHeaders.getFirst("Content-Type")}\n$body"
            }
            // Only the path decides failure, so /fail gives 500 with or without a query string.
            val status = if (ex.requestURI.path == "/fail") 500 else 200
            val reply = "reply${ex.requestURI.path}".toByteArray()
            ex.sendResponseHeaders(status, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    /** Runs the call and idles the main looper until its callback arrives there. */
    private fun outcome(call: (ResultCallback) -> Unit): String {
        var result: String? = null
        fun done(r: String) {
            // Every callback must be delivered on the main looper, not on a network thread.
            assertTrue(Looper.myLooper() == Looper.getMainLooper())
            result = r
        }
        call(object : ResultCallback {
            override fun onSuccess(result: String) = done("success $result")
            override fun onError() = done("error")
            override fun onNoNetwork() = done("no network")
        })
        // Waits up to ten seconds, idling the main looper so callbacks posted there can run. A
        // call that never answers gives "none", which then fails the assertion with that text.
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result ?: "none"
    }

    @Test
    fun postsEachBodyAndGetsWithQuery() {
        // The non-ASCII city and the space in "a b" exercise encoding in each kind of body and in
        // the query.
        val params = mapOf("city" to "北京", "q" to "a b")
        // With no setMethod, newRequest posts JSON; setMethod(1) sends a form and setMethod(2)
        // sends multipart, as the Content-Types recorded below show.
        assertEquals("success reply/json", outcome { HttpHelper.newRequest(url("/json")).setParams(params).enqueue(it) })
        assertEquals("success reply/form", outcome { HttpHelper.newRequest(url("/form")).setMethod(1).setParams(params).enqueue(it) })
        assertEquals("success reply/multi", outcome { HttpHelper.newRequest(url("/multi")).setMethod(2).setParams(params).enqueue(it) })
        assertEquals("success reply/get", outcome { HttpHelper.newGet(url("/get?x=1")).setParams(params).enqueue(it) })

        // seen holds exactly four entries, in request order.
        val (json, form, multi, get) = synchronized(seen) { seen.toList() }
        assertTrue(json, json.startsWith("POST /json application/json"))
        val sent = JSONObject(json.substringAfter('\n'))
        assertEquals("北京", sent.getString("city"))
        assertEquals("a b", sent.getString("q"))
        assertTrue(form, form.startsWith("POST /form application/x-www-form-urlencoded"))
        // Form values are percent-encoded as UTF-8, with the space as %20 rather than +; the
        // two-character city becomes six escaped bytes.
        assertTrue(form, form.endsWith("city=%E5%8C%97%E4%BA%AC&q=a%20b"))
        assertTrue(multi, multi.startsWith("POST /multi multipart/form-data"))
        assertTrue(multi, multi.contains("name=\"city\"") && multi.contains("北京") && multi.contains("name=\"q\""))
        // The params are appended after the existing x=1 with &, in map order. The trailing space
        // comes before "null", because a GET sends no Content-Type and getFirst returns null.
        assertTrue(get, get.startsWith("GET /get?x=1&city=%E5%8C%97%E4%BA%AC&q=a%20b "))
    }

    @Test
    fun errorStatusUnreachablePortEmptyUrlAndNoNetwork() {
        // A 500 reply ends in onError for a POST with params and for a plain GET alike.
        assertEquals("error", outcome { HttpHelper.newRequest(url("/fail")).setParams(mapOf("a" to "1")).enqueue(it) })
        assertEquals("error", outcome { HttpHelper.newGet(url("/fail")).enqueue(it) })
        // Binds a socket only to learn a free port, then closes it, so the connection there is
        // refused.
        val closedPort = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        assertEquals("error", outcome { HttpHelper.newGet("http://127.0.0.1:$closedPort/").enqueue(it) })
        // An empty URL also ends in onError rather than an exception out of enqueue.
        assertEquals("error", outcome { HttpHelper.newRequest("").enqueue(it) })

        val cm = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, onNoNetwork fires and the request is never sent.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals("no network", outcome { HttpHelper.newGet(url("/get")).enqueue(it) })
        // Only the two /fail requests reached the server; the closed port, the empty URL and the
        // no-network call sent nothing.
        assertEquals(2, synchronized(seen) { seen.size })
    }
}
