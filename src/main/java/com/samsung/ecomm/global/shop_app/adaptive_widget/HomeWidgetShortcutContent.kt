/*
 * Builds the orders and offers tiles as composable lambdas that differ only in their icon and
 * text. Each tile stacks an icon, a spacer and a two-line semibold label in a centered column.
 * Icon size, gap and font size are converted through spec1's getR, getH and getScaled. The label's
 * side padding is read from spec2 without conversion, so it belongs to a different spec than the
 * sizes around it.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding

/**
 * HomeWidgetShortcutRow's tiles: the options glyph over its label. Sizes come from spec1, the
 * label's side padding from spec2.
 */
internal fun HomeWidgetOrdersShortcutContent(
    spec1: WidgetDesignSpec,
    widget: HomeWidget,
    spec2: WidgetDesignSpec,
): @Composable () -> Unit = {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon size goes through getR, while the gap uses getH and the font uses getScaled, so
        // each dimension is converted by its own spec method.
        widget.OrdersIconContent(spec1.getR(spec1.optionsIconSize))
        // An empty Box whose height is the converted top padding separates the icon from the
        // label.
        Box(GlanceModifier.height(spec1.getH(spec1.optionsTextTopPadding))) { }
        // The label spans the tile's width less spec2's padding on each side, and longer text is
        // cut off after two lines.
        XmlText(
            text = widget.ordersText,
            fontSize = spec1.getScaled(spec1.optionsTextSize),
            modifier = GlanceModifier.fillMaxWidth()
                .padding(horizontal = spec2.optionsTextHorizontalPadding),
            weight = FontWeight.SemiBold,
            maxlines = 2
        )
    }
}

/**
 * This has the same layout as the orders tile, with the offers icon and text, so a layout change
 * to one tile has to be repeated in the other to keep them matching.
 */
internal fun HomeWidgetOffersShortcutContent(
    spec1: WidgetDesignSpec,
    widget: HomeWidget,
    spec2: WidgetDesignSpec,
): @Composable () -> Unit = {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically
    ) {
        widget.OffersIconContent(spec1.getR(spec1.optionsIconSize))
        Box(GlanceModifier.height(spec1.getH(spec1.optionsTextTopPadding))) { }
        XmlText(
            text = widget.offersText,
            fontSize = spec1.getScaled(spec1.optionsTextSize),
            modifier = GlanceModifier.fillMaxWidth()
                .padding(horizontal = spec2.optionsTextHorizontalPadding),
            weight = FontWeight.SemiBold,
            maxlines = 2
        )
    }
}
