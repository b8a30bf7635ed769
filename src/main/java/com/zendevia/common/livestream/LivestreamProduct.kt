/*
 * Identifies a livestream product by its id alone.
 */
package com.zendevia.common.livestream

data class LivestreamProduct(
    val id: String
)
