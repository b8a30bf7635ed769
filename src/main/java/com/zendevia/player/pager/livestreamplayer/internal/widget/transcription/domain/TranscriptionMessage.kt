/*
 * Holds one transcription text together with its duration and startPts value.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.domain

internal data class TranscriptionMessage(
    val text: String,
    val duration: Long,
    val startPts: Long,
)
