/*
 * Builds one live page's DI scope, named by the streamable id plus a random UUID so that two pages
 * of the same livestream get distinct scopes. It creates the page's sync timer engine and IO
 * coroutine scope and packs them, together with the id, into one parameter set. With that set it
 * looks up the livestream's repositories and data sources from the parent scope, or from the
 * global scope when there is none, and keeps each as a single in this scope. View models take
 * these singles through provide(), so the widgets of one page share the same repository instances,
 * engine and scope instead of each building fresh factory instances.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live

import com.google.gson.Gson
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.toVideoInfo
import com.zendevia.channelconn.LivestreamWebSocketController
import com.zendevia.channelconn.announcement.LivestreamAnnouncementDataSource
import com.zendevia.channelconn.chat.LivestreamChatDataSource
import com.zendevia.channelconn.pinmessage.LivestreamPinMessageDataSource
import com.zendevia.channelconn.status.LivestreamStatusDataSource
import com.zendevia.common.CommonConstants
import com.zendevia.common.di.COROUTINE_SCOPE_IO_QUALIFIER
import com.zendevia.common.di.EMBED_INSTANCE_ID_QUALIFIER
import com.zendevia.common.di.FEED_ELEMENT_ID_QUALIFIER
import com.zendevia.common.di.PLAYER_HIDE_TAP_TO_ENTER_LIVESTREAM_QUALIFIER
import com.zendevia.common.feed.Streamable
import com.zendevia.common.player.LivestreamPlayerVersion
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.di.android.viewModel
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.parametersOf
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.module.factoryProvide
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.di.scope.DiScope
import com.zendevia.di.scope.DiScopeImpl
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.tracking.VastCommanderFactory
import com.zendevia.player.common.tracking.VideoWatchTimer
import com.zendevia.player.common.tracking.di.vastCommanderModule
import com.zendevia.player.common.widget.poll.domain.PollEventsRepository
import com.zendevia.player.common.widget.poll.domain.usecase.ObservePollUseCase
import com.zendevia.player.common.widget.question.domain.QuestionEventsRepository
import com.zendevia.player.common.widget.question.domain.usecase.ObserveQuestionUseCase
import com.zendevia.player.pager.livestreamplayer.internal.details.data.LivestreamDetailsRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.LivestreamDetailsApi
import com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.mapper.LivestreamDetailMapper
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.eventtracking.LivestreamEventPayloadBuilder
import com.zendevia.player.pager.livestreamplayer.internal.eventtracking.LivestreamProgressTracker
import com.zendevia.player.pager.livestreamplayer.internal.live.streamer.domain.ActiveStreamersRepository
import com.zendevia.player.pager.livestreamplayer.internal.live.widget.announcement.data.AnnouncementRepositoryLiveImpl
import com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.data.PausedRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.presentation.PausedViewModel
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.restream.RestreamEventRepository
import com.zendevia.player.pager.livestreamplayer.internal.restream.RestreamMessageLoader
import com.zendevia.player.pager.livestreamplayer.internal.restream.RestreamMessageRepository
import com.zendevia.player.pager.livestreamplayer.internal.sync.LivestreamSyncTimerEngine
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.presentation.AnnouncementViewModel
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.data.ChatMessagesRepositoryLiveImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.data.messages.LivestreamHistoryMessagesApi
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.data.messages.LivestreamHistoryPrivateMessagesApi
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.emoji.EmojisViewModel
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.emoji.EmojisViewModelV2
import com.zendevia.player.common.widget.giveaway.domain.GiveawayEventsRepository
import com.zendevia.player.common.widget.link.domain.LinkEventsRepository
import com.zendevia.player.common.widget.triviagiveaway.domain.TriviaGiveawayEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.input.ChatInputViewModel
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.ChatMessagesViewModel
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.pinmessage.PinMessageViewModel
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.domain.HeartRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.domain.usecase.SendHeartUseCase
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.presentation.HeartViewModel
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.HighlightProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.SoldOutProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.UpdateProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.domain.TranscriptionRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.presentation.TranscriptionViewModel
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.usecase.UpdateUsernameUseCase
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.presentation.UpdateUsernameViewModel
import com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.domain.ViewerCountRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.presentation.ViewerCountViewModel
import com.zendevia.player.pager.livestreamplayer.internal.widget.vttsubtitle.VttSubtitleRepository
import com.zendevia.shopping.shoppingPageModule
import com.zendevia.storage.KeyValueStorage
import com.zendevia.uikit.util.KeyboardUtils
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * One live page's own scope (its id names the livestream): the page's sync timer and coroutine
 * scope, the livestream's repositories looked up from the livestream player's module with them
 * (so that the page's widgets share one timeline), the live chat, the page's tracking and
 * shopping, and the view models of the page and of the widgets its layout holds. The rest comes
 * from the player's scope the page is bound under. A restream's chat also replays the restreamed
 * messages.
 */
