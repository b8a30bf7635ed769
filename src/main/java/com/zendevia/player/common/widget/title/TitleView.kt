/*
 * Wraps an inflated title layout in a FrameLayout and exposes setters for the title text and its
 * size, with the size always read as scaled pixels.
 */
package com.zendevia.player.common.widget.title

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zendevia.player.common.databinding.FwPlayerCommonViewTitleBinding

class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = FwPlayerCommonViewTitleBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: String) {
        binding.title.text = title
    }

    /**
     * Sizes are taken as sp, so the text follows the user's font scale setting.
     */
    fun setTextSize(sizeSp: Float) = binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
}
