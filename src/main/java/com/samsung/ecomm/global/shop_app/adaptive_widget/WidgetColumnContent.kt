/*
 * Lays out a column body of one search row between two empty spacers, as a function object invoked
 * with the ColumnScope it runs in.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height

class WidgetColumnContent(
    private val spec: WidgetDesignSpec,
    private val widget: HomeWidget,
    private val otherSpec: WidgetDesignSpec,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        val verticalPadding = spec.verticalPadding
        // Empty content means the box only reserves vertical space, with its height taken from
        // spec.getH given the padding read above.
        Box(modifier = GlanceModifier.height(spec.getH(verticalPadding)), content = {})
        // fillMaxSize with both center alignments puts the search row's children in the middle of
        // the row.
        Row(
            modifier = GlanceModifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically,
            content = { HomeWidgetSearchRow(spec, widget, otherSpec) },
        )
        // Matches the top spacer because both use the same verticalPadding value.
        Box(
            modifier = GlanceModifier.height(spec.getH(verticalPadding)),
            content = {},
        )
    }
}
