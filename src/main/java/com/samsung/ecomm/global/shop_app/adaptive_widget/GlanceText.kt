/*
 * Draws text in a Glance widget through a RemoteViews layout. It picks a bold or regular layout by
 * font weight and maps an alignment code to a gravity.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import android.util.TypedValue
import android.view.Gravity
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import com.samsung.ecomm.R

@Composable
fun XmlText(
    text: String,
    fontSize: TextUnit,
    modifier: GlanceModifier?,
    weight: FontWeight?,
    textAlign: Int = 3,
    maxlines: Int = 1
) {
    val context = LocalContext.current

    // weight must not be null. Bold and heavier (700 and up) use the bold layout; SemiBold (600)
    // gets the regular one.
    val layout =
        if (weight!!.weight >= FontWeight.Bold.weight) R.layout.widget_text_bold else R.layout.widget_text_regular
    // Code 3, the default, centers the text; 6 or 2 align it to the end; any other code aligns it
    // to the start. All are vertically centered.
    val currentGravity = when (textAlign) {
        3 -> Gravity.CENTER_HORIZONTAL.or(Gravity.CENTER_VERTICAL)

        6, 2 -> Gravity.END.or(Gravity.CENTER_VERTICAL)

        else -> Gravity.START.or(Gravity.CENTER_VERTICAL)
    }

    val remoteViews = RemoteViews(
        context.packageName, layout
    )
    remoteViews.setTextViewText(R.id.home_widget_text, text)
    remoteViews.setTextViewTextSize(
        R.id.home_widget_text, TypedValue.COMPLEX_UNIT_SP, fontSize.value
    )
    remoteViews.setInt(R.id.home_widget_text, "setMaxLines", maxlines)
    remoteViews.setInt(R.id.home_widget_text, "setGravity", currentGravity)
    // modifier must not be null, or this throws.
    androidx.glance.appwidget.AndroidRemoteViews(remoteViews, modifier = modifier!!)
}
