/*
 * Forwards a value to the wrapped collector only when it is an ElementRemovedEvent, and silently
 * drops every other value.
 */
package com.zendevia.videofeed

import com.zendevia.videofeed.internal.ElementRemovedEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ElementRemovedFilterCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is ElementRemovedEvent) {
            collector.emit(value)
        }
    }
}
