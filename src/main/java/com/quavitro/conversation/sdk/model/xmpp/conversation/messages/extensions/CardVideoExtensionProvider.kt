/*
 * Registers and implements the parser for a card's video element, building a CardVideoExtension
 * from its url and description children.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

internal class CardVideoExtensionProvider : ExtensionElementProvider<CardVideoExtension>() {

    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(
                CardVideoExtension.ELEMENT,
                CardVideoExtension.NAMESPACE,
                CardVideoExtensionProvider()
            )
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(
                CardVideoExtension.ELEMENT,
                CardVideoExtension.NAMESPACE
            )
        }
    }

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): CardVideoExtension {
        var url = ""
        var description = ""

        // The loop ends at the END_ELEMENT found at initialDepth, which is the video element's own
        // end tag, while deeper end tags keep it going. For input with url a and no description,
        // the result has url a and an empty description. Other child names are ignored, and a
        // repeated child keeps the last value.
        do {
            val eventType = parser.next()
            if (eventType == XmlPullParser.Event.START_ELEMENT) {
                when (parser.name) {
                    CardVideoExtension.URL_ELEMENT -> url = parser.nextText()
                    CardVideoExtension.DESCRIPTION_ELEMENT -> description = parser.nextText()
                }
            }
        } while (!(eventType == XmlPullParser.Event.END_ELEMENT && parser.depth == initialDepth))

        return CardVideoExtension(
            url = url,
            description = description
        )
    }
}
