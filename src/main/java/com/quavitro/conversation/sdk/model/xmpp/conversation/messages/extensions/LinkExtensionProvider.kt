/*
 * Smack parser for the link element under LinkExtension's namespace. add and remove register and
 * drop it, and parse reads the url and title children into a LinkExtension.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

internal class LinkExtensionProvider : ExtensionElementProvider<LinkExtension>() {

    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(LinkExtension.ELEMENT, LinkExtension.NAMESPACE, LinkExtensionProvider())
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(LinkExtension.ELEMENT, LinkExtension.NAMESPACE)
        }
    }

    /**
     * Children may come in any order; a missing one stays empty and unknown ones are skipped.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): LinkExtension {
        var url = ""
        var title = ""
        while (true) {
            if (parser.next() == XmlPullParser.Event.START_ELEMENT) {
                when (parser.name) {
                    // A repeated child overwrites the earlier one, e.g. url a followed by url b
                    // gives b.
                    LinkExtension.URL_ELEMENT -> url = parser.nextText()
                    LinkExtension.TITLE_ELEMENT -> title = parser.nextText()
                }
            }
            // The loop ends only at the link element's own end tag at initialDepth; the end tags
            // of url and title sit one level deeper.
            if (parser.eventType == XmlPullParser.Event.END_ELEMENT && parser.depth == initialDepth) {
                break
            }
        }
        return LinkExtension(url, title)
    }
}
