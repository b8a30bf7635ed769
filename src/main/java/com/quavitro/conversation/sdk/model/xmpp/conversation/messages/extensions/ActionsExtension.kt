/*
 * Groups zero or more ActionExtension items under one actions element. getExtensions exposes them
 * so Smack treats them as embedded child elements, and ActionsExtensionProvider rebuilds the list
 * from the parsed children.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

class ActionsExtension(
    val actionExtensions: List<ActionExtension>
) : ProtocolExtension(), EmbeddedPacketExtension {

    companion object {
        const val ELEMENT = "actions"
        const val NAMESPACE = "http://quavitro.com/protocol/actions"
    }

    override fun getElementName(): String = ELEMENT

    override fun getNamespace(): String = NAMESPACE

    override fun getExtensions(): List<ExtensionElement> {
        return actionExtensions
    }

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        return XmlStringBuilder(this, enclosingNamespace).apply {

            // An empty list is written as a self-closing actions element. Otherwise each action's
            // own XML is appended in list order between the opening and closing tags.
            if (actionExtensions.isEmpty()) {
                closeEmptyElement()
            } else {
                rightAngleBracket()
                for(actionExtension in actionExtensions) {
                    append(actionExtension)
                }
                closeElement(this@ActionsExtension)
            }

        }

    }

}
