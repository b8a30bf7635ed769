/*
 * Hands Android app-widget updates to a HomeWidget, which Glance renders as the widget.
 */
package com.samsung.ecomm.global.shop_app

import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.samsung.ecomm.global.shop_app.adaptive_widget.HomeWidget

class AppWidgetProvider : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: HomeWidget = HomeWidget()
}
