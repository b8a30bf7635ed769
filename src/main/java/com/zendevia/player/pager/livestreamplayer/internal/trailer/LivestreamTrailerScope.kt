/*
 * Builds a trailer page's DI scope with the scope builder. Within it, the feed element id, a watch
 * timer, a details repository and the trailer view model are bound, and the tracking and shopping
 * modules are added. The view model reads the livestream from the feed element repository when it
 * is created. It hands that livestream, its status and the trailer's video id to the tracking
 * commander factory, and receives the details repository bound here.
 */
package com.zendevia.player.pager.livestreamplayer.internal.trailer

import com.google.gson.Gson
import com.zendevia.common.CommonConstants
import com.zendevia.common.di.EMBED_INSTANCE_ID_QUALIFIER
import com.zendevia.common.di.FEED_ELEMENT_ID_QUALIFIER
import com.zendevia.common.di.MANUALLY_HANDLE_STORYBLOCK_APPEARANCE_QUALIFIER
import com.zendevia.common.di.STORY_BLOCK_ENABLE_AUTO_PLAY_QUALIFIER
import com.zendevia.common.feed.Livestream
import com.zendevia.common.player.LivestreamCountDownOption
import com.zendevia.common.player.VideoPlayerVersion
import com.zendevia.di.android.viewModel
import com.zendevia.di.functions.scope
import com.zendevia.di.module.provide
import com.zendevia.di.module.provideOrNull
import com.zendevia.di.module.singleProvide
import com.zendevia.di.scope.DiScope
import com.zendevia.network.http.HttpClient
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.tracking.VastCommanderFactory
import com.zendevia.player.common.tracking.VideoWatchTimer
import com.zendevia.player.common.tracking.di.vastCommanderModule
import com.zendevia.player.pager.livestreamplayer.internal.details.data.LivestreamDetailsRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.LivestreamDetailsApi
import com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.mapper.LivestreamDetailMapper
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.eventtracking.LivestreamEventPayloadBuilder
import com.zendevia.shopping.shoppingPageModule
import com.zendevia.viewoptions.ViewOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * One trailer page's own scope: its view model, with the trailer's tracking commander (its watch
 * timer engaged after the threshold of the player version), the livestream's details (its deals,
 * fetched once), the count-down option of the player's view options (the defaults without
 * them) and its own shopping. The rest comes from the player's scope the page is bound under.
 */
internal fun livestreamTrailerScope(
    videoId: String,
    currentLivestreamId: String,
    videoPlayerVersion: VideoPlayerVersion,
): DiScope = scope {
    module(vastCommanderModule)
    module(shoppingPageModule)
    module {
        // Lets the included modules, and any lookup by the feed element qualifier, resolve the
        // current livestream's id.
        singleProvide(FEED_ELEMENT_ID_QUALIFIER) { currentLivestreamId }
        // For V2 the threshold is the _SV constant, unlike the replay scope, which uses
        // ENGAGED_THRESHOLD_MILLIS_V2 for its V2. The when is exhaustive over VideoPlayerVersion,
        // so a new version must be handled here before this compiles.
        singleProvide {
            VideoWatchTimer(
                when (videoPlayerVersion) {
                    VideoPlayerVersion.V1 -> CommonConstants.ENGAGED_THRESHOLD_MILLIS_V1
                    VideoPlayerVersion.V2 -> CommonConstants.ENGAGED_THRESHOLD_MILLIS_V2_SV
                }
            )
        }
        // The HTTP client and Gson are named by type explicitly. The repository is keyed by the
        // current livestream's id and runs on its own IO scope with a SupervisorJob, so a failed
        // child job leaves the others running.
        singleProvide<LivestreamDetailsRepository> {
            LivestreamDetailsRepositoryImpl(
                LivestreamDetailsApi(provide<HttpClient>(), provide<Gson>()), LivestreamDetailMapper(),
                currentLivestreamId, CoroutineScope(SupervisorJob() + Dispatchers.IO),
            )
        }
        viewModel {
            // Precondition: the feed element repository must hold this id as a Livestream. If the
            // element is missing or of another type, the hard cast throws when the view model is
            // created, and no trailer view model is built.
            val livestream = provide<PlayerFeedElementRepository>().getFeedElementById(currentLivestreamId) as Livestream
            // If ViewOptions, its player option or its count-down option is absent, the count-down
            // falls back to a builder's defaults. For example, with no ViewOptions bound,
            // provideOrNull gives null, so LivestreamCountDownOption.Builder().build() is used.
            // The commander receives the livestream's own status, not a fixed one.
            TrailerViewModel(
                embedInstanceId = provide(EMBED_INSTANCE_ID_QUALIFIER),
                livestreamId = currentLivestreamId,
                storyBlockCompactStateProvider = provide(),
                storyBlockObservable = provide(),
                livestreamCountDownOption = provideOrNull<ViewOptions>()?.playerOption?.livestreamCountDownOption
                    ?: LivestreamCountDownOption.Builder().build(),
                timeHelper = provide(),
                livestreamEventPayloadBuilder = LivestreamEventPayloadBuilder,
                playerFeedElementRepository = provide(),
                enableAutoPlayInStoryBlock = provide(STORY_BLOCK_ENABLE_AUTO_PLAY_QUALIFIER),
                handleAppearanceManually = provide(MANUALLY_HANDLE_STORYBLOCK_APPEARANCE_QUALIFIER),
                fullscreenStateHolder = provide(),
                detailsRepository = provide(),
                trackingCommander = provide<VastCommanderFactory>().createForTrailer(livestream, livestream.status, videoId),
            )
        }
    }
}
