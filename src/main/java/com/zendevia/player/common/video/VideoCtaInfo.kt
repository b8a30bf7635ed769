/*
 * Immutable value describing a clicked CTA, with its video's analytics info.
 */
package com.zendevia.player.common.video

import com.zendevia.analyticsevents.VideoInfo

data class VideoCtaInfo(
    val videoId: String,
    val label: String,
    val actionUrl: String,
    val actionType: String,
    val videoInfo: VideoInfo
)
