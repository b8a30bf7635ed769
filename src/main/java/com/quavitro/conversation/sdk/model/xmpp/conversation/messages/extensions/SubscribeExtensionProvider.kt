/*
 * Parses a MUC/Sub subscribe element into SubscribeExtension by reading its jid attribute and
 * skipping anything inside it. It also registers that parser with ProviderManager.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

internal class SubscribeExtensionProvider : ExtensionElementProvider<SubscribeExtension>() {

    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(SubscribeExtension.ELEMENT, SubscribeExtension.NAMESPACE, SubscribeExtensionProvider())
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(SubscribeExtension.ELEMENT, SubscribeExtension.NAMESPACE)
        }
    }

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): SubscribeExtension {
        // An absent attribute comes back from the parser as null and is turned into empty text.
        val jid = parser.getAttributeValue("", SubscribeExtension.JID_ATTRIBUTE).orEmpty()
        // Skip to the end of the element, children included.
        while (parser.depth > initialDepth || parser.eventType != XmlPullParser.Event.END_ELEMENT) {
            // The loop ends only at the END_ELEMENT at initialDepth, which is the element's own
            // end tag, so the caller resumes right after it. Nested end tags sit deeper and are
            // passed over.
            parser.next()
        }
        return SubscribeExtension(jid)
    }
}
