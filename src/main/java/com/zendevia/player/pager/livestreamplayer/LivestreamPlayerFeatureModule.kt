/*
 * Declares, as factories, the per-livestream repositories and use cases that a live page looks up,
 * so each lookup builds new instances. Every entry reads its inputs from the parameters the lookup
 * carries. The local helpers pull out the id, the sync timer engine and the IO scope, and
 * provide(parametersHolder = this) passes those same parameters on to nested lookups such as the
 * channel data sources. Dependencies fetched with a bare provide() are resolved without the page's
 * parameters. A caller that wants one shared instance per page must cache the result itself, as
 * the live page's scope does by wrapping each lookup in a single.
 */
package com.zendevia.player.pager.livestreamplayer

import com.zendevia.common.di.COROUTINE_SCOPE_IO_QUALIFIER
import com.zendevia.common.di.DEVICE_ID_QUALIFIER
import com.zendevia.common.di.FEED_ELEMENT_ID_QUALIFIER
import com.zendevia.common.video.VttDownloader
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.factoryProvide
import com.zendevia.di.module.provide
import com.zendevia.player.common.widget.giveaway.domain.GiveawayEventsRepository
import com.zendevia.player.common.widget.poll.domain.PollEventsRepository
import com.zendevia.player.common.widget.poll.domain.usecase.ObservePollUseCase
import com.zendevia.player.common.widget.question.domain.QuestionEventsRepository
import com.zendevia.player.common.widget.question.domain.usecase.ObserveQuestionUseCase
import com.zendevia.player.common.widget.triviagiveaway.domain.TriviaGiveawayEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.eventtracking.LivestreamProgressTracker
import com.zendevia.player.pager.livestreamplayer.internal.eventtracking.LivestreamProgressTrackerImpl
import com.zendevia.player.pager.livestreamplayer.internal.live.streamer.data.ActiveStreamersRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.live.streamer.domain.ActiveStreamersRepository
import com.zendevia.player.pager.livestreamplayer.internal.live.widget.username.data.UsernameRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayActionsApi
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayActionsRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.messages.LivestreamReplayMessagesApi
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.messages.LivestreamReplayMessagesRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.messages.LivestreamReplayPrivateMessagesApi
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.messages.LivestreamReplayMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.restream.RestreamEventRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.data.GiveawayEventsRepositoryLiveImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.data.HeartRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.domain.HeartRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.poll.data.PollEventsRepositoryLiveImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.data.HighlightProductEventsRepositoryLiveImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.data.SoldOutProductEventsRepositoryLiveImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.data.UpdateProductEventsRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.HighlightProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.SoldOutProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.UpdateProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.question.data.QuestionEventsRepositoryLiveImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.data.TranscriptionRepositoryLiveImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.domain.TranscriptionRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.data.TriviaGiveawayEventsRepositoryLiveImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.data.ViewerCountRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.domain.ViewerCountRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.vttsubtitle.VttSubtitleRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.vttsubtitle.VttSubtitleRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.sync.LivestreamSyncTimerEngine

/**
 * The live page's repositories and use cases over its livestream's channel. Each lookup names the
 * livestream by the `feedElementId` parameter (the channel's data sources read it from the same
 * parameters) and hands in the page's own [LivestreamSyncTimerEngine] and coroutine scope
 * (COROUTINE_SCOPE_IO_QUALIFIER), so that one page's repositories share one timeline.
 */
