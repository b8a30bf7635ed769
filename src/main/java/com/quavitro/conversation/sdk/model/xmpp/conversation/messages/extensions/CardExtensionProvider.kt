/*
 * Registers and implements the parser that turns an incoming card element back into a
 * CardExtension. Smack's EmbeddedExtensionProvider parses the child elements first and passes them
 * in as content, and createReturnExtension picks the pieces out by type or by element name. Image
 * and video children are only found here if their own providers are registered before cards
 * arrive, because otherwise they are not parsed into their typed classes.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

internal class CardExtensionProvider : EmbeddedExtensionProvider<CardExtension>() {
    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(
                CardExtension.ELEMENT,
                CardExtension.NAMESPACE,
                CardExtensionProvider()
            )
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(
                CardExtension.ELEMENT,
                CardExtension.NAMESPACE
            )
        }
    }

    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: Map<String, String>?,
        content: List<ExtensionElement>?
    ): CardExtension {
        // Title, text and style have no typed class, so they are matched as generic
        // StandardExtensionElement entries by element name. When a name repeats, the first match
        // wins.
        val titleElement = content?.find { it is StandardExtensionElement && it.elementName == CardExtension.TITLE_ELEMENT } as? StandardExtensionElement
        val textElement = content?.find { it is StandardExtensionElement && it.elementName == CardExtension.TEXT_ELEMENT } as? StandardExtensionElement
        val styleElement = content?.find { it is StandardExtensionElement && it.elementName == CardExtension.STYLE_ELEMENT } as? StandardExtensionElement
        val imageExtension = content?.filterIsInstance<CardImageExtension>()?.firstOrNull()
        val videoExtension = content?.filterIsInstance<CardVideoExtension>()?.firstOrNull()
        val actionsExtension = content?.filterIsInstance<ActionsExtension>()?.firstOrNull()

        // An absent title, text or style becomes an empty string rather than null. A card
        // re-serialized from this instance therefore writes all three elements.
        return CardExtension(
            title = titleElement?.text ?: "",
            text = textElement?.text ?: "",
            style = styleElement?.text ?: "",
            cardImageExtension = imageExtension,
            cardVideoExtension = videoExtension,
            actionsExtension = actionsExtension
        )
    }
}
