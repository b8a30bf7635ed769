/*
 * Models a link action with a title and a URL, and writes it as an action element with title and
 * url children that carry the text. ActionExtensionProvider reads the same shape back.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

class ActionExtension(
    val title: String = "",
    val url: String = ""
) : ProtocolExtension() {

    companion object {
        const val ELEMENT = "action"
        const val NAMESPACE = "http://quavitro.com/protocol/action#link"
        const val TITLE_ELEMENT = "title"
        const val URL_ELEMENT = "url"
    }

    override fun getElementName(): String = ELEMENT

    override fun getNamespace(): String = NAMESPACE

    /**
     * Both children are written even when their text is empty, so the default values give an empty
     * title element and an empty url element.
     */
    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        return XmlStringBuilder(this, enclosingNamespace).apply {
            rightAngleBracket()

            openElement(TITLE_ELEMENT)
            text(title)
            closeElement(TITLE_ELEMENT)

            openElement(URL_ELEMENT)
            text(url)
            closeElement(URL_ELEMENT)

            closeElement(this@ActionExtension)
        }
    }

}
