package com.zendevia.storyblock

// Runs the show-player action once the view has been laid out.
internal suspend inline fun FwStoryBlockView.onGlobalLayoutAction() {
  // Suspends until onShowPlayerAction finishes, so callers must run inside a coroutine.
  onShowPlayerAction()
}
