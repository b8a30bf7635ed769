package com.zendevia.livestream

import com.zendevia.common.livestream.LivestreamStreamer
import kotlinx.coroutines.flow.StateFlow

/**
 * A livestream player of a multihost livestream: it is told which streamers are on air, and
 * carries the transcription its provider delivers with the stream.
 */
interface LivestreamMultihostController : LivestreamPlayer {
    val transcriptionStringState: StateFlow<String>

    fun updateActiveStreamers(streamers: Set<LivestreamStreamer>)
}
