package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.size

/**
 * Orders circle uses gridCircleSize, the glyph inside uses gridIconSize, both through spec.getR.
 */
@Composable
internal fun HomeWidgetOrdersIconContent(
    widget: HomeWidget,
    spec: WidgetDesignSpec,
) {
    widget.OrdersIconRound(
        modifier = GlanceModifier.size(spec.getR(spec.gridCircleSize)),
        iconSize = spec.getR(spec.gridIconSize),
    )
}
