/*
 * Models a client message embedded inside a pubsub item, built by the provider from parsed
 * attributes and child extensions. Header fields are read once from the attribute map, defaulting
 * to empty strings and a normal type when absent, and the sender's resource part is derived from
 * them. toXML writes the same element back out, and the typed lookups filter the child extensions
 * by class.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension
import org.jxmpp.jid.impl.JidCreate

class MucSubMessageExtension(
    attributes: Map<String, String>?,
    private val customExtensions: List<ExtensionElement>
) : ExtensionElement, EmbeddedPacketExtension {

    companion object {
        const val ID_ATTRIBUTE = "id"
        const val TO_ATTRIBUTE = "to"
        const val FROM_ATTRIBUTE = "from"
        const val TYPE_ATTRIBUTE = "type"
    }

    val id: String = attributes?.get(ID_ATTRIBUTE) ?: ""
    val to: String = attributes?.get(TO_ATTRIBUTE) ?: ""
    val from: String = attributes?.get(FROM_ATTRIBUTE) ?: ""
    val type: Message.Type = attributes?.get(TYPE_ATTRIBUTE)?.let { Message.Type.fromString(it) } ?: Message.Type.normal
    /**
     * Parsed at construction, so a from value JidCreate cannot parse makes the constructor fail.
     */
    val fromResource: String = JidCreate.from(from).resourceOrEmpty.toString()

    override fun getElementName(): String = "message"

    override fun getNamespace(): String = "jabber:client"

    override fun toXML(enclosingNamespace: XmlEnvironment): CharSequence {
        return XmlStringBuilder(this, enclosingNamespace).apply {
            optAttribute(ID_ATTRIBUTE, id)
            optAttribute(TO_ATTRIBUTE, to)
            optAttribute(FROM_ATTRIBUTE, from)
            // Writes the enum constant name, such as normal or groupchat.
            optAttribute(TYPE_ATTRIBUTE, type.name)
            // With no children the element self-closes; otherwise the children are serialized
            // between the opening and closing tags.
            if (customExtensions.isEmpty()) {
                closeEmptyElement()
            } else {
                rightAngleBracket()
                append(customExtensions)
                closeElement(this@MucSubMessageExtension)
            }
        }
    }

    override fun getExtensions(): List<ExtensionElement> = customExtensions

    /**
     * Returns an empty list when no child matches, keeping the parsed child order.
     */
    inline fun <reified T : ExtensionElement> getExtensionsOfType(): List<T> = extensions.filterIsInstance<T>()

    inline fun <reified T : ExtensionElement> hasExtensionOfType(): Boolean = extensions.filterIsInstance<T>().isNotEmpty()

    override fun toString(): String {
        // Lists child element names only, not attributes, for logging.
        return "$elementName extensions: ${extensions.joinToString { it.elementName }}"
    }
}
