/*
 * Shows elements as cards through a ListAdapter whose diff matches items by element id. When
 * isLoading is set, one extra footer position is added at the end. The subclass builds each card,
 * and binding fills it and wires clicks and focus. Clicks and focus look up the holder's position
 * at the moment they happen. viewHolders holds every holder bound and not yet recycled.
 */
package com.zendevia.videofeed.internal.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.feed.Livestream
import com.zendevia.di.scope.DiScope
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.ImageLoaderConfig
import com.zendevia.imageloading.ImageViewShape
import com.zendevia.uikit.FireworkImageView
import com.zendevia.videofeed.databinding.FwVideoFeedViewLoadingFeedBinding
import com.zendevia.viewoptions.ItemShape
import com.zendevia.viewoptions.ViewOptions

/**
 * A feed view's list: one card per element (its thumbnail, caption and live badge) and, while a
 * page loads under the items, a loading card after them. The layout of the cards is the
 * subclass's; the options' item shape makes the thumbnails circles, and a circle shape or a hidden
 * feed title hides the captions.
 */
internal abstract class FeedListAdapter(
    protected val context: Context,
    protected val scopeProvider: () -> DiScope,
    protected val imageLoader: ImageLoader,
    protected val viewOptions: ViewOptions,
) : ListAdapter<FeedElementItem, RecyclerView.ViewHolder>(DIFF) {

    /**
     * A no-op until the owner sets it. It gets the tapped item and its current position.
     */
    var onClickFeedItem: (FeedElementItem, Int) -> Unit = { _, _ -> }
    /**
     * Called whenever any card gains focus, with that card's position.
     */
    var onFirstViewFocusChanged: (View, Int) -> Unit = { _, _ -> }

    /** The holders bound now, so the feed can release them. */
    val viewHolders = mutableSetOf<RecyclerView.ViewHolder>()

    /**
     * The footer always sits at index currentList.size. E.g. with 10 items, setting true makes 11
     * positions and inserts at 10. Setting the same value again notifies nothing.
     */
    var isLoading: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            if (value) notifyItemInserted(currentList.size) else notifyItemRemoved(currentList.size)
        }

    /**
     * Only for positions below currentList.size; the footer position has no item.
     */
    fun item(position: Int): FeedElementItem = getItem(position)

    /** The card of one element: its root, thumbnail, caption and live badge. */
    protected class Card(val root: View, val thumbnail: FireworkImageView, val title: TextView, val liveBadge: View?)

    protected abstract fun createCard(inflater: LayoutInflater, parent: ViewGroup): Card

    /**
     * Overrides ListAdapter's count, which would leave out the footer.
     */
    override fun getItemCount(): Int = currentList.size + if (isLoading) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < currentList.size) TYPE_ITEM else TYPE_LOADING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_LOADING) {
            // Inflated without attaching, since RecyclerView adds the holder's view itself.
            LoadingHolder(FwVideoFeedViewLoadingFeedBinding.inflate(inflater, parent, false).root)
        } else {
            ItemHolder(createCard(inflater, parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading holders are tracked too, because this runs before the type check.
        viewHolders += holder
        if (holder !is ItemHolder) return
        val item = getItem(position)
        val element = item.element
        holder.card.thumbnail.setImageLoader(imageLoader)
        // Circle items go through the image loader with a circular config; other shapes let the
        // thumbnail load its own poster.
        if (viewOptions.layoutOption.itemShape == ItemShape.Circle) {
            val config = ImageLoaderConfig.Builder().imageViewShape(ImageViewShape.Circular(true)).build()
            imageLoader.load(imageUrl = element.posterUrl, imageView = holder.card.thumbnail, imageLoaderConfig = config)
        } else {
            holder.card.thumbnail.load(element.posterUrl)
        }
        holder.card.title.text = element.caption
        // Only an explicit false hides the title, so a null showFeedTitle still shows it.
        val hideTitle = viewOptions.layoutOption.isForceHideTitle() || viewOptions.titleOption.showFeedTitle == false
        holder.card.title.visibility = if (hideTitle) View.GONE else View.VISIBLE
        // The badge is optional in a card and shown for every Livestream, whatever its status.
        holder.card.liveBadge?.visibility = if (element is Livestream) View.VISIBLE else View.GONE
        holder.card.root.contentDescription = element.caption
        holder.card.root.setOnClickListener {
            // The position is read at click time, so changes after binding give no stale index.
            // NO_POSITION, during a pending removal or layout, is ignored.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) onClickFeedItem(getItem(index), index)
        }
        holder.card.root.setOnFocusChangeListener { view, hasFocus ->
            val index = holder.bindingAdapterPosition
            if (hasFocus && index != RecyclerView.NO_POSITION) onFirstViewFocusChanged(view, index)
        }
    }

    /**
     * Only holders that implement ReleasableFeedItem are released; others are just forgotten.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        viewHolders -= holder
        (holder as? ReleasableFeedItem)?.release()
    }

    protected class ItemHolder(val card: Card) : RecyclerView.ViewHolder(card.root)

    private class LoadingHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        const val TYPE_ITEM = 0
        const val TYPE_LOADING = 1

        /**
         * Same item when element ids match. Same content when the FeedElementItems are equal,
         * which compares their elements.
         */
        val DIFF = object : DiffUtil.ItemCallback<FeedElementItem>() {
            override fun areItemsTheSame(oldItem: FeedElementItem, newItem: FeedElementItem) =
                oldItem.element.id == newItem.element.id

            override fun areContentsTheSame(oldItem: FeedElementItem, newItem: FeedElementItem) = oldItem == newItem
        }
    }
}
