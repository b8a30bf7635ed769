/*
 * Inflates a key-moment layout into this frame and shows exactly one of its two variants, dark or
 * light, depending on the flag passed to init.
 */
package com.zendevia.shopping.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible

import com.zendevia.shopping.databinding.FwShoppingKeyMomentViewBinding

internal class ProductKeyMomentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Attached to this frame on inflation and public, so callers can reach the inflated child
     * views directly.
     */
    val binding = FwShoppingKeyMomentViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun init(isDarkTheme: Boolean) {
        binding.keyMomentDark.isVisible = isDarkTheme
        binding.keyMomentLight.isVisible = !isDarkTheme
    }
}
