/*
 * Wraps an optional quick-reply menu in a generic event element whose namespace marks a
 * quick-replies-sent event. The class writes that element and converts it to the UI's
 * QuickReplyMessage. The element name comes from EventExtension, so only the namespace
 * distinguishes this event from the others.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import com.quavitro.conversation_ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

/**
 * Event of a quick-reply menu sent in the conversation; it wraps the menu.
 */
internal class QuickRepliesSentEventExtension(
    val quickRepliesExtension: QuickRepliesExtension?
) : EventExtension(), EmbeddedPacketExtension {

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#quick_replies_sent"
    }

    override fun getNamespace(): String = NAMESPACE

    override fun getExtensions(): List<ExtensionElement> = quickRepliesExtension?.let { listOf(it) } ?: emptyList()

    fun toMessageKind(): MessageKind.QuickReplyMessage? = quickRepliesExtension?.toMessageKind()

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)
        // When the menu is present, it is written inside an opened and closed element; otherwise
        // the event becomes a self-closing element with no children.
        quickRepliesExtension?.let {
            xml.rightAngleBracket()
            xml.append(it)
            xml.closeElement(this)
        } ?: xml.closeEmptyElement()
        return xml
    }
}
