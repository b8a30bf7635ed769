/*
 * Suspending callback that reacts only to a true connectivity value: it logs the streamable id and
 * asks the view model to connect its web socket.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live

internal class ConnectionChangeObserver(private val viewModel: LiveViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(connected: Boolean) {
        if (connected) {
            viewModel.logger.i(
                "${viewModel.streamable.id} - Network is available, " +
                    "trying to connect channel if not connected"
            )
            viewModel.connectWebSocket()
        }
    }
}
