/*
 * Inflates the tap-to-enter layout into this frame. Once init is called, it shows the enter
 * button, wires it to the given callback and styles it for one of two layouts. The compact small
 * variant uses the simple label, small equal padding and the 14 font size resource. The default
 * uses the full label, wider horizontal than vertical padding and the 16 font size resource.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.enter

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerEnterLivestreamBinding
import com.zendevia.uikit.R as UiKitR

internal class EnterLivestreamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context,attrs) {

    /**
     * Attaches the inflated layout to this view at construction, so binding is usable before init
     * runs.
     */
    val binding = FwLivestreamPlayerEnterLivestreamBinding.inflate(LayoutInflater.from(context),this, true)

    fun init(
        isSmallStoryblockInCompact: Boolean = false,
        onEnterClicked: () -> Unit,
    ) {
        with(binding.tapToEnter) {
            visibility = View.VISIBLE
            setOnClickListener { onEnterClicked() }
        }

        // Each branch applies the label, drawable padding and padding, then yields the dimension
        // resource id for the font size, which is resolved once below.
        val textSize: Int = if (isSmallStoryblockInCompact) {
            binding.tapToEnter.text =
                context.resources.getString(R.string.fw_livestream_player__tap_to_enter_simple)
            binding.tapToEnter.compoundDrawablePadding =
                context.resources.getDimensionPixelOffset(UiKitR.dimen.fw__padding_6)
            binding.tapToEnter.setPadding(
                context.resources.getDimensionPixelOffset(UiKitR.dimen.fw__space_small),
                context.resources.getDimensionPixelOffset(UiKitR.dimen.fw__space_small),
                context.resources.getDimensionPixelOffset(UiKitR.dimen.fw__space_small),
                context.resources.getDimensionPixelOffset(UiKitR.dimen.fw__space_small)
            )
            UiKitR.dimen.fw__font_size_14
        } else {
            binding.tapToEnter.text =
                context.resources.getString(R.string.fw_livestream_player__tap_to_enter)
            binding.tapToEnter.compoundDrawablePadding =
                context.resources.getDimensionPixelOffset(UiKitR.dimen.fw__padding_10)

            binding.tapToEnter.setPadding(
                context.resources.getDimensionPixelOffset(UiKitR.dimen.fw__padding_14),
                context.resources.getDimensionPixelOffset(UiKitR.dimen.fw__padding_12),
                context.resources.getDimensionPixelOffset(UiKitR.dimen.fw__padding_14),
                context.resources.getDimensionPixelOffset(UiKitR.dimen.fw__padding_12)
            )
            UiKitR.dimen.fw__font_size_16
        }
        // getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid scaling it a
        // second time as sp.
        binding.tapToEnter.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(textSize)
        )
    }
}
