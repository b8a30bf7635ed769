/*
 * Places HomeWidgetRowBody in a row that fills all the space it is given and centres its children
 * vertically.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize

@Composable
internal fun HomeWidgetRowContent(
    horizontalPadding: Dp,
    widget: HomeWidget,
    spec: WidgetDesignSpec,
    contentSpec: WidgetDesignSpec,
    appIconSize: Dp,
    endIconSize: Dp,
    searchTextStartPadding: Dp,
) {
    // fillMaxSize gives the row the parent's full height, so the vertical centring works across
    // that whole height.
    Row(
        modifier = GlanceModifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Every size is forwarded by name and unchanged, so the caller must already have resolved
        // these dimensions.
        HomeWidgetRowBody(
            horizontalPadding = horizontalPadding,
            widget = widget,
            spec = spec,
            contentSpec = contentSpec,
            appIconSize = appIconSize,
            endIconSize = endIconSize,
            searchTextStartPadding = searchTextStartPadding,
        )
    }
}
