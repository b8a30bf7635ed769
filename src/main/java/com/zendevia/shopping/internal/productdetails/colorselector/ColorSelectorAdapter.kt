/*
 * Binds colour items to image tiles in the product colour selector. Each tile shows selection
 * through the view's selected state, covers an unavailable colour with an overlay, and reports
 * taps to the given callback. ListAdapter diffs each new list with DIFF, so only the tiles that
 * changed are rebound.
 */
package com.zendevia.shopping.internal.productdetails.colorselector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.ImageLoaderConfig
import com.zendevia.shopping.R
import com.zendevia.shopping.databinding.FwShoppingProductColorItemBinding

/**
 * The colour images of the selector; the chosen one is selected, unavailable ones are covered.
 */
internal class ColorSelectorAdapter(
    private val imageLoader: ImageLoader,
    private val onColorClick: (ColorSelectorState.ColorItem) -> Unit,
) : ListAdapter<ColorSelectorState.ColorItem, ColorSelectorAdapter.ColorViewHolder>(DIFF) {

    class ColorViewHolder(val binding: FwShoppingProductColorItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ColorViewHolder(FwShoppingProductColorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            root.isSelected = item.isSelected
            // The colour's value serves as the tile's content description.
            root.contentDescription = item.value
            frameColorUnavailable.isVisible = !item.isAvailable
            val url = item.imageUrl
            if (url != null) {
                // The placeholder shows while the image loads and again if loading fails.
                imageLoader.load(
                    imageUrl = url,
                    imageView = ivProductColor,
                    imageLoaderConfig = ImageLoaderConfig.Builder()
                        .placeholder(R.drawable.fw_shopping__product_placeholder)
                        .error(R.drawable.fw_shopping__product_placeholder)
                        .build(),
                )
            } else {
                // Setting the placeholder explicitly stops a recycled tile from keeping a previous
                // colour's image.
                ivProductColor.setImageResource(R.drawable.fw_shopping__product_placeholder)
            }
            // The listener is replaced on every bind, so it always captures this row's current
            // item.
            root.setOnClickListener { onColorClick(item) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ColorSelectorState.ColorItem>() {
            // Items are matched by value, so two items with the same value are treated as the same
            // tile.
            override fun areItemsTheSame(old: ColorSelectorState.ColorItem, new: ColorSelectorState.ColorItem) =
                old.value == new.value

            // Compares whole items with ==, and any difference that comparison finds rebinds the
            // tile.
            override fun areContentsTheSame(old: ColorSelectorState.ColorItem, new: ColorSelectorState.ColorItem) =
                old == new
        }
    }
}
