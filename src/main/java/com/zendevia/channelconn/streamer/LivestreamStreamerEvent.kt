/*
 * Models streamer changes as per-streamer join, update and leave events, plus a reset event that
 * carries the whole active set.
 */
package com.zendevia.channelconn.streamer

import com.zendevia.common.livestream.LivestreamStreamer

sealed interface LivestreamStreamerEvent {
    sealed interface StreamerEvent : LivestreamStreamerEvent {
        /**
         * Shared by all three subtypes, so a handler can read the streamer without matching on
         * each one.
         */
        val streamer: LivestreamStreamer

        data class Join(override val streamer: LivestreamStreamer) : StreamerEvent
        data class Update(override val streamer: LivestreamStreamer) : StreamerEvent
        data class Leave(override val streamer: LivestreamStreamer) : StreamerEvent
    }

    data class ResetEvent(val activeStreamers: Set<LivestreamStreamer>): LivestreamStreamerEvent
}
