/*
 * Renders HighlightedItemV2 rows in a RecyclerView with a product image, a title, a price, a
 * struck-through original price, a discount or a sold-out label, and reports a tap on a row to
 * onProductClick with that item's product. Submitted lists are diffed by id and equality, and
 * onBindViewHolder passes each item to ItemViewHolder.bind. Row width comes from shared state:
 * customItemWidth and isLandscape, set by updateAdapterItemConfig, together with the item count
 * decide whether a row fills the parent or takes a fixed width. onCurrentListChanged rebinds rows
 * when the count crosses one.
 */
package com.zendevia.shopping.view.productcards

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.product.Product
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.ImageLoaderConfig
import com.zendevia.shopping.R
import com.zendevia.shopping.ShoppingTheme
import com.zendevia.shopping.databinding.FwShoppingHighlightedProductLightV2Binding
import com.zendevia.shopping.util.applyRoundedCorners10Percent
import com.zendevia.utility.setOnSingleClick

internal class HighlightProductsAdapterV2(
    private val imageLoader: ImageLoader,
    private val theme: ShoppingTheme = ShoppingTheme.LIGHT,
    private val onProductClick: (product: Product) -> Unit,
) :
    ListAdapter<HighlightedItemV2, HighlightProductsAdapterV2.ItemViewHolder>(DiffUtils()) {

    /**
     * Pixel width from updateAdapterItemConfig; while it is null, the
     * fw_shopping__highlight_product_width dimension is used.
     */
    private var customItemWidth: Int? = null
    /**
     * In landscape a single item also takes the fixed width instead of filling the parent.
     */
    private var isLandscape: Boolean = false

    inner class ItemViewHolder(
        internal val binding: FwShoppingHighlightedProductLightV2Binding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * All three price views get their visibility set on every path, so recycled holders carry
         * nothing over from a previous item.
         */
        fun bind(item: HighlightedItemV2) {
            val context = binding.root.context
            binding.root.setOnSingleClick { onProductClick(item.product) }

            binding.ivProductImage.applyRoundedCorners10Percent()

            // Zero or one item in portrait fills the whole RecyclerView; any other case uses the
            // fixed width with full height.
            if (itemCount <= 1 && !isLandscape) {
                binding.root.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            } else {
                // The float pixel size is truncated, so 152.5 becomes 152.
                val itemWidth = customItemWidth ?: context.resources.getDimension(R.dimen.fw_shopping__highlight_product_width).toInt()
                binding.root.layoutParams = RecyclerView.LayoutParams(
                    itemWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

            // The placeholder covers both the loading time and a failed load.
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
                // This also clears an image a recycled holder still shows from an earlier item.
                binding.ivProductImage.setImageResource(R.drawable.fw_shopping__product_placeholder)
            }

            binding.tvProductTitle.text = item.name
            if (item.isAvailable) {
                if (item.hidePrice) {
                    binding.tvOriginalPrice.isVisible = false
                    binding.tvPrice.isVisible = false
                    binding.tvDiscount.isVisible = false
                } else {
                    // The original price is struck through only when a current price exists; with
                    // a null price both views are hidden by the next branch.
                    if (item.originalPrice != null && item.price != null) {
                        binding.tvOriginalPrice.isVisible = true
                        val spannableContent = SpannableString(item.originalPrice).apply {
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

                    // The discount view is shown only for a non-null, non-empty discount string.
                    binding.tvDiscount.isVisible = item.discount?.isNotEmpty() ?: false
                    binding.tvDiscount.text = item.discount
                }
                binding.tvPrice.text = item.price
            } else {
                // Sold-out items show the label in the price view and hide the original price and
                // discount.
                binding.tvPrice.isVisible = true
                binding.tvDiscount.isVisible = false
                binding.tvOriginalPrice.isVisible = false
                binding.tvPrice.text = context.getString(R.string.fw_shopping__sold_out)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = FwShoppingHighlightedProductLightV2Binding.inflate(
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
        // For example, going from one item to two keeps a full-width row when the diff finds it
        // unchanged, so both rows are rebound to pick up the fixed width; going from zero to one
        // does not trigger.
        if ((previousList.size <= 1) != (currentList.size <= 1)) notifyItemRangeChanged(0, currentList.size)
    }

    class DiffUtils : DiffUtil.ItemCallback<HighlightedItemV2>() {
        /**
         * Identity is the id; an identical row is rebound only when the items are not equal.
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
        // Width and orientation apply to every row, so all rows are rebound.
        notifyDataSetChanged()
    }
}
