/*
 * Draws a horizontally scrolling row of circular colour swatches, one per SVTOColor, and outlines
 * the swatch whose name matches the current selection in the shared watchViewModel. The
 * isBandColor flag decides whether the band selection or the option selection is read and updated.
 * Tapping a swatch first updates that selection. If a current guid exists, it then sends an
 * "option_clicked" event; otherwise it logs an error and sends no event.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.samsung.shared_vto.LogLevel
import com.samsung.shared_vto.OnEventSent
import com.samsung.shared_vto.OnLogsSent
import com.samsung.shared_vto.SVTOColor
import com.samsung.shared_vto.getAvailableWidth
import com.samsung.shared_vto.getTextFromUiTexts
import com.samsung.shared_vto.isCompact
import com.samsung.shared_vto.SizedBox
import com.samsung.shared_vto.toColor
import com.samsung.shared_vto.watchViewModel

@Composable
fun ColorList(colors: List<SVTOColor>, isBandColor: Boolean) {
    val selectedOptionColor by watchViewModel.selectedOptionColor.collectAsState()
    val selectedBandColor by watchViewModel.selectedBandColor.collectAsState()
    // Both flows are collected on every composition, but only the one picked by isBandColor drives
    // the outline.
    val selectedColor = if (isBandColor) selectedBandColor else selectedOptionColor

    val lazyListState = rememberLazyListState()

    LazyRow(
        modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 36.dp),
        state = lazyListState,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        itemsIndexed(colors) { idx, color ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // On wide screens, pad the ends so the items sit within a 312dp centred area.
                val width = getAvailableWidth()
                // For example, 400dp of available width gives (400 − 312) / 2 = 44dp, while 300dp
                // falls back to 24dp.
                val padding = if (width > 312.dp) ((width - 312.dp) / 2) else 24.dp

                // The spacer goes only before the first item, inside that item's Row. Compact
                // layouts use the computed padding, and others use a fixed 124dp.
                if (idx == 0) SizedBox(width = if (isCompact()) padding else 124.dp)
                val shape = CircleShape
                // The outer 36dp circle carries the selection ring. It is blue only when the names
                // match, so a null selection leaves every ring transparent.
                Box(
                    modifier = Modifier.size(36.dp).clip(shape).aspectRatio(1f)
                        .border(
                            width = 1.dp,
                            color = if (color.name == selectedColor?.name) Color(0xFF2189FF) else Color.Transparent,
                            shape = shape,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // A colour value that toColor cannot turn into a Color is drawn as a
                    // transparent swatch.
                    val cl = color.color.toColor() ?: Color.Transparent

                    // The inner border darkens each channel to 80% and keeps alpha, so a pure red
                    // 1.0 becomes 0.8.
                    Box(
                        modifier = Modifier.size(30.dp).clip(shape).aspectRatio(1f)
                            .background(color = cl, shape = shape).border(
                                width = 1.dp, color = Color(
                                    red = (cl.red * 0.8f).coerceIn(0f, 1f),
                                    green = (cl.green * 0.8f).coerceIn(0f, 1f),
                                    blue = (cl.blue * 0.8f).coerceIn(0f, 1f),
                                    alpha = cl.alpha,
                                ), shape = shape,
                            ).clickable {
                                if (isBandColor) {
                                    // The selection is updated before the guid check, so it still
                                    // changes even when the event is skipped.
                                    watchViewModel.updateSelectedBandColor(color, true)
                                } else {
                                    watchViewModel.updateSelectedOptionColor(color, true)
                                }

                                // The guid is read once at tap time from the current value, not
                                // collected as state.
                                val guid = watchViewModel.currentGuid.value
                                if (guid == null) {
                                    OnLogsSent?.invoke(LogLevel.ERROR, "Couldn't find intersecting guid")
                                    return@clickable
                                }

                                // If the label text is missing, tabName is sent as an empty
                                // string.
                                val card = if (isBandColor) getTextFromUiTexts("vto_band")?.lowercase() ?: ""
                                else getTextFromUiTexts("vto_case")?.lowercase() ?: ""

                                // OnEventSent is nullable, so when it is unset the tap changes
                                // only the selection.
                                OnEventSent?.invoke(
                                    "option_clicked", hashMapOf(
                                        "name" to color.name,
                                        "guid" to guid,
                                        "tabName" to card,
                                    ),
                                )
                            },

                        )
                }
                // The trailing spacer mirrors the leading one. With a single colour, both spacers
                // sit in the same Row.
                if (idx == colors.size - 1) SizedBox(width = if (isCompact()) padding else 124.dp)
            }
        }
    }
}
