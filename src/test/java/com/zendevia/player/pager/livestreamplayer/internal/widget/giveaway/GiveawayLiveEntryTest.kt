/*
 * Connects a real channel connection from the DI module to a MockWebServer, whose listener plays
 * the server side with Phoenix-style frames. Giveaway data then flows from the channel data
 * source, through the live repository, to the answer use case. The listener replies to every
 * frame. After a join, it also pushes the giveaway list and a launch of that giveaway. The test
 * subscribes to the repository before connecting, answers once, checks the server's entry and the
 * local answered record, and after disconnecting checks that a further answer fails.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway

import com.zendevia.channelconn.LivestreamWebSocketConnectResult
import com.zendevia.channelconn.LivestreamWebSocketController
import com.zendevia.channelconn.channelConnectionServiceModule
import com.zendevia.channelconn.giveaway.LivestreamGiveawayDataSource
import com.zendevia.common.di.WEB_SOCKET_BASE_URL_QUALIFIER
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.functions.parametersOf
import com.zendevia.di.functions.scope
import com.zendevia.di.module.singleProvide
import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.widget.giveaway.data.datastore.GiveawayAnsweredDataStore
import com.zendevia.player.common.widget.giveaway.domain.model.GiveawayEvent
import com.zendevia.player.common.widget.giveaway.domain.usecase.SendGiveawayAnswerUseCase
import com.zendevia.player.pager.livestreamplayer.internal.sync.LivestreamSyncTimerEngine
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.data.GiveawayEventsRepositoryLiveImpl
import com.zendevia.storage.KeyValueStorageFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A live giveaway entered through the live repository on the livestream's channel, against a local
 * Phoenix-style server that announces one giveaway, launches it, and takes one entry per giveaway
 * (a repeat is refused with "Already responded").
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GiveawayLiveEntryTest {

    private val server = MockWebServer()
    /**
     * Every interact payload the server receives, in order, including refused repeats. It also
     * serves as the record for spotting duplicates.
     */
    private val entries = mutableListOf<JSONObject>()

    private val phoenix = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = JSONArray(text)
            // Frames are arrays of joinRef, ref, topic, event and payload. The two refs are read
            // with opt because they can be JSON null.
            val (joinRef, ref, topic, event) = listOf(frame.opt(0), frame.opt(1), frame.getString(2), frame.getString(3))
            val payload = frame.getJSONObject(4)
            if (event == "interact") entries += payload
            // The payload was added just above, so a first entry for an interaction_id counts 1
            // and is accepted. A second entry makes 2 and is refused.
            val accepted = event != "interact" || entries.count { it.getString("interaction_id") == payload.getString("interaction_id") } == 1
            val response = if (accepted) JSONObject() else JSONObject(mapOf("reason" to "Already responded"))
            val reply = JSONObject(mapOf("status" to if (accepted) "ok" else "error", "response" to response))
            // The reply echoes the refs and topic so the client can match it to the push it
            // answers.
            webSocket.send(JSONArray(listOf(joinRef, ref, topic, "phx_reply", reply)).toString())
            // Right after the join is acknowledged, the server sends two pushes with a null ref:
            // the giveaway list, then the launch of g-1.
            if (event == "phx_join") {
                val giveaway = JSONObject(mapOf("interaction_type" to "giveaway", "id" to "g-1", "prompt" to "Win a watch",
                    "giveaway_celebration_emoji" to "🎉", "giveaway_winners_count" to 1))
                val interactions = JSONObject(mapOf("interactions" to JSONArray(listOf(giveaway))))
                webSocket.send(JSONArray(listOf(joinRef, null, topic, "interactions", interactions)).toString())
                val launch = JSONObject(mapOf("entity_type" to "giveaway", "entity_id" to "g-1"))
                webSocket.send(JSONArray(listOf(joinRef, null, topic, "launch_entity", launch)).toString())
            }
        }
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aLaunchedGiveawayIsEnteredOnceThroughTheChannel() = runBlocking {
        // The upgrade is queued before start, so the first request to the server is turned into a
        // socket handled by the listener.
        server.enqueue(MockResponse().withWebSocketUpgrade(phoenix))
        server.start()
        // Turns the http URL into a ws URL for the socket client.
        val url = server.url("/socket/websocket").toString().replace("http", "ws")
        val settings = module { singleProvide<String>(WEB_SOCKET_BASE_URL_QUALIFIER) { url } }
        val diScope = scope { modules(channelConnectionServiceModule, settings) }
        // The controller and the data source come from the same scope with the same parameters.
        // The test relies on the data source seeing the channel this controller connects.
        val params = parametersOf(DiParameter("live-1", "feedElementId"))
        val controller: LivestreamWebSocketController =
            diScope.provide(createKey("", LivestreamWebSocketController::class.java), params)
        val source: LivestreamGiveawayDataSource =
            diScope.provide(createKey("", LivestreamGiveawayDataSource::class.java), params)
        val engine = LivestreamSyncTimerEngine().apply { start(basePtsMs = System.currentTimeMillis()) }
        // Backed by the application's key-value storage, and checked below for the answered
        // giveaway.
        val dataStore = GiveawayAnsweredDataStore(KeyValueStorageFactory.create(RuntimeEnvironment.getApplication()))
        val repository = GiveawayEventsRepositoryLiveImpl(source, dataStore, engine, CoroutineScope(Dispatchers.Default))
        val sendAnswer = SendGiveawayAnswerUseCase("live-1", repository, PlayerLogger("Giveaway"))

        // Subscribes before connecting, because the launch is pushed straight after the join. The
        // sleep gives this collector time to start.
        val launched = async(Dispatchers.Default) { repository.observeEvents().first() }
        Thread.sleep(200)
        assertEquals(LivestreamWebSocketConnectResult.Success, withTimeout(5_000) { controller.connect() })
        // The cast fails the test if the first event is not a launch.
        val event = withTimeout(5_000) { launched.await() } as GiveawayEvent.Giveaway.Launched
        assertEquals("Win a watch", event.giveaway.prompt)

        assertEquals(SendGiveawayAnswerUseCase.Result.Success, withTimeout(5_000) { sendAnswer(event.giveaway.id, "ann@example.com", "Ann") })
        // Exactly one entry reached the server, carrying the submitted email.
        assertEquals("ann@example.com", entries.single().getString("email"))
        assertTrue(dataStore.isGiveawayAnswered("g-1"))
        // A second answer to the same giveaway is reported as AlreadyAnswered rather than as a
        // failure.
        assertEquals(SendGiveawayAnswerUseCase.Result.AlreadyAnswered, withTimeout(5_000) { sendAnswer("g-1", "ann@example.com", "Ann") })

        controller.disconnect()
        // Once disconnected, an answer to another giveaway fails with "No connection".
        assertEquals(SendGiveawayAnswerUseCase.Result.Failed("No connection"), sendAnswer("g-2", "ann@example.com", "Ann"))
        engine.release()
    }
}
