/*
 * Wrapping a flow with this collector still runs the upstream to completion, while the wrapped
 * collector never receives anything.
 */
package com.zendevia.videofeed

import kotlinx.coroutines.flow.FlowCollector

internal class FwPlayerDeckViewIsInstanceCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend public fun emit(value: T) {
        // Nothing is forwarded downstream.
    }
}
