/*
 * Backs a player deck's RecyclerView with a ListAdapter whose submitted list holds the deck's
 * items, plus an optional trailing loading row that lives outside that list. showLoading adds or
 * removes that row and notifies the list. getItemCount and getItemViewType treat any position at
 * or past currentList.size as the loading row. Binding fills each card, reports clicks and focus
 * with the holder's current position, and calls onLoadMore when a bound position nears the end.
 */
package com.zendevia.videofeed.internal.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.feed.Livestream
import com.zendevia.imageloading.ImageLoader
import com.zendevia.videofeed.databinding.FwVideoFeedPlayerDeckItemLoadingBinding
import com.zendevia.videofeed.databinding.FwVideoFeedPlayerDeckItemTrailerBinding
import com.zendevia.videofeed.databinding.FwVideoFeedPlayerDeckItemVideoBinding
import com.zendevia.videofeed.preferredPosterUrl

/**
 * A player deck's cards: a video card per video, a trailer card per livestream and, while a page
 * loads under the cards, a loading card after them. Binding one of the last [LOAD_MORE_DISTANCE]
 * cards asks for the next page. Thumbnails load with [imageLoader].
 */
internal class PlayerDeckAdapter(
    private val onItemClick: (PlayerDeckItem, Int) -> Unit,
    private val onItemAccessibilityFocused: (View, Int) -> Unit,
    private val onLoadMore: () -> Unit,
    private val imageLoader: ImageLoader? = null,
) : ListAdapter<PlayerDeckItem, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Toggles the trailing loading row. Setting the same value again returns early, so the list is
     * never told of an insert or removal that did not happen.
     */
    var showLoading: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            // The loading row sits at index currentList.size, so that is where it is inserted or
            // removed; with 5 items it is position 5.
            if (value) notifyItemInserted(currentList.size) else notifyItemRemoved(currentList.size)
        }

    fun itemAt(position: Int): PlayerDeckItem = getItem(position)

    /**
     * The count is the list plus one while loading; 5 items with the loading row shown gives 6.
     */
    override fun getItemCount(): Int = currentList.size + if (showLoading) 1 else 0

    /**
     * Positions past the submitted list can only be the loading row. They are checked first so
     * that getItem is never called out of range.
     */
    override fun getItemViewType(position: Int): Int = when {
        position >= currentList.size -> TYPE_LOADING
        getItem(position).feedElement is Livestream -> TYPE_TRAILER
        else -> TYPE_VIDEO
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_LOADING -> SimpleHolder(FwVideoFeedPlayerDeckItemLoadingBinding.inflate(inflater, parent, false).root)
            TYPE_TRAILER -> FwVideoFeedPlayerDeckItemTrailerBinding.inflate(inflater, parent, false).let {
                CardHolder(it.root, it.thumbnail, it.title, it.liveBadge)
            }
            else -> FwVideoFeedPlayerDeckItemVideoBinding.inflate(inflater, parent, false).let {
                CardHolder(it.root, it.thumbnail, it.title, it.liveBadge)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Fires for every bind within LOAD_MORE_DISTANCE of the end, loading row included. With 10
        // items, binding position 8, 9 or 10 calls onLoadMore, so it can be called more than once
        // for the same page.
        if (position >= currentList.size - LOAD_MORE_DISTANCE) onLoadMore()
        // The loading row has nothing to bind beyond the load-more check above.
        if (holder !is CardHolder) return
        val item = getItem(position)
        imageLoader?.let { holder.thumbnail.setImageLoader(it) }
        holder.thumbnail.load(item.preferredPosterUrl)
        holder.title.text = item.feedElement.caption
        holder.liveBadge.visibility = if (item.showLiveLabel) View.VISIBLE else View.GONE
        holder.itemView.isSelected = item.isSelected
        holder.itemView.contentDescription = item.feedElement.caption
        // The listeners read bindingAdapterPosition when they fire rather than capturing position,
        // since a holder's bind position can go stale after items move. NO_POSITION means the
        // holder is no longer bound.
        holder.itemView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) onItemClick(getItem(index), index)
        }
        holder.itemView.setOnFocusChangeListener { view, hasFocus ->
            val index = holder.bindingAdapterPosition
            if (hasFocus && index != RecyclerView.NO_POSITION) onItemAccessibilityFocused(view, index)
        }
    }

    private class CardHolder(
        view: View,
        val thumbnail: com.zendevia.uikit.FireworkImageView,
        val title: android.widget.TextView,
        val liveBadge: View,
    ) : RecyclerView.ViewHolder(view)

    private class SimpleHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        const val TYPE_VIDEO = 0
        const val TYPE_TRAILER = 1
        const val TYPE_LOADING = 2
        const val LOAD_MORE_DISTANCE = 2

        /**
         * Items count as the same card when their element ids match. They are rebound when any
         * field differs, such as isSelected or showLiveLabel.
         */
        val DIFF = object : DiffUtil.ItemCallback<PlayerDeckItem>() {
            override fun areItemsTheSame(oldItem: PlayerDeckItem, newItem: PlayerDeckItem) =
                oldItem.feedElement.id == newItem.feedElement.id

            override fun areContentsTheSame(oldItem: PlayerDeckItem, newItem: PlayerDeckItem) = oldItem == newItem
        }
    }
}
