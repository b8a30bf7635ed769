/*
 * Builds the DI scope a replay page resolves from, named by the streamable id plus a random UUID,
 * so two calls for the same livestream still give two differently named scopes. Every binding is a
 * per-scope single or a view model, so all consumers inside one scope share one instance of each.
 * The actions and messages repositories are fetched from the global scope with this livestream's
 * id as a parameter. The widget, chat and announcement repositories here then receive them through
 * provide(), and the replay view model drives them through its load, proceed and reset use cases.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay

import com.zendevia.analyticsevents.toVideoInfo
import com.zendevia.common.CommonConstants
import com.zendevia.common.di.EMBED_INSTANCE_ID_QUALIFIER
import com.zendevia.common.di.FEED_ELEMENT_ID_QUALIFIER
import com.zendevia.common.di.MANUALLY_HANDLE_STORYBLOCK_APPEARANCE_QUALIFIER
import com.zendevia.common.di.STORY_BLOCK_ENABLE_AUTO_PLAY_QUALIFIER
import com.zendevia.common.feed.Streamable
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.player.LivestreamPlayerVersion
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.android.viewModel
import com.zendevia.di.common.createKey
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.di.scope.DiScope
import com.zendevia.di.scope.DiScopeImpl
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.tracking.VastCommanderFactory
import com.zendevia.player.common.tracking.VideoWatchTimer
import com.zendevia.player.common.tracking.di.vastCommanderModule
import com.zendevia.player.common.widget.giveaway.domain.GiveawayEventsRepository
import com.zendevia.player.common.widget.link.domain.LinkEventsRepository
import com.zendevia.player.common.widget.poll.domain.PollEventsRepository
import com.zendevia.player.common.widget.question.domain.QuestionEventsRepository
import com.zendevia.player.common.widget.triviagiveaway.domain.TriviaGiveawayEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.details.data.LivestreamDetailsRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.LivestreamDetailsApi
import com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.mapper.LivestreamDetailMapper
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.eventtracking.LivestreamEventPayloadBuilder
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.messages.LivestreamReplayMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.usecase.LoadReplayCachesUseCase
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.usecase.ProceedReplayEventsPositionUseCase
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.usecase.ResetReplayEventsToPositionUseCase
import com.zendevia.player.pager.livestreamplayer.internal.replay.widget.announcement.data.AnnouncementRepositoryReplayImpl
import com.zendevia.player.pager.livestreamplayer.internal.replay.widget.chat.data.ChatMessagesRepositoryReplayImpl
import com.zendevia.player.pager.livestreamplayer.internal.replay.widget.username.data.UsernameRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.domain.AnnouncementRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.presentation.AnnouncementViewModel
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.ChatMessagesViewModel
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.pinmessage.PinMessageViewModel
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.data.GiveawayEventsRepositoryReplayImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.link.data.LinkEventsRepositoryReplayImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.poll.data.PollEventsRepositoryReplayImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.data.HighlightProductEventsRepositoryReplayImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.data.SoldOutProductEventsRepositoryReplayImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.HighlightProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.SoldOutProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.UpdateProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.question.data.QuestionEventsRepositoryReplayImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.data.TriviaGiveawayEventsRepositoryReplayImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import com.zendevia.shopping.shoppingPageModule
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The replay screen's own scope (its id names the livestream): the livestream and its detail, one
 * replay actions and one replay messages repository (from `livestreamPlayerFeatureModule`) that all
 * the page's replay repositories play from, the chat, pin and announcement view models, the replay
 * view model and its tracking commander (for the trailer's [videoId]; engaged after the threshold
 * of the player version), and its own shopping. The rest comes from the player's scope the screen
 * is bound under.
 */
