/*
 * Carries a bundle of cards sent as an event, told apart from other events by its namespace. The
 * cards are exposed as embedded children so they are written and parsed as nested elements, and
 * toMessageKind turns them into a card bundle through each CardExtension.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import com.quavitro.conversation_ui.models.MessageKind

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

internal class CardBundleSentEventExtension(
    val cardExtensions: List<CardExtension>
) : EventExtension(), EmbeddedPacketExtension {

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#card_bundle_sent"
    }

    override fun getNamespace(): String = NAMESPACE

    override fun getExtensions(): List<ExtensionElement> {
        return cardExtensions
    }

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        return XmlStringBuilder(this, enclosingNamespace).apply {
            // With no cards the event element is written self-closing. Otherwise each card's XML
            // is appended in list order.
            if (cardExtensions.isEmpty()) {
                closeEmptyElement()
            } else {
                rightAngleBracket()
                for (cardExtension in cardExtensions) {
                    append(cardExtension)
                }
                closeElement(this@CardBundleSentEventExtension)
            }
        }
    }

    /**
     * Returns null for an empty bundle, so callers get no message kind instead of a card bundle
     * with no cards.
     */
    fun toMessageKind(): MessageKind? {
        return if (cardExtensions.isEmpty()) null
        else MessageKind.CardBundle(cardExtensions.map { it.toMessageKind() })
    }

}
