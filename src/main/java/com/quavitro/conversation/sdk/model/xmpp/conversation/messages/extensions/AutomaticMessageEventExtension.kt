/*
 * Describes an event reporting that an automatic message was sent, holding the participant JID it
 * was sent as and the message body. It shares the event element name with other event types and is
 * told apart by its namespace, which AutomaticMessageEventExtensionProvider registers under.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import com.quavitro.conversation_ui.models.MessageKind

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

class AutomaticMessageEventExtension(
    val participantJid: String = "",
    val body: String = ""
) : EventExtension() {

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#automatic_message_sent"
        const val SENT_AS_ELEMENT = "sent-as"
        const val PARTICIPANT_ELEMENT = "participant"
        const val PARTICIPANT_NAMESPACE = "http://quavitro.com/protocol/participant"
        const val JID_ATTRIBUTE = "jid"
    }

    override fun getNamespace(): String = NAMESPACE

    /**
     * Only the body becomes the system message text, and participantJid is not carried over.
     */
    fun toMessageKind(): MessageKind.SystemMessage =
        MessageKind.SystemMessage(body)

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        return XmlStringBuilder(this, enclosingNamespace).apply {
            rightAngleBracket()

            // Participant
            openElement(SENT_AS_ELEMENT)
            // The participant element is written in its own namespace, separate from the event's
            // namespace, as a self-closing element that holds only the jid attribute.
            halfOpenElement(PARTICIPANT_ELEMENT)
            xmlnsAttribute(PARTICIPANT_NAMESPACE)
            optAttribute(JID_ATTRIBUTE, participantJid)
            closeEmptyElement()
            closeElement(SENT_AS_ELEMENT)

            // Body
            openElement("body")
            text(body)
            closeElement("body")

            closeElement(this@AutomaticMessageEventExtension)

        }
    }

}
