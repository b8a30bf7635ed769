package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.size

/**
 * App icon sized by appIconSize through spec.getR, equal on both axes.
 */
@Composable
internal fun HomeWidgetAppIconContent(
    widget: HomeWidget,
    spec: WidgetDesignSpec,
) {
    widget.AppIcon(modifier = GlanceModifier.size(spec.getR(spec.appIconSize)))
}
