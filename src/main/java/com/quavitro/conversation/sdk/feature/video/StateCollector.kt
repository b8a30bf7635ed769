/*
 * Refreshes the lobby's UI for each state-change event it receives, without reading the event's
 * contents.
 */
package com.quavitro.conversation.sdk.feature.video

import core.StateChangeEvent
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(private val activity: VideoLobbyActivity) : FlowCollector<StateChangeEvent> {

    override suspend fun emit(value: StateChangeEvent) {
        activity.updateUi()
    }
}
