/*
 * Models sold-out changes for livestream products as a sealed hierarchy: Disabled and Enabled act
 * on one product, and Reset carries a list of disabled products.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model

import com.zendevia.common.livestream.LivestreamProduct

internal sealed interface SoldOutProductEvent {
    /**
     * Every variant defaults this to null.
     */
    val elapsedTime: Long?

    sealed interface SingleProduct: SoldOutProductEvent {
        val product: LivestreamProduct

        data class Disabled(
            override val product: LivestreamProduct,
            override val elapsedTime: Long? = null
        ) : SingleProduct

        data class Enabled(
            override val product: LivestreamProduct,
            override val elapsedTime: Long? = null
        ) : SingleProduct
    }

    /**
     * This is the only variant here that holds more than one product.
     */
    data class Reset(
        val disabledProducts: List<LivestreamProduct>,
        override val elapsedTime: Long? = null
    ) : SoldOutProductEvent
}
