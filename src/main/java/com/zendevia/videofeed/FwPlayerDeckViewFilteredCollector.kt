/*
 * Calls PlayerDeckFilter.check on each value before forwarding it; if check throws, that value
 * never reaches the downstream collector.
 */
package com.zendevia.videofeed

import kotlinx.coroutines.flow.FlowCollector

private class FwPlayerDeckViewFilteredCollector<T>(
  private val collector: FlowCollector<T>,
  private val view: FwPlayerDeckView
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    PlayerDeckFilter.check(value)
    collector.emit(value)
  }
}
