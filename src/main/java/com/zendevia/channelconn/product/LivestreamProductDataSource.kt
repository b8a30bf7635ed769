/*
 * Contract for a source that streams the current product list, plus separate highlight and disable
 * events, as Kotlin flows.
 */
package com.zendevia.channelconn.product

import kotlinx.coroutines.flow.Flow

interface LivestreamProductDataSource{
    val productsFlow:Flow<List<LivestreamProduct>>
    val productHighlightEventFlow: Flow<LivestreamProductHighlightEvent>
    val productDisableEventFlow: Flow<LivestreamProductDisableEvent>
}
