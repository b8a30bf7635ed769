/*
 * No-argument callback that notifies FwPlayerDeckView that load-more was triggered.
 */
package com.zendevia.videofeed

private class FwPlayerDeckViewLoadMoreTrigger(
  private val view: FwPlayerDeckView
) : Function0<Unit> {
  override fun invoke() {
    this.view.onLoadMoreTriggered()
  }
}
