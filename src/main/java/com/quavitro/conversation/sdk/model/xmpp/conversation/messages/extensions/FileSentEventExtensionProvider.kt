/*
 * Smack parser for the single-file event under the event element and its namespace. Children are
 * parsed by the registered providers, so a file is seen only while FileExtensionProvider is added.
 * With no file child the file stays null, so toMessageKind gives null and toXML writes an empty
 * event.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileExtension
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

internal class FileSentEventExtensionProvider : EmbeddedExtensionProvider<FileSentEventExtension>() {
    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(EventExtension.ELEMENT, FileSentEventExtension.NAMESPACE, FileSentEventExtensionProvider())
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(EventExtension.ELEMENT, FileSentEventExtension.NAMESPACE)
        }
    }

    /**
     * Only the first FileExtension child is kept; other children are dropped.
     */
    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: Map<String, String>?,
        content: List<ExtensionElement>?
    ): FileSentEventExtension = FileSentEventExtension(content?.filterIsInstance<FileExtension>()?.firstOrNull())
}
