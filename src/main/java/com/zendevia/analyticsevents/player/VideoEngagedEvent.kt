/*
 * Analytics event for video engagement, pairing optional video info with optional livestream
 * status.
 */
package com.zendevia.analyticsevents.player

import com.zendevia.analyticsevents.AnalyticsEvent
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.common.livestream.LivestreamStatus

/**
 * Either field may be null, so consumers must handle missing data.
 */
data class VideoEngagedEvent(
    val videoInfo: VideoInfo?,
    val livestreamStatus: LivestreamStatus?
): AnalyticsEvent
