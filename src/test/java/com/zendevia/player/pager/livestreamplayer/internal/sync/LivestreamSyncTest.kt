/*
 * Exercises LivestreamSyncTimerEngine directly on wall-clock time. Two collectors on a
 * Default-dispatcher scope copy whatever the engine emits on its interaction and chat flows into
 * lists that the test thread polls. One test checks holding and time ordering against a video
 * start set 10 s in the past. Another checks that a delete cancels a held message and that a
 * timestamp made from null is emitted without waiting. The last steps the player time through cues
 * parsed from a mock server's WebVTT reply.
 */
package com.zendevia.player.pager.livestreamplayer.internal.sync

import com.zendevia.common.video.VttDownloader
import com.zendevia.network.http.HttpClientConfigProvider
import com.zendevia.network.http.HttpClientFactory
import com.zendevia.network.http.HttpClientLogger
import com.zendevia.player.pager.livestreamplayer.internal.widget.vttsubtitle.VttSubtitleRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections

/**
 * The livestream sync engine: events the channel delivers ahead of the video are held until the
 * video reaches them and then come out in time order; VTT cues loaded from a server are shown as
 * the player's time reaches each one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LivestreamSyncTest {

    private val server = MockWebServer().apply { start() }
    private val engine = LivestreamSyncTimerEngine()
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Synchronized because the collectors append on Default threads while the test thread reads.
     */
    private val interactions = Collections.synchronizedList(mutableListOf<SyncableEvent>())
    private val chat = Collections.synchronizedList(mutableListOf<SyncableEvent>())

    /**
     * Collection starts when the test instance is built, before any test enqueues events.
     */
    init {
        engine.interactionEventsFlow.onEach { interactions += it }.launchIn(scope)
        engine.chatEventsFlow.onEach { chat += it }.launchIn(scope)
    }

    @After
    fun tearDown() {
        engine.release()
        scope.cancel()
        server.shutdown()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
        }
    }

    private fun interaction(atMs: Long, type: SyncEventType, name: String) =
        SyncInteractionEvent(SyncTimestamp.ElapsedTime(atMs), type, name)

    private fun chatMessage(atMs: Long, type: SyncEventType, id: String) =
        SyncChatEvent(id, SyncTimestamp.ElapsedTime(atMs), type, "message $id")

    @Test
    fun syncEventsAreHeldUntilDueAndReleasedInTimeOrder() {
        Thread.sleep(50)
        // The video started 10 s ago, so the events at 9 000 and 9 500 ms are already due. The
        // chat events at 10 800 and 10 900 ms come due about 0.8 and 0.9 s later, and the link at
        // 11 200 ms about 1.2 s later.
        val videoStart = engine.currentTime() - 10_000
        // buffered before the engine starts, so that its first tick finds both due events
        engine.enqueueInteractionEvent(interaction(11_200, SyncEventType.LINK, "late link"))
        engine.enqueueInteractionEvent(interaction(9_500, SyncEventType.QUESTION, "question"))
        engine.enqueueInteractionEvent(interaction(9_000, SyncEventType.POLL, "poll"))
        engine.enqueueChatEvent(chatMessage(10_900, SyncEventType.CHAT_PINNED_MESSAGE, "m1"))
        engine.enqueueChatEvent(chatMessage(10_800, SyncEventType.CHAT_UNPINNED_MESSAGE, "m0"))
        engine.start(videoStart)

        // The question was enqueued before the poll yet comes out after it, being later in time;
        // no chat event is due yet.
        waitUntil { interactions.size >= 2 }
        assertEquals(listOf("poll", "question"), interactions.map { (it as SyncInteractionEvent<*>).entity })
        assertTrue(chat.isEmpty())

        waitUntil { interactions.size == 3 && chat.size == 2 }
        // The link must not come out before the video reaches 11 200 ms, and m0 precedes m1 by
        // time even though it was enqueued second.
        assertTrue(engine.currentTime() - videoStart >= 11_200)
        assertEquals("late link", (interactions[2] as SyncInteractionEvent<*>).entity)
        assertEquals(listOf("m0", "m1"), chat.map { (it as SyncChatEvent<*>).id })
    }

    @Test
    fun aDeleteForAMessageStillHeldDropsBothAndImmediateEventsSkipTheBuffer() {
        // The video starts now, so the three messages at 700 ms are held for about 0.7 s.
        engine.start(engine.currentTime())
        engine.enqueueChatMessage(chatMessage(700, SyncEventType.CHAT_PINNED_MESSAGE, "m1"))
        engine.enqueueChatMessage(chatMessage(700, SyncEventType.CHAT_DELETE_MESSAGE, "m1"))
        engine.enqueueChatMessage(chatMessage(700, SyncEventType.CHAT_DELETE_MESSAGE, "m2"))
        engine.enqueueInteractionEvent(
            SyncInteractionEvent(engine.createTimestamp(null), SyncEventType.GIVEAWAY, "giveaway now")
        )
        // A timestamp made from null is emitted at once, ahead of the held chat.
        waitUntil { interactions.isNotEmpty() }
        assertEquals("giveaway now", (interactions.single() as SyncInteractionEvent<*>).entity)
        waitUntil { chat.isNotEmpty() }
        // Waits past the first chat event so that a late m1 pin or delete would show up; only the
        // delete for m2, which matched nothing held, remains.
        Thread.sleep(300)
        assertEquals(listOf(SyncEventType.CHAT_DELETE_MESSAGE to "m2"), chat.map { it.eventType to (it as SyncChatEvent<*>).id })
    }

    @Test
    fun vttCuesFromTheServerAreShownInOrderAsTheVideoReachesThem() = runBlocking {
        server.enqueue(
            MockResponse().setHeader("Content-Type", "text/vtt").setBody(
                "WEBVTT\n\n00:00:01.000 --> 00:00:02.000\nFirst line\n\n" +
                    "00:00:02.000 --> 00:00:03.500\nSecond line\n\n00:00:04.000 --> 00:00:05.000\nThird line\n"
            )
        )
        val httpClient = HttpClientFactory.createOkHttp(object : HttpClientConfigProvider {
            override val baseUrl = server.url("").toString().trimEnd('/')
            override val logger = object : HttpClientLogger {
                override fun i(message: String) = Unit
                override fun w(message: String, throwable: Throwable?) = Unit
                override fun e(message: String, throwable: Throwable?) = Unit
                override fun v(message: String) = Unit
            }
        })
        val subtitles = VttSubtitleRepositoryImpl(VttDownloader(httpClient))
        // The load must report success; the three cues span 1 000–2 000, 2 000–3 500 and 4 000–5
        // 000 ms.
        assertTrue(subtitles.loadSubtitle(server.url("/live-1/en.vtt").toString(), "en"))
        engine.setV2LMode(true)
        engine.enqueueVttCues(
            subtitles.getCuesByLanguage("en").orEmpty().map {
                LivestreamSyncTimerEngine.VttCueData(it.startTimeMs, it.endTimeMs, it.text)
            },
            currentProgressMs = 1_500,
        )

        // The times hit the first cue twice (1 500 and 1 700), then the second (2 500), the gap
        // after it (3 700) and the third (4 200). Exactly three events are expected, so neither
        // the repeat nor the gap may emit anything.
        for (videoTimeMs in listOf(1_500L, 1_700L, 2_500L, 3_700L, 4_200L)) {
            engine.queryAndEmitSubtitle(videoTimeMs)
            Thread.sleep(300)
        }
        waitUntil { interactions.size >= 2 }
        Thread.sleep(100)
        val shown = interactions.map { it as SyncTranscriptionEvent }
        assertEquals(listOf("First line", "Second line", "Third line"), shown.map { it.text })
        assertEquals(listOf(1_000L, 2_000L, 4_000L), shown.map { it.startPtsMs })
        // Each duration is end minus start: 2 000 − 1 000, 3 500 − 2 000 and 5 000 − 4 000.
        assertEquals(listOf(1_000L, 1_500L, 1_000L), shown.map { it.durationMs })
    }
}
