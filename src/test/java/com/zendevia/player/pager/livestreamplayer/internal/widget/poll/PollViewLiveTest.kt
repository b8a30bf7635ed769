/*
 * Runs the livestream poll view end to end against a local WebSocket that speaks the channel
 * protocol. The first test builds the channel connection from its DI module, pointed at
 * MockWebServer. It wires the poll data source, interacted-poll store and sync timer engine into
 * PollEventsRepositoryLiveImpl, and puts that repository in LivePollActivity's module, which must
 * be set before the activity is built. After connecting, it waits for the poll to appear, taps an
 * option, then checks the sent answer, the stored choice and the tally percentages. The second
 * test calls the repository's event mapping directly to cover an end that arrives before its poll.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.poll

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.VideoType
import com.zendevia.channelconn.LivestreamWebSocketConnectResult
import com.zendevia.channelconn.LivestreamWebSocketController
import com.zendevia.channelconn.channelConnectionServiceModule
import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.channelconn.poll.LivestreamPoll
import com.zendevia.channelconn.poll.LivestreamPollDataSource
import com.zendevia.channelconn.poll.LivestreamPollHighlightEvent
import com.zendevia.channelconn.poll.LivestreamPollOption
import com.zendevia.channelconn.poll.LivestreamPollTally
import com.zendevia.channelconn.username.LivestreamUsernameStorage
import com.zendevia.common.di.FEED_ELEMENT_ID_QUALIFIER
import com.zendevia.common.di.WEB_SOCKET_BASE_URL_QUALIFIER
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.functions.parametersOf
import com.zendevia.di.functions.scope
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.singleProvide
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.R
import com.zendevia.player.common.widget.poll.data.datastore.PollInteractedDataStore
import com.zendevia.player.common.widget.poll.domain.PollEventsRepository
import com.zendevia.player.common.widget.poll.domain.model.PollEvent
import com.zendevia.player.common.widget.poll.presentation.PollResultAdapterV2
import com.zendevia.player.pager.livestreamplayer.internal.LivestreamImpl
import com.zendevia.player.pager.livestreamplayer.internal.sync.LivestreamSyncTimerEngine
import com.zendevia.player.pager.livestreamplayer.internal.widget.poll.data.PollEventsRepositoryLiveImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.poll.presentation.PollViewV2
import com.zendevia.storage.KeyValueStorageFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Collections

/** A livestream page: its scope holds the livestream's poll repository, video info and host listener. */
class LivePollActivity : ComponentActivity(), ScopeComponent {
    /**
     * Built when the activity is constructed and bound globally, so livestreamModule has to be
     * assigned before buildActivity.
     */
    override val scope = scope { module(livestreamModule) }.also { GlobalDiScope.bind(it) }

