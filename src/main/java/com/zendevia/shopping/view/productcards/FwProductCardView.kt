/*
 * Declares the abstract base for product card views: a FrameLayout whose subclasses render one
 * ProductCardDetails together with its VideoInfo through bind.
 */
package com.zendevia.shopping.view.productcards

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zendevia.analyticsevents.VideoInfo

abstract class FwProductCardView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Each subclass decides how the product and video data fill the card.
     */
    abstract fun bind(product: ProductCardDetails, videoInfo: VideoInfo)
}
