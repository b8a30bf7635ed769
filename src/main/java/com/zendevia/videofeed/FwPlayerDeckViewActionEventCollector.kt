/*
 * Wraps a downstream FlowCollector and passes on only values that are PlayerDeckEvent instances;
 * all other values are silently dropped.
 */
package com.zendevia.videofeed

import com.zendevia.videofeed.internal.PlayerDeckEvent
import kotlinx.coroutines.flow.FlowCollector

internal class FwPlayerDeckViewActionEventCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend public fun emit(value: T) {
        if (value is PlayerDeckEvent) {
            collector.emit(value)
        }
    }
}