    companion object {
        /**
         * Reading it before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var livestreamModule: DiModule
    }
}

/**
 * The livestream's poll view against a local Phoenix-style channel that announces a poll and
 * launches it: the view shows the prompt and options, a tapped option is sent as the answer, and
 * when the channel ends the poll with its tally the view shows the results.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PollViewLiveTest {

    private val server = MockWebServer()
    /**
     * Synchronized because the socket listener thread adds while the test thread reads.
     */
    private val answers = Collections.synchronizedList(mutableListOf<JSONObject>())

    /**
     * Each incoming frame is a JSON array of join ref, ref, topic, event and payload. Every frame
     * gets an ok phx_reply carrying the same refs and topic, whatever its event.
     */
    private val phoenix = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = JSONArray(text)
            // opt is used for the refs because they may be JSON null; topic and event must be
            // strings.
            val (joinRef, ref, topic, event) = listOf(frame.opt(0), frame.opt(1), frame.getString(2), frame.getString(3))
            val reply = JSONObject(mapOf("status" to "ok", "response" to JSONObject()))
            webSocket.send(JSONArray(listOf(joinRef, ref, topic, "phx_reply", reply)).toString())
            // Server pushes carry a null ref, since they answer no client message.
            fun push(name: String, payload: JSONObject) = webSocket.send(JSONArray(listOf(joinRef, null, topic, name, payload)).toString())
            when (event) {
                "phx_join" -> {
                    val options = JSONArray(listOf(JSONObject(mapOf("text" to "Red")), JSONObject(mapOf("text" to "Blue"))))
                    val poll = JSONObject(mapOf("interaction_type" to "poll", "id" to "p-1", "prompt" to "Red or blue?", "options" to options))
                    push("interactions", JSONObject(mapOf("interactions" to JSONArray(listOf(poll)))))
                    push("highlight_entity", JSONObject(mapOf("entity_type" to "poll", "entity_id" to "p-1")))
                }
                "interact" -> {
                    answers += frame.getJSONObject(4)
                    // Red 3 and Blue 1 out of 4 give the 75.00% and 25.00% checked after the
                    // answer.
                    val tally = JSONObject(mapOf("Red" to 3, "Blue" to 1, "total" to 4))
                    push("unhighlight_entity", JSONObject(mapOf("entity_type" to "poll", "entity_id" to "p-1", "tally" to tally)))
                }
            }
        }
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Polls for up to 5 s. Each pass idles the main looper so posted UI work runs, then sleeps 10
     * ms so socket and coroutine threads can progress; on timeout it throws IllegalStateException.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun RecyclerView.row(position: Int): View {
        // A fixed width and a height capped at 1000 px, then layout, make the RecyclerView bind
        // its rows; the !! fails if the row at that position was not laid out.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
        layout(0, 0, measuredWidth, measuredHeight)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aLaunchedPollIsShownAnsweredAndItsTallyShown() {
        // The upgrade response is queued before start, so the first request becomes the socket.
        server.enqueue(MockResponse().withWebSocketUpgrade(phoenix))
        server.start()
        val url = server.url("/socket/websocket").toString().replace("http", "ws")
        val settings = module { singleProvide<String>(WEB_SOCKET_BASE_URL_QUALIFIER) { url } }
        val channelScope = scope { modules(channelConnectionServiceModule, settings) }
        // The same parameters are passed for both the controller and the data source.
        val params = parametersOf(DiParameter("live-1", "feedElementId"))
        val controller: LivestreamWebSocketController = channelScope.provide(createKey("", LivestreamWebSocketController::class.java), params)
        val source: LivestreamPollDataSource = channelScope.provide(createKey("", LivestreamPollDataSource::class.java), params)
        val storage = KeyValueStorageFactory.create(RuntimeEnvironment.getApplication())
        val dataStore = PollInteractedDataStore(storage, Gson(), PlayerLogger("Poll"))
        // Started only after the connection succeeds; released at the end of the test.
        val engine = LivestreamSyncTimerEngine()
        val repository = PollEventsRepositoryLiveImpl(source, dataStore, engine, CoroutineScope(Dispatchers.Default))
        LivePollActivity.livestreamModule = module {
            singleProvide(FEED_ELEMENT_ID_QUALIFIER) { "live-1" }
            singleProvide<PollEventsRepository> { repository }
            singleProvide {
                VideoInfo(
                    id = "live-1", caption = "", duration = 0.0, badge = null, playerHeight = null, playerWidth = null,
                    hasCta = false, isAd = false, hashtags = emptyList(), feedType = "channel", channelId = null,
                    playlistId = null, feedId = "feed-1", videoType = VideoType.ShortVideo,
                )
            }
            singleProvide { LivestreamImpl(LivestreamUsernameStorage(storage)) }
        }
        val activity = Robolectric.buildActivity(LivePollActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val pollView = PollViewV2(activity)
        activity.setContentView(pollView)
        val answered = mutableListOf<Pair<String, String>>()
        pollView.init(isPermanent = false, onPollAnswered = { id, option -> answered += id to option })
        shadowOf(Looper.getMainLooper()).idle()

        // connect suspends, so runBlocking waits for it, with a 5 s cap.
        assertEquals(LivestreamWebSocketConnectResult.Success, runBlocking { withTimeout(5_000) { controller.connect() } })
        engine.start(basePtsMs = System.currentTimeMillis())
        val options = pollView.findViewById<RecyclerView>(R.id.poll_recycler_view)
        // The view is ready only when it is visible and the adapter holds both options from the
        // join push.
        waitUntil { pollView.visibility == View.VISIBLE && options.adapter?.itemCount == 2 }
        assertEquals("Red or blue?", pollView.findViewById<TextView>(R.id.title_expanded).text.toString())
        assertEquals("Red", (options.row(0) as TextView).text.toString())

        // The click sends an interact frame; the listener records it and answers with the
        // unhighlight carrying the tally, which switches the list to the result adapter.
        options.row(0).performClick()
        waitUntil { answers.isNotEmpty() && options.adapter is PollResultAdapterV2 }
        assertEquals("p-1", answers.single().getString("interaction_id"))
        assertEquals("Red", answers.single().getString("answer"))
        assertEquals(listOf("p-1" to "Red"), answered)
        // The choice is also kept in the interacted-poll store under the poll id.
        assertEquals("Red", dataStore.getPollSelectedOption("p-1"))
        assertEquals("75.00%", options.row(0).findViewById<TextView>(R.id.optionStat).text.toString())
        assertEquals("25.00%", options.row(1).findViewById<TextView>(R.id.optionStat).text.toString())

        controller.disconnect()
        engine.release()
    }

    @Test
    fun aPollEndedBeforeItIsKnownEndsOnceItArrives() {
        // Every flow is empty and answering throws, so only toPollEvent is exercised.
        val source = object : LivestreamPollDataSource {
            override val initialPollsFlow = emptyFlow<List<LivestreamPoll>>()
            override val newPollFlow = emptyFlow<LivestreamPoll>()
            override val pollHighlightEventFlow = emptyFlow<LivestreamPollHighlightEvent>()
            override suspend fun pollInteract(id: String, selectedOption: String) = error("no answers here")
        }
        val dataStore = PollInteractedDataStore(KeyValueStorageFactory.create(RuntimeEnvironment.getApplication()), Gson(), PlayerLogger("Poll"))
        val repository = PollEventsRepositoryLiveImpl(source, dataStore, LivestreamSyncTimerEngine(), CoroutineScope(Dispatchers.Default))
        // The end event carries the poll id with a null second argument; the poll built next
        // carries its own tally.
        val ended = LivestreamPollHighlightEvent.SingleEvent.UnHighlighted(LivestreamEntity.PollEntity("p-1", null))
        val poll = LivestreamPoll("p-1", "Red or blue?", listOf(LivestreamPollOption("Red")), LivestreamPollTally(mapOf("Red" to 1), 1))
        // the end comes before the poll list holds the poll, then the poll arrives and the end is replayed
        assertNull(repository.toPollEvent(ended, emptyList()))
        // Once the poll list holds p-1, the same end event maps to Ended.
        assertTrue(repository.toPollEvent(ended, listOf(poll)) is PollEvent.Poll.Ended)
    }
}
