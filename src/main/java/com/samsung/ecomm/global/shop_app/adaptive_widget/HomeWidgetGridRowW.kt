/*
 * Builds a grid row of two cells framed by one spacer on each side, with no spacer between the
 * cells, matching areas A to G above. Both outer spacers take their width from horizontalPadding
 * through getW. Each cell is drawn by the widget's CenterLayout at the size given by
 * gridLayoutSize, so the two cells always match.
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
 * - Horizontal space (with letters noting areas)
 * ###
 * | A | B(D) | E(F) | G |
 * ###
 */
internal class HomeWidgetGridRowW(
    private val spec: WidgetDesignSpec,
    private val widget: HomeWidget,
): @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) = with(scope) {
        val horizontalPadding = spec.horizontalPadding
        val gridLayoutSize = spec.gridLayoutSize
        // A
        Box(GlanceModifier.width(spec.getW(horizontalPadding))) { }
        // B(D)
        widget.run {
            CenterLayout(
                size = DpSize(spec.getW(gridLayoutSize.width), spec.getH(gridLayoutSize.height)),
                content = HomeWidgetGridRowWFirstCell(this@HomeWidgetGridRowW.widget, spec)
            )
        }
        // E(F)
        widget.run {
            // Only the content object differs from the first cell.
            CenterLayout(
                size = DpSize(spec.getW(gridLayoutSize.width), spec.getH(gridLayoutSize.height)),
                content = HomeWidgetGridRowWSecondCell(this@HomeWidgetGridRowW.widget, spec)
            )
        }
        // G
        Box(GlanceModifier.width(spec.getW(horizontalPadding))) { }
    }
}
