/*
 * Carries the optional icon that the more view draws when no logo is shown.
 */
package com.zendevia.player.common.widget.more

import com.zendevia.common.widget.WidgetImage

internal class MoreViewUiState(
    val icon: WidgetImage? = null
)
