/*
 * Represents an archived marker in the urn:xmpp:mam:tmp namespace that carries only two
 * attributes, by and id, and no child content. ArchivedExtensionProvider builds it from those same
 * attributes.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

class ArchivedExtension(
    val by: String = "",
    val id: String = ""
) : ExtensionElement {

    companion object {
        const val ELEMENT = "archived"
        const val NAMESPACE = "urn:xmpp:mam:tmp"
        const val BY_ATTRIBUTE = "by"
        const val ID_ATTRIBUTE = "id"
    }

    override fun getElementName(): String = ELEMENT

    override fun getNamespace(): String = NAMESPACE

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        return XmlStringBuilder(this, enclosingNamespace).apply {
            // The element is written self-closing, with id placed before by.
            optAttribute(ID_ATTRIBUTE, id)
            optAttribute(BY_ATTRIBUTE, by)
            closeEmptyElement()
        }
    }

}
