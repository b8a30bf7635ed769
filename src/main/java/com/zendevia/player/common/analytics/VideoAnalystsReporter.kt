/*
 * Forwards video analytics events to the host app reporter, but drops a repeat of certain one-time
 * events for the same video id. Each event's class simple name is recorded per video id in a map,
 * and report checks that map before forwarding. clear empties the map, so those events can pass
 * again.
 */
package com.zendevia.player.common.analytics

import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.player.VideoAnalyticsEvent

internal class VideoAnalystsReporter constructor(
    private val hostAppAnalyticsReporter: HostAppAnalyticsReporter
) {

    /**
     * Events whose class simple name is in this set are sent at most once per video id. Any other
     * event is always forwarded.
     */
    private val noneRepeatableEvents: MutableSet<String> =
        setOf(
            VideoAnalyticsEvent.OnStarted::class.simpleName,
            VideoAnalyticsEvent.OnEnded::class.simpleName,
            VideoAnalyticsEvent.OnImpression::class.simpleName,
            VideoAnalyticsEvent.OnFirstQuartile::class.simpleName,
            VideoAnalyticsEvent.OnSecondQuartile::class.simpleName,
            VideoAnalyticsEvent.OnThirdQuartile::class.simpleName,
            VideoAnalyticsEvent.OnLast90PercentOfTheVideo::class.simpleName
        )
        .filterNotNull().toMutableSet()

    private val alreadySentEvent: MutableMap<String, MutableSet<String>> = mutableMapOf()

    private fun isSent(videoId: String?, eventName: String?): Boolean {
        return videoId != null && eventName != null && alreadySentEvent[videoId].orEmpty().contains(eventName)
    }

    private fun shouldDrop(event: VideoAnalyticsEvent): Boolean {
        val eventName = event::class.simpleName ?: return false
        // The name is stored even when the event is dropped or is repeatable. For example, the
        // first OnStarted for video "a" passes and is recorded, and a second OnStarted for "a" is
        // dropped. An event with no video id is never dropped.
        return (noneRepeatableEvents.contains(eventName) && isSent(event.videoInfo?.id, eventName)).also {
            store(event.videoInfo?.id, eventName)
        }
    }

    private fun store(videoId: String?, eventName: String?) {
        if (videoId == null || eventName == null) {
            return
        }
        alreadySentEvent.getOrPut(videoId) { mutableSetOf() }.add(eventName)
    }

    fun clear() {
        alreadySentEvent.clear()
    }

    fun getHostAppAnalyticsReporter(): HostAppAnalyticsReporter {
        return hostAppAnalyticsReporter
    }

    fun report(event: VideoAnalyticsEvent) {
        if (!shouldDrop(event)) {
            hostAppAnalyticsReporter.report(event)
        }
    }
}
