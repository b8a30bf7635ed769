/*
 * Plays a one-second silent WAV, served by a MockWebServer, through a player from PlayerFactory
 * and checks what reaches its listeners and its view. The test subclass of FwPlayerView records
 * every PlayerEvent the player core sends it, while a StateListener and an ErrorListener collect
 * states and errors. Once playback starts, a size change is pushed into ExoPlayer's analytics
 * collector to check that the view still hears of it, and then mute and release are exercised.
 */
package com.zendevia.player

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerState
import com.zendevia.player.errors.PlayerError
import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.player.listeners.ErrorListener
import com.zendevia.player.listeners.StateListener
import com.zendevia.player.player.Player
import com.zendevia.player.player.layout.FwPlayerView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayerCoreTest {

    /**
     * Started as the instance is built so that server.url can be read in the test; JUnit makes a
     * new instance for each test, and tearDown shuts this one down.
     */
    private val server = MockWebServer().apply { start() }
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = server.shutdown()

    /** One second of 8 kHz mono 16-bit silence as a WAV file. */

    private class TestPlayerView(context: android.content.Context) : FwPlayerView(context) {
        // A real PlayerView, because the cast to ExoPlayer further down needs the player core to
        // have attached an ExoPlayer to it.
        override val exoPlayerView = PlayerView(context)
        val events = mutableListOf<PlayerEvent>()
        override fun onPlayerEvent(playerEvent: PlayerEvent) { events += playerEvent }
    }

    @Test
    fun aClipFromALocalServerIsPreparedAndPlayed() {
        // One queued response answers the clip request with the one second of silence from wav(1).
        server.enqueue(MockResponse().setBody(wav(1)).setHeader("Content-Type", "audio/wav"))
        val view = TestPlayerView(context)
        val player = PlayerFactory.create(
            context, view, autoPlayOnComplete = true, isCacheEnabled = false, maxCacheSizeInBytes = 1_000_000,
            handleAudioFocus = false, startEventStateContainer = PlayerFactory.createStartEventStateContainer(),
            playerConfigProvider = PlayerConfigProvider(),
        )
        val states = mutableListOf<PlayerState>()
        val errors = mutableListOf<PlayerError>()
        val stateListener = object : StateListener {
            override fun onPlayerEvent(state: PlayerState, playable: Playable, player: Player) { states += state }
        }
        val errorListener = object : ErrorListener {
            override fun onError(error: PlayerError, playable: Playable?) { errors += error }
        }
        player.addPlayerStateListener(stateListener)
        player.addErrorListener(errorListener)
        val playable = Playable(
            id = "clip-1", duration = 1.0, variant = "a", uri = server.url("/clip.wav").toString(),
            engagementUrl = "", hashtags = emptyList(), height = null, width = null, payload = "clip-1",
        )
        player.prepare(playable, playWhenReady = true)
        // The wait ends on the first Playing state or on any error, so a failed load ends it early
        // and the next assertion prints the errors; idleUntil gives up after ten seconds.
        idleUntil { states.any { it is PlayerState.Playing } || errors.isNotEmpty() }

        assertTrue("errors: $errors", errors.isEmpty())
        assertTrue("states: $states", states.contains(PlayerState.Prepared))
        assertTrue("states: $states", states.any { it is PlayerState.Playing })
        assertTrue(view.events.any { it is PlayerEvent.OnStarted })
        // ExoPlayer reports an unknown size, 0 x 0, as a video track goes away: the player goes on
        (view.exoPlayerView.player as ExoPlayer).analyticsCollector.onVideoSizeChanged(VideoSize.UNKNOWN)
        assertTrue(view.events.any { it is PlayerEvent.OnVideoSizeChanged })
        player.mute()
        assertTrue(player.isMuted)
        player.release()
    }
}
