/*
 * Runs RGHighEmptyParkSpaceRepository against a local HTTP server that records each form-encoded
 * POST and answers with a JSON map from uid to a "left" count. Each test builds a panel model of
 * service areas and starts one polling round. It then drives the Robolectric main looper until the
 * round ends. The tests check the batch sizes, the request signature, the stored results, the
 * events posted to the RGHighwayPanelService registration and the follow-up poll message 1020 on
 * the handler. A failing batch must stop the round but still schedule the next poll.
 */
package com.baidu.navisdk.pronavi.logic.service.highway.servicearea

import android.app.Application
import android.os.Looper
import android.os.Message
import com.baidu.navisdk.module.pronavi.model.ServiceAreaInfo
import com.baidu.navisdk.pronavi.data.model.RGHighServicePanelM
import com.baidu.navisdk.ui.routeguide.RouteGuideManager
import com.baidu.navisdk.util.worker.loop.BNMainLooperHandler
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RGHighEmptyParkSpaceRepositoryTest {
    /**
     * The server is started before each test and stopped after it.
     */
    private lateinit var server: HttpServer
    /**
     * The server thread writes to this list while the test thread reads it, so it is a
     * copy-on-write list.
     */
    private val requests = CopyOnWriteArrayList<Map<String, String>>()
    /**
     * The 1-based index of the request that gets a 500 reply; -1 means every request succeeds.
     */
    private var failAt = -1
    private val events = ArrayList<Int>()
    private val handled = ArrayList<Int>()
    /**
     * Records the `what` of every message this handler delivers, so the test can see when the next
     * poll fires.
     */
    private val handler = object : BNMainLooperHandler() {
        override fun handleMessage(msg: Message) {
            handled.add(msg.what)
        }
    }

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, and the test reads the chosen port back from
        // server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/park") { ex ->
            val form = ex.requestBody.readBytes().decodeToString().split("&").associate {
                val (k, v) = it.split("=")
                k to URLDecoder.decode(v, "UTF-8")
            }
            requests.add(form)
            // `requests.size` already counts this request, so failAt = 2 fails the second batch.
            val code = if (requests.size == failAt) 500 else 200
            val data = JSONObject()
            // Each uid's "left" is its position in the batch, so uid34 at index 4 of the second
            // batch gets 4.
            form.getValue("uids").split(",").forEachIndexed { i, uid -> data.put(uid, JSONObject().put("left", i)) }
            val body = JSONObject().put("errono", 0).put("data", data).toString().toByteArray()
            ex.sendResponseHeaders(code, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        // The test relies on this property to route the repository's requests to /park on the
        // local server; stopServer clears it.
        System.setProperty("stub.navi.HighwayParkLeft", "http://127.0.0.1:${server.address.port}/park")
        RouteGuideManager.getInstance().context.serviceCenter.register("RGHighwayPanelService") { events.add(it) }
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("stub.navi.HighwayParkLeft")
        RouteGuideManager.getInstance().context.serviceCenter.unregister("RGHighwayPanelService")
    }

    private fun model() = RGHighServicePanelM().apply {
        (0 until 65).forEach { emptyParkSpaceServiceAreaList.add(ServiceAreaInfo("uid$it")) }
        // After this insert the list holds 66 entries, and index 40 has an empty uid that no
        // request carries.
        emptyParkSpaceServiceAreaList.add(40, ServiceAreaInfo(""))
    }

    /**
     * Idles the main looper so posted callbacks run, and sleeps 10 ms between idles so the server
     * threads can progress. It gives up after 10 seconds even if `done` is still false.
     */
    private fun runMainUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Lowercase hex MD5, two digits per byte.
     */
    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun roundSendsSignedBatchesAndSchedulesNextPoll() {
        val model = model()
        RGHighEmptyParkSpaceRepository(model, handler).startRequestEmptyParkSpaceInfo()
        runMainUntil { handler.hasMessages(1020) }

        // The 65 non-empty uids go out in batches of at most 30, giving 30 + 30 + 5.
        assertEquals(listOf(30, 30, 5), requests.map { it.getValue("uids").split(",").size })
        requests.forEach {
            assertEquals("navi_service", it["from"])
            // The sign is the MD5 of "from", then the uid list, then a fixed suffix.
            assertEquals(md5("navi_service" + it["uids"] + "YOUR_SIGN_SECRET"), it["sign"])
        }
        assertEquals(65, model.emptyParkSpaceInfoMap.size)
        assertEquals(4, model.emptyParkSpaceInfoMap.getValue("uid34").left)
        assertEquals(listOf(800003, 800003, 800003), events)
        // Idling 299 999 ms leaves the poll unfired and one more millisecond fires it, so the next
        // poll comes 300 000 ms after the round.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299_999))
        assertTrue(handled.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(listOf(1020), handled)
    }

    @Test
    fun failedBatchEndsRoundAndSchedulesNextPoll() {
        failAt = 2
        val model = model()
        RGHighEmptyParkSpaceRepository(model, handler).startRequestEmptyParkSpaceInfo()
        runMainUntil { requests.size == 2 }
        // Runs the looper for a further 500 ms so that a third batch, if one were sent, would be
        // recorded.
        val end = System.currentTimeMillis() + 500
        runMainUntil { System.currentTimeMillis() > end }

        assertEquals(2, requests.size)
        // Only the first batch of 30 was stored, and that batch produced the single event.
        assertEquals(30, model.emptyParkSpaceInfoMap.size)
        assertEquals(1, events.size)
        assertTrue(handler.hasMessages(1020))
    }
}
