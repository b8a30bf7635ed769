/*
 * Watches incoming direct messages for one control body and forwards it to a callback; every other
 * body is ignored.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages

import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Stanza

class DirectMessageListener(private val listener: DirectMessageReceivedListener) : StanzaListener {

    interface DirectMessageReceivedListener {
        fun onRoutingOperatorNotFound()
    }

    override fun processStanza(stanza: Stanza) {
        // Throws ClassCastException for non-Message stanzas, so registration needs a message
        // filter.
        val message = stanza as Message
        val msg = message.body
        when (msg) {
            "!routing_operator_not_found" -> listener.onRoutingOperatorNotFound()
        }
    }
}
