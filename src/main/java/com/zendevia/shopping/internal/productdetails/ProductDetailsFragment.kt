/*
 * Shows the product selected in the shared view model as two rows: a title row with name, prices
 * and link button, then a description row. It collects the selection to refresh the adapter, and
 * the shared events to open custom CTA URLs. A link click goes first to the host's link listener,
 * and a browser opens only when the host does not take it. A missing URL or a failed launch is
 * reported to the host as a shopping error.
 */
package com.zendevia.shopping.internal.productdetails

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zendevia.error.shopping.ShoppingError
import com.zendevia.shopping.databinding.FwShoppingFragmentProductDetailsBinding
import com.zendevia.shopping.databinding.FwShoppingItemProductDetailsDescriptionBinding
import com.zendevia.shopping.databinding.FwShoppingItemProductTitleBinding
import com.zendevia.shopping.internal.ShoppingPageFragment
import com.zendevia.shopping.internal.getPriceLabelsForVideo
import com.zendevia.shopping.internal.shared.ProductSelection
import com.zendevia.shopping.internal.shared.SharedEvent
import com.zendevia.utility.setOnSingleClick
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The selected product: its name and prices (of the chosen unit when there is one) with its link,
 * then its description. A CTA URL or link the host does not take is opened here.
 */
internal class ProductDetailsFragment : ShoppingPageFragment() {

    private var binding: FwShoppingFragmentProductDetailsBinding? = null

    override val pageList: View? get() = binding?.rvProductDetails

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FwShoppingFragmentProductDetailsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        val adapter = DetailsAdapter(::onLinkClick)
        binding.rvProductDetails.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProductDetails.adapter = adapter
        applyPageWidth()
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.selection.collect {
                // Link visibility is read from the current view options before the selection is
                // assigned, so the redraw that the selection setter triggers already uses it. A
                // change of options alone does not take effect until the next selection.
                adapter.isLinkVisible = sharedViewModel.shoppingImpl.viewOptions.value.productDetailsOptions.linkButtonOptions.isVisible
                adapter.selection = it
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Handles only CustomCtaUrl events and ignores the rest; collection ends with the
            // view.
            sharedViewModel.events.collect { event ->
                if (event is SharedEvent.CustomCtaUrl) openUrl(event.url)
            }
        }
    }

    /** The host's link listener may take the click (returning true); otherwise the unit's link opens. */
    private fun onLinkClick(selection: ProductSelection) {
        val product = selection.product
        // Uses the chosen unit, or else the first unit. A product without units leaves the URL
        // null, which openUrl reports as NullProductWebUrl.
        val unit = selection.productUnit() ?: product.units.firstOrNull()
        val listener = sharedViewModel.shoppingImpl.onProductLinkClickListener
        // With no listener the click counts as not handled. A null product id is passed as an
        // empty string.
        val handled = listener != null && listener.onProductLinkClick(
            product.id.orEmpty(), unit?.id, unit?.url, sharedViewModel.currentVideoInfo(), product
        )
        if (!handled) openUrl(unit?.url)
    }

    private fun openUrl(url: String?) {
        // A null or empty URL is reported instead of launched.
        if (url.isNullOrEmpty()) {
            sharedViewModel.shoppingImpl.reportError(ShoppingError.ShowProductInfoError.NullProductWebUrl)
            return
        }
        try {
            // Only ActivityNotFoundException, thrown when no app can open the URL, is caught and
            // reported.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            sharedViewModel.shoppingImpl.reportError(ShoppingError.ShowProductInfoError.FailedToLaunchUrl)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private class DetailsAdapter(
        private val onLinkClick: (ProductSelection) -> Unit
    ) : RecyclerView.Adapter<DetailsAdapter.Holder>() {

        class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

        var isLinkVisible = true

        var selection: ProductSelection? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * Two rows when a product is selected, none otherwise.
         */
        override fun getItemCount() = if (selection == null) 0 else 2

        /**
         * The position doubles as the view type: 0 is the title row and 1 is the description row.
         */
        override fun getItemViewType(position: Int) = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val inflater = LayoutInflater.from(parent.context)
            return Holder(
                if (viewType == 0) {
                    FwShoppingItemProductTitleBinding.inflate(inflater, parent, false)
                } else {
                    FwShoppingItemProductDetailsDescriptionBinding.inflate(inflater, parent, false)
                }
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val selection = selection ?: return
            val product = selection.product
            when (val binding = holder.binding) {
                is FwShoppingItemProductTitleBinding -> {
                    val unit = selection.productUnit()
                    // Prices come from a copy holding only the chosen unit; for example, with unit
                    // M picked, the labels use M alone. With no unit chosen, all units are used.
                    val price = product.copy(units = listOfNotNull(unit).ifEmpty { product.units })
                        .getPriceLabelsForVideo(Locale.getDefault())
                    binding.tvProductName.text = product.name
                    binding.tvPrice.text = price.price.orEmpty()
                    // hidePrice hides all three price labels. Original price and discount are also
                    // hidden when the labels have none.
                    binding.tvPrice.isVisible = !product.hidePrice
                    binding.tvOriginalPrice.text = price.originalPrice.orEmpty()
                    binding.tvOriginalPrice.isVisible = !product.hidePrice && price.originalPrice != null
                    binding.tvDiscount.text = price.discount.orEmpty()
                    binding.tvDiscount.isVisible = !product.hidePrice && price.discount != null
                    binding.ivProductLinkFallback.isVisible = isLinkVisible
                    // The click passes the selection bound at this moment, not any later one.
                    binding.ivProductLinkFallback.setOnSingleClick { onLinkClick(selection) }
                }
                is FwShoppingItemProductDetailsDescriptionBinding -> {
                    // Falls back to the product name when there is no subtitle.
                    binding.tvTitle.text = product.subtitle ?: product.name
                    binding.tvSubTitle.text = product.description.orEmpty()
                }
            }
        }
    }
}
