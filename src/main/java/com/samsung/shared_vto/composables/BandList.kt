/*
 * Shows a horizontally scrolling row of circular band thumbnails, with the selected band read from
 * watchViewModel. Tapping a thumbnail updates that selection with SDK sync. It then reports a
 * "band_clicked" event through OnEventSent, or logs an error when there is no current guid. The
 * first and last items carry extra spacers so the list sits inset from the screen edges.
 * Thumbnails shrink from 72dp to 48dp when isColorAvailable is true.
 */
package com.samsung.shared_vto.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.samsung.shared_vto.LogLevel
import com.samsung.shared_vto.OnEventSent
import com.samsung.shared_vto.OnLogsSent
import com.samsung.shared_vto.SVTOBand
import com.samsung.shared_vto.SizedBox
import com.samsung.shared_vto.getAvailableWidth
import com.samsung.shared_vto.getColorFromUiMap
import com.samsung.shared_vto.getTextFromUiTexts
import com.samsung.shared_vto.isCompact
import com.samsung.shared_vto.watchViewModel
import java.util.HashMap

@Composable
fun BandList(bands: List<SVTOBand>, isColorAvailable: Boolean) {
    // Collected as state, so a selection change recomposes the row and moves the highlighted
    // border.
    val selectedBand by watchViewModel.selectedBand.collectAsState()
    val primaryColor = getColorFromUiMap("primary_color")
    val deviceBorderColor = getColorFromUiMap("device_border_color")
    val listState = rememberLazyListState()

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = if (isColorAvailable) 48.dp else 72.dp),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        val maxHorizontalCardPadding = 312.dp
        itemsIndexed(bands) { index, band ->
            Row(
                verticalAlignment = Alignment.Top
            ) {
                val availableWidth = getAvailableWidth()
                // The inset centres a 312dp-wide block. For example, an available width of 412dp
                // gives (412 − 312) / 2 = 50dp; at 312dp or less it falls back to 24dp.
                val weight =
                    if (availableWidth > maxHorizontalCardPadding) (availableWidth - maxHorizontalCardPadding) / 2 else 24.dp
                // Spacer at the start of the list
                if (index == 0) {
                    // Only index 0 gets the leading inset. Compact layouts use the computed inset,
                    // others a fixed 177dp.
                    SizedBox(
                        width = if (isCompact()) {
                            weight
                        } else {
                            177.dp
                        }
                    )
                }
                // Bands are compared with ==, so selection follows equality rather than identity.
                // The selected band gets a 2dp border in a fixed blue, and every other band gets
                // 1dp in device_border_color.
                Box(
                    modifier = Modifier
                        .size(if (isColorAvailable) 48.dp else 72.dp)
                        .clip(CircleShape)
                        .aspectRatio(1f)
                        .background(primaryColor, RectangleShape)
                        .border(
                            if (band != selectedBand) 1.dp else 2.dp,
                            if (band == selectedBand) Color(0xFF2189FF) else deviceBorderColor,
                            CircleShape
                        )
                        .clickable {
                            // The selection is updated before the event is built, so it changes
                            // even when the guid check below fails.
                            watchViewModel.updateSelectedBand(band, syncSDK = true)
                            // The guid is read once at tap time from the view model's current
                            // value rather than collected as state.
                            val intersectingGuid: String? = watchViewModel.currentGuid.value
                            if (intersectingGuid != null) {
                                val name: String = band.name
                                val tab: String = getTextFromUiTexts("vto_band").orEmpty()
                                // The tab name is lowercased, and an absent "vto_band" text
                                // becomes an empty string instead of null.
                                val data = mapOf("name" to name, "guid" to intersectingGuid, "tabName" to tab.lowercase())
                                // The map is copied into a java.util.HashMap for the callback.
                                // Nothing is sent when OnEventSent is null.
                                OnEventSent?.invoke("band_clicked", HashMap(data))
                            } else {
                                OnLogsSent?.invoke(LogLevel.ERROR, "Couldn't find intersecting guid")
                            }
                        },
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The image is inset 8dp inside the circle and cropped to fill it.
                    AsyncImage(
                        model = band.imageUrl,
                        contentDescription = "Band Image",
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(8.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop,
                    )
                }

                // Spacer at the end of the list
                if (index == bands.size - 1) {
                    // Only the last index gets the trailing inset: the same computed inset in
                    // compact layouts, otherwise 124dp.
                    SizedBox(
                        width = if (isCompact()) weight else 124.dp
                    )
                }
            }
        }
    }
}
