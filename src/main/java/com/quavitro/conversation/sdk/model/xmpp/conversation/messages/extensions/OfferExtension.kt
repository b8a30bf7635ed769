/*
 * Models an offer card as four strings, serializes it as an offer element with one text child per
 * field, and maps it to a card message kind. Every child is written even when its value is empty,
 * so OfferExtensionProvider reads back the same four strings.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.MessageKind
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class OfferExtension(
    val image: String = "",
    val name: String = "",
    val description: String = "",
    val url: String = ""
) : ProtocolExtension() {
    companion object {
        const val ELEMENT = "offer"
        const val NAMESPACE = "http://quavitro.com/protocol/offer"

        const val IMAGE_ELEMENT = "image"
        const val NAME_ELEMENT = "name"
        const val DESCRIPTION_ELEMENT = "description"
        const val URL_ELEMENT = "url"
    }

    override fun getElementName(): String = ELEMENT

    override fun getNamespace(): String = NAMESPACE

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)

        // All four children always follow, so the start tag is closed with > and the element is
        // never self-closed.
        xml.rightAngleBracket()

        xml.openElement(IMAGE_ELEMENT)
        // text() escapes the value, so an & in any field is written as &amp; and the XML stays
        // well formed.
        xml.text(image)
        xml.closeElement(IMAGE_ELEMENT)

        xml.openElement(NAME_ELEMENT)
        xml.text(name)
        xml.closeElement(NAME_ELEMENT)

        xml.openElement(DESCRIPTION_ELEMENT)
        xml.text(description)
        xml.closeElement(DESCRIPTION_ELEMENT)

        xml.openElement(URL_ELEMENT)
        xml.text(url)
        xml.closeElement(URL_ELEMENT)

        xml.closeElement(this)

        return xml
    }

    fun toMessageKind(): MessageKind.Card {
        // name is passed both with the image and as the card title, and url becomes the card's
        // single action.
        return MessageKind.Card(
            MessageAttachment.CardImage(image, name),
            name,
            description,
            arrayOf(MessageAttachment.Action(url = url))
        )
    }
}
