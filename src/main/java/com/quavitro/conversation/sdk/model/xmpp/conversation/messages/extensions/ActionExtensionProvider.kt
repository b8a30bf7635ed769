/*
 * Parses an action element into ActionExtension. add() registers the parser globally with Smack's
 * ProviderManager under the element name and namespace that ActionExtension defines, and remove()
 * drops it. Call add() before stanzas that carry actions are parsed, including actions nested in
 * an actions element.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

class ActionExtensionProvider : ExtensionElementProvider<ActionExtension>() {

    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(
                ActionExtension.ELEMENT,
                ActionExtension.NAMESPACE,
                ActionExtensionProvider()
            )
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(ActionExtension.ELEMENT, ActionExtension.NAMESPACE)
        }
    }

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): ActionExtension {
        var title = ""
        var url = ""

        // Steps through every event under the action element. nextText leaves the parser on a
        // child's end tag one level deeper, so the loop stops only at the action's own end tag at
        // initialDepth.
        while (true) {
            if (parser.next() == XmlPullParser.Event.START_ELEMENT) {
                // Other children are skipped, and a repeated title or url keeps its last value. A
                // missing child leaves an empty string.
                when (parser.name) {
                    ActionExtension.TITLE_ELEMENT -> title = parser.nextText()
                    ActionExtension.URL_ELEMENT -> url = parser.nextText()
                }
            }
            if (parser.eventType == XmlPullParser.Event.END_ELEMENT && parser.depth == initialDepth) {
                break
            }
        }

        return ActionExtension(
            title,
            url
        )
    }

}
