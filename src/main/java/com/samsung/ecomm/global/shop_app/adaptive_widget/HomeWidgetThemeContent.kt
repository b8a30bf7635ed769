/*
 * Wraps the widget's Glance content in GlanceTheme using HomeWidgetColorProvider's colors, taking
 * the context from LocalContext during composition.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext

internal class HomeWidgetThemeContent(
    private val widget: HomeWidget,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val context = LocalContext.current
        GlanceTheme(HomeWidgetColorProvider.colors) { HomeWidgetGlanceContent(widget, context).invoke() }
    }
}
