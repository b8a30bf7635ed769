/*
 * Builds a grid row of two cells, with spacers before, between and after them, as areas A to G.
 * Both cells go through the widget's CenterLayout with the same size from gridLayoutSize, so they
 * always match. All three spacers share one width, derived from verticalPadding through getR.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.RowScope
import androidx.glance.layout.width

/**
 * Spaces grid row according to design specs by:
 * - Horizontal space (with letters to note areas)
 * ###
 * | A | B(C) | D | E(F) | G |
 * ###
 */
internal class HomeWidgetGridRowR(
    private val spec: WidgetDesignSpec,
    private val widget: HomeWidget,
): @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) = with(scope) {
        val verticalPadding = spec.verticalPadding
        val gridLayoutSize = spec.gridLayoutSize
        // A
        Box(GlanceModifier.width(spec.getR(verticalPadding))) { }
        // B(C)
        widget.run {
            // The qualified reference names the class's own widget property, since inside
            // widget.run the HomeWidget is the implicit receiver; only the content object differs
            // from the second cell.
            CenterLayout(
                size = DpSize(spec.getW(gridLayoutSize.width), spec.getH(gridLayoutSize.height)),
                content = HomeWidgetGridRowRFirstCell(this@HomeWidgetGridRowR.widget, spec)
            )
        }
        // D
        Box(GlanceModifier.width(spec.getR(verticalPadding))) { }
        // E(F)
        widget.run {
            CenterLayout(
                size = DpSize(spec.getW(gridLayoutSize.width), spec.getH(gridLayoutSize.height)),
                content = HomeWidgetGridRowRSecondCell(this@HomeWidgetGridRowR.widget, spec)
            )
        }
        // G
        Box(GlanceModifier.width(spec.getR(verticalPadding))) { }
    }
}
