package com.zendevia.shopping.internal.bottomsheet

import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.zendevia.shopping.internal.shared.SheetContent

/**
 * The back arrow shows on every page but the product list.
 */
internal class PageChangeCallback(private val sheet: ShoppingBottomSheet) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        sheet.binding.ivNavigateBack.isVisible = position != SheetContent.PRODUCTS.ordinal
    }
}
