/*
 * Playback events that fill their own request queues with tracking requests when initialized with
 * an optional VAST model. Each subclass picks the VAST URL list that matches its event and passes
 * it, with an event name, to EventDispatcher.toRequests. The video-start event also queues an
 * endpoint request for the playable's views. The progress event chooses only those VAST progress
 * URLs whose offset equals the elapsed time, formatted as text.
 */
package com.zendevia.datatracking

import com.zendevia.core.vastparser.vast.VastModel
import com.zendevia.datatracking.internal.common.EventDispatcher
import com.zendevia.datatracking.internal.request.EndpointRequest
import com.zendevia.datatracking.internal.request.TrackingRequest
import com.zendevia.datatracking.internal.utility.RequestQueue
import com.zendevia.player.common.Playable
import com.zendevia.player.lifecycle.PlayerEvent
import java.util.Locale
import java.util.concurrent.TimeUnit

sealed class PlaybackEvent : VisitorEvent() {

    /**
     * Every event instance gets its own empty queue. Since initialize only appends, calling it
     * twice on the same event queues each request twice.
     */
    override val requests: RequestQueue = RequestQueue()

    data class OnVideoStartedPlaying(
        override val playable: Playable,
        override var playId: String?
    ) : PlaybackEvent() {

        private companion object {
            const val NAME = "video_started_playing"

            private fun getEndPoint(id: String): String {
                // For example, id "42" gives "/api/videos/42/views".
                return "/api/videos/$id/views"
            }
        }

        override fun initialize(vastModel: VastModel?) {
            // The views endpoint request is added before the VAST start requests.
            requests.add(
                EndpointRequest(getEndPoint(id = playable.id))
            )
            requests.addAll(
                queue = EventDispatcher.toRequests(
                    trackURLs = vastModel?.startTrackingUrls,
                    name = "start"
                )
            )
        }
    }

    data class OnPlaybackQuartile(
        override val playable: Playable,
        override var playId: String?,
        val event: PlayerEvent.OnProgress
    ) : PlaybackEvent() {

        override fun initialize(vastModel: VastModel?) {
            requests.addAll(queue = getProperRequests(vastModel))
        }

        /**
         * Without an else branch the when must cover every OnProgress subtype. The second quartile
         * maps to the VAST midpoint URLs.
         */
        private fun getProperRequests(vastModel: VastModel?): List<TrackingRequest> = when (event) {
            is PlayerEvent.OnProgress.OnFirstQuartile -> {
                EventDispatcher.toRequests(
                    trackURLs = vastModel?.firstQuartileTrackingUrls,
                    name = "firstQuartile"
                )
            }

            is PlayerEvent.OnProgress.OnSecondQuartile -> {
                EventDispatcher.toRequests(
                    trackURLs = vastModel?.midpointTrackingUrls,
                    name = "midpoint"
                )
            }

            is PlayerEvent.OnProgress.OnThirdQuartile -> {
                EventDispatcher.toRequests(
                    trackURLs = vastModel?.thirdQuartileTrackingUrls,
                    name = "thirdQuartile"
                )
            }

            is PlayerEvent.OnProgress.OnLast90PercentOfTheVideo -> {
                // No VAST URL list is read for this milestone, so it adds no tracking requests.
                emptyList()
            }
        }
    }

    data class PlaybackEnded(
        override val playable: Playable,
        override var playId: String?,
        val currentProgress: Long
    ) : PlaybackEvent() {

        override fun initialize(vastModel: VastModel?) {
            requests.addAll(
                queue = EventDispatcher.toRequests(
                    trackURLs = vastModel?.completeUrls,
                    name = "complete"
                )
            )
        }
    }

    data class OnVideoPaused(
        override val playable: Playable,
        override var playId: String?
    ) : PlaybackEvent() {

        override fun initialize(vastModel: VastModel?) {
            requests.addAll(
                queue = EventDispatcher.toRequests(
                    trackURLs = vastModel?.pauseUrls,
                    name = "pause"
                )
            )
        }
    }

    data class OnVideoResumed(
        override val playable: Playable,
        override var playId: String?
    ) : PlaybackEvent() {

        override fun initialize(vastModel: VastModel?) {
            requests.addAll(
                queue = EventDispatcher.toRequests(
                    trackURLs = vastModel?.resumeUrls,
                    name = "resume"
                )
            )
        }
    }

    data class OnPlaybackProgress(
        override val playable: Playable,
        override var playId: String?,
        val progress: Long
    ) : PlaybackEvent() {

        override fun initialize(vastModel: VastModel?) {
            // Fractional seconds are dropped, and the result is compared as an exact string. A
            // progress offset matches only if it is written exactly as zero-padded HH:mm:ss.
            val time = millisToTimePassed(progress)
            val urls = vastModel?.progressEvents
                ?.filter { event -> event.offset == time }
                ?.map { event -> event.url }

            requests.addAll(
                queue = EventDispatcher.toRequests(
                    trackURLs = urls,
                    name = "progress"
                )
            )
        }

        // Formats a millisecond count as HH:mm:ss.
        private fun millisToTimePassed(millis: Long): String {
            // Worked example with 3_725_500 ms: hours is 1, minutes is 62 - 60 = 2, and seconds is
            // 3725 - 120 - 3600 = 5, which gives "01:02:05".
            val hours = millis / 3_600_000L
            val minutes = millis / 60_000L - TimeUnit.HOURS.toMinutes(hours)
            // Subtracting both the minutes and the hours in seconds leaves only the seconds within
            // the current minute.
            val seconds = millis / 1_000L -
                TimeUnit.MINUTES.toSeconds(minutes) -
                TimeUnit.HOURS.toSeconds(hours)
            // Locale.US keeps the digits ASCII on any device. %02d sets only a minimum width, so
            // 100 or more hours prints three digits.
            return String.format(
                Locale.US,
                "%02d:%02d:%02d",
                hours,
                minutes,
                seconds
            )
        }
    }
}
