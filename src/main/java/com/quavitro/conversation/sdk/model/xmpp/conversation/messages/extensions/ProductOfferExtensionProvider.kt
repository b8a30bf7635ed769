/*
 * Turns a parsed product offer element into a ProductOfferExtension, and registers or unregisters
 * that parser with Smack's ProviderManager under the offer's element name and namespace.
 * EmbeddedExtensionProvider parses the children first and passes them to createReturnExtension as
 * a list. Nested CardImageExtension and ActionsExtension children arrive already built when their
 * own providers are registered.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

internal class ProductOfferExtensionProvider : EmbeddedExtensionProvider<ProductOfferExtension>() {
    companion object {
        fun add() {
            // The parser is keyed on both element name and namespace, and add must run before any
            // offer is parsed.
            ProviderManager.addExtensionProvider(ProductOfferExtension.ELEMENT, ProductOfferExtension.NAMESPACE, ProductOfferExtensionProvider())
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(ProductOfferExtension.ELEMENT, ProductOfferExtension.NAMESPACE)
        }
    }

    /**
     * Text children arrive as StandardExtensionElement; the first one of each name counts. A
     * missing name or price becomes "".
     */
    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: Map<String, String>?,
        content: List<ExtensionElement>?
    ): ProductOfferExtension {
        // Only plain StandardExtensionElement children are searched, so a child that another
        // registered provider has already built is never read as text. Null content gives null for
        // every field.
        fun text(name: String): String? =
            content?.filterIsInstance<StandardExtensionElement>()?.firstOrNull { it.elementName == name }?.text
        return ProductOfferExtension(
            name = text(ProductOfferExtension.NAME_ELEMENT) ?: "",
            price = text(ProductOfferExtension.PRICE_ELEMENT) ?: "",
            offerPrice = text(ProductOfferExtension.OFFER_PRICE_ELEMENT),
            availability = text(ProductOfferExtension.AVAILABILITY_ELEMENT),
            description = text(ProductOfferExtension.DESCRIPTION_ELEMENT),
            cardImageExtension = content?.filterIsInstance<CardImageExtension>()?.firstOrNull(),
            actionsExtension = content?.filterIsInstance<ActionsExtension>()?.firstOrNull()
        )
    }
}
