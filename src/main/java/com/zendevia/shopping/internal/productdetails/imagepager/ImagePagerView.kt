/*
 * Wraps an inflated image pager layout and lets callers jump straight to a page index.
 */
package com.zendevia.shopping.internal.productdetails.imagepager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zendevia.shopping.databinding.FwShoppingImagePagerViewBinding

internal class ImagePagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding =
        FwShoppingImagePagerViewBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        const val INITIAL_POSITION = 0
    }

    fun setCurrentPosition(position: Int) {
        // The index goes unchanged to rvImagePager, and INITIAL_POSITION (0) is the first page.
        binding.rvImagePager.setCurrentItem(position)
    }
}
