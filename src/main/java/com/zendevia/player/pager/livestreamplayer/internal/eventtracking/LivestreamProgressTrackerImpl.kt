/*
 * Measures watch time from each start and reports EngagedV1 and EngagedV2 at most once each
 * through the callback as their thresholds are reached. A coroutine on the injected dispatcher
 * polls the clock every second. stopTracking cancels only that coroutine. release cancels the
 * whole scope, after which startTracking does nothing. Flags are reset at every start, so a stop
 * followed by a start can report both events again.
 */
package com.zendevia.player.pager.livestreamplayer.internal.eventtracking

import com.zendevia.common.CommonConstants
import com.zendevia.common.feed.Streamable
import com.zendevia.utility.TimeHelper
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LivestreamProgressTrackerImpl(
    private val timeHelper: TimeHelper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : LivestreamProgressTracker {
    private var trackingJob: Job? = null
    /**
     * SupervisorJob keeps a failing child from cancelling the scope; only release cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * compareAndSet on these flags lets exactly one check win, so each event fires at most once
     * per start.
     */
    private val isEngagedV1Sent = AtomicBoolean(false)
    private val isEngagedV2Sent = AtomicBoolean(false)

    // Sent once after 3 seconds of watch time
    private fun Long.checkAndSendEngagedV1(callback: (GeneralTrackingEvent) -> Unit) {
        if (this >= CommonConstants.ENGAGED_THRESHOLD_MILLIS_V1 &&
            isEngagedV1Sent.compareAndSet(false, true)
        ) {
            callback(GeneralTrackingEvent.EngagedV1)
        }
    }

    // Sent once after 10 seconds of watch time
    private fun Long.checkAndSendEngagedV2(callback: (GeneralTrackingEvent) -> Unit) {
        if (this >= CommonConstants.ENGAGED_THRESHOLD_MILLIS_V2 &&
            isEngagedV2Sent.compareAndSet(false, true)
        ) {
            callback(GeneralTrackingEvent.EngagedV2)
        }
    }

    private fun resetFlags() {
        isEngagedV1Sent.set(false)
        isEngagedV2Sent.set(false)
    }

    override fun release() {
        scope.cancel()
    }

    override fun startTracking(
        streamable: Streamable,
        engagedViewEventCallback: (event: GeneralTrackingEvent) -> Unit,
    ) {
        // After release the scope is inactive, so starting again has no effect.
        if (!scope.isActive) return
        // A second start while a job is running is ignored, and the first callback stays in use.
        if (trackingJob?.isActive == true) return

        trackingJob =
            scope.launch {
                // Time counts from this launch, not from the stream's start. Stopping at 7 s of
                // viewing and starting again begins again from zero.
                val startTime = timeHelper.currentTime()
                // The reset happens inside the coroutine, before the first check, so the previous
                // run's flags never suppress events.
                resetFlags()
                while (isActive) {
                    val accumulatedTime = timeHelper.currentTime() - startTime

                    accumulatedTime.checkAndSendEngagedV1(engagedViewEventCallback)

                    accumulatedTime.checkAndSendEngagedV2(engagedViewEventCallback)

                    // The loop ends once both events are sent. Because checks run once per second,
                    // an event can arrive up to about one interval after its threshold.
                    if (isEngagedV1Sent.get() && isEngagedV2Sent.get()) {
                        break
                    }

                    delay(INTERVAL_MILLIS)
                }
            }
    }

    override fun stopTracking() {
        trackingJob?.cancel()
        // Clearing the job lets the next startTracking launch a new one; flags are reset there,
        // not here.
        trackingJob = null
    }

    companion object {
        private const val INTERVAL_MILLIS = 1_000L
    }
}
