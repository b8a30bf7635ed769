/*
 * Compose layout helpers. One measures the width its content actually occupies and passes it in dp
 * to a second composable. The other reports whether the available width is under 600 dp.
 */
package com.samsung.ecomm.perfect_lib

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.samsung.shared_vto.getAvailableWidth

@Composable
fun MeasureUnconstrainedViewWidth(
    content: @Composable () -> Unit,
    widthContent: @Composable (width: Dp) -> Unit,
) {
    // Starts at 0 dp, so widthContent first composes with zero. It composes again once
    // onGloballyPositioned writes the measured width into this state.
    var width by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    Box(
        modifier = Modifier.onGloballyPositioned {
            width = with(density) { it.size.width.toDp() }
        },
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
    widthContent(width)
}

@Composable
fun isCompact(): Boolean = getAvailableWidth() < 600.dp
