/*
 * Immutable analytics event that carries only the video information it concerns.
 */
package com.zendevia.analyticsevents.share

import com.zendevia.analyticsevents.AnalyticsEvent
import com.zendevia.analyticsevents.VideoInfo

data class ShareButtonAnalyticsEvent(
    val videoInfo: VideoInfo,
) : AnalyticsEvent
