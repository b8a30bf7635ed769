package com.zendevia.uikit.util.impressions

import android.view.View

/**
 * Tells whether an item view is ready to count for an impression (its content shown).
 */
fun interface ItemViewReadyCriterion {
    fun isItemViewReady(itemView: View): Boolean
}
