/*
 * Provides a framed secondary call-to-action button whose label, loader and dim overlay are driven
 * by an immutable UiState passed to bind. Taps on the inner button are sent through
 * setOnSingleClick to whatever listener was last given to setOnClickListener.
 */
package com.zendevia.shopping.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.zendevia.shopping.databinding.FwShoppingBtnCtaSecondaryButtonBinding
import com.zendevia.utility.setOnSingleClick

class ShoppingCtaSecondaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * attachToRoot is true, so the inflated layout's children become children of this FrameLayout.
     */
    private val binding = FwShoppingBtnCtaSecondaryButtonBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Kept separately because taps land on the inner button, not on this frame; while null, those
     * taps do nothing.
     */
    private var clickListener: View.OnClickListener? = null

    init {
        // The listener is read at tap time, so one set after construction still takes effect.
        binding.button.setOnSingleClick {
            clickListener?.onClick(it)
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The super call also registers the listener on the frame itself and makes it clickable.
        super.setOnClickListener(l)
        clickListener = l
    }

    fun setStrokeColor(@ColorInt color: Int) {
        binding.button.strokeColor = ColorStateList.valueOf(color)
    }

    fun setTextColor(@ColorInt color: Int) {
        binding.button.setTextColor(color)
    }

    fun bind(uiState: UiState) {
        binding.apply {
            loader.visibility = if (uiState.isLoaderVisible) View.VISIBLE else View.GONE
            dimOverlay.visibility = if (uiState.isDimOverlayVisible) View.VISIBLE else View.GONE

            button.text = uiState.text
            // The loading() preset sets this to false, so the button stays disabled while the
            // loader shows.
            button.isEnabled = uiState.isClickAllowed
            loader.setIndeterminateProgressColor(uiState.loaderColor)
        }
    }

    /**
     * By default the button is disabled and both the loader and the dim overlay are hidden.
     */
    data class UiState(
        val text: String,
        val isLoaderVisible: Boolean = false,
        val isDimOverlayVisible: Boolean = false,
        val isClickAllowed: Boolean = false,
        @ColorInt val loaderColor: Int,
    ) {
        companion object {
            fun loading(@ColorInt loaderColor: Int) = UiState(
                text = "",
                isLoaderVisible = true,
                isDimOverlayVisible = false,
                isClickAllowed = false,
                loaderColor = loaderColor
            )

            fun enabled(text: String, @ColorInt loaderColor: Int) = UiState(
                text = text,
                isLoaderVisible = false,
                isDimOverlayVisible = false,
                isClickAllowed = true,
                loaderColor = loaderColor
            )
        }
    }
}
