package com.zendevia.videofeed

import android.view.View
import com.zendevia.uikit.util.impressions.ItemViewReadyCriterion

/**
 * Indicates whether an item view is ready for impression tracking.
 */
internal class FwPlayerDeckViewItemReadyCriterion : ItemViewReadyCriterion {
    /**
     * The deck view decides readiness, so impression tracking and the deck use the same rule.
     */
    override fun isItemViewReady(itemView: View): Boolean {
        return FwPlayerDeckView.isItemViewReady(itemView)
    }
}
