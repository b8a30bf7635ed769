/*
 * Collects system-bar insets into a TopInsetCollector, which sets the head's top padding to
 * originalTopPadding plus each top inset, e.g. 8 + 24 = 32, so repeated emissions never
 * accumulate.
 */
package com.zendevia.player.common.widget

import android.view.View
import com.zendevia.player.common.insets.InsetsHolder

internal class TopInsetAdjuster(
    private val insetsHolder: InsetsHolder,
    private val head: View,
    private val originalTopPadding: Int,
) {

    suspend fun adjust() {
        insetsHolder.systemBarsInsets.collect(
            TopInsetCollector(
                head = head,
                originalTopPadding = originalTopPadding,
            )
        )
    }
}
