/*
 * Holds one subscribed node, taken from an event element's node attribute.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.subscriptions

data class Event(val node: String) {
    companion object {
        const val NODE_ATTRIBUTE = "node"
    }
}
