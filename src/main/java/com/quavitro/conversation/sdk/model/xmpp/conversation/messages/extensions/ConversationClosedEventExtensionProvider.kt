/*
 * Smack parser for the conversation-closed event. add registers it for the event element under
 * that event's namespace and remove drops it. parse skips the element's content and returns an
 * empty event.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

internal class ConversationClosedEventExtensionProvider : ExtensionElementProvider<ConversationClosedEventExtension>() {

    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(EventExtension.ELEMENT, ConversationClosedEventExtension.NAMESPACE, ConversationClosedEventExtensionProvider())
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(EventExtension.ELEMENT, ConversationClosedEventExtension.NAMESPACE)
        }
    }

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): ConversationClosedEventExtension {
        // Whatever the event holds is skipped.
        while (parser.depth > initialDepth || parser.eventType != XmlPullParser.Event.END_ELEMENT) {
            // For an empty element one step reaches its end tag, which is reported at initialDepth
            // and ends the loop; end tags of nested children sit deeper and do not end it.
            parser.next()
        }
        return ConversationClosedEventExtension()
    }
}
