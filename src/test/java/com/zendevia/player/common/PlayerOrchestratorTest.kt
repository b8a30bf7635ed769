/*
 * Plays one three-second clip through two regular players that the orchestrator hands out for the
 * same id, one after the other. The first player plays, seeks to 2 000 ms and pauses. After
 * reSyncRequiresOnClose, a second view and player prepare the same Playable; this player must
 * start near that position, become the orchestrator's current player and play to the end. One
 * StateListener is shared by both players, so each recorded state is paired with the player that
 * sent it.
 */
package com.zendevia.player.common

import android.content.Context
import androidx.activity.ComponentActivity
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.common.AUTO_PLAY_ON_COMPLETE_QUALIFIER
import com.zendevia.common.ENABLE_CACHE_QUALIFIER
import com.zendevia.common.MAX_CACHE_SIZE_IN_BYTE_QUALIFIER
import com.zendevia.common.ResizeMode
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.getPlayerCoreScopedModule
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.functions.module
import com.zendevia.di.module.singleProvide
import com.zendevia.feed.fullscreen.FullscreenState
import com.zendevia.livestream.LivestreamPlayerFactory
import com.zendevia.livestream.settings.domain.MultihostLivestreamSettingsRepository
import com.zendevia.livestream.settings.domain.usecase.LoadMultihostLivestreamSettingsUseCase
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.common.autoplay.AutoPlayStatusObservable
import com.zendevia.player.common.internal.storyblock.StoryBlockHelper
import com.zendevia.player.common.videoPlayer.VideoPlayerView
import com.zendevia.player.idleUntil
import com.zendevia.player.listeners.StateListener
import com.zendevia.player.player.Player
import com.zendevia.player.wav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Players come from the player core's DI module through the orchestrator and play a clip from a
 * server on this machine in the player view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayerOrchestratorTest {

    private val server = MockWebServer().apply {
        // A dispatcher, rather than a queue, answers every request with the three-second WAV, so
        // any number of requests from both players are served.
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody(wav()).setHeader("Content-Type", "audio/wav")
        }
        start()
    }
    /**
     * Built through setup, so the activity is created, started and resumed before any views are
     * made on it.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aPausedPositionCarriesOverToTheNextPlayerOfTheClipWhichPlaysToItsEnd() {
        GlobalDiScope.modules(
            getPlayerCoreScopedModule(),
            module {
                singleProvide<Context> { activity }
                // Auto play on complete and caching are off, and the cache size is given as a
                // Long.
                singleProvide(AUTO_PLAY_ON_COMPLETE_QUALIFIER) { false }
                singleProvide(ENABLE_CACHE_QUALIFIER) { false }
                singleProvide(MAX_CACHE_SIZE_IN_BYTE_QUALIFIER) { 1_000_000L }
            },
        )
        val reporter = HostAppAnalyticsReporter()
        val orchestrator = PlayerOrchestrator(
            "",
            LivestreamPlayerFactory(
                LoadMultihostLivestreamSettingsUseCase(object : MultihostLivestreamSettingsRepository {
                    // Any path that loads livestream settings throws IllegalStateException here
                    // and so fails the test.
                    override fun fetch() = error("no livestreams here")
                }),
            ),
            hostAppAnalyticsReporter = reporter,
            analyticsEventsMapper = AnalyticsEventsMapper(
                FeedResourceInfoProvider(FeedResource.Discovery), "embed-1",
                AutoPlayStatusObservable("embed-1", true, FullscreenState(), StoryBlockHelper(false, "embed-1")),
            ),
            videoAnalystsReporter = VideoAnalystsReporter(reporter),
        )
        val playable = Playable(
            id = "clip-1", duration = 3.0, variant = "a", uri = server.url("/clip.wav").toString(),
            engagementUrl = "", hashtags = emptyList(), height = null, width = null, payload = "clip-1",
        )
        val states = mutableListOf<Pair<Player, PlayerState>>()
        val stateListener = object : StateListener {
            override fun onPlayerEvent(state: PlayerState, playable: Playable, player: Player) {
                states += player to state
            }
        }

        val firstView = VideoPlayerView(activity)
        val first = orchestrator.getNewRegularPlayer("clip-1", firstView)
        first.addPlayerStateListener(stateListener)
        firstView.init("", first, ResizeMode.FIT)
        firstView.prepare(playable, playWhenReady = true)
        // The seek is made only once playback runs, and the next wait holds until the position
        // reaches the 2 000 ms target.
        idleUntil { first.isPlaying }
        firstView.seekTo(2_000)
        idleUntil { first.getCurrentPosition() >= 2_000 }
        firstView.pause()
        // The identity check picks the first player's Paused state out of the shared list.
        idleUntil { states.any { it.first === first && it.second is PlayerState.Paused } }
        // The paused first player is still the orchestrator's current one before the second player
        // is made.
        assertSame(first, orchestrator.getCurrentPlayer())

        orchestrator.reSyncRequiresOnClose()
        val secondView = VideoPlayerView(activity)
        val ended = mutableListOf<Playable>()
        secondView.setOnPlaybackEndedListener { ended += it }
        val second = orchestrator.getNewRegularPlayer("clip-1", secondView)
        second.addPlayerStateListener(stateListener)
        secondView.init("", second, ResizeMode.ZOOM)
        // With no repeat the clip ends rather than looping, and that end is what lets the
        // playback-ended listener fire.
        secondView.setRepeatMode(RepeatMode.NONE)
        secondView.prepare(playable, playWhenReady = true)
        idleUntil { second.isPlaying }
        // Allows 100 ms below the 2 000 ms position at which the first player paused.
        assertTrue("second player at ${second.getCurrentPosition()}", second.getCurrentPosition() >= 1_900)
        assertSame(second, orchestrator.getCurrentPlayer())

        idleUntil { ended.isNotEmpty() }
        // Exactly one ended callback, for clip-1.
        assertEquals(listOf("clip-1"), ended.map { it.id })
        first.release()
        second.release()
    }
}
