/*
 * Models a card carried inside an XMPP message: optional title, text and style strings plus
 * optional image, video and actions child extensions. toXML writes them all as one element,
 * getExtensions hands the three child extensions to Smack as embedded packets, and toMessageKind
 * turns the card into the UI model. CardExtensionProvider rebuilds instances from incoming XML by
 * these same element names.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

internal class CardExtension(
    val title: String?,
    val text: String?,
    val style: String?,
    val cardImageExtension: CardImageExtension?,
    val cardVideoExtension: CardVideoExtension?,
    val actionsExtension: ActionsExtension?
) : ProtocolExtension(), EmbeddedPacketExtension {

    companion object {
        const val ELEMENT = "card"
        const val NAMESPACE = "http://quavitro.com/protocol/card"

        const val TITLE_ELEMENT = "title"
        const val TEXT_ELEMENT = "text"
        const val STYLE_ELEMENT = "style"
    }

    /**
     * Builds a new list on each call holding only the non-null children, in image, video, actions
     * order. A card with none of them returns an empty list.
     */
    override fun getExtensions(): MutableList<ExtensionElement> {
        val elements = mutableListOf<ExtensionElement>()
        cardImageExtension?.let {
            elements.add(it)
        }
        cardVideoExtension?.let {
            elements.add(it)
        }
        actionsExtension?.let {
            elements.add(it)
        }
        return elements
    }

    /**
     * Style and video are not carried into the UI model. A missing image becomes a CardImage with
     * empty url and description, and a null title or text becomes an empty string. Each action
     * becomes a LINK action from its url and title, and a null actions extension gives an empty
     * array.
     */
    fun toMessageKind(): MessageKind.Card {
        return MessageKind.Card(
            image = cardImageExtension?.let {
                MessageAttachment.CardImage(
                    url = it.url,
                    description = it.description
                )
            } ?: MessageAttachment.CardImage(url = "", description = ""),
            title = title ?: "",
            text = text ?: "",
            actions = actionsExtension?.actionExtensions?.map { action ->
                MessageAttachment.Action(MessageAttachment.ActionType.LINK, action.url, action.title)
            }?.toTypedArray() ?: emptyArray()
        )
    }

    override fun getElementName(): String = ELEMENT
    override fun getNamespace(): String = NAMESPACE

    /**
     * Children are written in the fixed order title, text, style, image, video, actions. A null
     * field writes no element at all, while an empty string writes an empty element.
     */
    override fun toXML(enclosingNamespace: XmlEnvironment): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)
        xml.rightAngleBracket()

        title?.let {
            xml.openElement(TITLE_ELEMENT)
            xml.text(it)
            xml.closeElement(TITLE_ELEMENT)
        }

        text?.let {
            xml.openElement(TEXT_ELEMENT)
            xml.text(it)
            xml.closeElement(TEXT_ELEMENT)
        }

        style?.let {
            xml.openElement(STYLE_ELEMENT)
            xml.text(it)
            xml.closeElement(STYLE_ELEMENT)
        }

        cardImageExtension?.let { xml.append(it) }
        cardVideoExtension?.let { xml.append(it) }
        actionsExtension?.let { xml.append(it) }

        xml.closeElement(this)
        return xml
    }
}
