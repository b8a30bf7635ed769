/*
 * File-bundle event that wraps a list of FileExtension children. The files are exposed as embedded
 * extensions, written nested inside the event element, and turned into a message through the first
 * file.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileExtension
import com.quavitro.conversation_ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

/**
 * Event of several files sent at once. A message shows one attachment, so the bundle shows as its
 * first file; an empty bundle gives no message.
 */
internal class FileBundleSentEventExtension(
    val fileExtensions: List<FileExtension>
) : EventExtension(), EmbeddedPacketExtension {

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#file_bundle_sent"
    }

    override fun getNamespace(): String = NAMESPACE

    /**
     * Returns the constructor's list itself, so its order is the order that toXML writes.
     */
    override fun getExtensions(): List<ExtensionElement> = fileExtensions

    fun toMessageKind(): MessageKind? = fileExtensions.firstOrNull()?.toMessageKind()

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)
        // An empty bundle is written as a self-closing element; otherwise each file's own XML goes
        // between the event's tags.
        if (fileExtensions.isEmpty()) {
            xml.closeEmptyElement()
        } else {
            xml.rightAngleBracket()
            fileExtensions.forEach { xml.append(it) }
            xml.closeElement(this)
        }
        return xml
    }
}
