/*
 * Fills a caller's Row with fixed-width gaps, the app icon and a weighted search bar. Two specs
 * feed it. The end icon's end padding is taken from spec and converted with getH. The text end
 * padding and all other styling of the bar come from contentSpec.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.RowScope
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.layout.width

/**
 * HomeWidgetRowContent's body: app icon and a search bar filling the rest, with
 * [horizontalPadding] at both ends and between.
 */
@Composable
internal fun RowScope.HomeWidgetRowBody(
    horizontalPadding: Dp,
    widget: HomeWidget,
    spec: WidgetDesignSpec,
    contentSpec: WidgetDesignSpec,
    appIconSize: Dp,
    endIconSize: Dp,
    searchTextStartPadding: Dp,
) {
    // Empty Boxes act as fixed-width gaps, and three of them frame the icon and the bar.
    Box(GlanceModifier.width(horizontalPadding)) { }
    HomeWidgetAppIconRestart(widget, GlanceModifier.size(appIconSize))
    Box(GlanceModifier.width(horizontalPadding)) { }
    // defaultWeight lets the bar take whatever width the gaps and the icon leave. For example, a
    // 200dp row with 8dp gaps and a 40dp icon leaves 136dp for the bar. Its height is set to
    // appIconSize so that the bar lines up with the icon.
    HomeWidgetSearchBarRestart(
        widget = widget,
        modifier = GlanceModifier.defaultWeight().height(appIconSize),
        endIconSize = endIconSize,
        searchTextStartPadding = searchTextStartPadding,
        endIconEndPadding = spec.getH(spec.endIconEndPadding),
        searchTextEndPadding = contentSpec.searchTextEndPadding,
        spec = contentSpec,
    )
    Box(GlanceModifier.width(horizontalPadding)) { }
}
