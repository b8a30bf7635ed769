/*
 * Packages the widget's ErrorWidget rendering, at a stored size, as a no-argument composable
 * object.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize

internal class HomeWidgetErrorWidget(
    private val widget: HomeWidget,
    private val size: DpSize,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        widget.run { ErrorWidget(size) }
    }
}
