/*
 * Holds the paused overlay's visibility, which starts hidden by default.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.presentation

internal data class PausedUiState(
    val isPausedVisible: Boolean = false
)
