/*
 * Suspending callback that passes every state it receives straight to the view model's
 * updateSwipeState.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live

internal class SwipeStateHandler(
    private val viewModel: LiveViewModel
) : suspend (LiveViewModel.State) -> Unit {
    override suspend fun invoke(state: LiveViewModel.State) {
        viewModel.updateSwipeState(state)
    }
}
