/*
 * Contract for timing livestream viewing between startTracking and stopTracking and reporting
 * engaged-view events through the supplied callback.
 */
package com.zendevia.player.pager.livestreamplayer.internal.eventtracking

import com.zendevia.common.feed.Streamable
import com.zendevia.datatracking.analytics.GeneralTrackingEvent

interface LivestreamProgressTracker {
    fun release()

    fun startTracking(
        streamable: Streamable,
        engagedViewEventCallback: (event: GeneralTrackingEvent) -> Unit,
    )

    fun stopTracking()
}
