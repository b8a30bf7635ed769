/*
 * Playback progress snapshot with maximum, current and buffered values.
 */
package com.zendevia.player.common

data class Progress(
    val max: Long,
    val current: Long,
    val buffer: Long,
)
