/*
 * Collects the event bus stream through a credentials adapter into this lobby's
 * CredentialsCollector, suspending for as long as collection lasts.
 */
package com.quavitro.conversation.sdk.feature.video

import core.CredentialsFlowAdapter
import eventbus.EventBus

internal suspend fun VideoLobbyActivity.observeCredentials() {
    EventBus.events().collect(
        CredentialsFlowAdapter(
            CredentialsCollector(
                this
            )
        )
    )
}
