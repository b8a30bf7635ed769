/*
 * Smack parser for the choices element. add registers it under ChoicesExtension's element and
 * namespace, and remove unregisters it. parse turns the element's choice children into a list of
 * their texts.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

internal class ChoicesExtensionProvider : ExtensionElementProvider<ChoicesExtension>() {

    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(ChoicesExtension.ELEMENT, ChoicesExtension.NAMESPACE, ChoicesExtensionProvider())
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(ChoicesExtension.ELEMENT, ChoicesExtension.NAMESPACE)
        }
    }

    /**
     * Every choice child is kept, in document order.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): ChoicesExtension {
        val choices = mutableListOf<String>()
        while (true) {
            if (parser.next() == XmlPullParser.Event.START_ELEMENT && parser.name == ChoicesExtension.CHOICE_ELEMENT) {
                // nextText leaves the parser on the choice's own end tag, one level deeper than
                // initialDepth, so the check below keeps looping; e.g. children Yes and No give
                // [Yes, No].
                choices.add(parser.nextText())
            }
            if (parser.eventType == XmlPullParser.Event.END_ELEMENT && parser.depth == initialDepth) {
                break
            }
        }
        return ChoicesExtension(choices)
    }
}
