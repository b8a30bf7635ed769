/*
 * Wraps an upstream flow of arbitrary values so that each collection passes only
 * ElementPlaybackEvent instances to the downstream collector.
 */
package com.zendevia.videofeed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ElementPlaybackFilter(
    private val flow: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(
            collector = ElementPlaybackFilterCollector(
                collector = collector
            )
        )
    }
}
