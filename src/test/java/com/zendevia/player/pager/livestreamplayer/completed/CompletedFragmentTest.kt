package com.zendevia.player.pager.livestreamplayer.completed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.common.di.EMBED_INSTANCE_ID_QUALIFIER
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Video
import com.zendevia.common.livestream.LivestreamProvider
import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.player.ScrollingOrientation
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.datatracking.internal.filters.EventFilterDataStore
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.di.scope.DiScopeImpl
import com.zendevia.error.FwErrorReporter
import com.zendevia.error.internal.FwErrorRelay
import com.zendevia.feed.fullscreen.FullscreenState
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.glide.internal.GlideImageLoader
import com.zendevia.livestream.LivestreamPlayerFactory
import com.zendevia.livestream.settings.domain.MultihostLivestreamSettingsRepository
import com.zendevia.livestream.settings.domain.usecase.LoadMultihostLivestreamSettingsUseCase
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.PlayerOrchestrator
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.common.analytics.VideoFinishedReporter
import com.zendevia.player.common.autoplay.AutoPlayStatusObservable
import com.zendevia.player.common.internal.storyblock.StoryBlockHelper
import com.zendevia.player.common.pip.pipFeatureModule
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.tracking.FWWidgetType
import com.zendevia.player.common.tracking.PlayerIdRepository
import com.zendevia.player.pager.FixedFeed
import com.zendevia.player.player.state.StartEventStateContainer
import com.zendevia.viewoptions.LogoConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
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
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * A livestream that has ended shows its poster (loaded from a server on this machine) under the
 * completed screen, and, once the screen has been in view for its timeout, tells the player the
 * playback is over so it can move on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CompletedFragmentTest {

    private val server = MockWebServer().apply {
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        enqueue(MockResponse().setBody(Buffer().write(png)).setHeader("Content-Type", "image/png"))
        start()
    }
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val collector = CoroutineScope(Dispatchers.Main)

    @After
    fun tearDown() {
        collector.cancel()
        GlobalDiScope.modules.clear()
        server.shutdown()
    }

    private fun livestream(): Livestream {
        val poster = server.url("/posters/live-1.png").toString()
        val trailer = Video(
            id = "trailer-1", variant = "", feedResource = FeedResource.Discovery, shareUrl = null, caption = "",
            isFrameless = false, posterId = null, posterUrl = poster, playbackUrl = null, width = null, height = null,
            logo = null, products = emptyList(), channelId = null, requiresAccessCode = false, posterList = emptyList(),
            callToAction = null, duration = null, badge = null, engagementUrl = "", hashtags = emptyList(),
            interactions = emptyList(), videoSubtitles = emptyList(), vastTag = null, ctaButtonType = null, refVideoId = null,
        )
        return Livestream(
            id = "live-1", variant = "", feedResource = FeedResource.Discovery, shareUrl = null, caption = "Spring sale",
            isFrameless = false, posterId = null, posterUrl = poster, playbackUrl = server.url("/live-1.m3u8").toString(),
            width = 720, height = 1280, logo = null, products = emptyList(), channelId = "channel-1",
            requiresAccessCode = false, posterList = emptyList(), isVerticalAspectRatio = true, replay = null,
            keyMoments = emptyList(), status = LivestreamStatus.COMPLETED,
            providerInfo = LivestreamProviderInfo(LivestreamProvider.IVS, null), scheduledAtStr = "", startedAtStr = null,
            trailer = trailer,
        )
    }

    private fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun anEndedLivestreamShowsItsPosterAndEndsThePlaybackOnceInView() {
        val livestream = livestream()
        val feed = FixedFeed(listOf(livestream))
        val storyBlock = StoryBlockHelper(false, "embed-1")
        val notCompact = object : StoryBlockCompactStateProvider {
            override fun isInCompactStoryBlockView() = false
        }
        val reporter = HostAppAnalyticsReporter()
        val autoPlay = AutoPlayStatusObservable("embed-1", true, FullscreenState(), storyBlock)
        val mapper = AnalyticsEventsMapper(FeedResourceInfoProvider(FeedResource.Discovery), "embed-1", autoPlay)
        val orchestrator = PlayerOrchestrator(
            "", LivestreamPlayerFactory(LoadMultihostLivestreamSettingsUseCase(object : MultihostLivestreamSettingsRepository {
                override fun fetch() = error("no multi-host livestreams here")
            })),
            hostAppAnalyticsReporter = reporter, analyticsEventsMapper = mapper, videoAnalystsReporter = VideoAnalystsReporter(reporter),
        )
        GlobalDiScope.module(pipFeatureModule)
        GlobalDiScope.module { singleProvide<Context> { activity } }
        val player = DiScopeImpl("player-1")
        player.module {
            singleProvide(EMBED_INSTANCE_ID_QUALIFIER) { "embed-1" }
            singleProvide<StoryBlockCompactStateProvider> { notCompact }
            singleProvide<com.zendevia.player.common.storyblock.StoryBlockObservable> { storyBlock }
            singleProvide("STORY_BLOCK_IS_ARROW_BUTTON_VISIBLE_QUALIFIER") { true }
            singleProvide("PLAYER_IS_ARROW_BUTTON_VISIBLE_QUALIFIER") { true }
            singleProvide("PLAYER_SCROLLING_ORIENTATION_QUALIFIER") { ScrollingOrientation.VERTICAL }
            singleProvide<LogoConfig> { LogoConfig.NoLogo }
            singleProvide<ImageLoader> { GlideImageLoader(activity) }
            singleProvide<PlayerFeedElementRepository> { feed }
            singleProvide<FwErrorReporter> { FwErrorRelay() }
            singleProvide {
                PlayerSharedViewModel(
                    FeedResource.Discovery, provide(), orchestrator, feed, true, false, true, notCompact, storyBlock,
                    storyBlock, provide(), VideoFinishedReporter(reporter), "embed-1",
                    FeedResourceInfoProvider(FeedResource.Discovery), mapper, VideoAnalystsReporter(reporter),
                    EventFilterDataStore(), StartEventStateContainer(), reporter, PlayerIdRepository(FWWidgetType.STORYBLOCK, autoPlay),
                )
            }
        }
        GlobalDiScope.bind(player)
        val shared = player.provide(com.zendevia.di.common.createKey("", PlayerSharedViewModel::class.java), com.zendevia.di.common.ParametersHolder())
        val actions = mutableListOf<PlayerSharedViewModel.Action>()
        collector.launch { shared.actionFlow.collect { actions += it } }

        val fragment = CompletedFragment.newInstance("player-1", "live-1")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val deadline = System.currentTimeMillis() + 10_000
        while (server.requestCount == 0 && System.currentTimeMillis() < deadline) idleFor(100)
        assertEquals("/posters/live-1.png", server.takeRequest(1, TimeUnit.SECONDS)?.path)
        assertTrue(view.findViewById<View>(com.zendevia.player.pager.livestreamplayer.R.id.center_hint).visibility == View.VISIBLE)
        assertFalse(view.findViewById<View>(com.zendevia.player.pager.livestreamplayer.R.id.live_end_badge).visibility == View.VISIBLE)

        // out of view, the screen waits; once it is the visible page, its timeout ends the playback
        idleFor(1_000)
        assertFalse(actions.any { it is PlayerSharedViewModel.Action.VideoEnded })
        shared.setVisibleElement("live-1")
        idleFor(4_000)
        assertTrue(actions.toString(), actions.any { it is PlayerSharedViewModel.Action.VideoEnded })
    }
}
