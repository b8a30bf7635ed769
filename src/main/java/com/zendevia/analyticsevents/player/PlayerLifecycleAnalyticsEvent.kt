/*
 * Defines a closed set of player lifecycle event types. Each is a data class of vals carrying the
 * same two values: a nullable VideoInfo and a Double progress. Because the interface is sealed, a
 * when over PlayerLifecycleAnalyticsEvent can cover every subtype without an else branch. Code
 * holding the base type can read videoInfo and progress without casting. Only OnError carries an
 * extra field.
 */
package com.zendevia.analyticsevents.player

import com.zendevia.analyticsevents.AnalyticsEvent
import com.zendevia.analyticsevents.VideoInfo

/**
 * Extends AnalyticsEvent, so any subtype can be passed wherever that type is accepted. Adding a
 * subtype here makes exhaustive when expressions over this interface fail to compile until they
 * handle it.
 */
sealed interface PlayerLifecycleAnalyticsEvent : AnalyticsEvent {
    /**
     * Nullable, so every event can be built without video information, and readers must handle
     * null.
     */
    val videoInfo: VideoInfo?
    val progress: Double

    /**
     * Data-class equality compares both properties, so two OnStarted events with the same
     * VideoInfo but progress 0.25 and 0.5 are not equal.
     */
    data class OnStarted(
        override val videoInfo: VideoInfo?,
        override val progress: Double
    ) : PlayerLifecycleAnalyticsEvent

    data class OnResumed(
        override val videoInfo: VideoInfo?,
        override val progress: Double
    ) : PlayerLifecycleAnalyticsEvent

    data class OnIdle(
        override val videoInfo: VideoInfo?,
        override val progress: Double
    ) : PlayerLifecycleAnalyticsEvent

    data class OnVideoSizeChanged(
        override val videoInfo: VideoInfo?,
        override val progress: Double
    ) :
        PlayerLifecycleAnalyticsEvent

    data class OnBuffering(
        override val videoInfo: VideoInfo?,
        override val progress: Double
    ) :
        PlayerLifecycleAnalyticsEvent

    data class OnPrepared(
        override val videoInfo: VideoInfo?,
        override val progress: Double
    ) : PlayerLifecycleAnalyticsEvent

    data class OnEnded(
        override val videoInfo: VideoInfo?,
        override val progress: Double
    ) : PlayerLifecycleAnalyticsEvent

    data class OnPaused(
        override val videoInfo: VideoInfo?,
        override val progress: Double
    ) : PlayerLifecycleAnalyticsEvent

    data class OnSeek(
        override val videoInfo: VideoInfo?,
        override val progress: Double
    ) : PlayerLifecycleAnalyticsEvent

    /**
     * The error string takes part in equals, hashCode, toString and copy, along with the two
     * shared values.
     */
    data class OnError(
        override val videoInfo: VideoInfo?,
        val error: String,
        override val progress: Double,
    ) : PlayerLifecycleAnalyticsEvent

    data class OnRepeat(
        override val videoInfo: VideoInfo?,
        override val progress: Double
    ) :
        PlayerLifecycleAnalyticsEvent

    /**
     * The only subtype with a default progress, so OnImpression(info) equals OnImpression(info,
     * 0.0).
     */
    data class OnImpression(
        override val videoInfo: VideoInfo?,
        override val progress: Double = 0.0
    ) :
        PlayerLifecycleAnalyticsEvent

    data class OnPlaybackProgressChanged(
        override val videoInfo: VideoInfo?,
        override val progress: Double
    ) :
        PlayerLifecycleAnalyticsEvent

    data class OnFirstQuartile(
        override val videoInfo: VideoInfo?,
        override val progress: Double,
    ) : PlayerLifecycleAnalyticsEvent

    data class OnSecondQuartile(
        override val videoInfo: VideoInfo?,
        override val progress: Double,
    ) :
        PlayerLifecycleAnalyticsEvent

    data class OnThirdQuartile(
        override val videoInfo: VideoInfo?,
        override val progress: Double,
    ) : PlayerLifecycleAnalyticsEvent

    data class OnLast90PercentOfTheVideo(
        override val videoInfo: VideoInfo?,
        override val progress: Double
    ) :
        PlayerLifecycleAnalyticsEvent
}
