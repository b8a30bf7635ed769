/*
 * Conversation-closed event, written and read as an element named event under its own NAMESPACE.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * Event that the conversation was closed; it carries nothing else.
 */
internal class ConversationClosedEventExtension : EventExtension() {

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#conversation_closed"
    }

    override fun getNamespace(): String = NAMESPACE

    /**
     * Always written as a self-closing event element with NAMESPACE and no content.
     */
    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence =
        XmlStringBuilder(this, xmlEnvironment).closeEmptyElement()
}
