/*
 * Exposes two streams: a Boolean flow and a flow of transcription events.
 */
package com.zendevia.channelconn.transcription

import kotlinx.coroutines.flow.Flow

interface LivestreamTranscriptionDataSource {
    val transcriptionEnableFlow: Flow<Boolean>
    val transcriptionEventFlow: Flow<LivestreamTranscriptionEvent>
}
