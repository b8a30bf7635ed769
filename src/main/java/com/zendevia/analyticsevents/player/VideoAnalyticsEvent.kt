package com.zendevia.analyticsevents.player

import com.zendevia.analyticsevents.AnalyticsEvent
import com.zendevia.analyticsevents.VideoInfo

/**
 * Sealed, so every subtype is declared here and a `when` over this type can be exhaustive without
 * an `else`; adding a subtype turns such `when` expressions elsewhere into compile errors until
 * they handle it. Progress is not part of this interface, so reading it needs a match on the
 * subtype. It is non-null for impression and the quartile, 90% and end milestones, nullable for
 * the play, pause and resume clicks, and absent for mute and full-screen events. Each subtype is a
 * data class, so two events with equal fields compare equal.
 */
sealed interface VideoAnalyticsEvent : AnalyticsEvent {
    /**
     * Nullable on every subtype, so consumers must handle an event that carries no video info.
     */
    val videoInfo: VideoInfo?

    /**
     * OnImpression is the impression event of the video.
     * progress -> Playback progress of the given video, 0.0 by default.
     */
    data class OnImpression(
        override val videoInfo: VideoInfo?,
        val progress: Double = 0.0
    ) : VideoAnalyticsEvent

    /**
     * OnStarted is the event for the start of the video.
     * progress -> Playback progress of the given video.
     */
    data class OnStarted(
        override val videoInfo: VideoInfo?,
        val progress: Double
    ) : VideoAnalyticsEvent


    /**
     * OnEnded is the event for the end of the video.
     * progress -> Playback progress of the given video.
     */
    data class OnEnded(
        override val videoInfo: VideoInfo?,
        val progress: Double
    ) : VideoAnalyticsEvent

    /**
     * OnFirstQuartile is the event for the first quartile of the video.
     * progress -> Playback progress of the given video.
     */
    data class OnFirstQuartile(
        override val videoInfo: VideoInfo?,
        val progress: Double
    ) : VideoAnalyticsEvent

    /**
     * OnSecondQuartile is the event for the second quartile of the video.
     * progress -> Playback progress of the given video.
     */
    data class OnSecondQuartile(
        override val videoInfo: VideoInfo?,
        val progress: Double
    ) : VideoAnalyticsEvent

    /**
     * OnThirdQuartile is the event for the third quartile of the video.
     * progress -> Playback progress of the given video.
     */
    data class OnThirdQuartile(
        override val videoInfo: VideoInfo?,
        val progress: Double
    ) : VideoAnalyticsEvent

    /**
     * OnLast90PercentOfTheVideo is the event for 90% of the video.
     * progress -> Playback progress of the given video.
     */
    data class OnLast90PercentOfTheVideo(
        override val videoInfo: VideoInfo?,
        val progress: Double
    ) : VideoAnalyticsEvent

    /**
     * OnClickToPlay is the event for a click on play.
     * progress -> Playback progress of the given video, may be null.
     */
    data class OnClickToPlay(
        override val videoInfo: VideoInfo?,
        val progress: Double?
    ) : VideoAnalyticsEvent

    /**
     * OnClickToPause is the event for a click on pause.
     * progress -> Playback progress of the given video, may be null.
     */
    data class OnClickToPause(
        override val videoInfo: VideoInfo?,
        val progress: Double?
    ) : VideoAnalyticsEvent

    /**
     * OnClickToResume is the event for a click on resume.
     * progress -> Playback progress of the given video, may be null.
     */
    data class OnClickToResume(
        override val videoInfo: VideoInfo?,
        val progress: Double?
    ) : VideoAnalyticsEvent

    /**
     * OnClickMute is the event for a click on mute.
     * The event contains the videoInfo.
     */
    data class OnClickMute(
        override val videoInfo: VideoInfo?
    ) : VideoAnalyticsEvent

    /**
     * OnClickUnMute is the event for a click on unmute.
     * The event contains the videoInfo.
     */
    data class OnClickUnMute(
        override val videoInfo: VideoInfo?
    ) : VideoAnalyticsEvent


    /**
     * OnClickToFullScreen is the event for a click to full screen.
     * The event contains the videoInfo.
     */
    data class OnClickToFullScreen(
        override val videoInfo: VideoInfo?
    ) : VideoAnalyticsEvent

    /**
     * OnClickToQuitFullScreen is the event for a click to quit full screen.
     * The event contains the videoInfo.
     */
    data class OnClickToQuitFullScreen(
        override val videoInfo: VideoInfo?
    ) : VideoAnalyticsEvent

}
