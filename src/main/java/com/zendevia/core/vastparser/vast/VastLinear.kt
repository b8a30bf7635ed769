package com.zendevia.core.vastparser.vast

/**
 * Represents a VAST Linear Creative containing video-specific metadata.
 *
 * Linear creatives define the video content, including duration and
 * various tracking events used for reporting playback progress.
 *
 * This class does not perform validation or business logic.
 */
data class VastLinear(
    /**
     * Total duration of the ad.
     */
    val duration: String = "",
    val startTrackingUrl: String = "",
    val firstQuartileTrackingUrl: String = "",
    val midpointTrackingUrl: String = "",
    val thirdQuartileTrackingUrl: String = "",
    val completeTrackingUrl: String = "",
    val muteUrl: String = "",
    val unmuteUrl: String = "",
    val rewindUrl: String = "",
    val pauseUrl: String = "",
    val resumeUrl: String = "",
    val creativeViewUrl: String = "",
    val fullscreenUrl: String = "",
    val acceptInvitationUrl: String = "",
    val closeLinearUrl: String = "",
    val exitFullscreenUrl: String = "",

    /** Implementation-specific parameters associated with the ad. */
    val adParameters: String = "",
    val videoClick: VastVideoClick = VastVideoClick(),

    /** List of available media file renditions. */
    val mediaFiles: List<VastMediaFile> = emptyList(),

    val progressEvents: List<VastProgressEvent> = emptyList()
)
