/*
 * Forwards a value to the wrapped collector only when it is an ElementVisibleEvent, and silently
 * drops every other value.
 */
package com.zendevia.videofeed

import com.zendevia.videofeed.internal.ElementVisibleEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ElementVisibleFilterCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is ElementVisibleEvent) {
            collector.emit(value)
        }
    }
}
