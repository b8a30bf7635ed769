/*
 * Lays out the shortcut row: two tiles with one spacer at each edge and one between them. Each
 * tile is a clickable Box that opens a deep link from the widget, orders in the first and offers
 * in the second. Each tile has a drawable background, 16 dp rounded corners and centred content
 * from a content object built from both specs. All three spacers share a width from spec1's
 * horizontalPadding via getH.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.width
import com.samsung.ecomm.R

/**
 * Spaces shortcut row according to design specs by:
 * - Horizontal space (with letters noting areas)
 * ###
 * | A | B(D) | C | E(F) | G |
 * ###
 */
internal class HomeWidgetShortcutRow(
    private val spec1: WidgetDesignSpec,
    private val widget: HomeWidget,
    private val spec2: WidgetDesignSpec,
): @Composable (RowScope) -> Unit {
    /**
     * defaultWeight on both tiles gives them equal shares of the width left after the spacers;
     * each click action is built from LocalContext.current during composition.
     */
    @Composable
    override fun invoke(scope: RowScope) = with(scope) {
        val horizontalPadding = spec1.horizontalPadding
        // A
        Box(GlanceModifier.width(spec1.getH(horizontalPadding))) { }
        // B(D)
        Box(
            modifier = GlanceModifier.fillMaxSize().defaultWeight()
                .clickable(HomeWidget.openDeeplink(LocalContext.current, widget.ordersLink))
                .background(ImageProvider(R.drawable.home_widget_item_background))
                .cornerRadius(16.dp),
            contentAlignment = Alignment.Center,
            content = HomeWidgetOrdersShortcutContent(spec1, widget, spec2)
        )
        // C
        Box(GlanceModifier.width(spec1.getH(horizontalPadding))) { }
        // E(F)
        Box(modifier = GlanceModifier.fillMaxSize().defaultWeight()
            .clickable(HomeWidget.openDeeplink(LocalContext.current, widget.offersLink))
            .background(ImageProvider(R.drawable.home_widget_item_background))
            .cornerRadius(16.dp),
            contentAlignment = Alignment.Center,
            content = HomeWidgetOffersShortcutContent(spec1, widget, spec2)
        )
        // G
        Box(GlanceModifier.width(spec1.getH(horizontalPadding))) { }
    }
}
