package com.zendevia.storyblock

/**
 * No-op callback used when the current player pager view is added.
 */
internal object AddCurrentPlayerPagerViewAction : () -> Unit {

  /**
   * Deliberately empty, so invoking it never has any effect.
   */
  override operator fun invoke() {
  }
}
