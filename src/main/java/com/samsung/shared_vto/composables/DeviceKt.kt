/*
 * Renders one watch as a tappable card in a device list, showing its image and name. It collects
 * the shared selection from watchViewModel as Compose state, so the card recomposes when the
 * selection changes and restyles itself if it matches this watch. A tap first updates the
 * selection in the view model, then reads back the current guid and selected watch to send a
 * "watch_clicked" event. If no guid is available, it logs an error and sends no event. Colors and
 * the tab label come from the UI map and text helpers.
 */
package com.samsung.shared_vto.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.samsung.shared_vto.LogLevel
import com.samsung.shared_vto.OnEventSent
import com.samsung.shared_vto.OnLogsSent
import com.samsung.shared_vto.SVTOWatch
import com.samsung.shared_vto.getColorFromUiMap
import com.samsung.shared_vto.getTextFromUiTexts
import com.samsung.shared_vto.isCompact
import com.samsung.shared_vto.watchViewModel

@Composable
fun Device(watch: SVTOWatch, listSize: Int) {
    val isCompact = isCompact()

    var selectedWatch = watchViewModel.selectedWatch.collectAsState()

    // font_color ("primary_color") becomes the card's container color, and background_color
    // ("secondary_color") becomes the name's text color.
    var font_color = getColorFromUiMap("primary_color")
    var background_color = getColorFromUiMap("secondary_color")

    val backgroundColor = getColorFromUiMap("device_border_color")

    // Compact layout always gives 148dp wide. Otherwise, listSize 3 gives 240dp and listSize 2
    // gives 268dp. Height is 68dp for more than two watches, else 72dp.
    var width = if (isCompact) 148f else if (listSize > 2) 240f else 268f
    var height = if (listSize > 2) 68f else 72f
    Card(
        modifier = Modifier
            .width(width.dp)
            .height(height.dp)
            .clip(RoundedCornerShape(6.dp))
            .clickable(
                enabled = true,
            ) {
                // The selection must change before the reads below, because the event's guid and
                // name come from the view model after this call, not from the watch parameter.
                watchViewModel.updateSelectedWatch(watch, true)

                val selectedGuid = watchViewModel.currentGuid.value
                // Without a guid, the click only logs and returns from this lambda, and no event
                // is sent.
                if (selectedGuid == null) {
                    OnLogsSent?.invoke(LogLevel.ERROR, "Couldn't find intersecting guid")
                    return@clickable
                }
                // This local shadows the collected State above and reads the selection at click
                // time.
                val selectedWatch = watchViewModel.selectedWatch.value
                if (selectedWatch != null) {
                    val map = hashMapOf(
                        "name" to selectedWatch.name,
                        "guid" to selectedGuid,
                        "tabName" to (getTextFromUiTexts("vto_device")  ?: "").lowercase()
                    )

                    OnEventSent?.invoke("watch_clicked", map)
                }

            }
            .then(
                if (selectedWatch.value == watch) {
                    // The selected card, found by equality with the collected state, gets a 2dp
                    // blue border. Every other card gets a 1dp border in "device_border_color".
                    Modifier.border(width = 2.dp, color = Color(0xFF2189FF), shape = RoundedCornerShape(6.dp))
                } else {
                    Modifier.border(width = 1.dp, color = backgroundColor, shape = RoundedCornerShape(6.dp))
                }
            )
            ,
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(
            containerColor = font_color,
            contentColor = contentColorFor(font_color),
            disabledContainerColor = Color.Unspecified,
            disabledContentColor = contentColorFor(font_color).copy(alpha = 0.38f)
        )
    ) {
        Row(
            Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image loads asynchronously from watch.imageUrl at a fixed 56dp square.
            AsyncImage(
                model = watch.imageUrl,
                contentDescription = "Watch Image",
                modifier = Modifier
                    .size(56.dp)

            )

            // The name turns bold under the same equality check that picks the thicker border.
            Text(
                text = watch.name,
                color = background_color,
                modifier = Modifier.padding(start = 8.dp),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = if (selectedWatch.value == watch) FontWeight.Bold else FontWeight.Normal
                ),
                textAlign = TextAlign.Center
            )
        }
    }
}
