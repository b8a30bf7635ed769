/*
 * Wraps an optional link extension in a link-sent event element, and exposes it to Smack as the
 * embedded child list and to the UI as a message kind. With no link, the element is written
 * self-closing, getExtensions returns an empty list and toMessageKind returns null.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import com.quavitro.conversation_ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

internal class LinkSentEventExtension(
    val linkExtension: LinkExtension?
) : EventExtension(), EmbeddedPacketExtension {
    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#link_sent"
    }

    override fun getNamespace(): String = NAMESPACE

    override fun getExtensions(): List<ExtensionElement> = linkExtension?.let { listOf(it) } ?: ArrayList()

    fun toMessageKind(): MessageKind.LinkSent? {
        return linkExtension?.toMessageKind()
    }

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)

        // The builder leaves the start tag unfinished, so it is closed with > only when a child
        // follows; otherwise closeEmptyElement ends it as />.
        linkExtension?.let {
            xml.rightAngleBracket()
            xml.append(it)
            xml.closeElement(this)
        } ?: xml.closeEmptyElement()

        return xml
    }
}
