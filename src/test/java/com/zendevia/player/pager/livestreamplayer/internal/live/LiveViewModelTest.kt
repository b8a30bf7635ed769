/*
 * Builds a LiveViewModel by hand around a LivestreamServer that speaks a Phoenix-style websocket
 * channel. Channel-backed collaborators are resolved from a DI scope of the SDK's modules, and the
 * player-wide ones are constructed directly around a fake one-element feed. The test then steps
 * the view model through view creation, livestream start, a poll shown and hidden, and a pushed
 * transcription_enabled event. Between steps it waits on real time, because the socket and the IO
 * scope run off the main thread, and each wait also idles the main looper so that work posted
 * there runs.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live

import android.os.Looper
import com.google.gson.Gson
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.VideoType
import com.zendevia.channelconn.LivestreamWebSocketController
import com.zendevia.channelconn.channelConnectionServiceModule
import com.zendevia.channelconn.status.LivestreamStatusDataSource
import com.zendevia.common.NetworkMonitor
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Video
import com.zendevia.common.livestream.LivestreamProvider
import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.player.LivestreamPlayerVersion
import com.zendevia.common.di.COROUTINE_SCOPE_IO_QUALIFIER
import com.zendevia.common.di.FEED_ELEMENT_ID_QUALIFIER
import com.zendevia.common.di.WEB_SOCKET_BASE_URL_QUALIFIER
import com.zendevia.datatracking.EventTracker
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.datatracking.TrackingEvent
import com.zendevia.datatracking.internal.filters.EventFilterDataStore
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.functions.parametersOf
import com.zendevia.di.functions.scope
import com.zendevia.di.module.singleProvide
import com.zendevia.error.internal.FwErrorRelay
import com.zendevia.feed.fullscreen.FullscreenState
import com.zendevia.livestream.LivestreamPlayerFactory
import com.zendevia.livestream.settings.domain.MultihostLivestreamSettingsRepository
import com.zendevia.livestream.settings.domain.usecase.LoadMultihostLivestreamSettingsUseCase
import com.zendevia.network.http.HttpClientConfigProvider
import com.zendevia.network.http.HttpClientFactory
import com.zendevia.network.http.HttpClientLogger
import com.zendevia.player.common.AudioStateObservable
import com.zendevia.player.common.GlobalAudioManager
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.PlayerFeedElementRepositoryResult
import com.zendevia.player.common.PlayerOrchestrator
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.common.analytics.VideoFinishedReporter
import com.zendevia.player.common.autoplay.AutoPlayStatusObservable
import com.zendevia.player.common.internal.pip.AndroidPipUtils
import com.zendevia.player.common.internal.pip.PipHelper
import com.zendevia.player.common.internal.storyblock.StoryBlockHelper
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.tracking.FWWidgetType
import com.zendevia.player.common.tracking.PlaybackContext
import com.zendevia.player.common.tracking.PlayerDependencies
import com.zendevia.player.common.tracking.PlayerIdRepository
import com.zendevia.player.common.tracking.ShareTracker
import com.zendevia.player.common.tracking.TrackingCommander
import com.zendevia.player.common.tracking.TrackingConfig
import com.zendevia.player.common.tracking.VideoWatchTimer
import com.zendevia.player.common.widget.poll.domain.usecase.ObservePollUseCase
import com.zendevia.player.common.widget.question.domain.usecase.ObserveQuestionUseCase
import com.zendevia.player.common.widget.poll.pollFeatureModule
import com.zendevia.player.common.widget.question.questionFeatureModule
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.player.pager.livestreamplayer.internal.eventtracking.LivestreamProgressTracker
import com.zendevia.player.pager.livestreamplayer.internal.live.streamer.domain.ActiveStreamersRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.HighlightProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.SoldOutProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.UpdateProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.domain.TranscriptionRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.vttsubtitle.VttSubtitleRepository
import com.zendevia.player.pager.livestreamplayer.LivestreamServer
import com.zendevia.player.pager.livestreamplayer.livestreamPlayerFeatureModule
import com.zendevia.player.pager.livestreamplayer.internal.eventtracking.LivestreamEventPayloadBuilder
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.restream.RestreamEventRepository
import com.zendevia.player.pager.livestreamplayer.internal.sync.LivestreamSyncTimerEngine
import com.zendevia.player.player.state.StartEventStateContainer
import com.zendevia.storage.KeyValueStorageFactory
import com.zendevia.uikit.toPlayable
import com.zendevia.utility.TimeHelperFactory
import com.zendevia.viewoptions.LogoConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The live page's state for a livestream on a local Phoenix-style channel (its collaborators looked up from
 * the livestream player's module): loading, then entered
 * once its player starts (chat shown, swiping locked), the overlay hidden while a poll shows (V1),
 * and the transcription switch as the channel turns it on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveViewModelTest {

    /**
     * The local livestream server; its embedded MockWebServer serves both the socket and the HTTP
     * base URL below.
     */
    private val channel = LivestreamServer()
    private val server = channel.server

    @After
    fun tearDown() = server.shutdown()

    /**
     * Polls the condition against the wall clock, not Robolectric's. Each round idles the main
     * looper so posted work runs, then sleeps 10 ms so the socket and Default-dispatcher threads
     * can make progress. After 5 s it fails with IllegalStateException("timed out").
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theLivePageFollowsTheLivestreamAndItsChannel() {
        // Starts the channel before anything connects to it.
        channel.start()
        val context = RuntimeEnvironment.getApplication()
        val url = server.url("/socket/websocket").toString().replace("http", "ws")
        // A real OkHttp client pointed at the mock server, with a logger that drops every message.
        val httpClient = HttpClientFactory.createOkHttp(object : HttpClientConfigProvider {
            override val baseUrl = server.url("").toString().trimEnd('/')
            override val logger = object : HttpClientLogger {
                override fun i(message: String) = Unit
                override fun w(message: String, throwable: Throwable?) = Unit
                override fun e(message: String, throwable: Throwable?) = Unit
                override fun v(message: String) = Unit
            }
        })
        // Key-value storage shared by the DI settings module and the SubtitleHelper.
        val storage = KeyValueStorageFactory.create(context)
        // Background scope handed to the DI parameters as the IO scope.
        val io = CoroutineScope(Dispatchers.Default)
        // One sync engine handed both to the DI parameters and to the view model, so the looked-up
        // collaborators and the page use the same instance.
        val engine = LivestreamSyncTimerEngine()
        // One TimeHelper shared by the DI module, the tracking commander and the view model.
        val timeHelper = TimeHelperFactory.create()
        // The SDK's settings and the modules it adds, with the livestream named and the page's engine
        // and scope handed in, as the live page looks its collaborators up.
        val settings = module {
            singleProvide<String>(WEB_SOCKET_BASE_URL_QUALIFIER) { url }
            singleProvide { httpClient }
            singleProvide { storage }
            singleProvide { Gson() }
            singleProvide { timeHelper }
        }
        // Joins the channel-connection, poll, question and livestream-player modules with the
        // settings module; every live(...) lookup resolves from this scope.
        val liveScope = scope {
            modules(channelConnectionServiceModule, pollFeatureModule, questionFeatureModule, livestreamPlayerFeatureModule, settings)
        }
        // Passed with every lookup: the feed element id under its qualifier, the sync engine, and
        // the IO scope under its qualifier.
        val params = parametersOf(
            DiParameter("live-1", FEED_ELEMENT_ID_QUALIFIER), DiParameter(engine), DiParameter(io, COROUTINE_SCOPE_IO_QUALIFIER),
        )
        // Resolves a collaborator by its class under the empty name, always with the same params,
        // so each looked-up type is tied to livestream "live-1".
        fun <T> live(type: Class<T>): T = liveScope.provide(createKey("", type), params)
        // One analytics reporter fed to the mapper, the orchestrator, the video reporters and the
        // view model.
        val reporter = HostAppAnalyticsReporter()
        // Marks embed-1 as fullscreen; the same embed id runs through storyBlock, autoPlay, the
        // mapper and the view model.
        val fullscreen = FullscreenState().apply { setFullscreen("embed-1") }
        val storyBlock = StoryBlockHelper(false, "embed-1")
        val autoPlay = AutoPlayStatusObservable("embed-1", true, fullscreen, storyBlock)
        val feedInfo = FeedResourceInfoProvider(FeedResource.Channel("ch-1"))
        val mapper = AnalyticsEventsMapper(feedInfo, "embed-1", autoPlay)
        // PiP helper registered globally as PipObservable and also passed directly to the shared
        // and live view models.
        val pip = PipHelper(AndroidPipUtils(context))
        val subtitles = SubtitleHelper(context, storage)
        // Clears the global DI scope before registering, so the only entries found there are this
        // PipObservable and SubtitleHelper, and nothing registered earlier in the process.
        GlobalDiScope.modules.clear()
        GlobalDiScope.modules(module {
            singleProvide<PipObservable> { pip }
            singleProvide { subtitles }
        })
        // Reports the page as never being in compact story-block view; passed to both the shared
        // view model and the live view model.
        val compact = object : com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider {
            override fun isInCompactStoryBlockView() = false
        }
        // Trailer attached to the livestream below, with most of its fields empty or null.
        val trailer = Video(
            id = "t-1", variant = "", feedResource = FeedResource.Channel("ch-1"), shareUrl = null, caption = "Trailer",
            isFrameless = false, posterId = null, posterUrl = "", playbackUrl = null, width = 720, height = 1280,
            logo = null, products = emptyList(), channelId = "ch-1", requiresAccessCode = false, posterList = emptyList(),
            callToAction = null, duration = 10.0, badge = null, engagementUrl = "", hashtags = emptyList(),
            interactions = emptyList(), videoSubtitles = emptyList(), vastTag = null, ctaButtonType = null, refVideoId = null,
        )
        // The streamed element, in ACTIVE status on the IVS provider, with id live-1 to match the
        // DI feed-element id, the playback context and videoInfo.
        val livestream = Livestream(
            id = "live-1", variant = "", feedResource = FeedResource.Channel("ch-1"), shareUrl = null, caption = "Live",
            isFrameless = false, posterId = null, posterUrl = "", playbackUrl = null, width = 720, height = 1280,
            logo = null, products = emptyList(), channelId = "ch-1", requiresAccessCode = false, posterList = emptyList(),
            isVerticalAspectRatio = true, replay = null, keyMoments = emptyList(), status = LivestreamStatus.ACTIVE,
            providerInfo = LivestreamProviderInfo(LivestreamProvider.IVS, null), scheduledAtStr = "", startedAtStr = null,
            trailer = trailer,
        )
        // A fake feed that holds only the livestream. It sits at index 0 with no next or previous,
        // both loads return null, and removing or clearing does nothing. Lookup by id finds the
        // livestream only for "live-1" and returns null otherwise.
        val feed = object : PlayerFeedElementRepository {
            override val feedElementsFlow = MutableStateFlow<List<FeedElement>>(listOf(livestream))
            override var playingFeedElementIndex = 0
            override val playingFeedElementIndexFlow = MutableStateFlow(0)
            override val playingFeedElement: FeedElement? get() = livestream
            override val firstFeedElement: FeedElement? get() = livestream
            override val lastFeedElement: FeedElement? get() = livestream
            override suspend fun loadFirstFeedElements(selectedIndex: Int): PlayerFeedElementRepositoryResult? = null
            override suspend fun loadNextFeedElement(): PlayerFeedElementRepositoryResult? = null
            override fun hasNext() = false
            override fun hasPrev() = false
            override fun removeFeedElement(feedElementId: String) = Unit
            override fun getFeedElementById(id: String): FeedElement? = livestream.takeIf { it.id == id }
            override fun clearFeedDataSource() = Unit
            override fun clearData() = Unit
        }
        val playerIds = PlayerIdRepository(FWWidgetType.STORYBLOCK, autoPlay)
        // Any fetch of multihost settings through this factory throws IllegalStateException("no
        // multihost settings here").
        val orchestrator = PlayerOrchestrator(
            "",
            LivestreamPlayerFactory(LoadMultihostLivestreamSettingsUseCase(object : MultihostLivestreamSettingsRepository {
                override fun fetch() = error("no multihost settings here")
            })),
            hostAppAnalyticsReporter = reporter,
            analyticsEventsMapper = mapper,
            videoAnalystsReporter = VideoAnalystsReporter(reporter),
        )
        // Shared view model over the fake feed and the orchestrator; the storyBlock helper fills
        // two of its parameter slots.
        val shared = PlayerSharedViewModel(
            FeedResource.Channel("ch-1"), FwErrorRelay(), orchestrator, feed, false, false, true, compact,
            storyBlock, storyBlock, pip, VideoFinishedReporter(reporter), "embed-1", feedInfo, mapper,
            VideoAnalystsReporter(reporter), EventFilterDataStore(), StartEventStateContainer(), reporter, playerIds,
        )
        // Tracker that discards every event.
        val tracker = object : EventTracker {
            override fun track(event: TrackingEvent) = Unit
            override fun trackAutoPlayEvent(event: TrackingEvent) = Unit
        }
        // Tracking commander for the same livestream in ACTIVE status, using the discarding
        // tracker.
        val trackingCommander = TrackingCommander(
            VideoWatchTimer(3_000),
            PlaybackContext(livestream, livestream.toPlayable(), "live-1", "live-1", LivestreamStatus.ACTIVE),
            TrackingConfig(tracker, reporter, EventFilterDataStore(), mapper),
            PlayerDependencies(playerIds, autoPlay),
            timeHelper,
            ShareTracker(),
        )
        val logger = LivestreamLogger("test")
        // Analytics description whose id matches the livestream's.
        val videoInfo = VideoInfo(
            id = "live-1", caption = "", duration = 0.0, badge = null, playerHeight = null, playerWidth = null,
            hasCta = false, isAd = false, hashtags = emptyList(), feedType = "channel", channelId = null,
            playlistId = null, feedId = "feed-1", videoType = VideoType.ShortVideo,
        )
        // In V1 a shown poll hides the overlay, as checked below. Channel-backed collaborators
        // come from live(...), and the rest are the objects built above.
        val viewModel = LiveViewModel(
            version = LivestreamPlayerVersion.V1,
            streamable = livestream,
            videoInfo = videoInfo,
            playerSharedViewModel = shared,
            livestreamStatusDataSource = live(LivestreamStatusDataSource::class.java),
            livestreamWebSocketController = live(LivestreamWebSocketController::class.java),
            updateProductEventsRepository = live(UpdateProductEventsRepository::class.java),
            activeStreamersRepository = live(ActiveStreamersRepository::class.java),
            usernameRepository = live(UsernameRepository::class.java),
            soldOutProductEventsRepository = live(SoldOutProductEventsRepository::class.java),
            highlightProductEventsRepository = live(HighlightProductEventsRepository::class.java),
            logger = logger,
            livestreamEventPayloadBuilder = LivestreamEventPayloadBuilder,
            timeHelper = timeHelper,
            hostAppAnalyticsReporter = reporter,
            subtitleHelper = subtitles,
            storyBlockCompactStateProvider = compact,
            storyBlockObservable = storyBlock,
            fullscreenStateHolder = fullscreen,
            storyBlockEnteredLivestreamsController = storyBlock,
            audioStateObservable = AudioStateObservable(false, GlobalAudioManager(context, false), "embed-1"),
            pipObservable = pip,
            embedInstanceId = "embed-1",
            logoConfig = LogoConfig.NoLogo,
            observePollsUseCase = live(ObservePollUseCase::class.java),
            observeQuestionUseCase = live(ObserveQuestionUseCase::class.java),
            networkMonitor = NetworkMonitor(context),
            isHideTapToEnter = true,
            restreamEventRepository = live(RestreamEventRepository::class.java),
            trackingCommander = trackingCommander,
            progressTracker = live(LivestreamProgressTracker::class.java),
            syncTimerEngine = engine,
            transcriptionRepository = live(TranscriptionRepository::class.java),
            vttSubtitleRepository = live(VttSubtitleRepository::class.java),
        )
        // Runs whatever construction posted to the main looper before the first state is read; at
        // that point the page still shows its loading UI.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.uiState.value.showLoadingUi)

        // After view creation, the test waits for the server to record a channel join as a
        // (joinRef, topic) pair before it starts the livestream.
        viewModel.onViewCreated()
        waitUntil { channel.joined != null }
        viewModel.onLivestreamStarted()
        // Visible chat input marks the entered state; waiting on it covers the asynchronous switch
        // out of loading.
        waitUntil { viewModel.uiState.value.isChatInputVisible }
        val entered = viewModel.uiState.value
        assertFalse(entered.isSwipeAllowed)
        assertTrue(entered.isTitleVisible && entered.isPollVisible && entered.keepScreenOn)
        // Transcription is null, not false, until the channel reports it.
        assertEquals(null, entered.isTranscriptionEnabled)

        // Showing a poll hides the title and the chat messages; hiding the poll brings the title
        // back.
        viewModel.onPollVisibilityChanged(true)
        waitUntil { !viewModel.uiState.value.isTitleVisible }
        assertFalse(viewModel.uiState.value.isChatMessagesVisible)
        viewModel.onPollVisibilityChanged(false)
        waitUntil { viewModel.uiState.value.isTitleVisible }

        // Pushes a Phoenix-style array [joinRef, ref, topic, event, payload] on the joined topic,
        // here [joinRef, null, topic, "transcription_enabled", {"enabled": true}], which should
        // turn the flag from null to true.
        val (joinRef, topic) = channel.joined!!
        channel.socket!!.send(JSONArray(listOf(joinRef, null, topic, "transcription_enabled", JSONObject(mapOf("enabled" to true)))).toString())
        waitUntil { viewModel.uiState.value.isTranscriptionEnabled == true }
        // The engine was created by the test and handed in, so the test releases it.
        engine.release()
    }
}
