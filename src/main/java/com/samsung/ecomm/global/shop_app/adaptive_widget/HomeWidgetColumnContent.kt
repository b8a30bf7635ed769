/*
 * Lays out a widget column as three vertical bands: two equal fixed-height spacers around a row
 * that holds the grid row built by HomeWidgetGridRowW. The class is a composable function object
 * over ColumnScope. The body runs inside with(scope) because defaultWeight, which lets the middle
 * row take the height the spacers leave, is a ColumnScope modifier.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height

/**
 * Spaces column content according to design specs by:
 * - Vertical space (with numbers noting areas)
 * ###
 * | 1 |
 * | 2 |
 * | 3 |
 * ###
 */
internal class HomeWidgetColumnContent(
    private val spec: WidgetDesignSpec,
    private val widget: HomeWidget,
): @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) = with(scope) {
        // Computed once, so the top and bottom spacers always get the same height.
        val h = spec.getH(spec.verticalPadding)
        // 1
        Box(GlanceModifier.height(h)) { }
        // 2
        Row(
            modifier = GlanceModifier.defaultWeight().fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically,
            content = { HomeWidgetGridRowW(spec, widget).invoke(this) }
        )
        // 3
        Box(GlanceModifier.height(h)) { }
    }
}
