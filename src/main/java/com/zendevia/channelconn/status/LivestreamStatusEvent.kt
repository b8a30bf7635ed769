/*
 * Models livestream status changes as a closed set of events and maps each one to a
 * LivestreamStatus, with completion split by whether a replay exists.
 */
package com.zendevia.channelconn.status

import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.livestream.MultihostLivestreamProviderPayload

internal sealed interface LivestreamStatusEvent {
    data class Activated(val payload: MultihostLivestreamProviderPayload?): LivestreamStatusEvent
    object Resume: LivestreamStatusEvent
    data class Paused(val payload: MultihostLivestreamProviderPayload?): LivestreamStatusEvent
    object Idle: LivestreamStatusEvent
    data class UpdateLivestream(val replayUrl: String?, val skipsTo: Int?): LivestreamStatusEvent
    data class CompleteLivestream(val replayUrl: String?, val skipsTo: Int?): LivestreamStatusEvent

    /**
     * Activated and Resume both yield ACTIVE, while UpdateLivestream falls to the else branch and
     * yields null, so callers must handle a null result.
     */
    fun mapToStatus(hasReplay: Boolean): LivestreamStatus? =
        when (this) {
            is Activated,
            Resume -> LivestreamStatus.ACTIVE
            is CompleteLivestream -> if (hasReplay) LivestreamStatus.REPLAY else LivestreamStatus.COMPLETED
            is Paused -> LivestreamStatus.PAUSED
            Idle -> LivestreamStatus.IDLE
            else -> null
        }
}
