/*
 * Packages a HomeWidget's round offers icon as a content function object whose modifier and icon
 * size are fixed at construction.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier

// Re-runs OffersIconRound with the captured modifier and size.
class OffersIconRoundContent(
    private val widget: HomeWidget,
    private val modifier: GlanceModifier,
    private val size: Dp,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        widget.OffersIconRound(modifier = modifier, iconSize = size)
    }
}
