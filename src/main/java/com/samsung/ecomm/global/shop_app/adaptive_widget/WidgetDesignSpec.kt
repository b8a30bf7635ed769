package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import kotlin.math.min

/**
 * Design specification capturing the dimensions of a widget layout.
 *
 * @property designSize the design canvas size this spec maps from.
 * @property maxRenderSize upper bound for the rendered widget size.
 * @property gridLayoutSize outer container for the icon grid.
 * @property gridCircleSize single tile's circular surface.
 * @property gridIconSize glyph inside each grid tile.
 * @property appIconSize size of the app icon.
 * @property endIconSize size of the trailing icon.
 * @property endIconEndPadding trailing padding for the end icon.
 * @property optionsIconSize size of the options icon.
 * @property searchTextSize text size of the search label.
 * @property searchTextStartPadding start padding for the search label.
 * @property searchTextEndPadding end padding for the search label.
 * @property optionsTextSize text size of the options label.
 * @property optionsTextTopPadding top padding for the options label.
 * @property optionsTextHorizontalPadding side padding for the options label.
 * @property verticalPadding top/bottom root padding.
 * @property horizontalPadding left/right root padding.
 */
data class WidgetDesignSpec(

    val designSize: DpSize = DpSize.Unspecified,
    val maxRenderSize: DpSize = DpSize.Unspecified,

    // grid view
    val gridLayoutSize: DpSize = DpSize.Unspecified,
    val gridCircleSize: Dp = Dp.Unspecified,
    val gridIconSize: Dp = Dp.Unspecified,

    // search layout
    val appIconSize: Dp = Dp.Unspecified,
    val endIconSize: Dp = Dp.Unspecified,
    val endIconEndPadding: Dp = Dp.Unspecified,
    val optionsIconSize: Dp = Dp.Unspecified,

    // search text
    val searchTextSize: TextUnit = TextUnit.Unspecified,
    val searchTextStartPadding: Dp = Dp.Unspecified,
    val searchTextEndPadding: Dp = 8.dp,

    // options text
    val optionsTextSize: TextUnit = TextUnit.Unspecified,
    val optionsTextTopPadding: Dp = Dp.Unspecified,
    val optionsTextHorizontalPadding: Dp = 8.dp,

    // root padding tokens
    val verticalPadding: Dp = Dp.Unspecified,
    val horizontalPadding: Dp = Dp.Unspecified,
) {
    /**
     * Current widget size the scaling methods map to.
     */
    var currentWidgetSize: DpSize = DpSize.Unspecified

    /** Maps a height-axis value from [designSize] to [currentWidgetSize]. */
    fun getH(current: Dp): Dp {
        // Unspecified input, or a spec with no design size such as the ERROR one, comes back
        // unchanged. currentWidgetSize is not checked, so it must be set before scaling.
        if (current == Dp.Unspecified || designSize == DpSize.Unspecified) return current
        // Dp divided by Dp is a plain ratio, e.g. 12dp with an 84dp design height and a 100dp
        // current height gives about 14.3dp.
        return current / designSize.height * currentWidgetSize.height
    }

    /** Maps a width-axis value from [designSize] to [currentWidgetSize]. */
    fun getW(current: Dp): Dp {
        if (current == Dp.Unspecified || designSize == DpSize.Unspecified) return current
        // Width-axis counterpart of getH, e.g. 16dp over a 284dp design width at 320dp gives about
        // 18dp.
        return current / designSize.width * currentWidgetSize.width
    }

    /** Scales a value by the smaller of the width and height ratios of [currentWidgetSize] to [designSize]. */
    fun getR(current: Dp): Dp {
        if (current == Dp.Unspecified || designSize == DpSize.Unspecified) return current
        val widthRatio = currentWidgetSize.width / designSize.width
        val heightRatio = currentWidgetSize.height / designSize.height
        // Taking the smaller ratio keeps a value within both axes, e.g. a 176x84dp design at
        // 200x84dp gives ratios 1.14 and 1.0, so 50dp stays 50dp.
        val ratio = min(widthRatio, heightRatio)
        return current * ratio
    }

    /**
     * Scales a [TextUnit] relative to the height of [designSize] onto the shorter axis of
     * [currentWidgetSize].
     * Returns [current] unchanged when it is unspecified or no design size is bound.
     */
    fun getScaled(current: TextUnit): TextUnit {
        if (current == TextUnit.Unspecified || designSize == DpSize.Unspecified) return current
        // Text size as a fraction of the design height, with the sp and dp values used as plain
        // numbers.
        val ratio = current.value / designSize.height.value
        // Uses the shorter side rather than the height, e.g. 16sp with an 84dp design height on a
        // 300x100dp widget gives 16 / 84 * 100 ≈ 19sp, and a 100x300dp widget gives the same.
        val shorterColumn = min(currentWidgetSize.height.value, currentWidgetSize.width.value)
        return (shorterColumn * ratio).sp
    }
}
