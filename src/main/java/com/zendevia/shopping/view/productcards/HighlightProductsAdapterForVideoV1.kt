/*
 * Shows product cards in a RecyclerView with two view types chosen by each item's class. A
 * ProductCardItemCustom gets a container holding a host-supplied FwProductCardView, and any other
 * item gets the SDK's default card layout. Every holder is forced to cardWidth × cardHeight. On
 * bind, the item is cast to the class that matches its holder, a single-click listener passes the
 * holder's current position to the item's onItemClick, and an accessibility delegate reports focus
 * to the listener set through setOnAccessibilityFocusListener. DiffUtils matches cards by
 * productId.
 */
package com.zendevia.shopping.view.productcards

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.ImageLoaderConfig
import com.zendevia.shopping.R
import com.zendevia.shopping.databinding.FwShoppingProductCardContainerBinding
import com.zendevia.shopping.databinding.FwShoppingProductCardItemBinding
import com.zendevia.utility.setOnSingleClick

/**
 * View type ids returned by getItemViewType and read back in onCreateViewHolder.
 */
private const val VIEW_TYPE_DEFAULT = 0
private const val VIEW_TYPE_CUSTOM = 1

/**
 * The product cards under a video: the SDK's own card, or the host's card view when it gave one.
 * Every card has the given size.
 */
internal class HighlightProductsAdapterForVideoV1(
    private val imageLoader: ImageLoader,
    private val cardWidth: Int,
    private val cardHeight: Int,
    private val customViewProvider: (() -> FwProductCardView)?,
    private val videoInfo: VideoInfo,
) : ListAdapter<ProductCardItem, RecyclerView.ViewHolder>(DiffUtils()) {

    /**
     * Defaults to a no-op so cards can be bound before any listener is set.
     */
    private var onAccessibilityFocused: (View, Int) -> Unit = { _, _ -> }

    fun setOnAccessibilityFocusListener(listener: (View, Int) -> Unit) {
        onAccessibilityFocused = listener
    }

    override fun getItemViewType(position: Int) =
        if (getItem(position) is ProductCardItemCustom) VIEW_TYPE_CUSTOM else VIEW_TYPE_DEFAULT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = if (viewType == VIEW_TYPE_CUSTOM) {
            val binding = FwShoppingProductCardContainerBinding.inflate(inflater, parent, false)
            // The provider is called once per created holder, and its view is added to the
            // container. If there is no provider, or it returns null, the container stays empty
            // and CustomViewHolder.bind does nothing.
            customViewProvider?.invoke()?.let { binding.customCardContainer.addView(it) }
            CustomViewHolder(binding)
        } else {
            DefaultViewHolder(FwShoppingProductCardItemBinding.inflate(inflater, parent, false))
        }
        // Replaces the inflated layout params, so every card, default or custom, has the same
        // fixed size.
        holder.itemView.layoutParams = RecyclerView.LayoutParams(cardWidth, cardHeight)
        return holder
    }

    /**
     * The casts rely on getItemViewType having picked the holder type from the same item's class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is DefaultViewHolder -> holder.bind(item as ProductCardItemDefault)
            is CustomViewHolder -> holder.bind(item as ProductCardItemCustom)
        }
        // The position is read when the click happens, not at bind time, so it follows moves made
        // since the bind.
        holder.itemView.setOnSingleClick { item.onItemClick(holder.bindingAdapterPosition) }
        // The delegate is replaced on every bind, so it always reports the holder's current
        // position.
        ViewCompat.setAccessibilityDelegate(
            holder.itemView,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Reports only when the node info is built while the card holds accessibility
                    // focus.
                    if (info.unwrap().isAccessibilityFocused) {
                        onAccessibilityFocused(host, holder.bindingAdapterPosition)
                    }
                }
            },
        )
    }

    /**
     * Inner so the card can use the adapter's imageLoader.
     */
    private inner class DefaultViewHolder(val binding: FwShoppingProductCardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProductCardItemDefault) {
            val context = binding.root.context
            val themed = item.themedResources
            // The themed background drawable is set first. A non-null backgroundColor then
            // replaces it with a plain colour.
            binding.contentContainer.setBackgroundResource(themed.backgroundDrawableRes)
            item.backgroundColor?.let { binding.contentContainer.setBackgroundColor(it) }
            binding.tvProductTitle.text = item.productName
            binding.tvProductTitle.setTextColor(ContextCompat.getColor(context, themed.textColorRes))
            binding.tvPrice.isVisible = item.isPriceVisible
            binding.tvPrice.text = item.priceLabel
            binding.tvPrice.setTextColor(ContextCompat.getColor(context, themed.textColorRes))
            // The original price needs both a visible price and a non-null label.
            binding.tvOriginalPrice.isVisible = item.isPriceVisible && item.originalPriceLabel != null
            binding.tvOriginalPrice.text = item.originalPriceLabel
            // The strike-through flag is OR'd in, so repeated binds leave the flags unchanged.
            binding.tvOriginalPrice.paintFlags = binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvOriginalPrice.setTextColor(ContextCompat.getColor(context, themed.textOriginalPriceColorRes))
            binding.ctaLabelContainer.isVisible = item.isCtaVisible
            binding.tvCtaLabel.text = item.ctaLabel
            val imageUrl = item.productImageUrl
            // With no image URL, the placeholder shows the name's first character. An empty name
            // gives empty text, because take(1) of "" is "".
            binding.ivProductPlaceholderContainer.isVisible = imageUrl == null
            if (imageUrl == null) {
                binding.ivProductPlaceholderBackground.setBackgroundResource(themed.imagePlaceholderBackgroundDrawableRes)
                binding.tvPlaceholderText.text = item.productName.take(1)
                binding.tvPlaceholderText.setTextColor(ContextCompat.getColor(context, themed.imagePlaceholderTextColor))
            } else {
                // The same placeholder drawable is used both while loading and on error.
                imageLoader.load(
                    imageUrl = imageUrl,
                    imageView = binding.ivProductImage,
                    imageLoaderConfig = ImageLoaderConfig.Builder()
                        .placeholder(R.drawable.fw_shopping__product_placeholder)
                        .error(R.drawable.fw_shopping__product_placeholder)
                        .build()
                )
            }
        }
    }

    private inner class CustomViewHolder(val binding: FwShoppingProductCardContainerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds only when the container's first child is a FwProductCardView. With no child,
         * nothing happens.
         */
        fun bind(item: ProductCardItemCustom) {
            (binding.customCardContainer.getChildAt(0) as? FwProductCardView)?.bind(item.productCardDetails, videoInfo)
        }
    }

    class DiffUtils : DiffUtil.ItemCallback<ProductCardItem>() {
        /**
         * Two cards are the same item when their productId is equal.
         */
        override fun areItemsTheSame(oldItem: ProductCardItem, newItem: ProductCardItem) =
            oldItem.productId == newItem.productId

        /**
         * Contents differ whenever productId or the item class differs. The class check runs
         * first, so the cast to ProductCardItemDefault below holds.
         */
        override fun areContentsTheSame(oldItem: ProductCardItem, newItem: ProductCardItem) =
            oldItem.productId == newItem.productId && oldItem::class == newItem::class &&
                when (oldItem) {
                    is ProductCardItemDefault -> oldItem.copy(onItemClick = {}) ==
                        (newItem as ProductCardItemDefault).copy(onItemClick = {})
                    else -> oldItem == newItem
                }
    }
}
