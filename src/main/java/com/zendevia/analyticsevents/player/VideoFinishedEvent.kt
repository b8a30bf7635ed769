/*
 * Analytics event marking a finished video, with non-null VideoInfo.
 */
package com.zendevia.analyticsevents.player

import com.zendevia.analyticsevents.AnalyticsEvent
import com.zendevia.analyticsevents.VideoInfo

data class VideoFinishedEvent(
    val videoInfo: VideoInfo
): AnalyticsEvent
