/*
 * Shows highlighted products in a RecyclerView. When a new list is submitted, ListAdapter diffs it
 * against the old one with DiffUtils, then onBindViewHolder passes each HighlightedItemV1 to
 * ItemViewHolder.bind. bind sets the click handler and rounded corners, and loads the image
 * through the injected imageLoader, falling back to a placeholder.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.ImageLoaderConfig
import com.zendevia.player.common.R
import com.zendevia.shopping.R as ShoppingR
import com.zendevia.shopping.util.applyRoundedCorners10Percent
import com.zendevia.utility.setOnSingleClick
import java.util.Objects

internal class HighlightProductsAdapterV1(
    private val imageLoader: ImageLoader,
) : ListAdapter<HighlightedItemV1, HighlightProductsAdapterV1.ItemViewHolder>(DiffUtils()) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fw_player_common__highlighted_product, parent, false)
        return ItemViewHolder(Objects.requireNonNull(view))
    }

    inner class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder, so rebinding never searches the view tree again.
         */
        private val ivProductIcon: AppCompatImageView = view.findViewById(R.id.ivProductIcon)

        fun bind(item: HighlightedItemV1) {
            // Set again on every bind so a recycled view calls the current item's handler, not the
            // previous one's.
            view.setOnSingleClick { item.onClick() }
            view.applyRoundedCorners10Percent()

            item.url?.let {
                // The same placeholder is shown while loading and when loading fails.
                val imageLoaderConfig = ImageLoaderConfig.Builder()
                    .placeholder(ShoppingR.drawable.fw_shopping__product_placeholder)
                    .error(ShoppingR.drawable.fw_shopping__product_placeholder)
                    .build()

                imageLoader.load(it, ivProductIcon, imageLoaderConfig)
            } ?: run {
                // Without this branch, a recycled view with a null url would keep the previous
                // item's image.
                ivProductIcon.setImageResource(ShoppingR.drawable.fw_shopping__product_placeholder)
            }
        }
    }

    class DiffUtils : DiffUtil.ItemCallback<HighlightedItemV1>() {

        /**
         * Matching ids let an item keep its view when the list is reordered or updated.
         */
        override fun areItemsTheSame(
            oldItem: HighlightedItemV1,
            newItem: HighlightedItemV1,
        ) = oldItem.id == newItem.id

        /**
         * Items with the same id are redrawn only when equals reports a difference.
         */
        override fun areContentsTheSame(
            oldItem: HighlightedItemV1,
            newItem: HighlightedItemV1,
        ) = oldItem == newItem
    }
}
