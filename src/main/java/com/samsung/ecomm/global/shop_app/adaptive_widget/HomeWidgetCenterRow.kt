/*
 * Fills a row with the orders and offers circles as two equally sized grid cells, each with a
 * spacer on both sides.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.width

@Composable
internal fun androidx.glance.layout.RowScope.HomeWidgetCenterRow(
    spec: WidgetDesignSpec,
    widget: HomeWidget,
) {
    // Every spacer has the width spec.getR(verticalPadding), so the row gets three equal gaps:
    // before, between and after the cells.
    Box(modifier = GlanceModifier.width(spec.getR(spec.verticalPadding))) {}
    // The cell's width goes through getW and its height through getH, while the icons inside go
    // through getR.
    widget.CenterLayout(
        DpSize(
            spec.getW(spec.gridLayoutSize.width),
            spec.getH(spec.gridLayoutSize.height),
        ),
    ) { HomeWidgetOrdersIconContent(widget, spec) }
    Box(modifier = GlanceModifier.width(spec.getR(spec.verticalPadding))) {}
    widget.CenterLayout(
        DpSize(
            spec.getW(spec.gridLayoutSize.width),
            spec.getH(spec.gridLayoutSize.height),
        ),
    ) { HomeWidgetOffersIconContent(widget, spec) }
    Box(modifier = GlanceModifier.width(spec.getR(spec.verticalPadding))) {}
}
