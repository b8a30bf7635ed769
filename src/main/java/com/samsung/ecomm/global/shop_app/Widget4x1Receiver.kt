/*
 * Widget receiver whose Glance content is built by a separate HomeWidget instance.
 */
package com.samsung.ecomm.global.shop_app

import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.samsung.ecomm.global.shop_app.adaptive_widget.HomeWidget

class Widget4x1Receiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: HomeWidget = HomeWidget()
}
