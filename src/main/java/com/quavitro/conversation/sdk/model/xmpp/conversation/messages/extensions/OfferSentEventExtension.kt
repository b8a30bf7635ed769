/*
 * Wraps an optional offer in an offer-sent event element, and exposes it as Smack's embedded child
 * list and as a card message kind. A null offer yields a self-closing element, an empty extension
 * list and a null message kind.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import com.quavitro.conversation_ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

internal class OfferSentEventExtension(
    val offerExtension: OfferExtension?
) : EventExtension(), EmbeddedPacketExtension {
    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#offer_sent"
    }

    override fun getNamespace(): String = NAMESPACE

    override fun getExtensions(): List<ExtensionElement> = offerExtension?.let { listOf(it) } ?: ArrayList()

    fun toMessageKind(): MessageKind.Card? {
        return offerExtension?.toMessageKind()
    }

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)

        // The offer is appended through its own toXML, between the finished start tag and the
        // event's end tag.
        offerExtension?.let {
            xml.rightAngleBracket()
            xml.append(it)
            xml.closeElement(this)
        } ?: xml.closeEmptyElement()

        return xml
    }
}
