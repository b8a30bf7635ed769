/*
 * Parses the product-offer-sent event element into ProductOfferSentEventExtension and registers
 * that parser with ProviderManager. It shares EventExtension.ELEMENT with the other event
 * providers, so the namespace part of the key keeps them apart.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

internal class ProductOfferSentEventExtensionProvider : EmbeddedExtensionProvider<ProductOfferSentEventExtension>() {
    companion object {
        fun add() {
            // The offer child becomes a ProductOfferExtension only while
            // ProductOfferExtensionProvider is registered too; otherwise the event ends up holding
            // a null offer.
            ProviderManager.addExtensionProvider(EventExtension.ELEMENT, ProductOfferSentEventExtension.NAMESPACE, ProductOfferSentEventExtensionProvider())
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(EventExtension.ELEMENT, ProductOfferSentEventExtension.NAMESPACE)
        }
    }

    /**
     * Only the first ProductOfferExtension child is kept; other children are dropped.
     */
    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: Map<String, String>?,
        content: List<ExtensionElement>?
    ): ProductOfferSentEventExtension = ProductOfferSentEventExtension(content?.filterIsInstance<ProductOfferExtension>()?.firstOrNull())
}
