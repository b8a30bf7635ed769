/*
 * Registers the parser for card_sent events under the literal element name event and this event's
 * namespace. Other events that share the name event are told apart by their namespace.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

internal class CardSentEventExtensionProvider : EmbeddedExtensionProvider<CardSentEventExtension>() {
    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(
                "event",
                CardSentEventExtension.NAMESPACE,
                CardSentEventExtensionProvider()
            )
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(
                "event",
                CardSentEventExtension.NAMESPACE
            )
        }
    }

    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: Map<String, String>?,
        content: List<ExtensionElement>?
    ): CardSentEventExtension {
        // Keeps only the first parsed CardExtension among the children. If there is none, or the
        // card provider was not registered, the event carries a null card.
        return CardSentEventExtension(
            cardExtension = content?.filterIsInstance<CardExtension>()?.firstOrNull()
        )
    }
}
