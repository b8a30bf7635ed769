package com.zendevia.player.pager

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.gson.Gson
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.authentication.Authenticator
import com.zendevia.common.AUTO_PLAY_ON_COMPLETE_QUALIFIER
import com.zendevia.common.ENABLE_CACHE_QUALIFIER
import com.zendevia.common.MAX_CACHE_SIZE_IN_BYTE_QUALIFIER
import com.zendevia.common.PlayerMode
import com.zendevia.common.cta.CtaStyle
import com.zendevia.common.di.DEVICE_ID_QUALIFIER
import com.zendevia.common.di.EMBED_INSTANCE_ID_QUALIFIER
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.getPlayerCoreScopedModule
import com.zendevia.common.hydration.VideoHydration
import com.zendevia.common.locale.localeModule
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
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.factoryProvide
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
import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpClientConfigProvider
import com.zendevia.network.http.HttpClientFactory
import com.zendevia.network.http.HttpClientLogger
import com.zendevia.player.common.AudioStateObservable
import com.zendevia.player.common.GlobalAudioManager
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.PlayerFeedElementRepositoryResult
import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.PlayerOrchestrator
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.ShareContentHelper
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.common.analytics.VideoFinishedReporter
import com.zendevia.player.common.autoplay.AutoPlayStatusObservable
import com.zendevia.player.common.insets.InsetsHolder
import com.zendevia.player.common.internal.storyblock.StoryBlockHelper
import com.zendevia.player.common.pip.pipFeatureModule
import com.zendevia.player.common.share.ShareCurrentContentUseCase
import com.zendevia.player.common.share.ShareResourceProvider
import com.zendevia.player.common.storyblock.StoryBlockCommander
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.common.tracking.FWWidgetType
import com.zendevia.player.common.tracking.PlayerIdRepository
import com.zendevia.player.common.tracking.ShareTracker
import com.zendevia.player.common.video.di.videoModule
import com.zendevia.player.common.widget.more.MoreOptionsViewHelper
import com.zendevia.player.common.widget.playpause.playPauseFeatureModule
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.player.player.state.StartEventStateContainer
import com.zendevia.shopping.shoppingFeatureModule
import com.zendevia.storage.KeyValueStorage
import com.zendevia.storage.internal.ContextKeyValueStorage
import com.zendevia.uikit.util.KeyboardUtils
import com.zendevia.uikit.util.impressions.impressionsModule
import com.zendevia.utility.TimeHelperFactory
import com.zendevia.viewoptions.ImmersiveParam
import com.zendevia.viewoptions.LogoConfig
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.mockwebserver.MockWebServer

/** A client of the SDK's HTTP layer for a server on this machine. */
fun testHttpClient(server: MockWebServer): HttpClient = HttpClientFactory.createOkHttp(object : HttpClientConfigProvider {
    override val baseUrl = server.url("").toString().trimEnd('/')
    override val logger = object : HttpClientLogger {
        override fun i(message: String) = Unit
        override fun w(message: String, throwable: Throwable?) = Unit
        override fun e(message: String, throwable: Throwable?) = Unit
        override fun v(message: String) = Unit
    }
})

/**
 * The player's scope the pages of the page tests are bound under (the pager's, of slice 6, in the app), over a
 * server on this machine: the SDK's modules, more global [modules] and [global] bindings, and the page's own
 * [player] bindings.
 */
fun bindTestPlayerScope(
    activity: FragmentActivity,
    server: MockWebServer,
    feed: PlayerFeedElementRepository,
    modules: List<DiModule> = emptyList(),
    global: DiModule.() -> Unit = {},
    player: DiModule.() -> Unit = {},
): PlayerSharedViewModel {
    val storyBlock = StoryBlockHelper(false, "embed-1")
    val notCompact = object : StoryBlockCompactStateProvider {
        override fun isInCompactStoryBlockView() = false
    }
    val reporter = HostAppAnalyticsReporter()
    val autoPlay = AutoPlayStatusObservable("embed-1", true, FullscreenState(), storyBlock)
    val mapper = AnalyticsEventsMapper(FeedResourceInfoProvider(FeedResource.Discovery), "embed-1", autoPlay)
    GlobalDiScope.modules(
        getPlayerCoreScopedModule(), pipFeatureModule, ctaFeatureModule, shoppingFeatureModule, localeModule,
        impressionsModule, *modules.toTypedArray(),
        module {
            global()
            singleProvide<Context> { activity }
            singleProvide<KeyValueStorage> { ContextKeyValueStorage(activity) }
            factoryProvide { KeyboardUtils() }
            singleProvide { Gson() }
            singleProvide(DEVICE_ID_QUALIFIER) { "device-1" }
            singleProvide<HttpClient> { testHttpClient(server) }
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
                    override fun track(event: TrackingEvent) = Unit
                    override fun trackAutoPlayEvent(event: TrackingEvent) = Unit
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
    val scope = DiScopeImpl("player-1")
    scope.module(playPauseFeatureModule)
    scope.module(videoModule)
    scope.module {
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
        singleProvide {
            PlayerSharedViewModel(
                FeedResource.Discovery, provide(), orchestrator, feed, true, false, true, notCompact, storyBlock,
                storyBlock, provide(), VideoFinishedReporter(reporter), "embed-1",
                FeedResourceInfoProvider(FeedResource.Discovery), mapper, VideoAnalystsReporter(reporter),
                EventFilterDataStore(), StartEventStateContainer(), reporter, provide(),
            )
        }
    }
    scope.module(player)
    GlobalDiScope.bind(scope)
    return scope.provide(com.zendevia.di.common.createKey("", PlayerSharedViewModel::class.java), com.zendevia.di.common.ParametersHolder())
}

/** A player feed of fixed [elements], the first one playing; it loads nothing. */
internal class FixedFeed(private val elements: List<FeedElement>) : PlayerFeedElementRepository {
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
