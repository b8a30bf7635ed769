package com.zendevia.player.pager.livestreamplayer.live

import android.view.View

/**
 * Shows the previous/next video layout only while swiping is allowed and the player is not in picture-in-picture.
 */
internal suspend fun LiveFragment.updatePreviousNextVideoLayoutVisibility(pipMode: Boolean) {
    val isInPipMode = pipObservable.isInPipMode(embedInstanceId)

    // The latest UI state snapshot decides whether swiping is allowed at call time.
    val shouldShowArrows = viewModel.uiState.value.isSwipeAllowed
    // GONE rather than INVISIBLE, so the hidden layout takes no space.
    binding.previousNextVideoLayout.root.visibility = if (shouldShowArrows && !isInPipMode) View.VISIBLE else View.GONE
}
