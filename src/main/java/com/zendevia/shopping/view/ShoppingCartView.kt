/*
 * Cart button view that tints its cart icon from a color resource and shows the badge only while
 * the cart is reported as non-empty.
 */
package com.zendevia.shopping.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.view.isGone

import com.zendevia.shopping.databinding.FwShoppingCartViewBinding
import com.zendevia.shopping.internal.color

/**
 * UI view rendering shopping cart button.
 */
internal class ShoppingCartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = FwShoppingCartViewBinding.inflate(LayoutInflater.from(context), this)

    fun setColor(@ColorRes colorRes: Int) {
        // The resource id is first resolved to a color value through the color extension, then
        // applied as a filter to the icon.
        binding.ivShoppingCart.setColorFilter(context.color(colorRes))
    }

    fun setIsEmpty(isEmpty: Boolean) {
        // isGone removes the badge without keeping its space, so true hides it.
        binding.badge.isGone = isEmpty
    }
}
