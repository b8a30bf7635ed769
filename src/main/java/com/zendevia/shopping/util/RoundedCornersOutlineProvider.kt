/*
 * Produces a rounded-rectangle outline sized to the whole view. A relative radius is a fraction of
 * the shorter side: 200x100 with 0.1 gives 10px, and CIRCLE's 0.5 gives 50px, a pill or circle. A
 * fixed radius is in pixels, capped at half the shorter side: 80 becomes 50.
 */
package com.zendevia.shopping.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import kotlin.math.min

internal class RoundedCornersOutlineProvider(
    private val radius: Float = .1F,
    private val isFixedSize: Boolean = false
) : ViewOutlineProvider() {

    /**
     * These shared instances hold no per-view state, so many views can use the same one.
     */
    companion object {
        val CIRCLE = RoundedCornersOutlineProvider(.5F)
        val PERCENT_10 = RoundedCornersOutlineProvider(.1F)
        val PERCENT_20 = RoundedCornersOutlineProvider(.2F)
    }

    override fun getOutline(view: View, outline: Outline) {
        val actualRadius = if (isFixedSize) {
            radius
        } else {
            min(view.width, view.height) * radius
        }
        val finalRadius = if (isFixedSize) {
            min(actualRadius, min(view.width, view.height) / 2f)
        } else {
            actualRadius
        }
        outline.setRoundRect(0, 0, view.width, view.height, finalRadius)
    }
}
