/*
 * Unpacks pubsub event stanzas and routes each payload item to a callback by payload class:
 * embedded messages, subscribes or unsubscribes. Only items events are handled; other event types,
 * non-payload items and payloads of other classes are dropped silently.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages

import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.SubscribeExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.UnsubscribeExtension
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smackx.pubsub.EventElement
import org.jivesoftware.smackx.pubsub.EventElementType
import org.jivesoftware.smackx.pubsub.ItemsExtension
import org.jivesoftware.smackx.pubsub.PayloadItem

class MucSubMessageExtensionListener(private val listener: MessageReceivedListener) : StanzaListener {

    interface MessageReceivedListener {
        fun onMucSubMessageExtensionReceived(muc: MucSubMessageExtension)
        fun onSubscribeReceived(subscribe: SubscribeExtension, from: String)
        fun onUnsubscribeReceived(unsubscribe: UnsubscribeExtension, from: String)
    }

    override fun processStanza(stanza: Stanza) {
        // The cast throws when the stanza has no pubsub event element, so registration must filter
        // for it.
        val eventExtension = (stanza.getExtensionElement("event", EventElement.NAMESPACE) as EventElement)

        if (eventExtension.eventType == EventElementType.items) {
            (eventExtension.event as ItemsExtension).items.forEach { it ->
                if (it is PayloadItem<*>) {
                    // Subscribe and unsubscribe callbacks get the stanza sender, not an address
                    // inside the payload.
                    when (val payloadItem = it.payload) {
                        is MucSubMessageExtension -> listener.onMucSubMessageExtensionReceived(payloadItem)
                        is SubscribeExtension -> listener.onSubscribeReceived(payloadItem, stanza.from.toString())
                        is UnsubscribeExtension -> listener.onUnsubscribeReceived(payloadItem, stanza.from.toString())
                    }
                }
            }
        }
    }
}
