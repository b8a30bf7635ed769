package com.zendevia.player.common.widget

import android.view.View
import androidx.core.graphics.Insets
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pads [head] by the current top system-bar inset, onto the view's
 * originally measured top padding.
 */
internal class TopInsetCollector(
    private val head: View,
    private val originalTopPadding: Int,
) : FlowCollector<Insets> {
    override suspend fun emit(value: Insets) {
        // Adds to the saved original padding, not the current one, so repeated insets replace
        // rather than stack.
        head.setPadding(
            head.paddingLeft,
            originalTopPadding + value.top,
            head.paddingRight,
            head.paddingBottom
        )
    }
}
