/*
 * Inflates a second title layout into a FrameLayout and sets its text, but lets callers choose the
 * size unit, passing it straight to setTextSize.
 */
package com.zendevia.player.common.widget.title

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zendevia.player.common.databinding.FwPlayerCommonViewTitleV2Binding

class TitleViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding = FwPlayerCommonViewTitleV2Binding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: String) {
        binding.title.text = title
    }

    /**
     * The unit is a TypedValue COMPLEX_UNIT_* constant, for example COMPLEX_UNIT_SP or
     * COMPLEX_UNIT_DIP.
     */
    fun setTitleSize(unit: Int, size: Float) {
        binding.title.setTextSize(unit, size)
    }
}
