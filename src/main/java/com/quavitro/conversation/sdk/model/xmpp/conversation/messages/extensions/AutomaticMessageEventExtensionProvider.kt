/*
 * Parses the automatic-message event back into AutomaticMessageEventExtension. It is registered
 * globally under the shared event element name with this event's namespace, so ProviderManager
 * picks it only for events in that namespace. Card bundle events register the same element name
 * under their own namespace.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

class AutomaticMessageEventExtensionProvider : ExtensionElementProvider<AutomaticMessageEventExtension>() {

    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(
                "event",
                AutomaticMessageEventExtension.NAMESPACE,
                AutomaticMessageEventExtensionProvider()
            )
        }

        fun remove() {
            ProviderManager.removeExtensionProvider("event", AutomaticMessageEventExtension.NAMESPACE)
        }
    }

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): AutomaticMessageEventExtension {

        var participantJid = ""
        var body = ""

        // Reads every event inside the event element and stops only at its end tag at
        // initialDepth. nextText on body ends on body's closing tag one level deeper, so it does
        // not end the loop.
        while (true) {
            if (parser.next() == XmlPullParser.Event.START_ELEMENT) {
                // A participant element is matched wherever it appears, not only inside sent-as. A
                // missing participant or body leaves an empty string, and a repeated one keeps its
                // last value.
                when (parser.name) {
                    AutomaticMessageEventExtension.PARTICIPANT_ELEMENT -> participantJid =
                        parser.getAttributeValue(AutomaticMessageEventExtension.JID_ATTRIBUTE)
                    "body" -> body = parser.nextText()
                }
            }

            if (parser.eventType == XmlPullParser.Event.END_ELEMENT && parser.depth == initialDepth) {
                break
            }
        }

        return AutomaticMessageEventExtension(
            participantJid,
            body
        )
    }


}
