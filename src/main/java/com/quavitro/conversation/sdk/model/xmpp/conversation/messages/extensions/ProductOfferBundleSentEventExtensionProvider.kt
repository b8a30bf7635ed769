/*
 * Maps elements named "event" in the product-offer-bundle namespace to
 * ProductOfferBundleSentEventExtension, and adds or removes that mapping in ProviderManager.
 * Children arrive already parsed by their own providers.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

internal class ProductOfferBundleSentEventExtensionProvider :
    EmbeddedExtensionProvider<ProductOfferBundleSentEventExtension>() {
    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(
                "event",
                ProductOfferBundleSentEventExtension.NAMESPACE,
                ProductOfferBundleSentEventExtensionProvider()
            )
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(
                "event",
                ProductOfferBundleSentEventExtension.NAMESPACE
            )
        }
    }

    override fun createReturnExtension(
        currentElement: String?,
        currentElementNamespace: String?,
        attributeMap: MutableMap<String, String>?,
        content: List<ExtensionElement>?
    ): ProductOfferBundleSentEventExtension {
        // Every ProductOfferExtension child is kept in document order, and other children are
        // dropped. Null content gives an empty list, so the event never holds null; its
        // toMessageKind then returns null.
        return ProductOfferBundleSentEventExtension(
            content?.filterIsInstance<ProductOfferExtension>()?.toList() ?: mutableListOf()
        )
    }
}
