/*
 * Holds which player control buttons are visible and their optional custom icons as an immutable
 * value.
 */
package com.zendevia.player.common.widget.close

import com.zendevia.common.widget.WidgetImage

/**
 * Both icon fields lack defaults, so every construction must pass them, even as null.
 */
internal data class PlayerControlUiState(
    val isCloseVisible: Boolean = false,
    val isFullScreenVisible: Boolean = false,
    val isPipVisible: Boolean = false,
    val customCloseIcon: WidgetImage?,
    val customPipIcon: WidgetImage?,
    val hideFullScreenIcon: Boolean = false,
)