internal fun livestreamReplayScope(
    videoId: String,
    streamableId: String,
    playerVersion: LivestreamPlayerVersion = LivestreamPlayerVersion.V1,
): DiScope = DiScopeImpl("$streamableId-${UUID.randomUUID()}").apply {
    // The streamable's id under the feed element qualifier, handed as parameters to the global
    // scope when it builds the actions repository, so the global module receives this livestream's
    // id.
    val byId = ParametersHolder(listOf(DiParameter(streamableId, FEED_ELEMENT_ID_QUALIFIER)))
    module(vastCommanderModule)
    module(shoppingPageModule)
    module {
        // Binds the raw id so bindings in this scope and its included modules can ask for it by
        // the feed element qualifier.
        singleProvide(FEED_ELEMENT_ID_QUALIFIER) { streamableId }
        singleProvide<Streamable> {
            // `as? Streamable` turns a missing element or one of another type into null, so
            // requireNotNull throws IllegalArgumentException with this message when the Streamable
            // is first resolved. That failure reaches both the video info binding and the replay
            // view model, which both need it.
            requireNotNull(provide<PlayerFeedElementRepository>().getFeedElementById(streamableId) as? Streamable) {
                "Cannot proceed without livestream $streamableId!"
            }
        }
        // the V2 page's interaction views track against the livestream's video info
        singleProvide {
            // Feed type, channel and playlist come from the feed resource info provider, and the
            // embed instance id from its qualifier. The streamable is this scope's single, so the
            // video info describes the same livestream the view model plays.
            val feedResourceInfo = provide<FeedResourceInfoProvider>()
            provide<Streamable>().toVideoInfo(
                embedInstanceId = provide(EMBED_INSTANCE_ID_QUALIFIER), feedType = feedResourceInfo.feedType,
                channelId = feedResourceInfo.channelId, playlistId = feedResourceInfo.playlistId,
            )
        }
        // Details are fetched through an API built from two injected dependencies and keyed by the
        // streamable id. The repository gets its own IO coroutine scope with a SupervisorJob, so
        // one failed child job does not cancel the others. The messages parameters, the chat's
        // enabled flag and the replay view model all read this one instance.
        singleProvide<LivestreamDetailsRepository> {
            LivestreamDetailsRepositoryImpl(
                LivestreamDetailsApi(provide(), provide()), LivestreamDetailMapper(), streamableId,
                CoroutineScope(SupervisorJob() + Dispatchers.IO),
            )
        }
        // The page keeps one of each, built by the module bound above this scope.
        singleProvide<LivestreamReplayActionsRepository> { GlobalDiScope.provide(createKey("", LivestreamReplayActionsRepository::class.java), byId) }
        singleProvide<LivestreamReplayMessagesRepository> {
            // Unlike the actions lookup, the messages one also passes this scope's details
            // repository next to the id, so that repository is resolved before the global lookup
            // runs.
            val parameters = ParametersHolder(listOf(DiParameter(streamableId, FEED_ELEMENT_ID_QUALIFIER), DiParameter(provide<LivestreamDetailsRepository>())))
            GlobalDiScope.provide(createKey("", LivestreamReplayMessagesRepository::class.java), parameters)
        }
        singleProvide<HighlightProductEventsRepository> { HighlightProductEventsRepositoryReplayImpl(provide()) }
        // A replay's product list does not change as it plays: no update events (the live module's come from its channel).
        singleProvide<UpdateProductEventsRepository?> { null }
        // Each replay widget repository here takes the streamable id where it needs one, its other
        // dependencies through provide(), and a logger tagged with its widget's name, so their log
        // lines can be told apart.
        singleProvide<SoldOutProductEventsRepository> {
            SoldOutProductEventsRepositoryReplayImpl(streamableId, provide(), LivestreamLogger("SoldOut"))
        }
        singleProvide<PollEventsRepository> {
            PollEventsRepositoryReplayImpl(streamableId, provide(), provide(), provide(), LivestreamLogger("Poll"))
        }
        singleProvide<QuestionEventsRepository> {
            QuestionEventsRepositoryReplayImpl(streamableId, provide(), provide(), provide(), provide(), LivestreamLogger("Question"))
        }
        singleProvide<GiveawayEventsRepository> {
            GiveawayEventsRepositoryReplayImpl(streamableId, provide(), provide(), LivestreamLogger("Giveaway"))
        }
        singleProvide<TriviaGiveawayEventsRepository> {
            TriviaGiveawayEventsRepositoryReplayImpl(streamableId, provide(), provide(), LivestreamLogger("TriviaGiveaway"))
        }
        singleProvide<LinkEventsRepository> {
            LinkEventsRepositoryReplayImpl(streamableId, provide(), provide(), LivestreamLogger("Link"))
        }
        singleProvide<UsernameRepository> { UsernameRepositoryImpl() }
        singleProvide<AnnouncementRepository> { AnnouncementRepositoryReplayImpl(provide()) }
        // Arguments resolve by the constructor's types to this scope's messages, actions and
        // details repositories. Messages feed the chat and its resets, actions feed the pins and
        // their resets, and details decide whether the chat shows at all.
        singleProvide<ChatMessagesRepository> { ChatMessagesRepositoryReplayImpl(provide(), provide(), provide()) }
        // The engaged threshold depends on the player version. The when is used as an argument and
        // must be exhaustive, so a new LivestreamPlayerVersion must be handled here before this
        // compiles.
        singleProvide {
            VideoWatchTimer(
                when (playerVersion) {
                    LivestreamPlayerVersion.V1 -> CommonConstants.ENGAGED_THRESHOLD_MILLIS_V1
                    LivestreamPlayerVersion.V2 -> CommonConstants.ENGAGED_THRESHOLD_MILLIS_V2
                }
            )
        }
        // Each viewModel binding builds from this scope, so the announcement, chat and pin view
        // models read the replay repositories bound above rather than live ones.
        viewModel { AnnouncementViewModel(provide()) }
        viewModel {
            // isReplay is set here. The replay chat repository it reads returns null for every
            // send and emits no moderation.
            ChatMessagesViewModel(provide(), provide(), provide(), provide(), null, isReplay = true, timeHelper = provide())
        }
        viewModel { PinMessageViewModel(provide(), provide(), provide(), null, provide()) }
        viewModel {
            // Actions and messages are resolved once and shared by all three use cases. Loading
            // the caches, proceeding and resetting therefore act on the same instances the chat
            // and widget repositories stream from. The reset use case is given only the actions
            // repository.
            val actions = provide<LivestreamReplayActionsRepository>()
            val messages = provide<LivestreamReplayMessagesRepository>()
            // The tracking commander is created from this scope's streamable with the REPLAY
            // status and the videoId passed in, which is a separate argument from the streamable's
            // id.
            ReplayViewModel(
                embedInstanceId = provide(EMBED_INSTANCE_ID_QUALIFIER),
                streamable = provide(),
                loadReplayCachesUseCase = LoadReplayCachesUseCase(actions, messages),
                proceedReplayEventsPositionUseCase = ProceedReplayEventsPositionUseCase(actions, messages),
                resetReplayEventsToPositionUseCase = ResetReplayEventsToPositionUseCase(actions),
                highlightProductEventsRepository = provide(),
                logger = LivestreamLogger("Replay"),
                livestreamEventPayloadBuilder = LivestreamEventPayloadBuilder,
                timeHelper = provide(),
                storyBlockCompactStateProvider = provide(),
                storyBlockObservable = provide(),
                detailsRepository = provide(),
                pipObservable = provide(),
                enableAutoPlayInStoryBlock = provide(STORY_BLOCK_ENABLE_AUTO_PLAY_QUALIFIER),
                handleAppearanceManually = provide(MANUALLY_HANDLE_STORYBLOCK_APPEARANCE_QUALIFIER),
                playerSharedViewModel = provide(),
                fullscreenStateHolder = provide(),
                trackingCommander = provide<VastCommanderFactory>()
                    .create(provide<Streamable>(), LivestreamStatus.REPLAY, videoId),
            )
        }
    }
}
