/*
 * Diff rules for pager items: identity follows the feed element id, while content equality
 * compares the pager item id.
 */
package com.zendevia.player.pager.internal.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zendevia.player.pager.PagerItem

internal class PagerDiffUtil : DiffUtil.ItemCallback<PagerItem>() {
    override fun areItemsTheSame(oldItem: PagerItem, newItem: PagerItem): Boolean {
        return oldItem.feedElement.id == newItem.feedElement.id
    }

    override fun areContentsTheSame(oldItem: PagerItem, newItem: PagerItem): Boolean {
        // An item with the same feed element but a new item id counts as changed, not as a removal
        // plus an insertion.
        return oldItem.id == newItem.id
    }
}
