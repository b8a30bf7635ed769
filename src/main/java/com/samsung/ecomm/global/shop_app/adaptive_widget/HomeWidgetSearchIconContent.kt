package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.size

/**
 * Same sizing as HomeWidgetSearchIconSlot: circle from gridCircleSize, glyph from gridIconSize,
 * both via spec.getR.
 */
@Composable
internal fun HomeWidgetSearchIconContent(
    widget: HomeWidget,
    spec: WidgetDesignSpec,
) {
    widget.SearchIconRound(
        modifier = GlanceModifier.size(spec.getR(spec.gridCircleSize)),
        iconSize = spec.getR(spec.gridIconSize),
    )
}
