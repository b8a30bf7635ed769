/*
 * Shared configuration and small UI helpers for the screens in this package. Composables read the
 * device width from a composition local. Colors and texts are looked up by key in maps the host
 * assigns. Host callbacks sit in nullable function fields. These globals are plain mutable fields,
 * so the host must set them before the UI reads them. A missing map or key gives Color.Unspecified
 * or null rather than an error.
 */
package com.samsung.shared_vto

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * With no provider the width is 0.dp, so getAvailableWidth returns 0.dp and isCompact returns
 * true.
 */
val LocalDeviceWidth = staticCompositionLocalOf { 0.dp }

@Composable
fun getAvailableWidth(): Dp {
    return LocalDeviceWidth.current
}

@Composable
fun isCompact(): Boolean {
    // For example, 599.dp is compact and 600.dp is not.
    return LocalDeviceWidth.current < 600.dp
}

fun getColorFromUiMap(key: String): Color {
    val ui = UIColors?.get(key)
    // A null map, an absent key and a string that toColor returns null for all end as
    // Color.Unspecified.
    return if (ui != null) ui.toColor() ?: Color.Unspecified else Color.Unspecified
}

fun getTextFromUiTexts(key: String): String? {
    return UITexts?.get(key)
}

// Lays out viewToMeasure, records its width and hands that width to content.
@Composable
fun MeasureUnconstrainedViewWidth(
    viewToMeasure: @Composable () -> Unit,
    content: @Composable (measuredWidth: Dp) -> Unit,
) {
    // Starts at 0.dp, so content first composes with 0.dp. After layout, the state write
    // recomposes it with the real width.
    var measuredWidth by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    Box(
        modifier = Modifier.onGloballyPositioned { coordinates ->
            measuredWidth = with(density) {
                // Layout size is in pixels, so it is converted with the current density: 300 px at
                // density 2 gives 150.dp.
                coordinates.size.width.toDp()
            }
        },
        contentAlignment = Alignment.TopStart,
    ) {
        viewToMeasure()
    }

    content(measuredWidth)
}

@Composable
fun SizedBox(width: Dp = 0.dp, height: Dp = 0.dp) {
    Box(modifier = Modifier.width(width).height(height))
}

/**
 * Backed by snapshot state, so changing it recomposes every composable that reads it.
 */
var VTORecompositionKey by mutableStateOf(0)

@JvmField var WatchList: List<SVTOWatch>? = null
@JvmField var BandList: List<SVTOBand>? = null
@JvmField var CaseList: List<SVTOCase>? = null
@JvmField var ColorList: List<SVTOColor>? = null
@JvmField var DebugMode: Boolean = false
@JvmField var PageSource: String? = null

@JvmField var UIColors: Map<String, String>? = null
@JvmField var UITexts: Map<String, String>? = null

// Callbacks supplied by the host activity
@JvmField var OnBackPressed: (() -> Unit)? = null
@JvmField var OnLogsSent: ((LogLevel, String) -> Unit)? = null
@JvmField var OnEventSent: ((String, Map<String, Any>) -> Unit)? = null
@JvmField var OnDebugLogsButtonPressed: (() -> Unit)? = null
@JvmField var OnResetPressed: (() -> Unit)? = null
@JvmField var OnApplyEffect: ((String, (Boolean) -> Unit) -> Unit)? = null
@JvmField var OnClearEffect: (((Boolean) -> Unit) -> Unit)? = null
