/*
 * Renders HighlightedItemV2 rows in a RecyclerView, each with an image, a title, a price, a
 * struck-through original price, a discount or a sold-out label, and reports a tap on a row to
 * onProductClick with that item's product. ListAdapter diffs submitted lists by id and equality,
 * and onBindViewHolder hands each item to ItemViewHolder.bind, which sets size, image, text and
 * accessibility. Row width is shared state: customItemWidth and isLandscape, set through
 * updateAdapterItemConfig, together with the current item count decide whether a row fills the
 * parent or takes a fixed width. Accessibility focus on a row is forwarded, with the row view and
 * its position, to the listener given to setOnAccessibilityFocusListener.
 */
package com.zendevia.shopping.view.productcards

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.product.Product
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.ImageLoaderConfig
import com.zendevia.shopping.R
import com.zendevia.shopping.ShoppingTheme
import com.zendevia.shopping.databinding.FwShoppingHighlightedProductForVideoLightV2Binding
import com.zendevia.shopping.util.applyRoundedCorners10Percent
import com.zendevia.utility.setOnSingleClick

internal class HighlightProductsAdapterForVideoV2(
    private val imageLoader: ImageLoader,
    private val theme: ShoppingTheme = ShoppingTheme.LIGHT,
    private val onProductClick: (product: Product) -> Unit,
) :
    ListAdapter<HighlightedItemV2, HighlightProductsAdapterForVideoV2.ItemViewHolder>(DiffUtils()) {

    /**
     * Width in pixels set by updateAdapterItemConfig; while it is null, rows fall back to the
     * fw_shopping__highlight_product_width dimension.
     */
    private var customItemWidth: Int? = null
    /**
     * When true, even a single item gets the fixed width instead of filling the parent.
     */
    private var isLandscape: Boolean = false

    inner class ItemViewHolder(
        internal val binding: FwShoppingHighlightedProductForVideoLightV2Binding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every path below sets the visibility of all three price views, so a recycled holder
         * never keeps a view shown or hidden from its previous item.
         */
        fun bind(item: HighlightedItemV2) {
            val context = binding.root.context
            binding.root.setOnSingleClick { onProductClick(item.product) }

            binding.ivProductImage.applyRoundedCorners10Percent()

            // itemCount is the adapter's current list size: with zero or one item in portrait the
            // row fills the RecyclerView, otherwise it gets a fixed width, and the height fills
            // the parent either way.
            if (itemCount <= 1 && !isLandscape) {
                binding.root.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            } else {
                // getDimension returns pixels as a float and toInt truncates, so 152.5 becomes
                // 152.
                val itemWidth = customItemWidth ?: context.resources.getDimension(R.dimen.fw_shopping__highlight_product_width).toInt()
                binding.root.layoutParams = RecyclerView.LayoutParams(
                    itemWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

            // The placeholder shows while the image loads and stays if loading fails.
            if (item.url != null) {
                imageLoader.load(
                    imageUrl = item.url,
                    imageView = binding.ivProductImage,
                    imageLoaderConfig = ImageLoaderConfig.Builder()
                        .placeholder(R.drawable.fw_shopping__product_placeholder)
                        .error(R.drawable.fw_shopping__product_placeholder)
                        .build()
                )
            } else {
                // Setting the placeholder directly replaces any image a recycled holder still
                // shows from an earlier item.
                binding.ivProductImage.setImageResource(R.drawable.fw_shopping__product_placeholder)
            }

            binding.tvProductTitle.text = item.name
            if (item.isAvailable) {
                if (item.hidePrice) {
                    binding.tvOriginalPrice.isVisible = false
                    binding.tvPrice.isVisible = false
                    binding.tvDiscount.isVisible = false
                } else {
                    // The original price is struck through only next to a current price; an
                    // original price with a null price falls into the next branch, which hides
                    // both views.
                    if (item.originalPrice != null && item.price != null) {
                        binding.tvOriginalPrice.isVisible = true
                        val spannableContent = SpannableString(item.originalPrice).apply {
                            // The span runs from index 0 to the string's length, so the whole
                            // original price is struck through.
                            setSpan(StrikethroughSpan(), 0, item.originalPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        binding.tvOriginalPrice.text = spannableContent
                    } else if (item.price == null) {
                        binding.tvOriginalPrice.isVisible = false
                        binding.tvPrice.isVisible = false
                    } else {
                        binding.tvOriginalPrice.isVisible = false
                    }
                    if (item.price != null) {
                        binding.tvPrice.isVisible = true
                        binding.tvPrice.text = item.price
                    }
                    // A null or empty discount string hides the discount view.
                    binding.tvDiscount.isVisible = item.discount?.isNotEmpty() ?: false
                    binding.tvDiscount.text = item.discount
                }
                binding.tvPrice.text = item.price
            } else {
                // Unavailable items reuse the price view for the sold-out label and hide the other
                // two price views.
                binding.tvPrice.isVisible = true
                binding.tvDiscount.isVisible = false
                binding.tvOriginalPrice.isVisible = false
                binding.tvPrice.text = context.getString(R.string.fw_shopping__sold_out)
            }
            // layoutPosition is read at bind time and captured by the delegate installed in
            // setupAccessibility.
            setupAccessibility(binding, layoutPosition)
        }
    }

    /**
     * Defaults to a no-op; the delegate reads this field each time focus is reported, so a
     * listener set after rows are bound still receives the calls.
     */
    private var onAccessibilityFocused: (View, Int) -> Unit = { _, _ -> }

    /**
     * Sets up accessibility features for a given binding.
     *
     * This method configures the accessibility delegate for the root view of the provided binding.
     * When the view is focused for accessibility, the [onAccessibilityFocused] callback is triggered
     * with the root view and the given position.
     *
     * @param binding The [FwShoppingHighlightedProductForVideoLightV2Binding] to set up accessibility for.
     * @param position The layout position of the item.
     */
    private fun setupAccessibility(
        binding: FwShoppingHighlightedProductForVideoLightV2Binding,
        position: Int,
    ) {
        binding.root.apply {
            // Each bind installs a new delegate, replacing the one left from the holder's previous
            // item and position.
            ViewCompat.setAccessibilityDelegate(
                this,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat,
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        // Node info is built on many occasions, so this check limits the callback
                        // to the row that currently holds accessibility focus.
                        if (info.unwrap().isAccessibilityFocused) {
                            onAccessibilityFocused(this@apply, position)
                        }
                    }
                },
            )
        }
    }

    fun setOnAccessibilityFocusListener(listener: (View, Int) -> Unit) {
        onAccessibilityFocused = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = FwShoppingHighlightedProductForVideoLightV2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item)
    }

    /**
     * A row's width depends on whether the list holds one item, so rows the diff kept are rebound
     * when a new list crosses that count.
     */
    override fun onCurrentListChanged(previousList: List<HighlightedItemV2>, currentList: List<HighlightedItemV2>) {
        // For example, going from one item to three keeps the first row when its id and contents
        // match, so it would stay full width; the range change rebinds rows 0 to 2 with the fixed
        // width. Going from zero to one item does not trigger, since both sizes count as at most
        // one.
        if ((previousList.size <= 1) != (currentList.size <= 1)) notifyItemRangeChanged(0, currentList.size)
    }

    class DiffUtils : DiffUtil.ItemCallback<HighlightedItemV2>() {
        /**
         * Rows are matched by id, and a matched row is rebound only when the old and new items are
         * not equal.
         */
        override fun areItemsTheSame(oldItem: HighlightedItemV2, newItem: HighlightedItemV2) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: HighlightedItemV2, newItem: HighlightedItemV2) =
            oldItem == newItem
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateAdapterItemConfig(widthInPx: Int, isLandscape: Boolean) {
        customItemWidth = widthInPx
        this.isLandscape = isLandscape
        // Width and orientation affect every row, so all rows are rebound rather than a diffed
        // range.
        notifyDataSetChanged()
    }
}
