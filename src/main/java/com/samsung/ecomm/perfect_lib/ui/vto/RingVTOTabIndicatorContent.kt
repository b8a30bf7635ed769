/*
 * Tab-row indicator content that draws the indicator at the first tab's position only.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable

class RingVTOTabIndicatorContent : @Composable (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        // An empty list throws IndexOutOfBoundsException here.
        Indicator(tabPositions[0])
    }
}
