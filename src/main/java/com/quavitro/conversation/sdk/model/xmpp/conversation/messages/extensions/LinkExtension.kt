/*
 * Link payload with url and title children. toXML writes it under the link element and namespace,
 * and toMessageKind turns it into the UI's LinkSent message.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import com.quavitro.conversation_ui.models.MessageKind
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * A link sent in the conversation, shown with its title.
 */
internal class LinkExtension(
    val url: String = "",
    val title: String = ""
) : ProtocolExtension() {

    companion object {
        const val ELEMENT = "link"
        const val NAMESPACE = "http://quavitro.com/protocol/link"
        const val URL_ELEMENT = "url"
        const val TITLE_ELEMENT = "title"
    }

    override fun getElementName(): String = ELEMENT

    override fun getNamespace(): String = NAMESPACE

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)
        xml.rightAngleBracket()
        // Both children are always written, even when empty, and the provider reads them back as
        // empty strings.
        xml.openElement(URL_ELEMENT).text(url).closeElement(URL_ELEMENT)
        xml.openElement(TITLE_ELEMENT).text(title).closeElement(TITLE_ELEMENT)
        xml.closeElement(this)
        return xml
    }

    /**
     * LinkSent takes title before url, the reverse of this class's constructor.
     */
    fun toMessageKind(): MessageKind.LinkSent = MessageKind.LinkSent(title, url)
}
