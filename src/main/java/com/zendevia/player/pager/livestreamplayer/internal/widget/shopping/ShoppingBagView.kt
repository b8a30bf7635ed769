package com.zendevia.player.pager.livestreamplayer.internal.widget.shopping

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewShoppingBagBinding

/**
 * The live screen's shopping bag button: its icon; the screen sets its click and visibility.
 */
internal class ShoppingBagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    init {
        FwLivestreamPlayerViewShoppingBagBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
