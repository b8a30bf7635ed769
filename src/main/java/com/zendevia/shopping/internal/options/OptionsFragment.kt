/*
 * Shows the values of one product option as a page of the sheet, marking those that no unit offers
 * together with the other chosen values. The adapter receives every selection from the shared view
 * model and redraws all its rows. A tapped value is written into the shared selection, the chosen
 * unit is cleared, and the sheet returns to the product details.
 */
package com.zendevia.shopping.internal.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.shopping.databinding.FwShoppingFragmentOptionsBinding
import com.zendevia.shopping.databinding.FwShoppingItemOptionValueBinding
import com.zendevia.shopping.internal.ShoppingPageFragment
import com.zendevia.shopping.internal.shared.ProductSelection
import com.zendevia.shopping.internal.shared.SheetContent
import com.zendevia.utility.setOnSingleClick
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The values of the first option still to choose (or of the first option once all are chosen);
 * a value no unit offers with the other choices is marked unavailable. A pick goes back to the
 * details.
 */
internal class OptionsFragment : ShoppingPageFragment() {

    /**
     * Set only between onCreateView and onDestroyView; pageList is null outside that window.
     */
    private var binding: FwShoppingFragmentOptionsBinding? = null

    override val pageList: View? get() = binding?.rvOptions

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FwShoppingFragmentOptionsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        val adapter = OptionsAdapter(::onValuePicked)
        binding.rvOptions.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOptions.adapter = adapter
        // A width passed to applyPageSize before this view existed is kept and applied here.
        applyPageWidth()
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection is tied to the view's lifecycle, so it stops when the view is
            // destroyed.
            sharedViewModel.selection.collect { adapter.selection = it }
        }
    }

    private fun onValuePicked(name: String, value: String) {
        // With no current selection, update leaves it null. Only the attribute whose name matches
        // gets the picked value.
        sharedViewModel.mutableSelection.update { current ->
            current?.copy(
                attributes = current.attributes.map { if (it.name == name) it.copy(selectedValue = value) else it },
                selectedUnit = null,
            )
        }
        sharedViewModel.changeContent(SheetContent.PRODUCT_DETAILS)
    }

    override fun onDestroyView() {
        // Once the binding is dropped, pageList returns null and applyPageWidth does nothing.
        binding = null
        super.onDestroyView()
    }

    private class OptionsAdapter(
        private val onPick: (name: String, value: String) -> Unit
    ) : RecyclerView.Adapter<OptionsAdapter.Holder>() {

        class Holder(val binding: FwShoppingItemOptionValueBinding) : RecyclerView.ViewHolder(binding.root)

        var selection: ProductSelection? = null
            set(value) {
                field = value
                // Every selection change redraws the whole list.
                notifyDataSetChanged()
            }

        /**
         * Picks the first attribute without a value, or else the first one. For example, with Size
         * chosen and Color not, it picks Color; with both chosen, it picks the first in the list.
         * With no attributes there are no rows.
         */
        private val attribute
            get() = selection?.attributes?.let { all -> all.firstOrNull { it.selectedValue == null } ?: all.firstOrNull() }

        /**
         * Copied into a list so rows can be indexed by position.
         */
        private val values get() = attribute?.values?.toList().orEmpty()

        override fun getItemCount() = values.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(FwShoppingItemOptionValueBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val selection = selection ?: return
            val attribute = attribute ?: return
            val value = values[position]
            // Only the other attributes that already have a value constrain availability.
            val others = selection.attributes.filter { it.name != attribute.name && it.selectedValue != null }
            // A value is available when one unit offers it and also matches every other chosen
            // value. For example, with Size M chosen, Color Red is marked unavailable if no unit
            // has both Red and M. With nothing else chosen, any unit offering the value makes it
            // available.
            val available = selection.product.units.any { unit ->
                unit.options.any { it.name == attribute.name && it.value == value } &&
                    others.all { other -> unit.options.any { it.name == other.name && it.value == other.selectedValue } }
            }
            holder.binding.title.text = value
            holder.binding.tvUnavailable.isVisible = !available
            holder.binding.root.setOnSingleClick { onPick(attribute.name, value) }
        }
    }
}
