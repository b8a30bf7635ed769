package com.zendevia.common.video

/**
 * One cue of a WebVTT file: its text and when it shows, in milliseconds of the media.
 */
data class VttCue(
    val startTimeMs: Long,
    val endTimeMs: Long,
    val text: String,
)
