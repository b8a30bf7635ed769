/*
 * Forwards each emitted list to the wrapped collector only when it has at least one element, so
 * empty lists are dropped.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live

import kotlinx.coroutines.flow.FlowCollector

internal class ProductsFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if ((value as List<*>).isNotEmpty()) {
            collector.emit(value)
        }
    }
}
