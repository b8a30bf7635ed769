/*
 * Rebuilds LinkSentEventExtension from an element named "event" in the link-sent namespace, and
 * registers or unregisters that mapping with Smack's ProviderManager. Smack's embedded provider
 * parses the event's children first and hands them over as content.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

internal class LinkSentEventExtensionProvider : EmbeddedExtensionProvider<LinkSentEventExtension>() {
    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(
                "event",
                LinkSentEventExtension.NAMESPACE,
                LinkSentEventExtensionProvider()
            )
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(
                "event",
                LinkSentEventExtension.NAMESPACE
            )
        }
    }

    override fun createReturnExtension(
        currentElement: String?,
        currentElementNamespace: String?,
        attributeMap: MutableMap<String, String>?,
        content: List<ExtensionElement>?
    ): LinkSentEventExtension {
        // Only the first LinkExtension among the children is kept. Null content, or children that
        // were not parsed into a LinkExtension, give an event with a null link.
        return LinkSentEventExtension(content?.filterIsInstance<LinkExtension>()?.firstOrNull())
    }
}
