/*
 * Lays out the search row: an edge spacer, the app icon, a spacer, a search bar taking the
 * remaining width, and a closing spacer. spec1 sizes the spacers, the icon and most search bar
 * dimensions through its getters. spec2 supplies searchTextEndPadding as stored and is also passed
 * on whole to SearchBar. The same layout exists as a RowScope composable class and as a RowScope
 * extension function.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.RowScope
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.layout.width

/**
 * Spaces search row according to design specs by:
 * - Horizontal space (with letters noting areas)
 * ###
 * | A | B | C | D | E |
 * ###
 * - Vertical space (with numbers noting areas)
 * ###
 * | 1 |
 * ###
 */
internal class HomeWidgetSearchRow(
    private val spec1: WidgetDesignSpec,
    private val widget: HomeWidget,
    private val spec2: WidgetDesignSpec,
): @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) = with(scope) {
        val horizontalPadding = spec1.horizontalPadding
        val appIconSize = spec1.appIconSize
        // A
        Box(GlanceModifier.width(spec1.getH(horizontalPadding))) { }
        // B
        widget.run {
            AppIcon(GlanceModifier.size(spec1.getR(appIconSize)))
        }
        // C
        Box(GlanceModifier.width(spec1.getH(horizontalPadding))) { }
        // D
        widget.run {
            // defaultWeight lets the bar fill the width the fixed spacers and icon leave; its
            // height comes from the same appIconSize as the icon, but through getH rather than
            // getR.
            SearchBar(
                modifier = GlanceModifier.defaultWeight().height(spec1.getH(appIconSize)),
                endIconSize = spec1.getR(spec1.endIconSize),
                searchTextStartPadding = spec1.getH(spec1.searchTextStartPadding),
                endIconEndPadding = spec1.getH(spec1.endIconEndPadding),
                searchTextEndPadding = spec2.searchTextEndPadding,
                spec = spec2
            )
        }
        // E
        Box(GlanceModifier.width(spec1.getH(horizontalPadding))) { }
    }
}

/**
 * Function form of the class above, emitting the same five children in the same order, with
 * searchBarSpec in the role of spec2.
 */
@Composable
internal fun androidx.glance.layout.RowScope.HomeWidgetSearchRow(
    spec: WidgetDesignSpec,
    widget: HomeWidget,
    searchBarSpec: WidgetDesignSpec,
) {
    Box(modifier = GlanceModifier.width(spec.getH(spec.horizontalPadding))) {}
    widget.AppIcon(modifier = GlanceModifier.size(spec.getR(spec.appIconSize)))
    Box(modifier = GlanceModifier.width(spec.getH(spec.horizontalPadding))) {}
    // Unlike the other dimensions, searchTextEndPadding is passed from searchBarSpec without
    // conversion.
    widget.SearchBar(
        modifier = GlanceModifier.defaultWeight().height(spec.getH(spec.appIconSize)),
        endIconSize = spec.getR(spec.endIconSize),
        searchTextStartPadding = spec.getH(spec.searchTextStartPadding),
        endIconEndPadding = spec.getH(spec.endIconEndPadding),
        searchTextEndPadding = searchBarSpec.searchTextEndPadding,
        spec = searchBarSpec,
    )
    Box(modifier = GlanceModifier.width(spec.getH(spec.horizontalPadding))) {}
}
