package com.zendevia.player.pager.livestreamplayer.live

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.channelconn.channelConnectionServiceModule
import com.zendevia.channelconn.username.LivestreamUsernameStorage
import com.zendevia.common.NetworkMonitor
import com.zendevia.common.PlayerMode
import com.zendevia.common.di.EMBED_INSTANCE_ID_QUALIFIER
import com.zendevia.common.di.PLAYER_HIDE_TAP_TO_ENTER_LIVESTREAM_QUALIFIER
import com.zendevia.common.di.WEB_SOCKET_BASE_URL_QUALIFIER
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Video
import com.zendevia.common.livestream.LivestreamProvider
import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.common.player.PlayerUiOption
import com.zendevia.common.player.ScrollingOrientation
import com.zendevia.common.player.ShareButtonPosition
import com.zendevia.datatracking.EventTracker
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.datatracking.TrackingEvent
import com.zendevia.datatracking.internal.filters.EventFilterDataStore
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.di.scope.DiScopeImpl
import com.zendevia.error.FwErrorReporter
import com.zendevia.error.internal.FwErrorRelay
import com.zendevia.feed.fullscreen.FullscreenState
import com.zendevia.feed.fullscreen.FullscreenStateHolder
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.glide.internal.GlideImageLoader
import com.zendevia.livestream.LivestreamPlayerFactory
import com.zendevia.livestream.settings.domain.MultihostLivestreamSettingsRepository
import com.zendevia.livestream.settings.domain.usecase.LoadMultihostLivestreamSettingsUseCase
import com.zendevia.livestream.singlehost.SingleHostLivestreamPlayerInitializer
import com.zendevia.network.http.HttpClientConfigProvider
import com.zendevia.network.http.HttpClientFactory
import com.zendevia.network.http.HttpClientLogger
import com.zendevia.player.common.AudioStateObservable
import com.zendevia.player.common.GlobalAudioManager
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.PlayerOrchestrator
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.common.analytics.VideoFinishedReporter
import com.zendevia.player.common.autoplay.AutoPlayStatusObservable
import com.zendevia.player.common.insets.InsetsHolder
import com.zendevia.player.common.internal.storyblock.StoryBlockHelper
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.pip.pipFeatureModule
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.tracking.FWWidgetType
import com.zendevia.player.common.tracking.PlayerIdRepository
import com.zendevia.player.common.tracking.ShareTracker
import com.zendevia.player.common.widget.poll.pollFeatureModule
import com.zendevia.player.common.widget.question.questionFeatureModule
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.player.pager.FixedFeed
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.internal.LivestreamImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.ChatMessagesView
import com.zendevia.player.pager.livestreamplayer.livestreamPlayerFeatureModule
import com.zendevia.player.player.state.StartEventStateContainer
import com.zendevia.shopping.shoppingFeatureModule
import com.zendevia.storage.KeyValueStorageFactory
import com.zendevia.utility.TimeHelperFactory
import com.zendevia.uikit.util.impressions.impressionsModule
import com.zendevia.viewoptions.ImmersiveParam
import com.zendevia.viewoptions.LogoConfig
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The live screen for a livestream on a local Phoenix-style channel, played by the IVS player
 * (its engine's stand-in): while the page is out of view it loads, with no chat; once it is the
 * visible page the player starts and joins, the stream shows and the chat opens, and a message
 * the channel sends shows in the chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveFragmentTest {

    private val channel = LiveChannelServer()
    private val server = channel.server

    // The chat list's rows (its height follows its parent's, which a test window does not lay out).
    private fun RecyclerView.shownMessages(): List<Pair<String, String>> =
        (adapter as ChatMessagesView.Adapter).currentList.map { it.username to it.message }

    @After
    fun tearDown() {
        GlobalDiScope.modules.clear()
        server.shutdown()
    }

    private fun livestream(): Livestream {
        val trailer = Video(
            id = "t-1", variant = "", feedResource = FeedResource.Channel("ch-1"), shareUrl = null, caption = "Trailer",
            isFrameless = false, posterId = null, posterUrl = "", playbackUrl = null, width = 720, height = 1280,
            logo = null, products = emptyList(), channelId = "ch-1", requiresAccessCode = false, posterList = emptyList(),
            callToAction = null, duration = 10.0, badge = null, engagementUrl = "", hashtags = emptyList(),
            interactions = emptyList(), videoSubtitles = emptyList(), vastTag = null, ctaButtonType = null, refVideoId = null,
        )
        return Livestream(
            id = "live-1", variant = "", feedResource = FeedResource.Channel("ch-1"), shareUrl = null, caption = "Spring drop",
            isFrameless = false, posterId = null, posterUrl = "", playbackUrl = server.url("/live-1.m3u8").toString(),
            width = 720, height = 1280, logo = null, products = emptyList(), channelId = "ch-1", requiresAccessCode = false,
            posterList = emptyList(), isVerticalAspectRatio = true, replay = null, keyMoments = emptyList(),
            status = LivestreamStatus.ACTIVE, providerInfo = LivestreamProviderInfo(LivestreamProvider.IVS, null),
            scheduledAtStr = "", startedAtStr = null, trailer = trailer,
        )
    }

    @Test
    fun theLiveScreenLoadsThenPlaysTheStreamWithItsChat() {
        channel.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val storage = KeyValueStorageFactory.create(activity)
        val httpClient = HttpClientFactory.createOkHttp(object : HttpClientConfigProvider {
            override val baseUrl = server.url("").toString().trimEnd('/')
            override val logger = object : HttpClientLogger {
                override fun i(message: String) = Unit
                override fun w(message: String, throwable: Throwable?) = Unit
                override fun e(message: String, throwable: Throwable?) = Unit
                override fun v(message: String) = Unit
            }
        })
        val livestream = livestream()
        val feed = FixedFeed(listOf(livestream))
        val reporter = HostAppAnalyticsReporter()
        val fullscreen = FullscreenState().apply { setFullscreen("embed-1") }
        val storyBlock = StoryBlockHelper(false, "embed-1")
        val notCompact = object : StoryBlockCompactStateProvider {
            override fun isInCompactStoryBlockView() = false
        }
        val autoPlay = AutoPlayStatusObservable("embed-1", true, fullscreen, storyBlock)
        val feedInfo = FeedResourceInfoProvider(FeedResource.Channel("ch-1"))
        val mapper = AnalyticsEventsMapper(feedInfo, "embed-1", autoPlay)
        val orchestrator = PlayerOrchestrator(
            "", LivestreamPlayerFactory(LoadMultihostLivestreamSettingsUseCase(object : MultihostLivestreamSettingsRepository {
                override fun fetch() = error("no multi-host livestreams here")
            })),
            hostAppAnalyticsReporter = reporter, analyticsEventsMapper = mapper, videoAnalystsReporter = VideoAnalystsReporter(reporter),
        )
        val url = server.url("/socket/websocket").toString().replace("http", "ws")
        // The SDK's scope: the host's IVS player module, the channel and the livestream player's modules.
        GlobalDiScope.module(pipFeatureModule)
        GlobalDiScope.module {
            singleProvide<Context> { activity }
            singleProvide<ImageLoader> { GlideImageLoader(activity) }
            singleProvide<String>(WEB_SOCKET_BASE_URL_QUALIFIER) { url }
            singleProvide { httpClient }
            singleProvide { storage }
            singleProvide { Gson() }
            singleProvide { TimeHelperFactory.create() }
            singleProvide<EventTracker> {
                object : EventTracker {
                    override fun track(event: TrackingEvent) = Unit
                    override fun trackAutoPlayEvent(event: TrackingEvent) = Unit
                }
            }
        }
        GlobalDiScope.modules(impressionsModule, shoppingFeatureModule)
        GlobalDiScope.module(SingleHostLivestreamPlayerInitializer().getLivestreamPlayerModule())
        GlobalDiScope.modules(channelConnectionServiceModule, pollFeatureModule, questionFeatureModule, livestreamPlayerFeatureModule)
        val player = DiScopeImpl("player-1")
        player.module {
            singleProvide(EMBED_INSTANCE_ID_QUALIFIER) { "embed-1" }
            singleProvide<StoryBlockCompactStateProvider> { notCompact }
            singleProvide<com.zendevia.player.common.storyblock.StoryBlockObservable> { storyBlock }
            singleProvide<com.zendevia.player.common.storyblock.StoryBlockEnteredLivestreamController> { storyBlock }
            singleProvide<FullscreenStateHolder> { fullscreen }
            singleProvide("STORY_BLOCK_IS_ARROW_BUTTON_VISIBLE_QUALIFIER") { true }
            singleProvide("PLAYER_IS_ARROW_BUTTON_VISIBLE_QUALIFIER") { true }
            singleProvide("PLAYER_SCROLLING_ORIENTATION_QUALIFIER") { ScrollingOrientation.VERTICAL }
            singleProvide("MUTE_BUTTON_VISIBILITY_QUALIFIER") { true }
            singleProvide("PLAYER_SHOW_CAPTION") { true }
            singleProvide("PLAYER_SHOW_MORE_BUTTON") { false }
            singleProvide("PLAYER_REVERSE_AUDIO_CONTROLS_QUALIFIER") { false }
            singleProvide("PLAYER_SHOW_SUBTITLE_QUALIFIER") { false }
            singleProvide("PLAYER_IGNORE_CONTENT_RATIO_MISMATCH_QUALIFIER") { false }
            singleProvide("SHARE_BUTTON_VISIBILITY_QUALIFIER") { false }
            singleProvide("SHARE_BUTTON_POSITION_QUALIFIER") { ShareButtonPosition.MAIN_VIDEO_VIEW }
            singleProvide("STORY_BLOCK_IMMERSIVE_PARAM") { ImmersiveParam(0) }
            singleProvide("STORY_BLOCK_IS_SHOW_FULL_SCREEN_ICON_QUALIFIER") { false }
            singleProvide(PLAYER_HIDE_TAP_TO_ENTER_LIVESTREAM_QUALIFIER) { true }
            singleProvide { PlayerMode.FIT_MODE }
            singleProvide { PlayerUiOption.Builder().build() }
            singleProvide { InsetsHolder() }
            singleProvide { ShareTracker() }
            singleProvide { PlayerLogger("Player") }
            singleProvide<LogoConfig> { LogoConfig.NoLogo }
            singleProvide<LocaleProvider> { object : LocaleProvider { override val locale: Locale = Locale.US } }
            singleProvide { GlobalAudioManager(activity, false) }
            singleProvide { AudioStateObservable(false, provide(), "embed-1") }
            singleProvide { SubtitleHelper(activity, storage) }
            singleProvide { NetworkMonitor(activity) }
            singleProvide { LivestreamImpl(LivestreamUsernameStorage(storage)) }
            singleProvide { reporter }
            singleProvide { feedInfo }
            singleProvide { mapper }
            singleProvide { autoPlay }
            singleProvide { EventFilterDataStore() }
            singleProvide { PlayerIdRepository(FWWidgetType.STORYBLOCK, autoPlay) }
            singleProvide<PlayerFeedElementRepository> { feed }
            singleProvide<FwErrorReporter> { FwErrorRelay() }
            singleProvide { orchestrator }
            singleProvide {
                PlayerSharedViewModel(
                    FeedResource.Channel("ch-1"), provide(), orchestrator, feed, false, false, true, notCompact, storyBlock,
                    storyBlock, provide<PipObservable>(), VideoFinishedReporter(reporter), "embed-1", feedInfo, mapper,
                    VideoAnalystsReporter(reporter), EventFilterDataStore(), StartEventStateContainer(), reporter,
                    provide(),
                )
            }
        }
        GlobalDiScope.bind(player)
        val shared = player.provide(com.zendevia.di.common.createKey("", PlayerSharedViewModel::class.java), com.zendevia.di.common.ParametersHolder())

        val fragment = LiveFragment.newInstance("player-1", "live-1", "live-1", false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        idleUntil { channel.joined != null }
        // Out of view, the page loads: no stream and no chat yet.
        assertEquals(View.GONE, view.findViewById<View>(R.id.chat_input).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.message_list_view).visibility)

        shared.setVisibleElement("live-1")
        idleUntil { view.findViewById<View>(R.id.chat_input).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.livestream_player_view).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.message_list_view).visibility)
        assertTrue(activity.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)

        // The chat shows the livestream's history, then what the channel sends on the page's timeline.
        val list = view.findViewById<ChatMessagesView>(R.id.message_list_view).recyclerView
        idleUntil { list.shownMessages() == listOf("Studio" to "Welcome to the show") }
        val (joinRef, topic) = channel.joined!!
        val message = JSONObject(mapOf("id" to "m-1", "text" to "Is the jacket waterproof?", "username" to "Ann",
            "user_type" to "viewer", "elapsed_time" to 2.0, "inserted_at" to "2024-05-01T10:00:02Z"))
        channel.socket!!.send(JSONArray(listOf(joinRef, null, topic, "new_message", message)).toString())
        idleUntil { list.shownMessages().size == 2 }
        assertEquals("Ann" to "Is the jacket waterproof?", list.shownMessages().last())
    }
}
