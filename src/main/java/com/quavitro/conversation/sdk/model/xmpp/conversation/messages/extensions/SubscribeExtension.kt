/*
 * Writes a MUC/Sub subscribe element as a self-closing tag whose only content is the jid
 * attribute. SubscribeExtensionProvider reads the same shape back.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * MUC/Sub subscribe notice (an item of the room's subscribers node): jid is who was subscribed.
 */
class SubscribeExtension(
    val jid: String = ""
) : ProtocolExtension() {

    companion object {
        const val ELEMENT = "subscribe"
        const val NAMESPACE = "urn:xmpp:mucsub:0"
        const val JID_ATTRIBUTE = "jid"
    }

    override fun getElementName(): String = ELEMENT

    override fun getNamespace(): String = NAMESPACE

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)
        // The element has no children, so it is closed straight after its single attribute.
        xml.attribute(JID_ATTRIBUTE, jid)
        xml.closeEmptyElement()
        return xml
    }
}
