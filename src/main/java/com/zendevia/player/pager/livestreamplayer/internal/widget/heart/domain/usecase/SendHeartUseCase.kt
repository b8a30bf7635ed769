/*
 * Reports a user-sent-like analytics event to the host app reporter each time the use case is
 * invoked.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.heart.domain.usecase

import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.livestream.LivestreamAnalyticEvent

internal class SendHeartUseCase(
    private val videoInfo: VideoInfo,
    private val hostAppAnalyticsReporter: HostAppAnalyticsReporter
) {
    /**
     * Takes no arguments; the reported video is fixed at construction.
     */
    operator fun invoke() {
        hostAppAnalyticsReporter.report(LivestreamAnalyticEvent.UserSentLike(videoInfo))
    }
}
