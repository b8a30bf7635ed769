/*
 * Carries a live stream event's ids, type and status strings, plus optional playback details.
 */
package com.torbedex.bridge.models

data class FWLiveStreamEventDetailsModel(
    val id: String? = null,
    val feedId: String? = null,
    val videoType: String? = null,
    val liveStreamStatus: String? = null,
    val playbackDetails: FWVideoPlaybackDetails? = null
)
