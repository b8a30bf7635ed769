/*
 * Builds each page's scope from three shared modules plus a local one whose bindings close over
 * videoId and version. Two pages therefore get separate repositories, timers and view models,
 * while sharing whatever the parent scope resolves.
 */
package com.zendevia.player.pager.videoplayer

import com.zendevia.common.CommonConstants
import com.zendevia.common.di.EMBED_INSTANCE_ID_QUALIFIER
import com.zendevia.common.di.FEED_ELEMENT_ID_QUALIFIER
import com.zendevia.common.di.MANUALLY_HANDLE_STORYBLOCK_APPEARANCE_QUALIFIER
import com.zendevia.common.di.PLAY_PAUSE_BUTTON_IN_VIDEO_VISIBILITY_QUALIFIER
import com.zendevia.common.di.STORY_BLOCK_ENABLE_AUTO_PAUSE_QUALIFIER
import com.zendevia.common.di.STORY_BLOCK_ENABLE_AUTO_PLAY_QUALIFIER
import com.zendevia.common.feed.Video
import com.zendevia.common.player.VideoPlayerVersion
import com.zendevia.di.android.viewModel
import com.zendevia.di.functions.scope
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.widget.poll.data.PollEventsRepositoryVideoImpl
import com.zendevia.player.common.widget.poll.domain.PollEventsRepository
import com.zendevia.player.common.widget.question.data.QuestionEventsRepositoryVideoImpl
import com.zendevia.player.common.widget.question.domain.QuestionEventsRepository
import com.zendevia.player.common.tracking.VastCommanderFactory
import com.zendevia.player.common.tracking.VideoWatchTimer
import com.zendevia.player.common.tracking.di.autoPlayVastCommanderModule
import com.zendevia.player.common.tracking.di.vastCommanderModule
import com.zendevia.player.pager.videoplayer.internal.VideoPlayerViewModel
import com.zendevia.shopping.shoppingPageModule

/**
 * One video page's own scope: its view model (given the page's [Video]), with its own tracking
 * commanders (played and auto-played) and watch timer (engaged after the short-video threshold of
 * its player version), the video's id and poll/question events for the poll and question views
 * of the page, and its own shopping (sheet and product cards). The rest comes from the player's
 * scope the page is bound under.
 */
internal fun videoPlayerFeatureScope(videoId: String, version: VideoPlayerVersion): DiScope = scope {
    // The shared modules go in first; the local module follows with the page's own bindings.
    module(vastCommanderModule)
    module(autoPlayVastCommanderModule)
    module(shoppingPageModule)
    module {
        // Lookups by FEED_ELEMENT_ID_QUALIFIER inside this scope get the video's id.
        singleProvide(FEED_ELEMENT_ID_QUALIFIER) { videoId }
        // Single providers give one instance per scope, so every poll view on the page reads the
        // same poll events repository; the question repository below works the same way.
        singleProvide<PollEventsRepository> {
            PollEventsRepositoryVideoImpl(videoId, provide(), provide(), provide(), PlayerLogger("Poll"))
        }
        singleProvide<QuestionEventsRepository> {
            QuestionEventsRepositoryVideoImpl(videoId, provide(), provide(), provide())
        }
        singleProvide {
            VideoWatchTimer(
                when (version) {
                    VideoPlayerVersion.V1 -> CommonConstants.ENGAGED_THRESHOLD_MILLIS_V1
                    VideoPlayerVersion.V2 -> CommonConstants.ENGAGED_THRESHOLD_MILLIS_V2_SV
                }
            )
        }
        // Whoever resolves this view model must pass a Video parameter. The tracking commander is
        // created on every creation of the view model, with that video, null as its second
        // argument and this page's id. videoId is the function's argument rather than a lookup, so
        // the view model always gets this page's id.
        viewModel { parameters ->
            VideoPlayerViewModel(
                embedInstanceId = provide(EMBED_INSTANCE_ID_QUALIFIER),
                videoId = videoId,
                moreOptionsViewHelper = provide(),
                storyBlockCompactStateProvider = provide(),
                storyBlockObservable = provide(),
                playerFeedElementRepository = provide(),
                enableAutoPlayInStoryBlock = provide(STORY_BLOCK_ENABLE_AUTO_PLAY_QUALIFIER),
                enableAutoPauseInStoryBlock = provide(STORY_BLOCK_ENABLE_AUTO_PAUSE_QUALIFIER),
                isPlayPauseButtonVisible = provide(PLAY_PAUSE_BUTTON_IN_VIDEO_VISIBILITY_QUALIFIER),
                manuallyHandleLifecycle = provide(MANUALLY_HANDLE_STORYBLOCK_APPEARANCE_QUALIFIER),
                fullscreenStateHolder = provide(),
                playerSharedViewModel = provide(),
                trackingCommander = provide<VastCommanderFactory>().create(parameters.get<Video>(), null, videoId),
            )
        }
    }
}
