/*
 * Serializes a list of choice strings as a choices element with one choice child per entry.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class ChoicesExtension(
    val choices: MutableList<String>
) : ProtocolExtension() {

    companion object {
        const val ELEMENT = "choices"
        const val NAMESPACE = "http://quavitro.com/protocol/choices"
        const val CHOICE_ELEMENT = "choice"
    }

    override fun getElementName(): String = ELEMENT
    override fun getNamespace(): String = NAMESPACE

    override fun toXML(enclosingNamespace: XmlEnvironment): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)
        xml.rightAngleBracket()

        // Entries are written in list order, duplicates included. An empty list still gives an
        // opened and closed choices element, just with no children.
        choices.forEach {
            xml.openElement(CHOICE_ELEMENT)
            xml.text(it)
            xml.closeElement(CHOICE_ELEMENT)
        }

        xml.closeElement(this)
        return xml
    }
}
