package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

/**
 * Base of the chat protocol's events: they all use the element name "event" and are told apart by
 * their namespace.
 */
abstract class EventExtension : ProtocolExtension() {

    companion object {
        const val ELEMENT = "event"
    }

    override fun getElementName(): String = ELEMENT
}
