package com.zendevia.storyblock

import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that enables or disables accessibility in the player pager fragment.
 * @param storyBlockView The story block view that this collector will interact with.
 */
internal class AccessibilityCollector(private val storyBlockView: FwStoryBlockView) :
  FlowCollector<Boolean> {
  /**
   * Disables accessibility in the player pager fragment while the emitted value is `true`
   * and enables it otherwise.
   *
   * @param value The emitted state.
   */
  override suspend fun emit(value: Boolean) {
    // The value is inverted: true disables accessibility and false re-enables it, on every
    // emission including repeats.
    storyBlockView.enableAccessibilityInPlayerPagerFragment(!value)
  }
}
