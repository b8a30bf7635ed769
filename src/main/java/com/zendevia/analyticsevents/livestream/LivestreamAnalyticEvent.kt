/*
 * Groups livestream analytics events under one sealed type, so a when expression over them can be
 * exhaustive without an else branch.
 */
package com.zendevia.analyticsevents.livestream

import com.zendevia.analyticsevents.AnalyticsEvent
import com.zendevia.analyticsevents.VideoInfo

sealed interface LivestreamAnalyticEvent : AnalyticsEvent {
    /**
     * Every subtype must supply the VideoInfo it refers to.
     */
    val videoInfo: VideoInfo

    data class UserJoined(
        override val videoInfo: VideoInfo
    ) : LivestreamAnalyticEvent

    data class UserLeft(
        override val videoInfo: VideoInfo
    ) : LivestreamAnalyticEvent

    data class UserSentLike(
        override val videoInfo: VideoInfo
    ) : LivestreamAnalyticEvent

    /**
     * Only this case carries chat details beyond the video.
     */
    data class UserSentChatMessage(
        override val videoInfo: VideoInfo,
        val username: String,
        val messageId: String,
        val messageText: String,
    ) : LivestreamAnalyticEvent
}
