/*
 * Draws the widget's app icon using only the caller's modifier, with no spec sizing.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier

@Composable
internal fun HomeWidgetAppIconRestart(
    widget: HomeWidget,
    modifier: GlanceModifier,
) {
    widget.AppIcon(modifier = modifier)
}
