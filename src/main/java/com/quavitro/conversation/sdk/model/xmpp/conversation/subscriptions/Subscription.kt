/*
 * One room subscription: its nick, its room JID and the event nodes it is subscribed to.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.subscriptions

data class Subscription(
    val nick: String,
    val roomJid: String,
    val events: List<Event>,
) {
    companion object {
        const val NICK_ATTRIBUTE = "nick"
        const val JID_ATTRIBUTE = "jid"
        const val MUCSUB_NAMESPACE = "urn:xmpp:mucsub:0"
        const val MUCSUB_MESSAGE_NODE = "urn:xmpp:mucsub:nodes:messages"
    }

    /**
     * True when any event names the messages node; an empty events list gives false.
     */
    fun canSendMessage() = events.firstOrNull { it.node == MUCSUB_MESSAGE_NODE } != null
}
