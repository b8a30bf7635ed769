package com.zendevia.player.pager.livestreamplayer.internal.widget.shopping

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewShoppingBagV2Binding

/**
 * The live screen's shopping bag button: its icon; the screen sets its click and visibility.
 */
internal class ShoppingBagViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    init {
        FwLivestreamPlayerViewShoppingBagV2Binding.inflate(LayoutInflater.from(context), this, true)
    }
}
