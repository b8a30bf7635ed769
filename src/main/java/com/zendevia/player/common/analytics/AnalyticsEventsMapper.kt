/*
 * Converts player lifecycle, click, engagement and shopping events into analytics event objects.
 * Each public method first builds a VideoInfo from the payload when it is a FeedElement. That
 * VideoInfo combines the embed instance id, the feed type, channel and playlist ids from the
 * FeedResourceInfoProvider, and the autoplay status at call time. The method then picks the
 * analytics class matching its input. PlayerEvent-based methods treat progress.current as
 * milliseconds and divide it by 1000 to pass seconds along. A payload that is not a FeedElement
 * gives a null VideoInfo but still an event. Unmatched inputs return null from the
 * nullable-returning methods.
 */
package com.zendevia.player.common.analytics

import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.player.PlayerLifecycleAnalyticsEvent
import com.zendevia.analyticsevents.player.VideoAnalyticsEvent
import com.zendevia.analyticsevents.player.VideoEngagedEvent
import com.zendevia.analyticsevents.shopping.ShoppingAnalyticsEvent
import com.zendevia.analyticsevents.toVideoInfo
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Streamable
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.player.common.Playable
import com.zendevia.player.common.autoplay.AutoPlayStatusObservable
import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.shopping.ShoppingTrackingEvent

import kotlin.reflect.KClass

/**
 * Holds no mutable state of its own; the provider ids and autoPlayStatus are read on every call
 * rather than cached, so two calls for the same playable can carry different values.
 */
