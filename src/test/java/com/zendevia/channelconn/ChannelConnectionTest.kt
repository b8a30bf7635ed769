/*
 * Builds the channel-connection module's DI scope against a local web-socket server and follows
 * one livestream's join, status events and disconnect. Frames in both directions are JSON arrays
 * of join ref, ref, topic, event and payload. The listener answers every frame with a phx_reply
 * that repeats the refs and the topic. After an accepted join it also pushes a paused event and
 * then a completed event, each with a null ref. The scope is lazy, so it is built on first use,
 * after the test has queued the upgrade and started the server.
 */
package com.zendevia.channelconn

import com.zendevia.channelconn.status.LivestreamStatusDataSource
import com.zendevia.channelconn.status.LivestreamStatusEvent
import com.zendevia.common.di.WEB_SOCKET_BASE_URL_QUALIFIER
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.livestream.MultihostLivestreamProviderPayload
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.functions.parametersOf
import com.zendevia.di.functions.scope
import com.zendevia.di.module.singleProvide
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A livestream's channel through the SDK's channel-connection module, against a local
 * Phoenix-style server: joins to "livestream:live-1" are accepted and followed by two status
 * broadcasts, other joins are refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChannelConnectionTest {

    private val server = MockWebServer()

    private val phoenix = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = JSONArray(text)
            val joinRef = frame.opt(0)
            val ref = frame.opt(1)
            val topic = frame.getString(2)
            val event = frame.getString(3)
            // Frames other than joins are always accepted; a join is accepted only for
            // livestream:live-1, so a join to livestream:live-2 gets an error status and a reason.
            val accepted = event != "phx_join" || topic == "livestream:live-1"
            val response = if (accepted) JSONObject() else JSONObject(mapOf("reason" to "livestream not found"))
            val reply = JSONObject(mapOf("status" to if (accepted) "ok" else "error", "response" to response))
            webSocket.send(JSONArray(listOf(joinRef, ref, topic, "phx_reply", reply)).toString())
            if (event == "phx_join" && accepted) {
                val paused = JSONObject(mapOf("provider_token" to "t-1", "provider_uid" to 7))
                // These pushes carry a null ref because they answer no client message.
                webSocket.send(JSONArray(listOf(joinRef, null, topic, "paused", paused)).toString())
                val completed = JSONObject(mapOf("replay_url" to "https://cdn.example/replay.m3u8", "skips_to" to 30))
                webSocket.send(JSONArray(listOf(joinRef, null, topic, "completed", completed)).toString())
            }
        }
    }

    private val diScope by lazy {
        val url = server.url("/socket/websocket").toString().replace("http", "ws")
        val settings = module { singleProvide<String>(WEB_SOCKET_BASE_URL_QUALIFIER) { url } }
        scope { modules(channelConnectionServiceModule, settings) }
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Gives providers one parameter: the livestream id labelled feedElementId.
     */
    private fun params(livestreamId: String) = parametersOf(DiParameter(livestreamId, "feedElementId"))

    private fun controller(livestreamId: String): LivestreamWebSocketController =
        diScope.provide(createKey("", LivestreamWebSocketController::class.java), params(livestreamId))

    @Test
    fun aJoinedLivestreamDeliversItsStatusChanges() = runBlocking {
        server.enqueue(MockResponse().withWebSocketUpgrade(phoenix))
        server.start()
        val controller = controller("live-1")
        val statusSource: LivestreamStatusDataSource =
            diScope.provide(createKey("", LivestreamStatusDataSource::class.java), params("live-1"))
        // Given the same parameters, both keys resolve to the same object, so the controller is
        // also the status source.
        assertSame(controller, statusSource)
        // Collection starts before connect so the pushes that follow the join are not missed;
        // filterNotNull skips nulls the flow may hold.
        val events = async { statusSource.statusEventFlow.filterNotNull().take(2).toList() }

        assertEquals(LivestreamWebSocketConnectResult.Success, withTimeout(5_000) { controller.connect() })
        // the web-socket client emits each frame from its own coroutine, so the two may arrive in either order
        val received = withTimeout(5_000) { events.await() }
        val completed = LivestreamStatusEvent.CompleteLivestream("https://cdn.example/replay.m3u8", 30)
        assertEquals(
            setOf(LivestreamStatusEvent.Paused(MultihostLivestreamProviderPayload("t-1", 7)), completed),
            received.toSet(),
        )
        // A completed livestream that has a replay maps to REPLAY.
        assertEquals(LivestreamStatus.REPLAY, completed.mapToStatus(hasReplay = true))

        assertEquals(LivestreamWebSocketDisconnectResult.Success, controller.disconnect())
        // A second disconnect finds no connection to close.
        assertEquals(LivestreamWebSocketDisconnectResult.Failure.NoConnection, controller.disconnect())
    }

    @Test
    fun aRefusedJoinIsRejectedWithTheServersReason() = runBlocking {
        server.enqueue(MockResponse().withWebSocketUpgrade(phoenix))
        server.start()
        // A join to live-2 is refused, and the server's reason is carried into the result.
        val result = withTimeout(15_000) { controller("live-2").connect() }
        assertEquals(LivestreamWebSocketConnectResult.Failure.ConnectionRejected("livestream not found"), result)
    }
}
