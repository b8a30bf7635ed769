/*
 * Collects the event bus stream through a state adapter into this lobby's StateCollector,
 * suspending for as long as collection lasts.
 */
package com.quavitro.conversation.sdk.feature.video

import core.StateFlowAdapter
import eventbus.EventBus

internal suspend fun VideoLobbyActivity.observeState() {
    EventBus.events().collect(
        StateFlowAdapter(
            StateCollector(
                this
            )
        )
    )
}
