/*
 * Bundles an app id string with lists of layouts keyed by an integer.
 */
package com.zendevia.livestream

internal data class MultihostLivestreamSettings(
    val appId: String,
    val layouts: Map<Int, List<MultihostLivestreamLayout>>
)
