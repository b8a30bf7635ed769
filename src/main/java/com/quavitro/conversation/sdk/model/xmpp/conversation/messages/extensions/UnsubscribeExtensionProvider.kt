/*
 * Parses a MUC/Sub unsubscribe element into UnsubscribeExtension by reading its jid attribute and
 * skipping anything inside it. It also registers that parser with ProviderManager.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

internal class UnsubscribeExtensionProvider : ExtensionElementProvider<UnsubscribeExtension>() {

    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(UnsubscribeExtension.ELEMENT, UnsubscribeExtension.NAMESPACE, UnsubscribeExtensionProvider())
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(UnsubscribeExtension.ELEMENT, UnsubscribeExtension.NAMESPACE)
        }
    }

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): UnsubscribeExtension {
        // An absent attribute comes back from the parser as null and becomes empty text here.
        val jid = parser.getAttributeValue("", UnsubscribeExtension.JID_ATTRIBUTE).orEmpty()
        // Skip to the end of the element, children included.
        while (parser.depth > initialDepth || parser.eventType != XmlPullParser.Event.END_ELEMENT) {
            // The loop ends only at the END_ELEMENT at initialDepth, the element's own end tag, so
            // the caller resumes right after it. Deeper end tags from nested children are passed
            // over.
            parser.next()
        }
        return UnsubscribeExtension(jid)
    }
}
