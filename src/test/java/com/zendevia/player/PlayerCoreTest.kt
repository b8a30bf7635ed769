package com.zendevia.player

import android.os.Looper
import com.google.android.exoplayer2.ui.PlayerView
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
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayerCoreTest {

    private val server = MockWebServer().apply { start() }
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = server.shutdown()

    /** One second of 8 kHz mono 16-bit silence as a WAV file. */
    private fun wav(): Buffer {
        val samples = 8000
        val data = samples * 2
        val b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVE".toByteArray())
        b.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        b.put("data".toByteArray()).putInt(data)
        return Buffer().write(b.array())
    }

    private class TestPlayerView(context: android.content.Context) : FwPlayerView(context) {
        override val exoPlayerView = PlayerView(context)
        val events = mutableListOf<PlayerEvent>()
        override fun onPlayerEvent(playerEvent: PlayerEvent) { events += playerEvent }
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun aClipFromALocalServerIsPreparedAndPlayed() {
        server.enqueue(MockResponse().setBody(wav()).setHeader("Content-Type", "audio/wav"))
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
        idleUntil { states.any { it is PlayerState.Playing } || errors.isNotEmpty() }

        assertTrue("errors: $errors", errors.isEmpty())
        assertTrue("states: $states", states.contains(PlayerState.Prepared))
        assertTrue("states: $states", states.any { it is PlayerState.Playing })
        assertTrue(view.events.any { it is PlayerEvent.OnStarted })
        player.mute()
        assertTrue(player.isMuted)
        player.release()
    }
}
