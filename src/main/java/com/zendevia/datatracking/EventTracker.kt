package com.zendevia.datatracking

/**
 * Sends tracking events.
 */
interface EventTracker {
    fun track(event: TrackingEvent)

    /** Tracks an event of a video that started by itself. */
    fun trackAutoPlayEvent(event: TrackingEvent)
}
