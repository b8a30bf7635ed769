/*
 * Two Glance rows that each fill the widget's width: one holds the search row, centred vertically,
 * and the other holds the orders and offers shortcuts. Both rows pass the spec, widget and content
 * spec through unchanged.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth

/** HomeWidgetFirstColumn's body: the search row. */
@Composable
internal fun HomeWidgetColumnBody(
    spec: WidgetDesignSpec,
    widget: HomeWidget,
    contentSpec: WidgetDesignSpec,
) {
    Row(
        modifier = GlanceModifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HomeWidgetSearchRow(spec, widget, contentSpec)
    }
}

/** HomeWidgetSecondColumn's tail: the orders and offers shortcuts. */
@Composable
internal fun HomeWidgetColumnTail(
    spec: WidgetDesignSpec,
    widget: HomeWidget,
    contentSpec: WidgetDesignSpec,
) {
    Row(
        modifier = GlanceModifier.fillMaxWidth(),
        content = { HomeWidgetShortcutRow(spec, widget, contentSpec).invoke(this) },
    )
}
