/*
 * Renders one fixed-height Material 3 Tab whose label is the tab's name. The label is bold when
 * the tab is selected and uses a separate colour when the tab is disabled. The label is wrapped in
 * MeasureUnconstrainedViewWidth, and the Dp width it reports is handed back through
 * onWidthMeasured.
 */
package com.samsung.shared_vto.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.samsung.shared_vto.MeasureUnconstrainedViewWidth
import com.samsung.shared_vto.VTOTab
import com.samsung.shared_vto.getColorFromUiMap

@Composable
fun VTOTabView(
    tab: VTOTab,
    selected: Boolean,
    enabled: Boolean,
    onWidthMeasured: (width: Dp) -> Unit,
    onClick: () -> Unit,
) {
    // The base font size is also replaced by copy below, so only the style's remaining defaults
    // carry through.
    val style = TextStyle(color = Color.Black, fontSize = 14.sp) //color is never used
    // Both colours are looked up by key, and the disabled one is used whenever enabled is false.
    val textColor = getColorFromUiMap("secondary_color")
    val disabledTextColor = getColorFromUiMap("disabled_banner_text_color")
    val height = 47.dp
    val backgroundColor = Color.Transparent
    val modifier = Modifier
        .background(color = backgroundColor, shape = RectangleShape)
        .height(height)

    // Clicks go straight to onClick, and the enabled flag is passed to Tab as well as used for the
    // text colour.
    Tab(selected = selected, onClick = onClick, modifier = modifier, enabled = enabled, text = {
        MeasureUnconstrainedViewWidth(viewToMeasure = {
            Text(
                tab.name,
                style = style.copy(fontSize = 18.6.sp,
                    color = if (enabled) textColor else disabledTextColor,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                )
            )
        }) {
            // The width from the measuring wrapper is forwarded unchanged.
            onWidthMeasured(it)
        }
    }, interactionSource = DisabledInteractionSource())
}
