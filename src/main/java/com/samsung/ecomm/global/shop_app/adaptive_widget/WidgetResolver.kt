/*
 * Picks fixed design dimensions for a widget from two inputs: a device class derived from the
 * configuration's smallest screen width, and the requested WidgetLayout. getDesignSpec first
 * buckets that width into a DeviceType, then returns a hard-coded WidgetDesignSpec for the layout.
 * The spec's designSize is the canvas its other dimensions were drawn on. A caller then sets
 * currentWidgetSize so that getH, getW, getR and getScaled can map those dimensions onto the real
 * widget. Each call builds a fresh spec, so that mutable field is not shared between calls.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import android.content.Context
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Resolves the [WidgetDesignSpec] for a widget layout on the current device type.
 */
internal object WidgetResolver {
    /**
     *  Returns the widget design spec for the supplied [layout] and device type.
     *
     *  @param context source of resources and current configuration.
     *  @param layout the rendered layout to size.
     *  @return the design spec matching [layout] and the resolved device type.
     */
    fun getDesignSpec(
        context: Context,
        layout: WidgetLayout,
    ): WidgetDesignSpec {
        // Classifies the device by its smallest screen width.
        val smallestScreenWidthDp = context.resources.configuration.smallestScreenWidthDp
        // The branches are tested top to bottom and the first match wins, so 720 must come before
        // 600: a width of 800 satisfies both and must give TABLET. The resulting buckets are 720
        // and up for TABLET, 600 to 719 for UNFOLDED_FOLD, below 360 for FOLDED_FOLD, and 360 to
        // 599 for MOBILE. For example, 411 gives MOBILE and 359 gives FOLDED_FOLD.
        val deviceType = when {
            smallestScreenWidthDp >= 720 -> DeviceType.TABLET
            smallestScreenWidthDp >= 600 -> DeviceType.UNFOLDED_FOLD
            smallestScreenWidthDp < 360 -> DeviceType.FOLDED_FOLD
            else -> DeviceType.MOBILE
        }
        // This when is used as an expression with no else branch, so Kotlin requires every
        // DeviceType to be handled here and every WidgetLayout in each inner when. Adding a value
        // to either type means adding a branch in all four device blocks.
        return when (deviceType) {
            // For each layout, the FOLDED_FOLD values are the smallest of the four device blocks.
            // For example, the one-row designSize height is 74dp here, against 84, 96 and 104dp in
            // the other blocks.
            DeviceType.FOLDED_FOLD -> {
                when (layout) {
                    // Every field stays at its default. Because designSize is Unspecified, the
                    // WidgetDesignSpec scaling methods return their arguments unchanged. The two
                    // paddings that default to 8dp keep that value.
                    WidgetLayout.Layout4x0 -> WidgetDesignSpec()
                    // Grid spec: no search or options fields are passed, so they stay Unspecified.
                    // gridCircleSize, appIconSize and the grid layout height are all 44dp here.
                    WidgetLayout.Layout2x1 -> WidgetDesignSpec(
                        designSize = DpSize(width = 148.dp, height = 74.dp),
                        maxRenderSize = DpSize(width = Dp.Unspecified, height = 104.dp),
                        gridLayoutSize = DpSize(width = 62.dp, height = 44.dp),
                        gridCircleSize = 44.dp,
                        gridIconSize = 20.dp,
                        appIconSize = 44.dp,
                        verticalPadding = 12.dp,
                        horizontalPadding = 12.dp,
                    )
                    // The three- and four-column one-row layouts share one spec, so a change here
                    // applies to both. maxRenderSize leaves width Unspecified and fixes height at
                    // 104dp, as every one-row spec in every device block does.
                    // searchTextEndPadding is not passed and keeps its 8dp default.
                    WidgetLayout.Layout3x1, WidgetLayout.Layout4x1 -> WidgetDesignSpec(
                        designSize = DpSize(width = 230.dp, height = 74.dp),
                        maxRenderSize = DpSize(width = Dp.Unspecified, height = 104.dp),
                        appIconSize = 44.dp,
                        endIconSize = 20.dp,
                        endIconEndPadding = 16.dp,
                        searchTextSize = 14.sp,
                        searchTextStartPadding = 16.dp,
                        verticalPadding = 15.dp,
                        horizontalPadding = 12.dp,
                    )
                    // Two-row grid spec. maxRenderSize is 182 by 232dp for Layout2x2 in every
                    // device block, while designSize differs per device.
                    WidgetLayout.Layout2x2 -> WidgetDesignSpec(
                        designSize = DpSize(width = 148.dp, height = 156.dp),
                        maxRenderSize = DpSize(width = 182.dp, height = 232.dp),
                        gridLayoutSize = DpSize(width = 56.dp, height = 60.dp),
                        gridCircleSize = 56.dp,
                        gridIconSize = 24.dp,
                        appIconSize = 56.dp,
                        verticalPadding = 12.dp,
                        horizontalPadding = 12.dp,
                    )
                    // The two-row search spec adds the options icon and options text fields that
                    // the one-row search spec leaves Unspecified, and optionsTextHorizontalPadding
                    // keeps its 8dp default. For example, with currentWidgetSize at 300 by 180dp,
                    // getScaled(12sp) = 12 / 168 * min(180, 300) ≈ 12.86sp.
                    WidgetLayout.Layout3x2, WidgetLayout.Layout4x2 -> WidgetDesignSpec(
                        designSize = DpSize(width = 230.dp, height = 168.dp),
                        maxRenderSize = DpSize(width = 520.dp, height = 232.dp),
                        appIconSize = 44.dp,
                        endIconSize = 20.dp,
                        endIconEndPadding = 16.dp,
                        optionsIconSize = 24.dp,
                        searchTextSize = 14.sp,
                        searchTextStartPadding = 16.dp,
                        optionsTextSize = 12.sp,
                        optionsTextTopPadding = 4.dp,
                        verticalPadding = 12.dp,
                        horizontalPadding = 12.dp,
                    )
                }
            }
            // MOBILE covers smallest widths from 360 to 599dp.
            DeviceType.MOBILE -> {
                when (layout) {
                    WidgetLayout.Layout4x0 -> WidgetDesignSpec()
                    WidgetLayout.Layout2x1 -> WidgetDesignSpec(
                        designSize = DpSize(width = 176.dp, height = 84.dp),
                        maxRenderSize = DpSize(width = Dp.Unspecified, height = 104.dp),
                        gridLayoutSize = DpSize(width = 74.dp, height = 50.dp),
                        gridCircleSize = 50.dp,
                        gridIconSize = 22.dp,
                        appIconSize = 50.dp,
                        verticalPadding = 17.dp,
                        horizontalPadding = 14.dp,
                    )
                    // Worked example with currentWidgetSize at 320 by 100dp: getH(17dp) = 17 / 84
                    // * 100 ≈ 20.24dp. getR(50dp) = 50 * min(320/284, 100/84) = 50 * 1.127 ≈
                    // 56.34dp. getScaled(16sp) = 16 / 84 * min(100, 320) ≈ 19.05sp.
                    WidgetLayout.Layout3x1, WidgetLayout.Layout4x1 -> WidgetDesignSpec(
                        designSize = DpSize(width = 284.dp, height = 84.dp),
                        maxRenderSize = DpSize(width = Dp.Unspecified, height = 104.dp),
                        appIconSize = 50.dp,
                        endIconSize = 22.dp,
                        endIconEndPadding = 16.dp,
                        searchTextSize = 16.sp,
                        searchTextStartPadding = 16.dp,
                        verticalPadding = 17.dp,
                        horizontalPadding = 14.dp,
                    )
                    // Here gridLayoutSize is taller than gridCircleSize, 79dp against 67dp, unlike
                    // the one-row grid spec, where the two heights match.
                    WidgetLayout.Layout2x2 -> WidgetDesignSpec(
                        designSize = DpSize(width = 176.dp, height = 200.dp),
                        maxRenderSize = DpSize(width = 182.dp, height = 232.dp),
                        gridLayoutSize = DpSize(width = 67.dp, height = 79.dp),
                        gridCircleSize = 67.dp,
                        gridIconSize = 26.dp,
                        appIconSize = 67.dp,
                        verticalPadding = 14.dp,
                        horizontalPadding = 14.dp,
                    )
                    // Like every two-row search spec, this one shares designSize height with its
                    // grid counterpart (200dp). getScaled divides text sizes by that height, so
                    // 14sp options text on a 200dp-tall design scales with the widget's shorter
                    // side.
                    WidgetLayout.Layout3x2, WidgetLayout.Layout4x2 -> WidgetDesignSpec(
                        designSize = DpSize(width = 284.dp, height = 200.dp),
                        maxRenderSize = DpSize(width = 520.dp, height = 232.dp),
                        appIconSize = 50.dp,
                        endIconSize = 22.dp,
                        endIconEndPadding = 16.dp,
                        optionsIconSize = 26.dp,
                        searchTextSize = 16.sp,
                        searchTextStartPadding = 16.dp,
                        optionsTextSize = 14.sp,
                        optionsTextTopPadding = 6.dp,
                        verticalPadding = 14.dp,
                        horizontalPadding = 14.dp,
                    )
                }
            }
            // UNFOLDED_FOLD covers smallest widths from 600 to 719dp.
            DeviceType.UNFOLDED_FOLD -> {
                when (layout) {
                    WidgetLayout.Layout4x0 -> WidgetDesignSpec()
                    WidgetLayout.Layout2x1 -> WidgetDesignSpec(
                        designSize = DpSize(width = 222.dp, height = 96.dp),
                        maxRenderSize = DpSize(width = Dp.Unspecified, height = 104.dp),
                        gridLayoutSize = DpSize(width = 93.dp, height = 58.dp),
                        gridCircleSize = 58.dp,
                        gridIconSize = 26.dp,
                        appIconSize = 58.dp,
                        verticalPadding = 18.dp,
                        horizontalPadding = 18.dp,
                    )
                    // endIconEndPadding and searchTextStartPadding are equal (22dp) in this spec,
                    // as they are in each one-row search spec. Scaling them with getW keeps the
                    // text centred between the app icon and the end icon.
                    WidgetLayout.Layout3x1, WidgetLayout.Layout4x1 -> WidgetDesignSpec(
                        designSize = DpSize(width = 353.dp, height = 96.dp),
                        maxRenderSize = DpSize(width = Dp.Unspecified, height = 104.dp),
                        appIconSize = 58.dp,
                        endIconSize = 26.dp,
                        endIconEndPadding = 22.dp,
                        searchTextSize = 18.sp,
                        searchTextStartPadding = 22.dp,
                        verticalPadding = 19.dp,
                        horizontalPadding = 18.dp,
                    )
                    // Fractional values such as 83.5dp are kept as given and pass through the
                    // scaling methods as floats, since Dp wraps a Float.
                    WidgetLayout.Layout2x2 -> WidgetDesignSpec(
                        designSize = DpSize(width = 221.dp, height = 224.dp),
                        maxRenderSize = DpSize(width = 182.dp, height = 232.dp),
                        gridLayoutSize = DpSize(width = 83.5.dp, height = 85.dp),
                        gridCircleSize = 83.5.dp,
                        gridIconSize = 30.dp,
                        appIconSize = 83.5.dp,
                        verticalPadding = 18.dp,
                        horizontalPadding = 18.dp,
                    )
                    WidgetLayout.Layout3x2, WidgetLayout.Layout4x2 -> WidgetDesignSpec(
                        designSize = DpSize(width = 353.dp, height = 226.dp),
                        maxRenderSize = DpSize(width = 520.dp, height = 232.dp),
                        appIconSize = 58.dp,
                        endIconSize = 26.dp,
                        endIconEndPadding = 22.dp,
                        optionsIconSize = 30.dp,
                        searchTextSize = 18.sp,
                        searchTextStartPadding = 22.dp,
                        optionsTextSize = 16.sp,
                        optionsTextTopPadding = 6.dp,
                        verticalPadding = 18.dp,
                        horizontalPadding = 18.dp,
                    )
                }
            }
            // TABLET covers smallest widths of 720dp and more.
            DeviceType.TABLET -> {
                when (layout) {
                    WidgetLayout.Layout4x0 -> WidgetDesignSpec()
                    // The designSize height of 104dp equals the maxRenderSize height cap. So for a
                    // widget rendered at that height, getH returns heights as written.
                    WidgetLayout.Layout2x1 -> WidgetDesignSpec(
                        designSize = DpSize(width = 182.dp, height = 104.dp),
                        maxRenderSize = DpSize(width = Dp.Unspecified, height = 104.dp),
                        gridLayoutSize = DpSize(width = 75.dp, height = 62.dp),
                        gridCircleSize = 62.dp,
                        gridIconSize = 28.dp,
                        appIconSize = 62.dp,
                        verticalPadding = 21.dp,
                        horizontalPadding = 16.dp,
                    )
                    WidgetLayout.Layout3x1, WidgetLayout.Layout4x1 -> WidgetDesignSpec(
                        designSize = DpSize(width = 285.dp, height = 104.dp),
                        maxRenderSize = DpSize(width = Dp.Unspecified, height = 104.dp),
                        appIconSize = 62.dp,
                        endIconSize = 28.dp,
                        endIconEndPadding = 18.dp,
                        searchTextSize = 20.sp,
                        searchTextStartPadding = 18.dp,
                        verticalPadding = 21.dp,
                        horizontalPadding = 16.dp,
                    )
                    // Here designSize equals maxRenderSize, 182 by 232dp. For a widget rendered at
                    // that size every scaling ratio is 1 and values come back as written.
                    WidgetLayout.Layout2x2 -> WidgetDesignSpec(
                        designSize = DpSize(width = 182.dp, height = 232.dp),
                        maxRenderSize = DpSize(width = 182.dp, height = 232.dp),
                        gridLayoutSize = DpSize(width = 64.dp, height = 89.dp),
                        gridCircleSize = 64.dp,
                        gridIconSize = 32.dp,
                        appIconSize = 64.dp,
                        verticalPadding = 18.dp,
                        horizontalPadding = 18.dp,
                    )
                    // Worked width example: with currentWidgetSize 342dp wide, getW(18dp) for
                    // endIconEndPadding gives 18 / 285 * 342 = 21.6dp.
                    WidgetLayout.Layout3x2, WidgetLayout.Layout4x2 -> WidgetDesignSpec(
                        designSize = DpSize(width = 285.dp, height = 232.dp),
                        maxRenderSize = DpSize(width = 520.dp, height = 232.dp),
                        appIconSize = 62.dp,
                        endIconSize = 28.dp,
                        endIconEndPadding = 18.dp,
                        optionsIconSize = 32.dp,
                        searchTextSize = 20.sp,
                        searchTextStartPadding = 18.dp,
                        optionsTextSize = 16.sp,
                        optionsTextTopPadding = 6.dp,
                        verticalPadding = 16.dp,
                        horizontalPadding = 16.dp,
                    )
                }
            }
        }
    }
}
