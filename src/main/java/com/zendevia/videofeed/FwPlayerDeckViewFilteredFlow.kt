/*
 * Wraps a flow of PlayerDeckActionEvent so that each value passes through
 * FwPlayerDeckViewFilteredCollector, which runs PlayerDeckFilter.check before forwarding the
 * value.
 */
package com.zendevia.videofeed

import com.zendevia.videofeed.internal.PlayerDeckActionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class FwPlayerDeckViewFilteredFlow(
  private val flow: Flow<PlayerDeckActionEvent>,
  private val view: FwPlayerDeckView
) : Flow<PlayerDeckActionEvent> {
  override suspend fun collect(
    collector: FlowCollector<PlayerDeckActionEvent>
  ) {
    // A fresh wrapping collector is built for each collect call.
    flow.collect(FwPlayerDeckViewFilteredCollector(collector, view))
  }
}
