/*
 * Holds an image's url and description and serializes them as an image element with exactly one
 * url child followed by one description child. CardImageExtensionProvider reads the same names
 * back.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class CardImageExtension(
    val url: String = "",
    val description: String = ""
) : ProtocolExtension() {

    companion object {
        const val ELEMENT = "image"
        const val NAMESPACE = "http://quavitro.com/protocol/card_image"
        const val URL_ELEMENT = "url"
        const val DESCRIPTION_ELEMENT = "description"
    }

    override fun getElementName(): String = ELEMENT
    override fun getNamespace(): String = NAMESPACE

    /**
     * Both children are always written, even when empty, because the fields default to empty
     * strings rather than null.
     */
    override fun toXML(enclosingNamespace: XmlEnvironment): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)
        xml.rightAngleBracket()

        xml.openElement(URL_ELEMENT)
        xml.text(url)
        xml.closeElement(URL_ELEMENT)

        xml.openElement(DESCRIPTION_ELEMENT)
        xml.text(description)
        xml.closeElement(DESCRIPTION_ELEMENT)

        xml.closeElement(this)
        return xml
    }
}
