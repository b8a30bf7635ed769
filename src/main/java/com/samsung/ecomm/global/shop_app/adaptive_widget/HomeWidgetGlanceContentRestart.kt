/*
 * Draws the widget's Glance content for the given context and state by handing both to
 * widget.GlanceContent.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import android.content.Context
import androidx.compose.runtime.Composable
import unnamed.HomeWidgetGlanceState

@Composable
internal fun HomeWidgetGlanceContentRestart(
    widget: HomeWidget,
    context: Context,
    state: HomeWidgetGlanceState,
) {
    widget.GlanceContent(context, state)
}
