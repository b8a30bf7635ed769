/*
 * Parses the quick-replies-sent event element into QuickRepliesSentEventExtension and registers
 * that parser with ProviderManager. It shares EventExtension.ELEMENT with the other event
 * providers, so the namespace part of the key keeps them apart.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

internal class QuickRepliesSentEventExtensionProvider : EmbeddedExtensionProvider<QuickRepliesSentEventExtension>() {
    companion object {
        fun add() {
            // The menu child becomes a QuickRepliesExtension only while
            // QuickRepliesExtensionProvider is registered too; otherwise the event ends up holding
            // a null menu.
            ProviderManager.addExtensionProvider(EventExtension.ELEMENT, QuickRepliesSentEventExtension.NAMESPACE, QuickRepliesSentEventExtensionProvider())
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(EventExtension.ELEMENT, QuickRepliesSentEventExtension.NAMESPACE)
        }
    }

    /**
     * Only the first QuickRepliesExtension child is kept; other children are dropped.
     */
    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: Map<String, String>?,
        content: List<ExtensionElement>?
    ): QuickRepliesSentEventExtension = QuickRepliesSentEventExtension(content?.filterIsInstance<QuickRepliesExtension>()?.firstOrNull())
}
