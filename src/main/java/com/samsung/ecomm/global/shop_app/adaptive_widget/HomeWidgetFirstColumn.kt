/*
 * Wraps HomeWidgetColumnBody in a column that takes the full width and centres its children
 * horizontally.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxWidth

@Composable
internal fun HomeWidgetFirstColumn(
    spec: WidgetDesignSpec,
    widget: HomeWidget,
    contentSpec: WidgetDesignSpec,
) {
    // With fillMaxWidth, the centring uses the parent's full width, not the width of the children.
    Column(
        modifier = GlanceModifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // spec and contentSpec are passed on as they are.
        HomeWidgetColumnBody(spec, widget, contentSpec)
    }
}
