/*
 * Maps elements named "event" in the offer-sent namespace to OfferSentEventExtension through
 * ProviderManager. Smack parses the event's children with their own providers first, so
 * OfferExtensionProvider must be registered too.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

internal class OfferSentEventExtensionProvider : EmbeddedExtensionProvider<OfferSentEventExtension>() {
    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(
                "event",
                OfferSentEventExtension.NAMESPACE,
                OfferSentEventExtensionProvider()
            )
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(
                "event",
                OfferSentEventExtension.NAMESPACE
            )
        }
    }

    override fun createReturnExtension(
        currentElement: String?,
        currentElementNamespace: String?,
        attributeMap: MutableMap<String, String>?,
        content: List<ExtensionElement>?
    ): OfferSentEventExtension {
        // Only the first OfferExtension among the children is used, and other children are
        // dropped. With null content, or no offer child, the event carries null.
        return OfferSentEventExtension(content?.filterIsInstance<OfferExtension>()?.firstOrNull())
    }
}
