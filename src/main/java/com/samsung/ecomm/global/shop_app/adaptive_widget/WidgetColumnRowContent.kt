/*
 * Builds a column body of a start-aligned search row and a shortcut row, with empty spacers above,
 * between and below them. The ColumnScope it is invoked with supplies the weight modifier for the
 * shortcut row.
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

class WidgetColumnRowContent(
    private val spec: WidgetDesignSpec,
    private val widget: HomeWidget,
    private val otherSpec: WidgetDesignSpec,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        val verticalPadding = spec.verticalPadding
        // Empty spacer whose height comes from spec.getH, using the padding read once so all three
        // spacers match.
        Box(modifier = GlanceModifier.height(spec.getH(verticalPadding)), content = {})
        // Start alignment keeps the search row flush with the start edge.
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalAlignment = Alignment.CenterVertically,
            content = { HomeWidgetSearchRow(spec, widget, otherSpec) },
        )
        Box(
            modifier = GlanceModifier.height(spec.getH(verticalPadding)),
            content = {},
        )
        // defaultWeight is only available in ColumnScope, hence with(scope); it lets the shortcut
        // row take the height left over.
        Row(
            modifier = with(scope) { GlanceModifier.fillMaxWidth().defaultWeight() },
            content = { HomeWidgetShortcutRow(spec, widget, otherSpec).invoke(this) },
        )
        Box(
            modifier = GlanceModifier.height(spec.getH(verticalPadding)),
            content = {},
        )
    }
}
