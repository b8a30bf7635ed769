/*
 * Drives a replayed livestream's link events from a local HTTP server and checks the order the
 * host receives them in. MockWebServer serves the livestream detail, which holds the link
 * interactions, and the replay actions timeline. Both go through the real details and actions
 * repositories into ObserveLinkUseCase, whose flow is collected on an IO scope into a synchronized
 * list. The order matters: the collection starts first, then the timeline loads, and only then do
 * the playback moves and seeks run. The scope is cancelled and the server shut down after each
 * test.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.link

import com.google.gson.GsonBuilder
import com.zendevia.common.Interaction
import com.zendevia.network.http.HttpClientConfigProvider
import com.zendevia.network.http.HttpClientFactory
import com.zendevia.network.http.HttpClientLogger
import com.zendevia.player.common.widget.link.domain.model.LinkEvent
import com.zendevia.player.common.widget.link.domain.usecase.ObserveLinkUseCase
import com.zendevia.player.pager.livestreamplayer.internal.details.data.LivestreamDetailsRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.LivestreamDetailsApi
import com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.mapper.LivestreamDetailMapper
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayActionsApi
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayActionsRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsLoadCacheResult
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.usecase.ResetReplayEventsToPositionUseCase
import com.zendevia.player.pager.livestreamplayer.internal.widget.link.data.LinkEventsRepositoryReplayImpl
import com.zendevia.player.pager.livestreamplayer.livestreamTypeAdapterFactories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections

/**
 * A replayed livestream's links from a local server: each comes up and goes as the playback
 * reaches the recorded highlights, with the title and address the host gets, and a seek rebuilds
 * the links shown at the new position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReplayLinksTest {

    /**
     * Routes each request by its exact encoded path: the two livestream endpoints get the canned
     * JSON bodies, and any other path gets a 404.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.requestUrl!!.encodedPath) {
                "/api/live_streams/live-1/detail" -> MockResponse().setBody(DETAIL)
                "/api/live_streams/live-1/actions" -> MockResponse().setBody(ACTIONS)
                else -> MockResponse().setResponseCode(404)
            }
        }
        // Started inside apply, so server.url can be called as soon as the test instance exists.
        start()
    }
    /**
     * Shared by the details repository and the link collection; cancelling it in tearDown stops
     * both.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    @After
    fun tearDown() {
        // The collection is stopped before the server goes away.
        scope.cancel()
        server.shutdown()
    }

    @Test
    fun linksFollowThePlaybackAndASeekRebuildsThem() = runBlocking {
        val httpClient = HttpClientFactory.createOkHttp(object : HttpClientConfigProvider {
            // server.url("") ends in a slash, which is trimmed here; the dispatcher matches the
            // paths exactly, so the base URL and the API path must join into those paths.
            override val baseUrl = server.url("").toString().trimEnd('/')
            // Every log level is a no-op, which keeps HTTP logging out of the test output.
            override val logger = object : HttpClientLogger {
                override fun i(message: String) = Unit
                override fun w(message: String, throwable: Throwable?) = Unit
                override fun e(message: String, throwable: Throwable?) = Unit
                override fun v(message: String) = Unit
            }
        })
        // Each factory from livestreamTypeAdapterFactories is registered before create(); the
        // details API parses DETAIL with this Gson.
        val gson = GsonBuilder().apply { livestreamTypeAdapterFactories.forEach { registerTypeAdapterFactory(it) } }.create()
        val details = LivestreamDetailsRepositoryImpl(LivestreamDetailsApi(httpClient, gson), LivestreamDetailMapper(), "live-1", scope)
        val actions = LivestreamReplayActionsRepositoryImpl("live-1", LivestreamReplayActionsApi(httpClient))
        // The replay link repository reads the link interactions from details and the highlight
        // timeline from actions.
        val links = ObserveLinkUseCase(LinkEventsRepositoryReplayImpl("live-1", details, actions, LivestreamLogger("test")))

        // Synchronized because the collector adds from an IO thread while the test thread copies
        // the list.
        val events = Collections.synchronizedList(mutableListOf<LinkEvent>())
        links().onEach { events += it }.launchIn(scope)
        // Gives the launched collection time to start before the timeline loads and playback
        // moves.
        Thread.sleep(300)
        // Loading the cache fetches ACTIONS from the server; the test expects Success.
        assertEquals(LivestreamReplayActionsLoadCacheResult.Success, actions.loadCache())

        // These match DETAIL's two interactions by id, prompt and URL, so they equal what the
        // repository builds.
        val look = Interaction.Link("l1", "Shop the look", "https://shop.example/look")
        val sale = Interaction.Link("l2", "Sale", "https://shop.example/sale")
        // proceedTo takes seconds, like elapsed_time. Moving to 6.0 passes a1 at 5.0, which
        // highlights l1. Moving on to 11.0 passes a2 at 8.0, which unhighlights l1, and a3 at
        // 10.0, which highlights l1 and l2 together.
        actions.proceedTo(6.0)
        actions.proceedTo(11.0)
        // The reset use case takes milliseconds. At 9_000 (9.0 s) the expected Reset is empty,
        // because l1 was unhighlighted at 8.0. At 12_000 it holds both links from a3.
        ResetReplayEventsToPositionUseCase(actions).invoke(9_000L)
        ResetReplayEventsToPositionUseCase(actions).invoke(12_000L)
        // Lets the IO collector record the last events before the list is copied for the
        // assertion.
        Thread.sleep(200)
        assertEquals(
            listOf(
                LinkEvent.SingleLink.Highlighted(look),
                LinkEvent.SingleLink.UnHighlighted(look),
                LinkEvent.MultipleLink.Highlighted(listOf(look, sale)),
                LinkEvent.Reset(emptyList()),
                LinkEvent.Reset(listOf(look, sale)),
            ),
            events.toList(),
        )
    }

    private companion object {
        /**
         * Two link interactions, l1 and l2, that the actions refer to by entity_id.
         */
        const val DETAIL = """{"disabled_entities":[],"chat_in_replay_enabled":false,"scheduled_at":"2026-01-01T00:00:00Z",
            "video_id":"v-1","interactions":[
            {"interaction_type":"link","id":"l1","prompt":"Shop the look","interactive_url":"https://shop.example/look"},
            {"interaction_type":"link","id":"l2","prompt":"Sale","interactive_url":"https://shop.example/sale"}]}"""
        /**
         * The replay timeline: a single highlight, its unhighlight, then a highlight carrying an
         * entities list with both links.
         */
        const val ACTIONS = """{"entries":[
            {"action_id":"a1","elapsed_time":5.0,"action_type":"highlight_entity","payload":{"entity_id":"l1","entity_type":"link"}},
            {"action_id":"a2","elapsed_time":8.0,"action_type":"unhighlight_entity","payload":{"entity_id":"l1","entity_type":"link"}},
            {"action_id":"a3","elapsed_time":10.0,"action_type":"highlight_entity","payload":{"entities":[
              {"entity_id":"l1","entity_type":"link"},{"entity_id":"l2","entity_type":"link"}]}}]}"""
    }
}
