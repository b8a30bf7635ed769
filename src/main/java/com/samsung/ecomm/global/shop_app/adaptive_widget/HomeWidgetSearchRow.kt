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
): @Composable RowScope.() -> Unit {
    @Composable
    override fun RowScope.invoke() {
        // Areas A, C and E all use this padding. D's weight gives the search bar the width left
        // after B and those three gaps.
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
            // The bar's height comes from appIconSize, the value that also sizes the icon in B.
            // Text end padding and spec come from spec2, and every other size comes from spec1.
            SearchBar(
                modifier = GlanceModifier.defaultWeight().height(spec1.getH(appIconSize)),
                iconSize = spec1.getR(spec1.endIconSize),
                startPadding = spec1.getH(spec1.searchTextStartPadding),
                iconEndPadding = spec1.getH(spec1.endIconEndPadding),
                textEndPadding = spec2.searchTextEndPadding,
                spec = spec2
            )
        }
        // E
        Box(GlanceModifier.width(spec1.getH(horizontalPadding))) { }
    }
}
