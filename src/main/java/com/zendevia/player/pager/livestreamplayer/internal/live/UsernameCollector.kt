/*
 * When a username state is marked as customized, disconnects the view model's web socket and then
 * connects it again; other states cause no action.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live

import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameState
import kotlinx.coroutines.flow.FlowCollector

internal class UsernameCollector(private val viewModel: LiveViewModel) : FlowCollector<UsernameState> {
    override suspend fun emit(value: UsernameState) {
        if (value.isCustomize) {
            viewModel.livestreamWebSocketController.disconnect()
            viewModel.connectWebSocket()
        }
    }
}
