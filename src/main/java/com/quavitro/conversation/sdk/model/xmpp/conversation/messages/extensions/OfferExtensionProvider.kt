/*
 * Parses an offer element back into OfferExtension by scanning its child elements and reading
 * their text. It registers or unregisters itself for the offer name and namespace. An offer-sent
 * event only gets an OfferExtension child while this provider is registered.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

internal class OfferExtensionProvider : ExtensionElementProvider<OfferExtension>() {
    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(
                OfferExtension.ELEMENT,
                OfferExtension.NAMESPACE,
                OfferExtensionProvider()
            )
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(
                OfferExtension.ELEMENT,
                OfferExtension.NAMESPACE
            )
        }
    }

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): OfferExtension {
        // Fields missing from the XML stay empty strings, the same as OfferExtension's defaults.
        var image = ""
        var name = ""
        var description = ""
        var url = ""

        // Read child elements until the parser is back at the offer element's depth
        do {
            val event = parser.next()
            if (event == XmlPullParser.Event.START_ELEMENT) {
                // Children are matched by local name at any depth inside the offer, unknown names
                // are skipped, and a repeated child overwrites the earlier value. For example,
                // <offer><name>Sale</name><url>u</url></offer> gives name "Sale", url "u", and
                // empty image and description.
                when (parser.name) {
                    // nextText() consumes the child's text and its end tag, so the next loop pass
                    // starts after that child.
                    OfferExtension.IMAGE_ELEMENT -> image = parser.nextText()
                    OfferExtension.NAME_ELEMENT -> name = parser.nextText()
                    OfferExtension.DESCRIPTION_ELEMENT -> description = parser.nextText()
                    OfferExtension.URL_ELEMENT -> url = parser.nextText()
                }
            }
        } while (!(event == XmlPullParser.Event.END_ELEMENT && parser.depth == initialDepth))

        return OfferExtension(
            image = image,
            name = name,
            description = description,
            url = url
        )
    }
}
