/*
 * Supplies the shopping sheet's ViewPager2 pages, one fragment for each SheetContent value, and
 * keeps their size in step. Each page it creates is given the parent scope id, plus the stored
 * size if one is set. The page is then remembered, so updatePageSize can resize pages already
 * made, while setPageDimensions affects only pages created later.
 */
package com.zendevia.shopping.internal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zendevia.shopping.internal.options.OptionsFragment
import com.zendevia.shopping.internal.productdetails.ProductDetailsFragment
import com.zendevia.shopping.internal.products.ProductsFragment
import com.zendevia.shopping.internal.shared.SheetContent

/**
 * The shopping sheet's pages, one per [SheetContent] in its order.
 */
internal class ProductPagerAdapter(
    private val parentScopeId: String,
    private val shoppingImpl: ShoppingImpl,
    childFragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(childFragmentManager, lifecycle) {

    /**
     * Every page createFragment returns is added here; no code in this class removes one.
     */
    private val pages = mutableListOf<ShoppingPageFragment>()

    /**
     * Holds the ratio, width and height. While it is null, new pages get no applyPageSize call.
     */
    private var pageSize: Triple<Float, Int, Int>? = null

    override fun getItemCount(): Int = SheetContent.values().size

    override fun createFragment(position: Int): Fragment {
        val page = when (SheetContent.values()[position]) {
            SheetContent.PRODUCTS -> ProductsFragment()
            SheetContent.PRODUCT_DETAILS -> ProductDetailsFragment()
            SheetContent.OPTIONS -> OptionsFragment()
        }.withParentScopeId(parentScopeId)
        // Applies a size stored earlier, so a page created after a resize starts at the current
        // size.
        pageSize?.let { (ratio, width, height) -> page.applyPageSize(ratio, width, height) }
        pages += page
        return page
    }

    /** Size for the pages still to come. */
    fun setPageDimensions(ratio: Float, width: Int, height: Int) {
        pageSize = Triple(ratio, width, height)
    }

    /** Size for the pages still to come and those shown. */
    fun updatePageSize(ratio: Float, width: Int, height: Int) {
        setPageDimensions(ratio, width, height)
        // Pages already created do not read pageSize again, so each one is resized here directly.
        pages.forEach { it.applyPageSize(ratio, width, height) }
    }
}
