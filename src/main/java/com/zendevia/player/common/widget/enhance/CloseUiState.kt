/*
 * Visibility flag and optional custom icon that the close button renders.
 */
package com.zendevia.player.common.widget.enhance

import com.zendevia.common.widget.WidgetImage

internal data class CloseUiState(
    val isCloseVisible: Boolean = false,
    val customCloseIcon: WidgetImage?,
)
