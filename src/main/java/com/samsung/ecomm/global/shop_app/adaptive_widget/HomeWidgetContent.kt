package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.layout.width
import com.samsung.ecomm.R

/**
 * What HomeWidget's layouts draw inside their frames, each sized from its design spec, and the
 * contents of its search bar and round icons.
 */

/** Layout2x1: app icon and search in one row (HomeWidgetColumnContent). */
@Composable
internal fun HomeWidget.SmallWidgetContent(designSpec: WidgetDesignSpec) {
    Column(
        modifier = GlanceModifier.fillMaxSize(),
        content = { HomeWidgetColumnContent(designSpec, this@SmallWidgetContent).invoke(this) }
    )
}

/** Layout2x2: app icon and search above, orders and offers below, with equal gaps. */
@Composable
internal fun HomeWidget.SquarishWidgetContent(designSpec: WidgetDesignSpec) {
    val gap = designSpec.getH(designSpec.verticalPadding)
    Column(
        modifier = GlanceModifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(GlanceModifier.height(gap)) { }
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically,
            content = { HomeWidgetGridRowR(designSpec, this@SquarishWidgetContent).invoke(this) }
        )
        Box(GlanceModifier.height(gap)) { }
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HomeWidgetCenterRow(designSpec, this@SquarishWidgetContent)
        }
        Box(GlanceModifier.height(gap)) { }
    }
}

/** Layout3x1 and Layout4x1: app icon and search bar (WidgetColumnContent). */
@Composable
internal fun HomeWidget.SmallWideWidgetContent(designSpec: WidgetDesignSpec) {
    Column(
        modifier = GlanceModifier.fillMaxSize(),
        content = { WidgetColumnContent(designSpec, this@SmallWideWidgetContent, designSpec).invoke(this) }
    )
}

/** Layout3x2 and Layout4x2: app icon and search bar above the orders and offers shortcuts. */
@Composable
internal fun HomeWidget.LargeWidgetContent(designSpec: WidgetDesignSpec) {
    Column(
        modifier = GlanceModifier.fillMaxSize(),
        content = { WidgetColumnRowContent(designSpec, this@LargeWidgetContent, designSpec).invoke(this) }
    )
}

/** A widget too low for any layout shows the app icon alone, [targetHeight] dp square. */
@Composable
internal fun HomeWidget.ErrorContent(targetHeight: Float) {
    AppIcon(modifier = GlanceModifier.size(targetHeight.dp))
}

/** Search text, then the search glyph at the end of the bar. */
@Composable
internal fun HomeWidget.SearchBarContent(
    endIconSize: Dp,
    spec: WidgetDesignSpec,
    searchTextStartPadding: Dp,
    endIconEndPadding: Dp,
    searchTextEndPadding: Dp
) {
    Row(
        modifier = GlanceModifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(GlanceModifier.width(searchTextStartPadding)) { }
        // 5: start-aligned
        XmlText(
            text = searchText,
            fontSize = spec.getScaled(spec.searchTextSize),
            modifier = GlanceModifier.defaultWeight(),
            weight = FontWeight.Normal,
            textAlign = 5
        )
        Box(GlanceModifier.width(searchTextEndPadding)) { }
        SearchIconContent(endIconSize)
        Box(GlanceModifier.width(endIconEndPadding)) { }
    }
}

@Composable
internal fun HomeWidget.SearchIconContent(iconSize: Dp) {
    Image(
        provider = ImageProvider(R.drawable.home_widget_search_icon),
        contentDescription = searchText,
        modifier = GlanceModifier.size(iconSize)
    )
}

@Composable
internal fun HomeWidget.OffersIconContent(iconSize: Dp) {
    Image(
        provider = ImageProvider(R.drawable.home_widget_offers_icon),
        contentDescription = offersText,
        modifier = GlanceModifier.size(iconSize)
    )
}

@Composable
internal fun HomeWidget.OrdersIconContent(iconSize: Dp) {
    Image(
        provider = ImageProvider(R.drawable.home_widget_orders_icon),
        contentDescription = ordersText,
        modifier = GlanceModifier.size(iconSize)
    )
}
