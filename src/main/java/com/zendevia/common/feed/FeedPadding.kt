/*
 * Groups four integer feed padding values; being a data class, instances compare by value.
 */
package com.zendevia.common.feed

data class FeedPadding(
    val start: Int,
    val top: Int,
    val end: Int,
    val bottom: Int,
)
