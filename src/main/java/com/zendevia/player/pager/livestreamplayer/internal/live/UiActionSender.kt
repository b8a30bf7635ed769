/*
 * Emits the given actions into the view model's _uiAction one after another, in array order; an
 * empty array emits nothing.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live

import kotlinx.coroutines.CoroutineScope

internal class UiActionSender(
    private val viewModel: LiveViewModel,
    private val liveUiActions: Array<LiveUiAction>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        liveUiActions.forEach { liveUiAction -> viewModel._uiAction.emit(liveUiAction) }
    }
}
