/*
 * Drives four widgets against a player that the player core builds and plays from a MockWebServer:
 * the caption view, the seek bar, the play/pause button and the player control. playClip makes
 * each player through PlayerFactory with a view that ignores events, and prepares a three-second
 * clip with optional subtitles that plays at once. Widgets that resolve dependencies get them from
 * modules put into the global DI scope at the start of their test. The checks wait on the main
 * looper through idleUntil.
 */
package com.zendevia.player.common.widget

import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.common.di.PLAY_PAUSE_BUTTON_IN_VIDEO_VISIBILITY_QUALIFIER
import com.zendevia.common.feed.FeedResource
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.di.functions.module
import com.zendevia.di.module.singleProvide
import com.zendevia.feed.fullscreen.FullscreenState
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.common.autoplay.AutoPlayStatusObservable
import com.zendevia.player.common.internal.storyblock.StoryBlockHelper
import com.zendevia.player.common.widget.playpause.PlayPauseView
import com.zendevia.common.di.STORY_BLOCK_IS_SHOW_FULL_SCREEN_ICON_QUALIFIER
import com.zendevia.common.player.PlayerUiOption
import com.zendevia.error.FwErrorReporter
import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.pip.PipCommander
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.widget.close.PlayerControlView
import kotlinx.coroutines.flow.MutableStateFlow
import com.zendevia.livestream.LivestreamState
import com.zendevia.livestream.LivestreamStateListener
import com.zendevia.livestream.LivestreamStateObservable
import com.zendevia.player.common.widget.playpause.playPauseFeatureModule
import com.google.android.exoplayer2.ui.PlayerView
import com.zendevia.common.locale.localeModule
import com.zendevia.di.GlobalDiScope
import com.zendevia.player.PlayerConfigProvider
import com.zendevia.player.PlayerFactory
import com.zendevia.player.common.Playable
import com.zendevia.player.common.R
import com.zendevia.player.common.Subtitle
import com.zendevia.player.common.widget.seekbar.presentation.SeekBarView
import com.zendevia.player.common.widget.subtitle.VideoSubtitleView
import com.zendevia.player.idleUntil
import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.player.player.Player
import com.zendevia.player.player.layout.FwPlayerView
import com.zendevia.player.wav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The caption, seek bar and play/pause widgets follow a clip the player core plays from a server on this
 * machine.
 * The player core's progress loop runs on the main looper of the first test that makes a player,
 * so the seek bar test has to come first in JUnit's default (name hash) order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayerWidgetsTest {

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Routes by path: the clip is three seconds of silent WAV, the captions file holds one
            // cue from 0 to 2.5 s reading Hello there, and any other path gets 404.
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/clip.wav" -> MockResponse().setBody(wav(seconds = 3)).setHeader("Content-Type", "audio/wav")
                "/captions.vtt" -> MockResponse().setHeader("Content-Type", "text/vtt")
                    .setBody("WEBVTT\n\n00:00:00.000 --> 00:00:02.500\nHello there\n")
                else -> MockResponse().setResponseCode(404)
            }
        }
        start()
    }
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun tearDown() = server.shutdown()

    private class TestPlayerView(context: android.content.Context) : FwPlayerView(context) {
        override val exoPlayerView = PlayerView(context)
        // Player events are dropped, because these tests read the player and the widgets instead.
        override fun onPlayerEvent(playerEvent: PlayerEvent) = Unit
    }

    private fun playClip(subtitles: List<Subtitle> = emptyList()): Player {
        // Auto play on complete, caching and audio-focus handling are off, so only playWhenReady
        // starts playback.
        val player = PlayerFactory.create(
            activity, TestPlayerView(activity), autoPlayOnComplete = false, isCacheEnabled = false,
            maxCacheSizeInBytes = 1_000_000, handleAudioFocus = false,
            startEventStateContainer = PlayerFactory.createStartEventStateContainer(),
            playerConfigProvider = PlayerConfigProvider(),
        )
        player.prepare(
            Playable(
                id = "clip-1", duration = 3.0, variant = "a", uri = server.url("/clip.wav").toString(),
                subtitles = subtitles, engagementUrl = "", hashtags = emptyList(), height = null, width = null,
                payload = "clip-1",
            ),
            playWhenReady = true,
        )
        return player
    }

    @Test
    fun captionsFromAVttFileReachTheCaptionView() {
        val captions = VideoSubtitleView(activity)
        val player = playClip(listOf(Subtitle("en", "en", server.url("/captions.vtt").toString())))
        // The caption view is enabled and bound to the player; its first child is the TextView
        // that receives the cue text.
        captions.init(player, isEnabled = true)
        val text = captions.getChildAt(0) as TextView

        // The cue covers the first 2.5 s, so it shows from the start of playback.
        idleUntil { text.text.isNotEmpty() }
        assertEquals("Hello there", text.text.toString())
        assertEquals(android.view.View.VISIBLE, captions.visibility)
        player.release()
    }

    @Test
    fun theSeekBarFollowsProgressAndAReleasedThumbSeeks() {
        // The locale module goes into the global scope before the seek bar view is made.
        GlobalDiScope.modules(localeModule)
        val seekBarView = SeekBarView(activity)
        // Set as the activity's content, so the seek bar lives in a displayed window.
        activity.setContentView(seekBarView)
        val player = playClip()
        seekBarView.init(player)
        val seeks = mutableListOf<Int>()
        // The widget only reports the chosen position; this listener records it and makes the seek
        // itself.
        seekBarView.setOnSeekBarListener { seeks += it; player.seekTo(it.toLong()) }
        val bar = seekBarView.findViewById<SeekBar>(R.id.seekbar)

        // A progress above zero shows that the player core's progress loop has updated the bar at
        // least once.
        idleUntil { bar.progress > 0 }
        // The maximum is the clip length in ms, about 3 000 for three seconds, with 100 ms of
        // slack either way.
        assertTrue(bar.max in 2_900..3_100)

        // Replays a drag through the change listener the shadow SeekBar captured: start tracking,
        // move to 2 000, release.
        val listener = shadowOf(bar).onSeekBarChangeListener
        listener.onStartTrackingTouch(bar)
        bar.progress = 2_000
        listener.onStopTrackingTouch(bar)
        idleUntil { seeks.isNotEmpty() }
        // Exactly one seek, for 2 000, so setting the progress while tracking added no seek of its
        // own.
        assertEquals(listOf(2_000), seeks)
        assertTrue(player.getCurrentPosition() >= 2_000)
        player.release()
    }

    @Test
    fun thePlayPauseWidgetPausesAndResumesThePlayer() {
        GlobalDiScope.modules(
            module {
                // Makes the play/pause button visible and supplies an analytics reporter and
                // mapper alongside the play/pause feature module.
                singleProvide(PLAY_PAUSE_BUTTON_IN_VIDEO_VISIBILITY_QUALIFIER) { true }
                singleProvide { VideoAnalystsReporter(HostAppAnalyticsReporter()) }
                singleProvide {
                    AnalyticsEventsMapper(
                        FeedResourceInfoProvider(FeedResource.Discovery), "embed-1",
                        AutoPlayStatusObservable("embed-1", true, FullscreenState(), StoryBlockHelper(false, "embed-1")),
                    )
                }
            },
            playPauseFeatureModule,
        )
        val button = PlayPauseView(activity)
        activity.setContentView(button)
        val player = playClip()
        val events = mutableListOf<GeneralTrackingEvent>()
        // Bound to the player and its current playable; each GeneralTrackingEvent the button emits
        // is recorded.
        button.init(player, player.currentPlayable!!, "Clip", generalEventCallback = { events += it })
        idleUntil { player.isPlaying }

        button.performClick()
        // Waits for both the paused player and the icon description Play before asserting either
        // one.
        idleUntil { !player.isPlaying && button.getChildAt(0).contentDescription == "Play" }
        assertFalse(player.isPlaying)
        assertEquals("Play", button.getChildAt(0).contentDescription)

        button.performClick()
        idleUntil { player.isPlaying }
        assertTrue(player.isPlaying)
        // One click paused and the next resumed, each reported once and in that order.
        assertEquals(listOf(GeneralTrackingEvent.VideoPaused, GeneralTrackingEvent.VideoResumed), events)
        player.release()
    }

    @Test
    fun theControlIconFollowsPipBeingAllowedAfterInit() {
        // The stub's isPipAllowed reads this on every call, so setting it later changes the answer
        // without rebuilding the scope.
        var pipAllowed = false
        GlobalDiScope.modules(
            module {
                // Stub PiP, story-block, logging, error and UI-option bindings: PiP is never
                // active, PiP commands do nothing and reported errors are dropped.
                singleProvide<PipObservable> {
                    object : PipObservable {
                        override fun isPipAllowed() = pipAllowed
                        override val isInPipModeStateFlow = MutableStateFlow(false)
                        override val contentId: String? = null
                        override val embedInstanceId: String? = null
                        override fun isInPipMode(embedInstanceId: String?) = false
                    }
                }
                singleProvide<StoryBlockCompactStateProvider> {
                    object : StoryBlockCompactStateProvider {
                        override fun isInCompactStoryBlockView() = false
                    }
                }
                singleProvide<PipCommander> {
                    object : PipCommander {
                        override var preventPipOnLeave = false
                        override fun enterPip(onSuccess: ((Boolean) -> Unit)?, onError: ((com.zendevia.error.player.PipEnterError) -> Unit)?) = Unit
                        override fun closePip(embedInstanceId: String?) = Unit
                    }
                }
                singleProvide { PlayerLogger() }
                singleProvide<FwErrorReporter> { object : FwErrorReporter { override fun report(error: com.zendevia.error.FwError) = Unit } }
                singleProvide { PlayerUiOption.Builder().build() }
                singleProvide(STORY_BLOCK_IS_SHOW_FULL_SCREEN_ICON_QUALIFIER) { false }
            },
        )
        val control = PlayerControlView(activity)
        activity.setContentView(control)
        val listeners = mutableListOf<LivestreamStateListener>()
        // A livestream source whose observable only stores listeners, so the test decides when a
        // livestream event arrives.
        control.init(playbackSource = PlayerControlView.PlaybackSource.Livestream(object : LivestreamStateObservable {
            override fun addLivestreamStateListener(listener: LivestreamStateListener) { listeners += listener }
        }))
        val icon = control.getChildAt(0) as android.widget.ImageView
        // With PiP not allowed at init, the control shows the close icon.
        assertEquals(com.zendevia.uikit.R.drawable.fw__ic_close, shadowOf(icon.drawable).createdFromResId)

        pipAllowed = true
        // The Streaming event comes only after PiP is allowed, and the icon switches to the down
        // drawable, so the icon is worked out again on that event and not just at init.
        listeners.forEach { it.onLivestreamEvent(LivestreamState.Streaming, "live-1") }
        assertEquals(com.zendevia.uikit.R.drawable.fw__ic_down, shadowOf(icon.drawable).createdFromResId)
    }
}
