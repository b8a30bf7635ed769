/*
 * Turns a Progress into a whole percent, truncated: current 1 and max 3 give 33.
 */
package com.zendevia.player.player.util

import com.zendevia.player.common.Progress

internal object PercentCalculator {
    fun calculatePercentage(progress: Progress): Int {
        return ((progress.current.toFloat() / progress.max) * 100.0F).toInt()
    }
}
