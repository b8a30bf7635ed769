/*
 * Wraps HomeWidgetColumnTail in a full-width column that centres its children horizontally, with
 * the same layout as HomeWidgetFirstColumn.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxWidth

@Composable
internal fun HomeWidgetSecondColumn(
    spec: WidgetDesignSpec,
    widget: HomeWidget,
    contentSpec: WidgetDesignSpec,
) {
    Column(
        modifier = GlanceModifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // spec, widget and contentSpec are passed on in that order and unchanged.
        HomeWidgetColumnTail(spec, widget, contentSpec)
    }
}
