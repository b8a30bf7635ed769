/*
 * Carries a HomeWidget with a Context and DpSize, so its SmallWideWidget layout can be handed
 * around as one composable value.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize

class SmallWideWidgetContent(
    private val widget: HomeWidget,
    private val context: Context,
    private val value: DpSize,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        widget.SmallWideWidget(context, value)
    }
}
