/*
 * Draws a centred row of short bars, one per pair of list items, and highlights the bar for the
 * pair currently in view in the given LazyListState. The highlighted index is computed inside
 * derivedStateOf from the list's layout info, so readers recompose only when that index changes.
 * Each bar's colour is looked up by key, one key for the active bar and one for the rest.
 */
package com.samsung.shared_vto.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.samsung.shared_vto.getColorFromUiMap
import kotlin.math.max
import kotlin.math.min

@Composable
fun ScrollIndicator(itemCount: Int, state: LazyListState) {
    // Two or fewer items give a single bar, so nothing is drawn.
    if (itemCount <= 2) return // 1 row
    val carouselItemCount = (itemCount + 1) / 2 //1 or 2 items -> 1 carousel item, 3 items -> 2 carousel items
    val selectedIndex by remember {
        derivedStateOf {
            // Before the list has laid out anything, there are no visible items and the first bar
            // is highlighted.
            if (state.layoutInfo.visibleItemsInfo.isEmpty()) {
                0
            } else {
                //Take the last item of an incomplete row to work out the index
                val lastItem = state.layoutInfo.visibleItemsInfo.last()

                //Get the percentage of the last item that is visible
                val viewportStart = state.layoutInfo.viewportStartOffset
                val viewportEnd = state.layoutInfo.viewportEndOffset
                val itemStart = lastItem.offset
                val itemEnd = lastItem.offset + lastItem.size
                // Clamping the item's edges to the viewport gives only the on-screen part. For
                // example, an item at offset 900 with size 300 in a viewport ending at 1100 shows
                // 200, which is 0.67 of the item.
                val visibleStart = max(itemStart, viewportStart)
                val visibleEnd = min(itemEnd, viewportEnd)
                // The visible span is an Int, but it is divided by a Float below, so the ratio is
                // fractional.
                val visibleArea = visibleEnd - visibleStart
                val totalArea = lastItem.size.toFloat()

                //If at least 70% is visible use this one as the carousel index
                if ((visibleArea / totalArea) >= 0.7f) {
                    // Dividing by two maps a list item to its pair. Items 4 and 5 both give bar 2.
                    lastItem.index / 2
                } else if (state.layoutInfo.visibleItemsInfo.size > 1) {
                    //Grab the item above as the carousel index
                    state.layoutInfo.visibleItemsInfo[state.layoutInfo.visibleItemsInfo.size - 2].index / 2
                } else {
                    // With only one visible item, its own pair is used even when less than 70% of
                    // it shows.
                    lastItem.index / 2
                }
            }
        }
    }

    if (carouselItemCount > 0 && selectedIndex != -1) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The spacer below is added only between bars, so no gap trails after the last one.
            for (i in 0 until carouselItemCount) {
                val isSelected = i == selectedIndex
                val size = Modifier
                    .width(16.dp)
                    .height(2.dp)
                // Clipping to CircleShape before the background rounds the ends of the 16 by 2 dp
                // bar.
                Box(
                    modifier = size
                        .clip(CircleShape)
                        .background(
                            color = if (isSelected) {
                                getColorFromUiMap("active_indicator_color")
                            } else {
                                getColorFromUiMap("inactive_indicator_color")
                            }, shape = RectangleShape
                        ),
                )
                if (i < carouselItemCount - 1) {
                    Spacer(Modifier.width(6.dp))
                }
            }
        }
    }
}
