package com.zendevia.datatracking.analytics

/**
 * What a player screen reports for tracking; each is mapped to the visitor and ad events to send.
 */
sealed class GeneralTrackingEvent {
    object Empty : GeneralTrackingEvent()
    object CREATE_VIEW : GeneralTrackingEvent()
    object IMPRESSION : GeneralTrackingEvent()
    object VideoPaused : GeneralTrackingEvent()
    object VideoResumed : GeneralTrackingEvent()
    data class VideoMute(val isMuted: Boolean) : GeneralTrackingEvent()
    object VideoEnterFullScreen : GeneralTrackingEvent()
    object VideoGoneFullScreen : GeneralTrackingEvent()
    object CtaVisited : GeneralTrackingEvent()
    object CtaClicked : GeneralTrackingEvent()
    object EngagedV1 : GeneralTrackingEvent()
    object EngagedV2 : GeneralTrackingEvent()
    data class VideoPlayingError(val reason: String) : GeneralTrackingEvent()
}
