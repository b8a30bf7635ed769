package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.size

/**
 * Round search-icon slot sized to [WidgetDesignSpec.gridCircleSize].
 */
@Composable
internal fun HomeWidgetSearchIconSlot(
    widget: HomeWidget,
    spec: WidgetDesignSpec,
) {
    // Glyph size comes from gridIconSize, separate from the circle's size, and both pass through
    // spec.getR.
    widget.SearchIconRound(
        modifier = GlanceModifier.size(spec.getR(spec.gridCircleSize)),
        iconSize = spec.getR(spec.gridIconSize),
    )
}
