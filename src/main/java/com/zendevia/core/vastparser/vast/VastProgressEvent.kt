/*
 * Pairs a progress offset string with the URL tied to that point.
 */
package com.zendevia.core.vastparser.vast

data class VastProgressEvent(
    val offset: String,
    val url: String
)
