/*
 * Holds a HomeWidget, a Context and a DpSize, and on each invocation passes the last two unchanged
 * to LargeWidget.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize

class LargeWidgetContent(
    private val widget: HomeWidget,
    private val context: Context,
    private val value: DpSize,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        widget.LargeWidget(context, value)
    }
}
