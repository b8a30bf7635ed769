/*
 * Draws the underline for the selected tab in a tab row. The outer box is moved and sized to the
 * tab's slot by tabIndicatorOffset. The inner bar, 2 dp tall and of the given width, is centered
 * inside it in the color stored under "secondary_color".
 */
package com.samsung.shared_vto.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.samsung.shared_vto.getColorFromUiMap

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Indicator(position: TabPosition, indicatorWidth: Dp) {
    val primaryColor = getColorFromUiMap("secondary_color")
    Box(
        Modifier
            .tabIndicatorOffset(position)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Align(Center) overrides the outer TopStart alignment, so a bar narrower than its tab
        // sits in the middle of that tab.
        Box(
            Modifier
                .width(indicatorWidth)
                .height(2.dp)
                .background(
                    color = primaryColor,
                    shape = RectangleShape,
                )
                .align(Alignment.Center)
        )
    }
}
