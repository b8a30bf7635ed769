/*
 * Smack parser for the file-bundle event, registered for the event element under its namespace.
 * Children are parsed through the registered providers, so files come out as FileExtension only
 * while FileExtensionProvider is added. Otherwise the filter drops them and the bundle is empty.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileExtension
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

internal class FileBundleSentEventExtensionProvider : EmbeddedExtensionProvider<FileBundleSentEventExtension>() {
    companion object {
        fun add() {
            // Registration is keyed by element and namespace, so this event shares the event
            // element with the other events without clashing.
            ProviderManager.addExtensionProvider(EventExtension.ELEMENT, FileBundleSentEventExtension.NAMESPACE, FileBundleSentEventExtensionProvider())
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(EventExtension.ELEMENT, FileBundleSentEventExtension.NAMESPACE)
        }
    }

    /**
     * Every FileExtension child is kept in document order; other children are dropped.
     */
    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: Map<String, String>?,
        content: List<ExtensionElement>?
    ): FileBundleSentEventExtension = FileBundleSentEventExtension(content?.filterIsInstance<FileExtension>() ?: emptyList())
}
