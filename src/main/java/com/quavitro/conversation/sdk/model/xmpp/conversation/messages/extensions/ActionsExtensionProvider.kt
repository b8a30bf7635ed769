/*
 * Builds ActionsExtension from the child elements that Smack's EmbeddedExtensionProvider has
 * already parsed. add() and remove() register and unregister it globally for the actions element
 * and namespace.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

class ActionsExtensionProvider : EmbeddedExtensionProvider<ActionsExtension>() {

    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: MutableMap<String, String>?,
        content: MutableList<out ExtensionElement>?
    ): ActionsExtension {

        // Only children that came back as ActionExtension are kept, in order, which requires
        // ActionExtensionProvider to be registered as well. Any other child is dropped, and null
        // content gives an empty list.
        return ActionsExtension(
            content?.mapNotNull { extensionElement ->
                if (extensionElement is ActionExtension) {
                    extensionElement
                } else {
                    null
                }
            }?.
            toMutableList() ?: mutableListOf()
        )
    }

    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(
                ActionsExtension.ELEMENT,
                ActionsExtension.NAMESPACE,
                ActionsExtensionProvider()
            )
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(ActionsExtension.ELEMENT, ActionsExtension.NAMESPACE)
        }
    }

}
