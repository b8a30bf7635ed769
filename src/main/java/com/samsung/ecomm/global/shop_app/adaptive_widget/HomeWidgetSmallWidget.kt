/*
 * Packages the widget's SmallWidget rendering, with a stored context and size, as a no-argument
 * composable object for callers that expect one.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize

internal class HomeWidgetSmallWidget(
    private val widget: HomeWidget,
    private val context: Context,
    private val size: DpSize
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        widget.run { SmallWidget(context, size) }
    }
}
