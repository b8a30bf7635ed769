/*
 * Wraps a HomeWidget's AppIcon in a composable function object, so it can be passed where content
 * is expected.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.size

class AppIconContent(
    private val widget: HomeWidget,
    private val size: Dp,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The single Dp sets both width and height.
        widget.AppIcon(modifier = GlanceModifier.size(size))
    }
}
