/*
 * Tests the channel-based websocket client and its WebSocketConnector against MockWebServer
 * sockets. For the client tests, the phoenix listener parses each frame as a five-element array of
 * join ref, ref, topic, event and payload. The connector tests script servers that drop the
 * socket, go away and return on the same port, refuse the upgrade, or answer late. They then check
 * how many messages are forwarded, how many requests are made, and whether an abandoned connect
 * closes its socket.
 */
package com.zendevia.network

import com.zendevia.network.websocket.WebSocketClientFactory
import com.zendevia.network.websocket.WebSocketConfig
import com.zendevia.network.websocket.WebSocketConnectResult
import com.zendevia.network.websocket.WebSocketDisconnectResult
import com.zendevia.network.websocket.WebSocketMessage
import com.zendevia.network.websocket.WebSocketSendMessageResult
import com.zendevia.network.websocket.internal.connector.WebSocketConnectionResponse
import com.zendevia.network.websocket.internal.connector.WebSocketConnector
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A local Phoenix-style channel server: joins to "room:lobby" are accepted, others refused;
 * pushes are answered with their payload echoed, and a join is followed by a broadcast.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebSocketClientTest {

    private val server = MockWebServer()
    /**
     * A second server for the restart test. It is started on the first server's port after that
     * server shuts down.
     */
    private val restarted = MockWebServer()

    private val phoenix = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = JSONArray(text)
            // opt is used rather than get because the join ref and ref may be null in a frame.
            val joinRef = frame.opt(0)
            val ref = frame.opt(1)
            val topic = frame.getString(2)
            val event = frame.getString(3)
            val payload = frame.getJSONObject(4)
            // Heartbeats get an ok reply with an empty response and a null join ref, and nothing
            // else.
            if (event == "heartbeat") {
                webSocket.send(JSONArray(listOf(null, ref, topic, "phx_reply", JSONObject(mapOf("status" to "ok", "response" to JSONObject())))).toString())
                return
            }
            // Any event other than phx_join is accepted, and a join is accepted only for
            // room:lobby.
            val accepted = event != "phx_join" || topic == "room:lobby"
            val reply = JSONObject(mapOf("status" to if (accepted) "ok" else "error", "response" to payload))
            webSocket.send(JSONArray(listOf(joinRef, ref, topic, "phx_reply", reply)).toString())
            if (event == "phx_join" && accepted) {
                // The broadcast uses the user value the client sent with its join, so connecting
                // with user ann yields "hello ann".
                val broadcast = JSONObject(mapOf("body" to "hello ${payload.optString("user")}"))
                // The broadcast is sent with a null ref because it answers no push.
                webSocket.send(JSONArray(listOf(joinRef, null, topic, "new_msg", broadcast)).toString())
            }
        }

        override fun onOpen(webSocket: WebSocket, response: Response) = Unit
    }

    @After
    fun tearDown() {
        server.shutdown()
        restarted.shutdown()
    }

    private fun config() = WebSocketConfig(
        connectionId = "test",
        webSocketBaseUrl = server.url("/socket/websocket").toString().replace("http", "ws"),
        isDebug = false,
    )

    @Test
    fun joinsAChannelReceivesItsEventsAndPushesMessages() = runBlocking {
        server.enqueue(MockResponse().withWebSocketUpgrade(phoenix))
        server.start()
        val client = WebSocketClientFactory.create(config(), "room:lobby")
        // The collector is started before connect, so it is already waiting when the broadcast
        // follows the join reply.
        val broadcast = async { client.messagesFlow.first { it.eventType == "new_msg" } }

        assertEquals(WebSocketConnectResult.Success, withTimeout(5_000) { client.connect(mapOf("user" to "ann")) })
        assertEquals("hello ann", withTimeout(5_000) { broadcast.await() }.payload["body"])
        // A second connect on a live client reports AlreadyConnected instead of reconnecting.
        assertEquals(WebSocketConnectResult.AlreadyConnected, client.connect(null))

        val sent = withTimeout(5_000) { client.sendMessage(WebSocketMessage("send_heart", mapOf("count" to 3))) }
        assertTrue(sent is WebSocketSendMessageResult.Success)

        assertEquals(WebSocketDisconnectResult.Success, client.disconnect())
        // After disconnect, both a repeated disconnect and a send report NoConnection.
        assertEquals(WebSocketDisconnectResult.Failure.NoConnection, client.disconnect())
        assertEquals(WebSocketSendMessageResult.Failure.NoConnection, client.sendMessage(WebSocketMessage("x", emptyMap())))
    }

    @Test
    fun aRefusedJoinIsAConnectionError() = runBlocking {
        server.enqueue(MockResponse().withWebSocketUpgrade(phoenix))
        server.start()
        val client = WebSocketClientFactory.create(config().copy(connectionId = "refused"), "room:private")
        // The room:private join is answered with status error, which connect reports as
        // ConnectionError.
        assertTrue(withTimeout(5_000) { client.connect(null) } is WebSocketConnectResult.Failure.ConnectionError)
    }

    /** A socket that sends one broadcast once open and answers the client's close. */
    private fun broadcasting() = MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // Sends a broadcast with null refs on room:lobby, without waiting for a join.
            webSocket.send(JSONArray(listOf(null, null, "room:lobby", "new_msg", JSONObject(mapOf("body" to "hi")))).toString())
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Answers the client's close frame with the same code so the close handshake
            // completes.
            webSocket.close(code, null)
        }
    })

    /** A server whose first socket [drop]s right after it opens and whose second sends one broadcast. */
    private fun dropThenBroadcast(drop: (WebSocket) -> Unit) {
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            // On open, the first socket's listener only runs drop.
            override fun onOpen(webSocket: WebSocket, response: Response) = drop(webSocket)
        }))
        server.enqueue(broadcasting())
        server.start()
    }

    /** The messages the connector forwards over a connection that drops once (after [drop], if given). */
    private fun forwardedAfterReconnect(connectionId: String, drop: () -> Unit = {}) = runBlocking {
        val connector = WebSocketConnector(config().copy(connectionId = connectionId))
        val forwarded = mutableListOf<WebSocketMessage>()
        // Collection runs in its own coroutine for the whole connection and is cancelled once the
        // checks are done.
        val collecting = launch { connector.messageFlow.toList(forwarded) }
        // The cast fails the test if connect returns anything other than Connected.
        val connected = withTimeout(5_000) { connector.connect() } as WebSocketConnectionResponse.Connected
        drop()
        // Waits up to 5 seconds for the first message, then half a second more so that a duplicate
        // forwarded after the reconnect would show up in the list.
        withTimeoutOrNull(5_000) { while (forwarded.isEmpty()) delay(20) }
        delay(500)
        // Closes the socket from the connection result before collection is cancelled.
        connected.socket.disconnect()
        collecting.cancel()
        // Returns a copy, so the caller does not get the list the collector was filling.
        forwarded.toList()
    }

    @Test
    fun aSocketTheServerClosesReconnectsAndForwardsEachMessageOnce() {
        dropThenBroadcast { it.close(1001, "going away") }
        // The server closes the first socket with code 1001, and the second queued upgrade serves
        // the reconnect. new_msg must then appear exactly once.
        assertEquals(listOf("new_msg"), forwardedAfterReconnect("closed").map { it.eventType })
    }

    @Test
    fun aSocketWhoseServerGoesAwayReconnectsAndStillForwardsMessages() {
        // This socket does nothing itself; the break comes from shutting the server down.
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {}))
        // on a port it can take again
        val port = ServerSocket(0).use { it.localPort }
        server.start(port)
        val forwarded = forwardedAfterReconnect("restarted") {
            // the server stops, which breaks the socket off, and comes back on its port
            server.shutdown()
            restarted.enqueue(broadcasting())
            restarted.start(port)
        }
        assertEquals(listOf("new_msg"), forwarded.map { it.eventType })
    }

    @Test
    fun aConnectThatFailsLeavesNoSocketRetrying() = runBlocking {
        // Twenty 403 replies are queued so that any retry would be answered and counted.
        repeat(20) { server.enqueue(MockResponse().setResponseCode(403)) }
        server.start()
        val connector = WebSocketConnector(config().copy(connectionId = "failed"))
        assertTrue(withTimeout(5_000) { connector.connect() } is WebSocketConnectionResponse.Failed)
        // After a second, a requestCount of 1 shows the failed connect was not retried.
        delay(1_000)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun aConnectTheCallerStopsWaitingForClosesItsSocket() = runBlocking {
        val closed = CountDownLatch(1)
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, null)
                closed.countDown()
            }
        }).setHeadersDelay(1, TimeUnit.SECONDS))
        server.start()
        val connector = WebSocketConnector(config().copy(connectionId = "given-up"))
        // withTimeoutOrNull cancels connect after 300 ms and yields null.
        assertNull(withTimeoutOrNull(300) { connector.connect() })
        // The server's onClosing runs only if the client closes the late socket, and the latch
        // must see that within 5 seconds.
        assertTrue("the socket is still open", closed.await(5, TimeUnit.SECONDS))
    }
}
