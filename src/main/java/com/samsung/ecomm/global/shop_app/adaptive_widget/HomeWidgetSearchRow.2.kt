package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.layout.width

/**
 * App icon, then a search bar filling the remaining width, with equal horizontal spacers at both
 * ends and between.
 */
@Composable
internal fun androidx.glance.layout.RowScope.HomeWidgetSearchRow(
    spec: WidgetDesignSpec,
    widget: HomeWidget,
    searchBarSpec: WidgetDesignSpec,
) {
    Box(modifier = GlanceModifier.width(spec.h(spec.horizontalPadding))) {}
    widget.AppIcon(modifier = GlanceModifier.size(spec.r(spec.appIconSize)))
    Box(modifier = GlanceModifier.width(spec.h(spec.horizontalPadding))) {}
    // Height follows appIconSize to match the icon. End text padding comes straight from
    // searchBarSpec.
    widget.SearchBar(
        modifier = GlanceModifier.defaultWeight().height(spec.h(spec.appIconSize)),
        endIconSize = spec.r(spec.endIconSize),
        searchTextStartPadding = spec.h(spec.searchTextStartPadding),
        endIconEndPadding = spec.h(spec.endIconEndPadding),
        searchTextEndPadding = searchBarSpec.searchTextEndPadding,
        spec = searchBarSpec,
    )
    Box(modifier = GlanceModifier.width(spec.h(spec.horizontalPadding))) {}
}