internal fun livestreamLiveScope(
    videoId: String,
    streamableId: String,
    isRestream: Boolean,
    version: LivestreamPlayerVersion = LivestreamPlayerVersion.V1,
): DiScope = DiScopeImpl("$streamableId-${UUID.randomUUID()}").apply {
    // Captured so that live() can read this scope's parent when a binding is built, not when the
    // scope is declared.
    val page = this
    // One engine per page scope. Every repository looked up through live(), the chat repository
    // and LiveViewModel receive this same instance.
    val engine = LivestreamSyncTimerEngine()
    // SupervisorJob keeps one failing child coroutine from cancelling the page's other work on
    // this scope.
    val io = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    // The three values the livestream player's module reads back with id(), engine() and io();
    // live() passes this set to every lookup.
    val params = parametersOf(
        DiParameter(streamableId, FEED_ELEMENT_ID_QUALIFIER),
        DiParameter(engine),
        DiParameter(io, COROUTINE_SCOPE_IO_QUALIFIER),
    )

    // The livestream's bindings of the player's scope, named by this page's parameters.
    fun <T> live(cls: Class<T>): T =
        (page.parentScope ?: GlobalDiScope).provide(createKey("", cls), params)

    // Scope-local modules for ad tracking commanders and the page's shopping.
    module(vastCommanderModule)
    module(shoppingPageModule)
    module {
        // The same id, engine and scope are also bound here, so view models that provide() them
        // get the instances that the live() lookups received.
        singleProvide(FEED_ELEMENT_ID_QUALIFIER) { streamableId }
        singleProvide { engine }
        singleProvide(COROUTINE_SCOPE_IO_QUALIFIER) { io }
        singleProvide<Streamable> {
            // Throws IllegalArgumentException with this message when the feed holds no element
            // with this id, or when that element is not a Streamable.
            requireNotNull(provide<PlayerFeedElementRepository>().getFeedElementById(streamableId) as? Streamable) {
                "Cannot proceed without streamable!"
            }
        }
        // Combines the streamable with the feed's type, channel and playlist and the embed
        // instance id.
        singleProvide {
            val feedResourceInfoProvider = provide<FeedResourceInfoProvider>()
            provide<Streamable>().toVideoInfo(
                embedInstanceId = provide(EMBED_INSTANCE_ID_QUALIFIER),
                feedType = feedResourceInfoProvider.feedType,
                channelId = feedResourceInfoProvider.channelId,
                playlistId = feedResourceInfoProvider.playlistId,
            )
        }
        singleProvide { LivestreamLogger("Live") }
        // Counts watch time against the engaged threshold constant.
        singleProvide { VideoWatchTimer(CommonConstants.ENGAGED_THRESHOLD_MILLIS_V1) }
        // A factory, so each lookup gets a new instance.
        factoryProvide { KeyboardUtils() }

        // Each single here caches the first result of a live() lookup. Without it, every provide()
        // from a view model would reach the factory again and build another repository, splitting
        // the page's widgets across separate instances.
        singleProvide { live(LivestreamStatusDataSource::class.java) }
        singleProvide { live(LivestreamWebSocketController::class.java) }
        singleProvide { live(UpdateProductEventsRepository::class.java) }
        singleProvide { live(SoldOutProductEventsRepository::class.java) }
        singleProvide { live(HighlightProductEventsRepository::class.java) }
        singleProvide { live(ActiveStreamersRepository::class.java) }
        singleProvide { live(UsernameRepository::class.java) }
        singleProvide { live(PollEventsRepository::class.java) }
        singleProvide { live(QuestionEventsRepository::class.java) }
        singleProvide { live(GiveawayEventsRepository::class.java) }
        singleProvide { live(TriviaGiveawayEventsRepository::class.java) }
        singleProvide { live(LinkEventsRepository::class.java) }
        singleProvide { live(HeartRepository::class.java) }
        singleProvide { live(ViewerCountRepository::class.java) }
        singleProvide { live(TranscriptionRepository::class.java) }
        singleProvide { live(VttSubtitleRepository::class.java) }
        singleProvide { live(RestreamEventRepository::class.java) }
        singleProvide { live(LivestreamProgressTracker::class.java) }
        // Built here rather than through the module: it combines live chat and pin-message sources
        // from live(), two history APIs sharing one HTTP client, the stored guest id, and the
        // page's engine and scope.
        singleProvide<ChatMessagesRepository> {
            val httpClient = provide<com.zendevia.network.http.HttpClient>()
            ChatMessagesRepositoryLiveImpl(
                guestId = provide<KeyValueStorage>().getString(CommonConstants.KEY_GUEST_ID),
                livestreamId = streamableId,
                livestreamChatDataSource = live(LivestreamChatDataSource::class.java),
                livestreamPinMessageDataSource = live(LivestreamPinMessageDataSource::class.java),
                livestreamHistoryMessagesApi = LivestreamHistoryMessagesApi(httpClient),
                livestreamHistoryPrivateMessagesApi = LivestreamHistoryPrivateMessagesApi(httpClient),
                syncTimerEngine = engine,
                scope = io,
            )
        }
        // Fetches this livestream's details on the page's IO scope, decoding with the provided
        // Gson.
        singleProvide<LivestreamDetailsRepository> {
            LivestreamDetailsRepositoryImpl(
                LivestreamDetailsApi(provide(), provide<Gson>()),
                LivestreamDetailMapper(),
                streamableId,
                io,
            )
        }

        // Takes nearly every single above. The poll and question use cases wrap this page's cached
        // repositories, and the tracking commander is created for this streamable, its status and
        // the video id whenever the view model is built.
        viewModel {
            LiveViewModel(
                version = version,
                streamable = provide(),
                videoInfo = provide<VideoInfo>(),
                playerSharedViewModel = provide(),
                livestreamStatusDataSource = provide(),
                livestreamWebSocketController = provide(),
                updateProductEventsRepository = provide(),
                activeStreamersRepository = provide(),
                usernameRepository = provide(),
                soldOutProductEventsRepository = provide(),
                highlightProductEventsRepository = provide(),
                logger = provide(),
                livestreamEventPayloadBuilder = LivestreamEventPayloadBuilder,
                timeHelper = provide(),
                hostAppAnalyticsReporter = provide(),
                subtitleHelper = provide(),
                storyBlockCompactStateProvider = provide(),
                storyBlockObservable = provide(),
                fullscreenStateHolder = provide(),
                storyBlockEnteredLivestreamsController = provide(),
                audioStateObservable = provide(),
                pipObservable = provide(),
                embedInstanceId = provide(EMBED_INSTANCE_ID_QUALIFIER),
                logoConfig = provide(),
                observePollsUseCase = ObservePollUseCase(provide()),
                observeQuestionUseCase = ObserveQuestionUseCase(provide()),
                networkMonitor = provide(),
                isHideTapToEnter = provide(PLAYER_HIDE_TAP_TO_ENTER_LIVESTREAM_QUALIFIER),
                restreamEventRepository = provide(),
                trackingCommander = provide<VastCommanderFactory>()
                    .create(provide<Streamable>(), provide<Streamable>().status, videoId),
                progressTracker = provide(),
                syncTimerEngine = engine,
                transcriptionRepository = provide(),
                vttSubtitleRepository = provide(),
            )
        }
        // The fifth argument is a restream message repository only when isRestream is true, and
        // null for an ordinary livestream.
        viewModel {
            ChatMessagesViewModel(
                provide(),
                provide(),
                provide(),
                provide(),
                if (isRestream) {
                    // Replays the restreamed messages for this id and guest id, loaded with the
                    // loader's default config.
                    RestreamMessageRepository(
                        streamableId,
                        provide<KeyValueStorage>().getString(CommonConstants.KEY_GUEST_ID),
                        RestreamMessageLoader(provide(), RestreamMessageLoader.LoadConfig()),
                        provide(),
                        provide(),
                    )
                } else {
                    null
                },
                false,
                provide(),
            )
        }
        // Receives the player version, as LiveViewModel does.
        viewModel {
            ChatInputViewModel(version, provide(), provide(), provide(), provide(), provide(), provide())
        }
        viewModel { EmojisViewModel(provide(), provide(), provide(), provide(), provide()) }
        viewModel { EmojisViewModelV2(provide(), provide(), provide(), provide(), provide(), provide()) }
        viewModel { TranscriptionViewModel(provide()) }
        viewModel { PinMessageViewModel(provide(), provide(), provide(), null, provide()) }
        // The use case is created per view model, bound to this livestream's id.
        viewModel {
            UpdateUsernameViewModel(
                provide(),
                UpdateUsernameUseCase(streamableId, provide(), provide()),
                provide(),
            )
        }
        // The send-heart use case is created with each view model, over the page's heart
        // repository.
        viewModel { HeartViewModel(provide(), SendHeartUseCase(provide(), provide())) }
        viewModel { ViewerCountViewModel(provide(), provide()) }
        // The announcement source is looked up with the page's parameters, but it is not cached:
        // each new view model wraps a fresh lookup in its own repository.
        viewModel { AnnouncementViewModel(AnnouncementRepositoryLiveImpl(live(LivestreamAnnouncementDataSource::class.java))) }
        // Built over a repository created per view model.
        viewModel { PausedViewModel(PausedRepositoryImpl(provide())) }
    }
}
