/*
 * Renders the ring color picker as a horizontally scrolling row of circular swatches, one per ring
 * in the view model's UI state. RingColorsTab reads the rings and the selected ring from uiState
 * and passes each ring's hex color and a selected flag to ColorCircle. A tap asks the view model
 * to select that ring by guid and sends a ring_clicked event carrying its name and guid. The new
 * selection comes back through uiState and recomposes the row with the highlight moved.
 */
package com.samsung.ecomm.perfect_lib.ui.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.samsung.ecomm.perfect_lib.sendEvents
import com.samsung.ecomm.perfect_lib.view_model.RingVTOViewModel
import kotlinx.coroutines.launch

/**
 * Only the outer 1dp outline changes with selection (blue or transparent), so selecting a swatch
 * never shifts its size or the row's layout.
 */
@Composable
fun ColorCircle(
    hexColor: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .size(36.dp)
            .clip(CircleShape)
            .aspectRatio(1f)
            .border(
                width = 1.dp,
                color = if (selected)  Color(0xFF2189FF) else Color.Transparent,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // parseColor reads forms such as #RRGGBB or #AARRGGBB and throws IllegalArgumentException
        // on anything else, which here yields a transparent swatch instead of a crash.
        val color = try {
            Color(android.graphics.Color.parseColor(hexColor)) // Convert hex to Compose Color
        } catch (e : IllegalArgumentException) {
            Color.Transparent
        }

        // Only this 30dp inner disc is clickable, so the 3dp margin on each side inside the 36dp
        // outer circle ignores taps. Its outline scales each RGB channel of the fill by 0.8 and
        // keeps its alpha, so #FF8000 gives a border of about (0.8, 0.4, 0).
        Box(
            modifier = Modifier
                .size(30.dp)
                .clip(CircleShape)
                .aspectRatio(1f)
                .background(color = color, shape = CircleShape)
                .border(
                    width = 1.dp,
                    color = Color(
                        red = (color.red * 0.8f).coerceIn(0f, 1f),
                        green = (color.green * 0.8f).coerceIn(0f, 1f),
                        blue = (color.blue * 0.8f).coerceIn(0f, 1f),
                        alpha = color.alpha
                    ),
                    shape = CircleShape
                )
                .clickable(onClick = onClick)
        )
    }
}

@Composable
fun RingColorsTab(context: Context ,model: RingVTOViewModel) {
    // This scope is tied to the composition, so a pending selectRing call is cancelled if the tab
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // Each new uiState value recomposes the row with the current rings and selection.
        val state = model.uiState.collectAsState()
            // Vertical arrangement for items in the Column
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            )
            {

                val listState = rememberLazyListState()
                // Users can swipe this row to reach swatches beyond the screen edge.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    state = listState,
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    userScrollEnabled = true
                ) {
                    val rings = state.value.rings
                    val selectedRing = state.value.selectedRing

                    // A ring shows as selected when its color string equals the selected ring's
                    // color. When there is no selection, no ring is highlighted.
                    items(rings.size) { index ->
                        ColorCircle(
                            hexColor = rings[index].color,
                            selected = selectedRing?.color == rings[index].color,
                            onClick = {
                                coroutineScope.launch {
                                    // Selection runs in a coroutine, and the event below is sent
                                    // right away without waiting for it to finish.
                                    model.selectRing( rings[index].guid)
                                }
                                context.sendEvents("ring_clicked", HashMap(mapOf(
                                    "name" to rings[index].colorName,
                                    "guid" to rings[index].guid
                                )))
                            }

                        )
                    }
                }
            }
    }
}
