package com.zendevia.storyblock

import androidx.core.view.isVisible
import com.zendevia.player.common.PlayerSharedViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * A [FlowCollector] that collects and processes the Picture-in-Picture (PiP) state.
 * It pauses or resumes the player and shows the PiP cover depending on whether the
 * current feed element is in PiP.
 *
 * @property storyBlockView The story block view that this collector will interact with.
 * @property wasCurrentFeedElementInPip A reference to a boolean that tracks if the current feed element was in PiP.
 */
internal class PipStateCollector(
  private val storyBlockView: FwStoryBlockView,
  private val wasCurrentFeedElementInPip: Ref.BooleanRef
) : FlowCollector<Boolean> {
  /**
   * Collects and emits the PiP state, updating the view and player state accordingly.
   *
   * @param value The emitted PiP state. `true` if in PiP, `false` otherwise.
   */
  override suspend fun emit(value: Boolean) {
    // PiP counts only when the PiP instance is this view's own embed instance; another block in
    // PiP leaves this one alone.
    val isCurrentFeedElementInPip =
      value && storyBlockView.pipObservable.embedInstanceId == storyBlockView.embedInstanceId
    if (isCurrentFeedElementInPip) {
      storyBlockView.sharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnPausePlayer)
    } else {
      // Resume only on a change from in PiP to not in PiP, so repeated false emissions never
      // resume the player.
      if (wasCurrentFeedElementInPip.element) {
        storyBlockView.sharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnResumePlayer)
      }
    }
    // Updated only after the pause/resume decision, because that decision reads the previous
    // value.
    wasCurrentFeedElementInPip.element = isCurrentFeedElementInPip
    storyBlockView.binding.pipCover.isVisible = isCurrentFeedElementInPip
    storyBlockView.blockGesturesWhenPipCoverShown()
    storyBlockView.applyRoundedCornersToPipCoverIfNeeded()
  }
}
