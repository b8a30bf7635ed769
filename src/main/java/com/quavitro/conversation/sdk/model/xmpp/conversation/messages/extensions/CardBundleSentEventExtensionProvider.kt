/*
 * Rebuilds CardBundleSentEventExtension from the children that EmbeddedExtensionProvider has
 * parsed. It is registered globally under the shared event element name with the card bundle
 * namespace.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

internal class CardBundleSentEventExtensionProvider : EmbeddedExtensionProvider<CardBundleSentEventExtension>() {

    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: MutableMap<String, String>?,
        content: MutableList<out ExtensionElement>?
    ): CardBundleSentEventExtension {

        // Keeps only children that were parsed as CardExtension, in order, which depends on a
        // provider for card elements being registered. Any other child is dropped, and null
        // content yields an empty bundle, which toMessageKind then turns into null.
        return CardBundleSentEventExtension(
            content?.mapNotNull { extensionElement ->
                if (extensionElement is CardExtension) {
                    extensionElement
                } else {
                    null
                }
            }?.
            toMutableList() ?: mutableListOf()
        )
    }

    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(
                "event",
                CardBundleSentEventExtension.NAMESPACE,
                CardBundleSentEventExtensionProvider()
            )
        }

        fun remove() {
            ProviderManager.removeExtensionProvider("event", CardBundleSentEventExtension.NAMESPACE)
        }
    }

}
