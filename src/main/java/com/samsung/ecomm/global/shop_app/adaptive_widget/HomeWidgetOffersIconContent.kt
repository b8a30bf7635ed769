package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.size

/**
 * Offers circle uses gridCircleSize, the glyph inside uses gridIconSize, both through spec.getR.
 */
@Composable
internal fun HomeWidgetOffersIconContent(
    widget: HomeWidget,
    spec: WidgetDesignSpec,
) {
    widget.OffersIconRound(
        modifier = GlanceModifier.size(spec.getR(spec.gridCircleSize)),
        iconSize = spec.getR(spec.gridIconSize),
    )
}