internal class AnalyticsEventsMapper(
    private val feedResourceInfoProvider: FeedResourceInfoProvider,
    private val embedInstanceId: String,
    private val autoPlayStatusObservable: AutoPlayStatusObservable
) {

    /**
     * Builds a click event from its class. Progress is passed through unconverted and only to the
     * play, pause and resume events; for example, OnClickToPause::class with progress 12.5 gives
     * OnClickToPause(videoInfo, 12.5). Any other class returns null, including OnImpression, which
     * has its own overload.
     */
    fun mapVideoAnalyticsEvent(
        eventType: KClass<out VideoAnalyticsEvent>,
        playable: Playable,
        progress: Double? = null
    ): VideoAnalyticsEvent? {
        // Safe cast: a payload of another type yields null here instead of throwing, and the event
        // is still built with a null VideoInfo.
        val videoInfo: VideoInfo? = (playable.payload as? FeedElement)?.let {
            it.toVideoInfo(
                embedInstanceId,
                feedResourceInfoProvider.feedType,
                feedResourceInfoProvider.channelId,
                feedResourceInfoProvider.playlistId,
                autoPlayStatusObservable.autoPlayStatus
            )
        }
        // Matches by KClass equality, so only these exact classes match; a subclass of a listed
        // event falls to else.
        return when (eventType) {
            VideoAnalyticsEvent.OnClickMute::class -> VideoAnalyticsEvent.OnClickMute(videoInfo)
            VideoAnalyticsEvent.OnClickUnMute::class -> VideoAnalyticsEvent.OnClickUnMute(videoInfo)
            VideoAnalyticsEvent.OnClickToPlay::class -> VideoAnalyticsEvent.OnClickToPlay(videoInfo, progress)
            VideoAnalyticsEvent.OnClickToPause::class -> VideoAnalyticsEvent.OnClickToPause(videoInfo, progress)
            VideoAnalyticsEvent.OnClickToResume::class -> VideoAnalyticsEvent.OnClickToResume(videoInfo, progress)
            VideoAnalyticsEvent.OnClickToFullScreen::class -> VideoAnalyticsEvent.OnClickToFullScreen(videoInfo)
            VideoAnalyticsEvent.OnClickToQuitFullScreen::class -> VideoAnalyticsEvent.OnClickToQuitFullScreen(videoInfo)
            else -> null
        }
    }

    /**
     * Overload for the video-stream impression; unlike the class-based overload, it never returns
     * null.
     */
    fun mapVideoAnalyticsEvent(playable: Playable): VideoAnalyticsEvent.OnImpression {
        val videoInfo: VideoInfo? = (playable.payload as? FeedElement)?.let {
            it.toVideoInfo(
                embedInstanceId,
                feedResourceInfoProvider.feedType,
                feedResourceInfoProvider.channelId,
                feedResourceInfoProvider.playlistId,
                autoPlayStatusObservable.autoPlayStatus
            )
        }
        return VideoAnalyticsEvent.OnImpression(videoInfo)
    }

    // PlayerLifecycleAnalyticsEvent mapping functions
    fun map(event: PlayerEvent): PlayerLifecycleAnalyticsEvent {
        val videoInfo: VideoInfo? =
            (event.playable.payload as? FeedElement)?.let {
                it.toVideoInfo(
                    embedInstanceId,
                    feedResourceInfoProvider.feedType,
                    feedResourceInfoProvider.channelId,
                    feedResourceInfoProvider.playlistId,
                    autoPlayStatusObservable.autoPlayStatus
                )
            }
        // Milliseconds to seconds as a Double; 45000 becomes 45.0 and 1500 becomes 1.5.
        return mapInternal(event, videoInfo, event.progress.current / MILLIS_IN_SECOND)
    }

    /**
     * Status comes from a separate Streamable cast, independent of the FeedElement cast. A payload
     * can therefore give a VideoInfo with a null status, or the reverse.
     */
    fun mapEngagedEvent(playable: Playable): VideoEngagedEvent {
        val videoInfo: VideoInfo? =
            (playable.payload as? FeedElement)?.let {
                it.toVideoInfo(
                    embedInstanceId,
                    feedResourceInfoProvider.feedType,
                    feedResourceInfoProvider.channelId,
                    feedResourceInfoProvider.playlistId,
                    autoPlayStatusObservable.autoPlayStatus
                )
            }
        // Null when the payload is not Streamable; VideoEngagedEvent is still returned.
        val status = (playable.payload as? Streamable)?.status
        return VideoEngagedEvent(videoInfo, status)
    }

    /**
     * Used as an expression with no else, so the compiler requires every PlayerEvent subtype to be
     * listed. Each one maps to a non-null lifecycle event, and a new subtype fails compilation
     * until it is added here.
     */
    private fun mapInternal(
        event: PlayerEvent,
        videoInfo: VideoInfo?,
        progress: Double
    ): PlayerLifecycleAnalyticsEvent {
        // OnError additionally carries playerError rendered with toString. All OnProgress subtypes
        // go to mapProgressEvent with the same seconds value.
        return when (event) {
            is PlayerEvent.OnStarted -> PlayerLifecycleAnalyticsEvent.OnStarted(videoInfo, progress)
            is PlayerEvent.OnPrepared -> PlayerLifecycleAnalyticsEvent.OnPrepared(videoInfo, progress)
            is PlayerEvent.OnPaused -> PlayerLifecycleAnalyticsEvent.OnPaused(videoInfo, progress)
            is PlayerEvent.OnResumed -> PlayerLifecycleAnalyticsEvent.OnResumed(videoInfo, progress)
            is PlayerEvent.OnBuffering -> PlayerLifecycleAnalyticsEvent.OnBuffering(videoInfo, progress)
            is PlayerEvent.OnIdle -> PlayerLifecycleAnalyticsEvent.OnIdle(videoInfo, progress)
            is PlayerEvent.OnRepeat -> PlayerLifecycleAnalyticsEvent.OnRepeat(videoInfo, progress)
            is PlayerEvent.OnEnded -> PlayerLifecycleAnalyticsEvent.OnEnded(videoInfo, progress)
            is PlayerEvent.OnError -> PlayerLifecycleAnalyticsEvent.OnError(videoInfo, event.playerError.toString(), progress)
            is PlayerEvent.OnSeek -> PlayerLifecycleAnalyticsEvent.OnSeek(videoInfo, progress)
            is PlayerEvent.OnVideoSizeChanged ->
                PlayerLifecycleAnalyticsEvent.OnVideoSizeChanged(videoInfo, progress)
            is PlayerEvent.OnPlaybackProgressChanged -> PlayerLifecycleAnalyticsEvent.OnPlaybackProgressChanged(videoInfo, progress)
            is PlayerEvent.OnProgress -> mapProgressEvent(event, videoInfo, progress)
        }
    }

    /**
     * Exhaustive over the four OnProgress subtypes, mapping each quartile or 90 percent marker
     * one-to-one to its lifecycle counterpart.
     */
    private fun mapProgressEvent(
        event: PlayerEvent.OnProgress, videoInfo: VideoInfo?, progress: Double
    ): PlayerLifecycleAnalyticsEvent {
        return when (event) {
            is PlayerEvent.OnProgress.OnFirstQuartile -> PlayerLifecycleAnalyticsEvent.OnFirstQuartile(videoInfo, progress)
            is PlayerEvent.OnProgress.OnSecondQuartile -> PlayerLifecycleAnalyticsEvent.OnSecondQuartile(videoInfo, progress)
            is PlayerEvent.OnProgress.OnThirdQuartile -> PlayerLifecycleAnalyticsEvent.OnThirdQuartile(videoInfo, progress)
            is PlayerEvent.OnProgress.OnLast90PercentOfTheVideo -> PlayerLifecycleAnalyticsEvent.OnLast90PercentOfTheVideo(videoInfo, progress)
        }
    }


    /**
     * Lifecycle-stream impression, a different type from the VideoAnalyticsEvent.OnImpression
     * built by the playable-only mapVideoAnalyticsEvent; it never returns null.
     */
    fun mapImpressionEvent(playable: Playable): PlayerLifecycleAnalyticsEvent {
        val videoInfo: VideoInfo? =
            (playable.payload as? FeedElement)?.let {
                it.toVideoInfo(
                    embedInstanceId,
                    feedResourceInfoProvider.feedType,
                    feedResourceInfoProvider.channelId,
                    feedResourceInfoProvider.playlistId,
                    autoPlayStatusObservable.autoPlayStatus
                )
            }

        return PlayerLifecycleAnalyticsEvent.OnImpression(videoInfo)
    }

    /**
     * Takes the FeedElement directly rather than casting a payload, so VideoInfo is never null
     * here. A product list impression carries the whole list, the card impressions carry a single
     * product, and unmatched shopping events return null.
     */
    fun mapShoppingAnalyticsEvent(event: ShoppingTrackingEvent, feedElement: FeedElement): ShoppingAnalyticsEvent? {
        val videoInfo = feedElement.toVideoInfo(
            embedInstanceId,
            feedResourceInfoProvider.feedType,
            feedResourceInfoProvider.channelId,
            feedResourceInfoProvider.playlistId,
            autoPlayStatusObservable.autoPlayStatus
        )
        return when (event) {
            is ShoppingTrackingEvent.ProductListImpression -> {
                ShoppingAnalyticsEvent.OnProductListImpression(videoInfo, event.productList)
            }

            is ShoppingTrackingEvent.HighLightProductCardImpression -> {
                ShoppingAnalyticsEvent.OnHighLightProductImpression(videoInfo, event.product)
            }

            is ShoppingTrackingEvent.ProductCardImpression -> {
                ShoppingAnalyticsEvent.OnHighLightProductImpression(videoInfo, event.product)
            }

            else -> null
        }
    }

    /**
     * Video-stream counterpart of map: progress is converted to seconds the same way. Only
     * started, ended and progress-marker events produce an event; any other PlayerEvent yields
     * null.
     */
    fun mapVideoAnalyticsEvent(
        event: PlayerEvent
    ): VideoAnalyticsEvent? {
        val videoInfo: VideoInfo? =
            (event.playable.payload as? FeedElement)?.let {
                it.toVideoInfo(
                    embedInstanceId,
                    feedResourceInfoProvider.feedType,
                    feedResourceInfoProvider.channelId,
                    feedResourceInfoProvider.playlistId,
                    autoPlayStatusObservable.autoPlayStatus
                )
            }
        return mapInternalVideoAnalyticsEvent(event, videoInfo, event.progress.current / MILLIS_IN_SECOND)
    }

    private fun mapInternalVideoAnalyticsEvent(
        event: PlayerEvent,
        videoInfo: VideoInfo?,
        progress: Double
    ): VideoAnalyticsEvent? {
        // The else branch is what lets pause, seek, error and the other lifecycle events return
        // null instead of failing compilation.
        return when (event) {
            is PlayerEvent.OnStarted -> VideoAnalyticsEvent.OnStarted(videoInfo, progress)
            is PlayerEvent.OnEnded -> VideoAnalyticsEvent.OnEnded(videoInfo, progress)
            is PlayerEvent.OnProgress -> mapVideoAnalyticsProgressEvent(event, videoInfo, progress)
            else -> null
        }
    }

    /**
     * Exhaustive over OnProgress subtypes, so every progress marker yields a non-null video event.
     */
    private fun mapVideoAnalyticsProgressEvent(
        event: PlayerEvent.OnProgress, videoInfo: VideoInfo?, progress: Double
    ): VideoAnalyticsEvent? {
        return when (event) {
            is PlayerEvent.OnProgress.OnFirstQuartile -> VideoAnalyticsEvent.OnFirstQuartile(
                videoInfo,
                progress
            )

            is PlayerEvent.OnProgress.OnSecondQuartile -> VideoAnalyticsEvent.OnSecondQuartile(
                videoInfo,
                progress
            )

            is PlayerEvent.OnProgress.OnThirdQuartile -> VideoAnalyticsEvent.OnThirdQuartile(
                videoInfo,
                progress
            )

            is PlayerEvent.OnProgress.OnLast90PercentOfTheVideo -> VideoAnalyticsEvent.OnLast90PercentOfTheVideo(
                videoInfo,
                progress
            )
        }
    }

    companion object {
        /**
         * Divisor turning progress.current milliseconds into seconds; being a Double, it keeps
         * fractions, so 2500 gives 2.5 rather than 2.
         */
        const val MILLIS_IN_SECOND: Double = 1000.0
    }
}
