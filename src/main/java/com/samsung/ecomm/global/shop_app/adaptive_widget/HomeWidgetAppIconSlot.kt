package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.size

/**
 * App-icon slot sized to [WidgetDesignSpec.appIconSize].
 */
@Composable
internal fun HomeWidgetAppIconSlot(
    widget: HomeWidget,
    spec: WidgetDesignSpec,
) {
    // Identical to HomeWidgetAppIconContent. The size goes through spec.getR and sets width and
    // height together.
    widget.AppIcon(modifier = GlanceModifier.size(spec.getR(spec.appIconSize)))
}
