/*
 * Lets the impressions tracker decide item-view readiness by delegating each view to
 * FwVideoFeedView.isItemViewReady.
 */
package com.zendevia.videofeed

import android.view.View
import com.zendevia.uikit.util.impressions.ItemViewReadyCriterion

internal class FwVideoFeedViewItemViewReadyCriterion : ItemViewReadyCriterion {

    override fun isItemViewReady(itemView: View): Boolean {
        return FwVideoFeedView.isItemViewReady(itemView)
    }
}
