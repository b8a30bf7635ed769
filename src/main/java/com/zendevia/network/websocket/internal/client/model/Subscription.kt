/*
 * Gives read-write access to the channel's params as payload; reads and writes go straight
 * through.
 */
package com.zendevia.network.websocket.internal.client.model

import org.phoenixframework.Channel

internal data class Subscription(val channel: Channel) {
    var payload: Map<String, Any?>
        get() = channel.params
        set(value) {
            channel.params = value
        }
}
