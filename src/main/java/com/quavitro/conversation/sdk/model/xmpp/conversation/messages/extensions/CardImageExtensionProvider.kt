/*
 * Registers and implements the parser for a card's image element, building a CardImageExtension
 * from its url and description children.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

internal class CardImageExtensionProvider : ExtensionElementProvider<CardImageExtension>() {

    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(
                CardImageExtension.ELEMENT,
                CardImageExtension.NAMESPACE,
                CardImageExtensionProvider()
            )
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(
                CardImageExtension.ELEMENT,
                CardImageExtension.NAMESPACE
            )
        }
    }

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): CardImageExtension {
        var url = ""
        var description = ""

        // Walks the events inside the image element until its own end tag, which is the
        // END_ELEMENT seen back at initialDepth. Nested end tags sit deeper and do not stop the
        // loop. Unknown children are skipped, a repeated child overwrites the earlier value, and a
        // missing child leaves an empty string.
        do {
            val eventType = parser.next()
            if (eventType == XmlPullParser.Event.START_ELEMENT) {
                when (parser.name) {
                    CardImageExtension.URL_ELEMENT -> url = parser.nextText()
                    CardImageExtension.DESCRIPTION_ELEMENT -> description = parser.nextText()
                }
            }
        } while (!(eventType == XmlPullParser.Event.END_ELEMENT && parser.depth == initialDepth))

        return CardImageExtension(
            url = url,
            description = description
        )
    }
}
