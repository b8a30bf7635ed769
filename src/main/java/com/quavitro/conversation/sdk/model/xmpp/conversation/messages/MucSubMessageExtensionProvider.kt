/*
 * Builds MucSubMessageExtension objects when Smack parses a jabber:client message element nested
 * inside another element, and registers or unregisters itself globally with ProviderManager.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

class MucSubMessageExtensionProvider : EmbeddedExtensionProvider<MucSubMessageExtension>() {

    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: Map<String, String>?,
        content: List<ExtensionElement>?
    ): MucSubMessageExtension = MucSubMessageExtension(attributeMap, content ?: ArrayList())

    companion object {
        // Registration is process-wide, keyed by element name and namespace, and affects every
        // connection parsing such elements.
        fun add() {
            ProviderManager.addExtensionProvider("message", "jabber:client", MucSubMessageExtensionProvider())
        }

        fun remove() {
            ProviderManager.removeExtensionProvider("message", "jabber:client")
        }
    }
}
