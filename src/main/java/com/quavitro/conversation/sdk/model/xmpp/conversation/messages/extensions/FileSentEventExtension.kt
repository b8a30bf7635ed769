/*
 * Single-file event that holds one optional FileExtension. It exposes the file as its only
 * embedded extension, writes it inside the event element and turns it into a message.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileExtension
import com.quavitro.conversation_ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

/**
 * Event of a file sent in the conversation; it wraps the file.
 */
internal class FileSentEventExtension(
    val fileExtension: FileExtension?
) : EventExtension(), EmbeddedPacketExtension {

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#file_sent"
    }

    override fun getNamespace(): String = NAMESPACE

    /**
     * A missing file yields an empty list rather than a list holding null.
     */
    override fun getExtensions(): List<ExtensionElement> = fileExtension?.let { listOf(it) } ?: emptyList()

    fun toMessageKind(): MessageKind? = fileExtension?.toMessageKind()

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)
        // closeElement returns the builder, so the let block never yields null and the elvis
        // branch runs only when fileExtension is null.
        fileExtension?.let {
            xml.rightAngleBracket()
            xml.append(it)
            xml.closeElement(this)
        } ?: xml.closeEmptyElement()
        return xml
    }
}
