/*
 * Carries a list of product offer extensions in one bundle-sent event element. It serializes them
 * as children in list order, and maps them to a single bundle message kind. The same list serves
 * as Smack's embedded extensions, so parsing and writing see identical children.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import com.quavitro.conversation_ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

internal class ProductOfferBundleSentEventExtension(
    val productOfferExtensions: List<ProductOfferExtension>
) : EventExtension(), EmbeddedPacketExtension {
    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#product_offer_bundle_sent"
    }

    override fun getNamespace(): String = NAMESPACE

    override fun getExtensions(): List<ExtensionElement> = productOfferExtensions

    /**
     * Each offer is mapped in order, and an empty list gives null instead of an empty bundle. For
     * example, two offers become a ProductOfferBundle with two kinds.
     */
    fun toMessageKind(): MessageKind? {
        return this.productOfferExtensions
            .map { it.toMessageKind() }
            .takeIf { it.isNotEmpty() }
            ?.let { MessageKind.ProductOfferBundle(it) }
    }

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)

        // With no offers, the element is self-closed; otherwise each offer's own XML is written
        // between the start and end tags.
        if (productOfferExtensions.isEmpty()) {
            xml.closeEmptyElement()
        } else {
            xml.rightAngleBracket()

            productOfferExtensions.forEach { productOffer ->
                xml.append(productOffer)
            }

            xml.closeElement(this)
        }

        return xml
    }
}
