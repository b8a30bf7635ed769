/*
 * Wraps an optional CardExtension in a card_sent event element, which is told apart from other
 * events by its namespace. The card is exposed both as an embedded packet and as a UI MessageKind.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import com.quavitro.conversation_ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

internal class CardSentEventExtension(
    val cardExtension: CardExtension?
) : EventExtension(), EmbeddedPacketExtension {

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#card_sent"
    }

    override fun getExtensions(): List<ExtensionElement> =
        cardExtension?.let { listOf(it) } ?: mutableListOf()

    fun toMessageKind(): MessageKind? = cardExtension?.toMessageKind()

    override fun getNamespace(): String = NAMESPACE

    /**
     * With a card, the element is opened, the card is written inside it and the element is closed.
     * Without a card, a self-closing empty element is written, and toMessageKind returns null.
     */
    override fun toXML(enclosingNamespace: XmlEnvironment): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)

        cardExtension?.let { cardExtension ->
            xml.rightAngleBracket()
            xml.append(cardExtension)
            xml.closeElement(this)
        }
        if (cardExtension == null) {
            xml.closeEmptyElement()
        }

        return xml
    }
}
