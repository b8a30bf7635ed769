/*
 * Debounces video finished events. Each report schedules a send 100 ms later on the main
 * dispatcher, and a repeat for the same video id cancels the pending send. A burst for one video
 * therefore collapses into a single event that carries the latest video info.
 */
package com.zendevia.player.common.analytics

import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.player.VideoFinishedEvent
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class VideoFinishedReporter constructor(
    private val analyticsReporter: HostAppAnalyticsReporter
) {

    private val uiScope = CoroutineScope(
        SupervisorJob() +
            Dispatchers.Main +
            CoroutineName("VideoCompletedReporter")
    )

    private var lastCompletedVideoId: String? = null
    private var reportCompletedVideoJob: Job? = null

    fun report(event: VideoFinishedEvent) {
        val videoInfo = event.videoInfo
        // Only a repeat of the last video id cancels the pending job. An event for a different id
        // leaves the earlier job running, so both events are sent.
        if (videoInfo.id == lastCompletedVideoId) {
            reportCompletedVideoJob?.cancel()
        }
        lastCompletedVideoId = videoInfo.id
        reportCompletedVideoJob = uiScope.launch {
            delay(VIDEO_FINISHED_DEBOUNCE_INTERVAL)
            analyticsReporter.report(VideoFinishedEvent(videoInfo = videoInfo))
        }
    }

    companion object {
        private const val VIDEO_FINISHED_DEBOUNCE_INTERVAL = 100L
    }
}
