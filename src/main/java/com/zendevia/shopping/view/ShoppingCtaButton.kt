/*
 * Call-to-action button whose whole look comes from an immutable UiState passed to bind. Callers
 * build a state, often through the enabled or loading factories, and call bind again on each
 * change. bind then applies the text, colors, font, loader and dim overlay from that state. Clicks
 * on the inner button reach the listener given to setOnClickListener only while the state allows
 * clicks, because bind enables or disables the button.
 */
package com.zendevia.shopping.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.view.isVisible

import com.zendevia.shopping.R
import com.zendevia.shopping.ShoppingCtaButtonOptions.Text
import com.zendevia.shopping.databinding.FwShoppingBtnCtaButtonBinding
import com.zendevia.utility.setOnSingleClick

class ShoppingCtaButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = FwShoppingBtnCtaButtonBinding.inflate(LayoutInflater.from(context), this, true)
    private var clickListener: OnClickListener? = null

    init {
        // Reads clickListener at click time, so a listener set after construction still receives
        // the clicks.
        binding.button.setOnSingleClick { clickListener?.onClick(it) }
    }

    fun bind(state: UiState) {
        binding.loader.isVisible = state.isLoaderVisible
        binding.dimOverlay.isVisible = state.isDimOverlayVisible
        // A non-empty custom text wins; null or empty falls back to defaultText, so text "" with
        // SHOP_NOW shows the shop-now string, and NONE gives a blank label.
        binding.button.text = state.text?.takeIf { it.isNotEmpty() } ?: when (state.defaultText) {
            Text.ADD_TO_CART -> context.getString(R.string.fw_shopping__add_to_cart)
            Text.SHOP_NOW -> context.getString(R.string.fw_shopping__shop_now)
            Text.NONE -> ""
        }
        // Null style fields leave the button's previous value in place, so a later state cannot
        // reset a color, size or typeface by passing null.
        state.backgroundColor?.let { binding.button.setBackgroundColor(it) }
        state.textColor?.let { binding.button.setTextColor(it) }
        // fontSize is read as pixels, not sp.
        state.fontSize?.let { binding.button.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
        state.typeface?.let { binding.button.typeface = it }
        binding.button.isEnabled = state.isClickAllowed
        binding.loader.setIndeterminateProgressColor(state.loaderColor)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // Stored so that clicks on the inner button, not just on the frame, are forwarded to the
        // same listener.
        clickListener = l
    }

    data class UiState(
        val defaultText: Text = Text.ADD_TO_CART,
        val text: String? = null,
        val isLoaderVisible: Boolean = false,
        val isDimOverlayVisible: Boolean = false,
        val isClickAllowed: Boolean = false,
        @ColorInt val loaderColor: Int,
        @ColorInt val backgroundColor: Int? = null,
        @ColorInt val textColor: Int? = null,
        val fontSize: Float? = null,
        val typeface: Typeface? = null,
    ) {
        companion object {
            /**
             * Clickable state with the loader hidden; the dim overlay keeps its default of off.
             */
            fun enabled(
                defaultText: Text,
                text: String?,
                backgroundColor: Int? = null,
                textColor: Int? = null,
                fontSize: Float? = null,
                typeface: Typeface? = null,
                @ColorInt loaderColor: Int
            ) = UiState(
                defaultText = defaultText,
                text = text,
                isLoaderVisible = false,
                isClickAllowed = true,
                backgroundColor = backgroundColor,
                textColor = textColor,
                fontSize = fontSize,
                typeface = typeface,
                loaderColor = loaderColor
            )

            /**
             * Non-clickable state that shows only the loader; NONE with null text gives an empty
             * label, and text color, size and typeface stay at earlier values.
             */
            fun loading(
                @ColorInt loaderColor: Int,
                @ColorInt backgroundColor: Int? = null
            ) = UiState(
                defaultText = Text.NONE,
                isLoaderVisible = true,
                backgroundColor = backgroundColor,
                loaderColor = loaderColor
            )
        }
    }
}
