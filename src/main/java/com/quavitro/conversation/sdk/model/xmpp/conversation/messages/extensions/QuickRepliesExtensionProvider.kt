/*
 * Parses a quick_replies element into QuickRepliesExtension and registers that parser with
 * ProviderManager under the same element name and namespace that QuickRepliesExtension writes.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

internal class QuickRepliesExtensionProvider : EmbeddedExtensionProvider<QuickRepliesExtension>() {
    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(QuickRepliesExtension.ELEMENT, QuickRepliesExtension.NAMESPACE, QuickRepliesExtensionProvider())
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(QuickRepliesExtension.ELEMENT, QuickRepliesExtension.NAMESPACE)
        }
    }

    /**
     * The message is the text of the first plain message child, or empty text when there is none.
     * The choices are the first ChoicesExtension child, or null when that child is missing or its
     * provider is not registered. Any other children are ignored.
     */
    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: Map<String, String>?,
        content: List<ExtensionElement>?
    ): QuickRepliesExtension = QuickRepliesExtension(
        message = content?.filterIsInstance<StandardExtensionElement>()
            ?.firstOrNull { it.elementName == QuickRepliesExtension.MESSAGE_ELEMENT }?.text ?: "",
        choicesExtension = content?.filterIsInstance<ChoicesExtension>()?.firstOrNull()
    )
}
