@file:JvmName("RoundedCornersOutlineProviderKt")

package com.zendevia.shopping.util

import android.util.TypedValue
import android.view.View

/**
 * Takes a fraction, not a percent number: .1 rounds each corner by 10% of the shorter side.
 */
internal fun View.applyRoundedCorners(cornerRadiusPercent: Float = .1F) {
    this.outlineProvider =
        RoundedCornersOutlineProvider(radius = cornerRadiusPercent, isFixedSize = false)
    // Without clipping, the outline only shapes the shadow and the content keeps square corners.
    clipToOutline = true
}

internal fun View.applyRoundedCorners10Percent() {
    // Shares the single PERCENT_10 instance instead of creating a provider per view.
    this.outlineProvider = RoundedCornersOutlineProvider.PERCENT_10
    clipToOutline = true
}

/**
 * Applies rounded corners to a View using a fixed size in dp.
 * @param cornerRadiusDp The corner radius in dp.
 */
internal fun View.applyRoundedCornersFixed(cornerRadiusDp: Float) {
    // Converts dp to px for the current density, e.g. 8dp at density 2 becomes 16px.
    val radiusPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        cornerRadiusDp,
        resources.displayMetrics
    )

    this.outlineProvider = RoundedCornersOutlineProvider(radius = radiusPx, isFixedSize = true)
    clipToOutline = true
}
