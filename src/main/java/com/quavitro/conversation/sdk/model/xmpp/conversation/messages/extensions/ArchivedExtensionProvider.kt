/*
 * Reads an archived element into ArchivedExtension. add() registers this reader globally with
 * ProviderManager for that element and namespace, and remove() drops it again.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

class ArchivedExtensionProvider : ExtensionElementProvider<ArchivedExtension>() {

    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(
                ArchivedExtension.ELEMENT,
                ArchivedExtension.NAMESPACE,
                ArchivedExtensionProvider()
            )
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(ArchivedExtension.ELEMENT, ArchivedExtension.NAMESPACE)
        }
    }

    /**
     * Reads only the two attributes of the start tag and does not move the parser. The element is
     * written without children, so there is nothing more to consume.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): ArchivedExtension {
        val by = parser.getAttributeValue(ArchivedExtension.BY_ATTRIBUTE)
        val id = parser.getAttributeValue(ArchivedExtension.ID_ATTRIBUTE)

        return ArchivedExtension(
            by,
            id
        )
    }

}