val livestreamPlayerFeatureModule: DiModule = module {
    // These helpers are extensions on ParametersHolder, and inside each factory lambda the
    // receiver is the lookup's holder. So id(), engine() and io() read that lookup's parameters,
    // which the lookup has to carry.
    fun ParametersHolder.id(): String = get(FEED_ELEMENT_ID_QUALIFIER)
    fun ParametersHolder.engine(): LivestreamSyncTimerEngine = get()
    fun ParametersHolder.io(): kotlinx.coroutines.CoroutineScope = get(COROUTINE_SCOPE_IO_QUALIFIER)

    // Takes neither the engine nor the IO scope, only a source looked up with the same parameters.
    factoryProvide<UpdateProductEventsRepository> { UpdateProductEventsRepositoryImpl(provide(parametersHolder = this)) }
    // The sold-out and highlight repositories get the lookup's engine and scope, so their events
    // follow the page's timeline.
    factoryProvide<SoldOutProductEventsRepository> {
        SoldOutProductEventsRepositoryLiveImpl(provide(parametersHolder = this), engine(), io())
    }
    factoryProvide<HighlightProductEventsRepository> {
        HighlightProductEventsRepositoryLiveImpl(provide(parametersHolder = this), engine(), io())
    }
    // Gets only a parameterised source; no engine or scope.
    factoryProvide<ActiveStreamersRepository> { ActiveStreamersRepositoryImpl(provide(parametersHolder = this)) }
    // Each lookup creates its own logger tagged "Username".
    factoryProvide<UsernameRepository> {
        UsernameRepositoryImpl(id(), provide(parametersHolder = this), LivestreamLogger("Username"))
    }
    // The second dependency is looked up without the page's parameters. The engine and scope come
    // from the lookup.
    factoryProvide<PollEventsRepository> {
        PollEventsRepositoryLiveImpl(provide(parametersHolder = this), provide(), engine(), io())
    }
    // The repository inside is a new factory instance built for this use case, separate from any
    // repository a caller already holds for the same livestream.
    factoryProvide { ObservePollUseCase(provide<PollEventsRepository>(parametersHolder = this)) }
    // Same shape as the poll repository: a parameterised source, one unparameterised dependency,
    // then the engine and scope.
    factoryProvide<QuestionEventsRepository> {
        QuestionEventsRepositoryLiveImpl(provide(parametersHolder = this), provide(), engine(), io())
    }
    factoryProvide { ObserveQuestionUseCase(provide<QuestionEventsRepository>(parametersHolder = this)) }
    factoryProvide<GiveawayEventsRepository> {
        GiveawayEventsRepositoryLiveImpl(provide(parametersHolder = this), provide(), engine(), io())
    }
    // Two of its dependencies are resolved without the page's parameters.
    factoryProvide<TriviaGiveawayEventsRepository> {
        TriviaGiveawayEventsRepositoryLiveImpl(provide(parametersHolder = this), provide(), provide(), engine(), io())
    }
    // Follows the page's engine and scope like the widget event repositories.
    factoryProvide<TranscriptionRepository> { TranscriptionRepositoryLiveImpl(provide(parametersHolder = this), engine(), io()) }
    factoryProvide<HeartRepository> { HeartRepositoryImpl(provide(parametersHolder = this)) }
    factoryProvide<ViewerCountRepository> { ViewerCountRepositoryImpl(provide(parametersHolder = this)) }
    // Ignores the lookup's parameters entirely; only the downloader's dependency is provided.
    factoryProvide<VttSubtitleRepository> { VttSubtitleRepositoryImpl(VttDownloader(provide())) }
    // Wraps its own replay actions repository for the lookup's id, separate from the one bound
    // just below.
    factoryProvide {
        RestreamEventRepository(LivestreamReplayActionsRepositoryImpl(id(), LivestreamReplayActionsApi(provide())))
    }
    // Resolved without the page's parameters.
    factoryProvide<LivestreamProgressTracker> { LivestreamProgressTrackerImpl(provide()) }
    // A replay page's actions and chat, from the server; the messages take the page's detail repository as a parameter.
    factoryProvide<LivestreamReplayActionsRepository> { LivestreamReplayActionsRepositoryImpl(id(), LivestreamReplayActionsApi(provide())) }
    // The device id is looked up with its qualifier outside the parameters, while the final get()
    // reads from the lookup's parameters.
    factoryProvide<LivestreamReplayMessagesRepository> {
        LivestreamReplayMessagesRepositoryImpl(
            provide(DEVICE_ID_QUALIFIER), id(), LivestreamReplayMessagesApi(provide()),
            LivestreamReplayPrivateMessagesApi(provide()), get(),
        )
    }
}
