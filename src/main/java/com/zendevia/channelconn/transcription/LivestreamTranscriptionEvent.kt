/*
 * Value type carrying transcribed text together with a duration and a start timestamp.
 */
package com.zendevia.channelconn.transcription

data class LivestreamTranscriptionEvent(
    val text: String,
    val durationMs: Long,
    val startPtsMs: Long
)
