/*
 * Recomputes whether the previous/next video layout is shown, ignoring the Boolean argument; it
 * appears only while swipes are allowed and the embed instance is outside picture-in-picture.
 */
package com.zendevia.player.pager.livestreamplayer.live

import androidx.core.view.isVisible

internal class PreviousNextVideoLayoutPipObserver(
    private val fragment: LiveFragmentV2
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        val inPipMode = fragment.pipObservable.isInPipMode(fragment.embedInstanceId)
        val isAllowed = fragment.viewModel.uiState.value.isSwipeAllowed
        // Example: allowed true but in PiP gives false, so isVisible hides the layout as GONE.
        fragment.binding.previousNextVideoLayout.root.isVisible = isAllowed && !inPipMode
    }
}
