/*
 * Models highlight changes for livestream products as a sealed hierarchy: single-product and
 * multi-product Highlighted and UnHighlighted variants, plus a Reset that carries a list. Because
 * every level is sealed, a `when` over these events can be exhaustive.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model

import com.zendevia.common.livestream.LivestreamProduct

internal sealed interface HighlightProductEvent {
    /**
     * Every variant defaults this to null, so an event can be built without a time.
     */
    val elapsedTime: Long?

    sealed interface SingleProduct: HighlightProductEvent {
        val product: LivestreamProduct

        data class Highlighted(
            override val product: LivestreamProduct,
            override val elapsedTime: Long? = null
        ) : SingleProduct

        data class UnHighlighted(
            override val product: LivestreamProduct,
            override val elapsedTime: Long? = null
        ) : SingleProduct
    }

    sealed interface MultipleProduct: HighlightProductEvent {
        val products: List<LivestreamProduct>

        data class Highlighted(
            override val products: List<LivestreamProduct>,
            override val elapsedTime: Long? = null
        ) : MultipleProduct

        data class UnHighlighted(
            override val products: List<LivestreamProduct>,
            override val elapsedTime: Long? = null
        ) : MultipleProduct
    }

    /**
     * Carries a complete list rather than one change, unlike the SingleProduct and MultipleProduct
     * variants.
     */
    data class Reset(
        val highlightProducts: List<LivestreamProduct>,
        override val elapsedTime: Long? = null
    ) : HighlightProductEvent
}
