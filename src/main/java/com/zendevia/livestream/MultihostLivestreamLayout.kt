/*
 * Holds one layout entry's height, width, and x and y positions as Double values.
 */
package com.zendevia.livestream

internal data class MultihostLivestreamLayout(
    val height: Double,
    val width: Double,
    val xAxis: Double,
    val yAxis: Double
)
