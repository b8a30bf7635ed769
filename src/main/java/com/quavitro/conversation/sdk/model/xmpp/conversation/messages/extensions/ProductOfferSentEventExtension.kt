/*
 * Wraps an optional product offer in a generic event element whose namespace marks it as a
 * product-offer-sent event. The class writes that element and converts it to the UI's ProductOffer
 * message kind. The element name comes from EventExtension, so this namespace alone tells this
 * event apart from the others.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import com.quavitro.conversation_ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

/**
 * Event of a product offer sent in the conversation; it wraps the offer.
 */
internal class ProductOfferSentEventExtension(
    val productOfferExtension: ProductOfferExtension?
) : EventExtension(), EmbeddedPacketExtension {

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#product_offer_sent"
    }

    override fun getNamespace(): String = NAMESPACE

    override fun getExtensions(): List<ExtensionElement> = productOfferExtension?.let { listOf(it) } ?: emptyList()

    fun toMessageKind(): MessageKind.ProductOffer? = productOfferExtension?.toMessageKind()

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)
        // With an offer, the element is opened, the offer is written inside it and the element is
        // closed. Without one, a self-closing element is written instead.
        productOfferExtension?.let {
            xml.rightAngleBracket()
            xml.append(it)
            xml.closeElement(this)
        } ?: xml.closeEmptyElement()
        return xml
    }
}
