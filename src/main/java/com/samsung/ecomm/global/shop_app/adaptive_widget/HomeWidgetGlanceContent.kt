/*
 * Reads the current Glance state as HomeWidgetGlanceState and passes it, with the stored context,
 * to the widget's GlanceContent.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.currentState
import unnamed.HomeWidgetGlanceState

internal class HomeWidgetGlanceContent(
    private val widget: HomeWidget,
    private val context: Context,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Read inside the composition, so each composition uses the state current at that time.
        val state = currentState<HomeWidgetGlanceState>()
        widget.run { GlanceContent(context, state) }
    }
}
