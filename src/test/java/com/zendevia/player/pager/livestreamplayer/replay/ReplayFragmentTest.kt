package com.zendevia.player.pager.livestreamplayer.replay

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.gson.Gson
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.common.AUTO_PLAY_ON_COMPLETE_QUALIFIER
import com.zendevia.common.ENABLE_CACHE_QUALIFIER
import com.zendevia.common.MAX_CACHE_SIZE_IN_BYTE_QUALIFIER
import com.zendevia.common.PlayerMode
import com.zendevia.common.cta.CtaStyle
import com.zendevia.common.di.EMBED_INSTANCE_ID_QUALIFIER
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.Video
import com.zendevia.common.feed.Livestream
import com.zendevia.common.livestream.LivestreamProvider
import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.common.livestream.LivestreamReplay
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.player.pager.livestreamplayer.livestreamPlayerFeatureModule
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zendevia.common.getPlayerCoreScopedModule
import com.zendevia.common.hydration.VideoHydration
import com.zendevia.common.player.PlayerUiOption
import com.zendevia.common.player.ScrollingOrientation
import com.zendevia.common.player.ShareButtonPosition
import com.zendevia.cta.ctaFeatureModule
import com.zendevia.datatracking.EventTracker
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.datatracking.TrackingEvent
import com.zendevia.datatracking.internal.filters.EventFilterDataStore
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.functions.module
import com.zendevia.di.module.provide
import com.zendevia.di.module.factoryProvide
import com.zendevia.di.module.singleProvide
import com.zendevia.di.scope.DiScopeImpl
import com.zendevia.error.FwErrorReporter
import com.zendevia.error.internal.FwErrorRelay
import com.zendevia.feed.FeedRepository
import com.zendevia.feed.FeedRepositoryImpl
import com.zendevia.feed.fullscreen.FullscreenState
import com.zendevia.feed.fullscreen.FullscreenStateHolder
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.glide.internal.GlideImageLoader
import com.zendevia.livestream.LivestreamPlayerFactory
import com.zendevia.livestream.settings.domain.MultihostLivestreamSettingsRepository
import com.zendevia.livestream.settings.domain.usecase.LoadMultihostLivestreamSettingsUseCase
import com.zendevia.authentication.Authenticator
import com.zendevia.common.di.DEVICE_ID_QUALIFIER
import com.zendevia.common.locale.localeModule
import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpClientConfigProvider
import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.insets.InsetsHolder
import com.zendevia.player.common.widget.poll.pollFeatureModule
import com.zendevia.player.common.widget.question.questionFeatureModule
import com.zendevia.storage.KeyValueStorage
import com.zendevia.uikit.util.KeyboardUtils
import com.zendevia.uikit.util.impressions.impressionsModule
import com.zendevia.network.http.HttpClientFactory
import com.zendevia.network.http.HttpClientLogger
import com.zendevia.player.common.AudioStateObservable
import com.zendevia.player.common.GlobalAudioManager
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.PlayerFeedElementRepositoryResult
import com.zendevia.player.common.PlayerOrchestrator
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.ShareContentHelper
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.common.analytics.VideoFinishedReporter
import com.zendevia.player.common.autoplay.AutoPlayStatusObservable
import com.zendevia.player.common.internal.storyblock.StoryBlockHelper
import com.zendevia.player.common.pip.pipFeatureModule
import com.zendevia.player.common.video.di.videoModule
import com.zendevia.player.common.share.ShareCurrentContentUseCase
import com.zendevia.player.common.social.SocialLinkClickHandler
import com.zendevia.player.common.social.SocialLinkInfo
import com.zendevia.player.common.share.ShareResourceProvider
import com.zendevia.player.common.storyblock.StoryBlockCommander
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.common.tracking.FWWidgetType
import com.zendevia.player.common.tracking.PlayerIdRepository
import com.zendevia.player.common.tracking.ShareTracker
import com.zendevia.player.common.widget.more.MoreOptionsViewHelper
import com.zendevia.player.common.widget.playpause.playPauseFeatureModule
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.player.player.state.StartEventStateContainer
import com.zendevia.shopping.shoppingFeatureModule
import com.zendevia.storage.internal.ContextKeyValueStorage
import com.zendevia.utility.TimeHelperFactory
import com.zendevia.viewoptions.ImmersiveParam
import com.zendevia.viewoptions.LogoConfig
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/**
 * A replay page of a livestream loads its replay's detail, actions and chat from a server on this
 * machine, prepares the replay from it, and shows itself as a replay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReplayFragmentTest {

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                return when {
                    path.endsWith(".wav") -> MockResponse().setBody(wav()).setHeader("Content-Type", "audio/wav")
                    path.startsWith("/api/live_streams/live-1/detail") -> json(
                        """{"disabled_entities":[],"interactions":[],"chat_in_replay_enabled":true,
                        "scheduled_at":"2026-01-01T10:00:00Z","video_id":"trailer-1"}"""
                    )
                    path.startsWith("/api/live_streams/live-1/actions") -> json(
                        """{"entries":[{"action_id":"a-1","elapsed_time":2.0,"action_type":"pin_message",
                        "payload":{"message_id":"m-0","text":"Doors open at ten","username":"Host"}}]}"""
                    )
                    path.startsWith("/api/live_streams/live-1/messages") -> json(
                        """{"entries":[{"status":"approved","id":"m-1","elapsed_time":2.0,
                        "inserted_at":"2026-01-01T10:00:01Z","username":"Ann","user_type":"viewer",
                        "text":"Hello from the replay"}]}"""
                    )
                    path.startsWith("/api/live_streams/live-1/private_messages") -> json("""{"entries":[]}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        start()
    }
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply {
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    }

    @After
    fun tearDown() {
        GlobalDiScope.modules.clear()
        server.shutdown()
    }

    private fun json(body: String) = MockResponse().setBody(body).setHeader("Content-Type", "application/json")

    /** Three seconds of silent 8 kHz mono 16-bit WAV. */
    private fun wav(): Buffer {
        val data = 8000 * 2 * 3
        val b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVE".toByteArray())
        b.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        b.put("data".toByteArray()).putInt(data)
        return Buffer().write(b.array())
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun livestream(): Livestream {
        val trailer = Video(
            id = "trailer-1", variant = "", feedResource = FeedResource.Discovery, shareUrl = null, caption = "",
            isFrameless = false, posterId = null, posterUrl = "", playbackUrl = null, width = null, height = null,
            logo = null, products = emptyList(), channelId = null, requiresAccessCode = false, posterList = emptyList(),
            callToAction = null, duration = null, badge = null, engagementUrl = "", hashtags = emptyList(),
            interactions = emptyList(), videoSubtitles = emptyList(), vastTag = null, ctaButtonType = null, refVideoId = null,
        )
        return Livestream(
            id = "live-1", variant = "", feedResource = FeedResource.Discovery, shareUrl = null, caption = "Spring sale",
            isFrameless = false, posterId = null, posterUrl = "", playbackUrl = null,
            width = 720, height = 1280, logo = null, products = emptyList(), channelId = "channel-1",
            requiresAccessCode = false, posterList = emptyList(), isVerticalAspectRatio = true,
            replay = LivestreamReplay(server.url("/live-1-replay.wav").toString(), null),
            keyMoments = emptyList(), status = LivestreamStatus.REPLAY,
            providerInfo = LivestreamProviderInfo(LivestreamProvider.IVS, null), scheduledAtStr = "", startedAtStr = null,
            trailer = trailer, duration = 3.0,
        )
    }

    private class Feed(private val elements: List<FeedElement>) : PlayerFeedElementRepository {
        override val feedElementsFlow = MutableStateFlow(elements)
        override var playingFeedElementIndex = 0
        override val playingFeedElementIndexFlow = MutableStateFlow(0)
        override val playingFeedElement get() = elements.getOrNull(playingFeedElementIndex)
        override val firstFeedElement get() = elements.firstOrNull()
        override val lastFeedElement get() = elements.lastOrNull()
        override suspend fun loadFirstFeedElements(selectedIndex: Int): PlayerFeedElementRepositoryResult? = null
        override suspend fun loadNextFeedElement(): PlayerFeedElementRepositoryResult? = null
        override fun hasNext() = false
        override fun hasPrev() = false
        override fun removeFeedElement(feedElementId: String) = Unit
        override fun getFeedElementById(id: String) = elements.firstOrNull { it.id == id }
        override fun clearFeedDataSource() = Unit
        override fun clearData() = Unit
    }

    private fun httpClient(): HttpClient = HttpClientFactory.createOkHttp(object : HttpClientConfigProvider {
        override val baseUrl = server.url("").toString().trimEnd('/')
        override val logger = object : HttpClientLogger {
            override fun i(message: String) = Unit
            override fun w(message: String, throwable: Throwable?) = Unit
            override fun e(message: String, throwable: Throwable?) = Unit
            override fun v(message: String) = Unit
        }
    })

    /** The player's scope the pages are bound under (the pager's, of slice 6, in the app). */
    private fun bindPlayerScope(feed: PlayerFeedElementRepository): PlayerSharedViewModel {
        val storyBlock = StoryBlockHelper(false, "embed-1")
        val notCompact = object : StoryBlockCompactStateProvider {
            override fun isInCompactStoryBlockView() = false
        }
        val reporter = HostAppAnalyticsReporter()
        val autoPlay = AutoPlayStatusObservable("embed-1", true, FullscreenState(), storyBlock)
        val mapper = AnalyticsEventsMapper(FeedResourceInfoProvider(FeedResource.Discovery), "embed-1", autoPlay)
        val tracked = mutableListOf<TrackingEvent>()
        GlobalDiScope.modules(
            getPlayerCoreScopedModule(), pipFeatureModule, ctaFeatureModule, shoppingFeatureModule, localeModule,
            impressionsModule, pollFeatureModule, questionFeatureModule, livestreamPlayerFeatureModule,
            module {
                singleProvide<Context> { activity }
                // the SDK's start binds the image loader for every view, read as views are built
                singleProvide<ImageLoader> { GlideImageLoader(activity) }
                singleProvide<KeyValueStorage> { ContextKeyValueStorage(activity) }
                factoryProvide { KeyboardUtils() }
                singleProvide { Gson() }
                singleProvide(DEVICE_ID_QUALIFIER) { "device-1" }
                singleProvide<HttpClient> { httpClient() }
                singleProvide<Authenticator> {
                    object : Authenticator {
                        override suspend fun getRefreshedToken() = error("no sign-in in this test")
                    }
                }
                singleProvide(AUTO_PLAY_ON_COMPLETE_QUALIFIER) { false }
                singleProvide(ENABLE_CACHE_QUALIFIER) { false }
                singleProvide(MAX_CACHE_SIZE_IN_BYTE_QUALIFIER) { 1_000_000L }
                singleProvide<EventTracker> {
                    object : EventTracker {
                        override fun track(event: TrackingEvent) { tracked += event }
                        override fun trackAutoPlayEvent(event: TrackingEvent) { tracked += event }
                    }
                }
            },
        )
        val orchestrator = PlayerOrchestrator(
            "", LivestreamPlayerFactory(LoadMultihostLivestreamSettingsUseCase(object : MultihostLivestreamSettingsRepository {
                override fun fetch() = error("no livestreams here")
            })),
            hostAppAnalyticsReporter = reporter, analyticsEventsMapper = mapper, videoAnalystsReporter = VideoAnalystsReporter(reporter),
        )
        val audio = GlobalAudioManager(activity, false)
        val player = DiScopeImpl("player-1")
        player.module(playPauseFeatureModule)
        player.module(videoModule)
        player.module {
            singleProvide(EMBED_INSTANCE_ID_QUALIFIER) { "embed-1" }
            singleProvide("STORY_BLOCK_IMMERSIVE_PARAM") { ImmersiveParam() }
            singleProvide<StoryBlockCompactStateProvider> { notCompact }
            singleProvide<StoryBlockObservable> { storyBlock }
            singleProvide<StoryBlockCommander> { storyBlock }
            singleProvide { audio }
            singleProvide { AudioStateObservable(false, audio, "embed-1") }
            singleProvide { SubtitleHelper(activity, ContextKeyValueStorage(activity)) }
            singleProvide("PLAYER_SHOW_SUBTITLE_QUALIFIER") { false }
            singleProvide("PLAYER_SUBTITLE_TEXT_COLOR_QUALIFIER") { 0 }
            singleProvide("PLAYER_SUBTITLE_BACKGROUND_COLOR_QUALIFIER") { 0 }
            singleProvide("STORY_BLOCK_IS_ARROW_BUTTON_VISIBLE_QUALIFIER") { true }
            singleProvide("PLAYER_IS_ARROW_BUTTON_VISIBLE_QUALIFIER") { true }
            singleProvide("PLAYER_IGNORE_CONTENT_RATIO_MISMATCH_QUALIFIER") { false }
            singleProvide("SHARE_BUTTON_VISIBILITY_QUALIFIER") { false }
            singleProvide("SHARE_BUTTON_POSITION_QUALIFIER") { ShareButtonPosition.MORE_MENU }
            singleProvide { ShareTracker() }
            singleProvide<FwErrorReporter> { FwErrorRelay() }
            singleProvide {
                ShareCurrentContentUseCase(
                    analyticsReporter = reporter, resourceProvider = ShareResourceProvider(activity),
                    shareHelper = ShareContentHelper(activity), errorReporter = provide(),
                    feedResourceInfoProvider = FeedResourceInfoProvider(FeedResource.Discovery), embedInstanceId = "embed-1",
                    autoPlayStatusObservable = autoPlay,
                )
            }
            singleProvide { orchestrator }
            singleProvide { PlayerMode.FIT_MODE }
            singleProvide("MUTE_BUTTON_VISIBILITY_QUALIFIER") { true }
            singleProvide("PLAYER_SHOW_CAPTION") { true }
            singleProvide("STORY_BLOCK_ENABLE_AUTO_PAUSE_QUALIFIER") { false }
            singleProvide("STORY_BLOCK_ENABLE_AUTO_PLAY_QUALIFIER") { true }
            singleProvide("MANUALLY_HANDLE_STORYBLOCK_APPEARANCE_QUALIFIER") { false }
            singleProvide("PLAYER_SCROLLING_ORIENTATION_QUALIFIER") { ScrollingOrientation.VERTICAL }
            singleProvide("PLAYER_SHOW_PRODUCT_CARD") { false }
            singleProvide("PLAY_PAUSE_BUTTON_IN_VIDEO_VISIBILITY_QUALIFIER") { true }
            singleProvide("STORY_BLOCK_IS_SHOW_FULL_SCREEN_ICON_QUALIFIER") { false }
            singleProvide("PLAYER_REVERSE_AUDIO_CONTROLS_QUALIFIER") { false }
            singleProvide("PLAYER_SHOW_MORE_BUTTON") { false }
            singleProvide<FeedRepository> {
                FeedRepositoryImpl(
                    httpClient(), Gson(), FeedResource.Discovery,
                    LogoConfig.NoLogo, server.url("/share").toString(),
                )
            }
            singleProvide { feed }
            singleProvide { MoreOptionsViewHelper() }
            singleProvide<FullscreenStateHolder> { FullscreenState() }
            singleProvide { reporter }
            singleProvide { EventFilterDataStore() }
            singleProvide { mapper }
            singleProvide { PlayerIdRepository(FWWidgetType.STORYBLOCK, autoPlay) }
            singleProvide { autoPlay }
            singleProvide { TimeHelperFactory.create() }
            singleProvide { FeedResourceInfoProvider(FeedResource.Discovery) }
            singleProvide<ImageLoader> { GlideImageLoader(activity) }
            singleProvide { PagerSnapHelper() }
            singleProvide { PlayerUiOption.Builder().build() }
            singleProvide("CTA_STYLE_QUALIFIER") { CtaStyle() }
            singleProvide("SDK_HANDLE_CTA_BUTTON_CLICK_QUALIFIER") { false }
            singleProvide { VideoAnalystsReporter(reporter) }
            singleProvide { VideoHydration() }
            singleProvide<LogoConfig> { LogoConfig.NoLogo }
            singleProvide { PlayerLogger("Player") }
            singleProvide { InsetsHolder() }
            singleProvide<SocialLinkClickHandler> {
                object : SocialLinkClickHandler {
                    override fun onSocialLinkClick(socialLinkInfo: SocialLinkInfo) = false
                }
            }
            singleProvide {
                PlayerSharedViewModel(
                    FeedResource.Discovery, provide(), orchestrator, feed, true, false, true, notCompact, storyBlock,
                    storyBlock, provide(), VideoFinishedReporter(reporter), "embed-1",
                    FeedResourceInfoProvider(FeedResource.Discovery), mapper, VideoAnalystsReporter(reporter),
                    EventFilterDataStore(), StartEventStateContainer(), reporter, provide(),
                )
            }
        }
        GlobalDiScope.bind(player)
        return player.provide(com.zendevia.di.common.createKey("", PlayerSharedViewModel::class.java), com.zendevia.di.common.ParametersHolder())
    }

    @Test
    fun aReplayPageLoadsItsReplayFromTheServerAndShowsItAsAReplay() {
        val shared = bindPlayerScope(Feed(listOf(livestream())))

        val page = ReplayFragment.newInstance("player-1", "live-1", "trailer-1")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // the page loads the replay's detail, actions and chat (public and private), and prepares the replay
        idleUntil { server.requestCount >= 5 }
        shared.setVisibleElement("live-1")
        val settled = System.currentTimeMillis() + 1_000
        idleUntil { System.currentTimeMillis() > settled }

        val paths = (0 until server.requestCount).map { server.takeRequest().path.orEmpty().substringBefore('?') }.toSet()
        assertEquals(
            setOf(
                "/api/live_streams/live-1/detail", "/api/live_streams/live-1/actions",
                "/api/live_streams/live-1/messages", "/api/live_streams/live-1/private_messages", "/live-1-replay.wav",
            ),
            paths,
        )
        // its title bar shows the caption, as a replay: no live badge, no viewer count
        val view = page.requireView()
        assertTrue(texts(view).toString(), "Spring sale" in texts(view))
        assertEquals(View.GONE, view.findViewById<View>(com.zendevia.player.common.R.id.fw_player_common__live).visibility)
        assertEquals(View.GONE, view.findViewById<View>(com.zendevia.player.pager.livestreamplayer.R.id.viewer_count).visibility)
    }
}
