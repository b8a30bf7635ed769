/*
 * Ties a product to a livestream start offset, with an optional end offset and title, and is
 * Java-serializable under a fixed version.
 */
package com.zendevia.common.livestream

import com.zendevia.common.product.Product
import java.io.Serializable

data class LivestreamKeyMoment(
    val product: Product,
    val startOffset: Double,
    val endOffset: Double?,
    val title: String?
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
