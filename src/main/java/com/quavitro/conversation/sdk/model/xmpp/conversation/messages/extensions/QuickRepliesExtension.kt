/*
 * Holds a quick-reply message and its optional choices. It writes them as a quick_replies element
 * with a message child followed by the choices element, and converts them to the UI's
 * QuickReplyMessage. QuickRepliesExtensionProvider reads this same layout back.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import com.quavitro.conversation_ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

/**
 * Quick-reply menu: a message and the choices offered with it.
 */
internal class QuickRepliesExtension(
    val message: String,
    val choicesExtension: ChoicesExtension?
) : ProtocolExtension(), EmbeddedPacketExtension {

    companion object {
        const val ELEMENT = "quick_replies"
        const val NAMESPACE = "http://quavitro.com/protocol/quick_replies"
        const val MESSAGE_ELEMENT = "message"
    }

    override fun getExtensions(): List<ExtensionElement> = listOfNotNull(choicesExtension)

    /**
     * Missing choices give an empty array, so the UI always receives a non-null set of choices,
     * possibly empty.
     */
    fun toMessageKind(): MessageKind.QuickReplyMessage =
        MessageKind.QuickReplyMessage(message, choicesExtension?.choices?.toTypedArray() ?: arrayOf())

    override fun getElementName(): String = ELEMENT

    override fun getNamespace(): String = NAMESPACE

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)
        xml.rightAngleBracket()
        // The message goes through the builder's text call, which escapes XML special characters.
        xml.openElement(MESSAGE_ELEMENT).text(message).closeElement(MESSAGE_ELEMENT)
        choicesExtension?.let { xml.append(it) }
        xml.closeElement(this)
        return xml
    }
}
