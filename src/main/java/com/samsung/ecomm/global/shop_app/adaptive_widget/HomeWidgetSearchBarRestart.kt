package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier

/**
 * Passes every argument straight to SearchBar. Callers resolve all dimensions, as none goes
 * through spec.getH or spec.getR here.
 */
@Composable
internal fun HomeWidgetSearchBarRestart(
    widget: HomeWidget,
    modifier: GlanceModifier,
    endIconSize: Dp,
    searchTextStartPadding: Dp,
    endIconEndPadding: Dp,
    searchTextEndPadding: Dp,
    spec: WidgetDesignSpec,
) {
    widget.SearchBar(
        modifier = modifier,
        endIconSize = endIconSize,
        searchTextStartPadding = searchTextStartPadding,
        endIconEndPadding = endIconEndPadding,
        searchTextEndPadding = searchTextEndPadding,
        spec = spec,
    )
}
