/*
 * Lists the video's products in a vertical RecyclerView and turns a row click into a tracked
 * product selection. onViewCreated builds the adapter, then collects sharedViewModel.selection for
 * as long as the view lives. Each emission drops products whose hidden is true, flags each
 * remaining product as highlighted or key moment by its internalId, and submits the list. A row
 * click goes through onProductClick to the shared view model. The binding exists only between
 * onCreateView and onDestroyView, and every view access checks it.
 */
package com.zendevia.shopping.internal.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.product.Product
import com.zendevia.shopping.R
import com.zendevia.shopping.ShoppingTrackingEvent
import com.zendevia.shopping.databinding.FwShoppingFragmentProductsBinding
import com.zendevia.shopping.databinding.FwShoppingItemProductBinding
import com.zendevia.shopping.internal.ShoppingPageFragment
import com.zendevia.shopping.internal.getPriceLabelsForVideo
import com.zendevia.shopping.internal.toProductPayload
import com.zendevia.utility.setOnSingleClick
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The sheet's first page: the video's products (hidden ones left out); a click shows the details.
 */
internal class ProductsFragment : ShoppingPageFragment() {

    /**
     * Null before onCreateView and after onDestroyView, so the fragment holds no view hierarchy
     * once its view is destroyed.
     */
    private var binding: FwShoppingFragmentProductsBinding? = null

    override val pageList: View? get() = binding?.rvProducts

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FwShoppingFragmentProductsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Does no setup when the binding is already gone.
        val binding = binding ?: return
        val adapter = ProductsAdapter(::onProductClick)
        binding.rvProducts.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProducts.adapter = adapter
        // The lambda reads drawerState.value each time it is called, so the list sees the drawer's
        // current state rather than the state at setup.
        binding.rvProducts.setBottomSheetStateProvider { sharedViewModel.drawerState.value }
        applyPageWidth()
        // Tied to the view's lifecycle, so collection stops when the view is destroyed and never
        // outlives the adapter it feeds.
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.selection.collect { selection ->
                val highlighted = selection?.highlightedProductIds.orEmpty()
                // Read once per selection emission and not observed, so a change to keyMoments
                // shows only when the selection emits again.
                val keyMoments = sharedViewModel.keyMoments.map { it.product.internalId }
                // A null selection submits an empty list. The commit callback rebinds every row
                // with a Unit payload because tvSort shows the position. For example, if the first
                // of three products disappears, the diff finds the other two unchanged, and
                // without this they would keep showing 2 and 3.
                adapter.submitList(
                    selection?.products.orEmpty().filter { it.hidden != true }.map {
                        ProductItem(it, it.internalId in highlighted, it.internalId in keyMoments)
                    }
                ) { adapter.notifyItemRangeChanged(0, adapter.itemCount, Unit) }
            }
        }
    }

    /**
     * Tracks the click first, then selects. selectProduct replaces the selection and switches the
     * sheet to PRODUCT_DETAILS.
     */
    private fun onProductClick(product: Product) {
        sharedViewModel.track(ShoppingTrackingEvent.ClickProductListItem(productPayload = product.toProductPayload()))
        sharedViewModel.selectProduct(product)
    }

    override fun onDestroyView() {
        binding?.rvProducts?.clearListeners()
        binding = null
        super.onDestroyView()
    }

    /**
     * Data class equality covers the product and both flags, so Diff treats a change in pin or
     * key-moment state as a content change.
     */
    private data class ProductItem(val product: Product, val isHighlighted: Boolean, val isKeyMoment: Boolean)

    private class ProductsAdapter(
        private val onClick: (Product) -> Unit
    ) : ListAdapter<ProductItem, ProductsAdapter.Holder>(Diff) {

        class Holder(val binding: FwShoppingItemProductBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(FwShoppingItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = getItem(position)
            val product = item.product
            /**
             * Price labels are formatted for the device's default locale at bind time.
             */
            val price = product.getPriceLabelsForVideo(Locale.getDefault())
            with(holder.binding) {
                tvSort.text = (position + 1).toString()
                tvTitle.text = product.name
                tvSubTitle.text = product.subtitle.orEmpty()
                tvSubTitle.isVisible = !product.subtitle.isNullOrEmpty()
                // Hides the whole price block when hidePrice is set. The labels below are still
                // filled.
                layoutPrice.isVisible = !product.hidePrice
                tvPrice.text = price.price.orEmpty()
                tvOriginalPrice.text = price.originalPrice.orEmpty()
                // The original price and discount are each shown only when their label is
                // non-null.
                tvOriginalPrice.isVisible = price.originalPrice != null
                tvDiscount.text = price.discount.orEmpty()
                tvDiscount.isVisible = price.discount != null
                ivPinned.isVisible = item.isHighlighted
                keyMoment.isVisible = item.isKeyMoment
                soldOutOverlay.isVisible = !product.isInStock
                // Always sets the placeholder drawable, so this list shows no product image.
                ivProductIcon.setImageResource(R.drawable.fw_shopping__product_placeholder)
                // Re-set on each bind so the listener captures the product now at this position.
                root.setOnSingleClick { onClick(product) }
            }
        }

        /**
         * Rows are matched by internalId. Their contents count as equal only when the product and
         * both flags are equal.
         */
        object Diff : DiffUtil.ItemCallback<ProductItem>() {
            override fun areItemsTheSame(oldItem: ProductItem, newItem: ProductItem) =
                oldItem.product.internalId == newItem.product.internalId

            override fun areContentsTheSame(oldItem: ProductItem, newItem: ProductItem) = oldItem == newItem
        }
    }
}
