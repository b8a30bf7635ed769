package com.torbedex.bridge.models

/**
 * The video an event is about, in the form Dart reads (see FWEventUtils).
 */
data class FWVideoPlaybackDetails(
    val videoId: String,
    val caption: String,
    val duration: Double,
    val badge: String?,
    val hasCTA: Boolean,
    val isAd: Boolean,
    val hashtags: List<String>,
    val feedId: String,
    val channelId: String?,
    val playlistId: String?,
    val videoType: String?,
    val liveStreamStatus: String?
)
