/*
 * Forwards a value to the wrapped collector only when it is an ElementPlaybackEvent, and silently
 * drops every other value.
 */
package com.zendevia.videofeed

import com.zendevia.videofeed.internal.ElementPlaybackEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ElementPlaybackFilterCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is ElementPlaybackEvent) {
            collector.emit(value)
        }
    }
}
