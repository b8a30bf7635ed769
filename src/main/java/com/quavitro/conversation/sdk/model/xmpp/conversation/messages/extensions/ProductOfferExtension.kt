/*
 * Product offer payload carried in messages. toXML always writes name and price, then offer_price,
 * availability and description when they are present, then the card image and actions extensions
 * nested inside. getExtensions exposes those two nested extensions. toMessageKind maps everything
 * into the UI's ProductOffer message, with every action as a link; missing actions give an empty
 * array and a missing image gives no image.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions

import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

/**
 * Product offer payload: name and price, with an optional offer price, availability
 * ("available" or "unavailable"), description, image and actions. Null parts are left out of the
 * XML.
 */
internal class ProductOfferExtension(
    val name: String,
    val price: String,
    val offerPrice: String?,
    val availability: String?,
    val description: String?,
    val cardImageExtension: CardImageExtension?,
    val actionsExtension: ActionsExtension?
) : ProtocolExtension(), EmbeddedPacketExtension {

    companion object {
        const val ELEMENT = "product_offer"
        const val NAMESPACE = "http://quavitro.com/protocol/product_offer"

        const val NAME_ELEMENT = "name"
        const val PRICE_ELEMENT = "price"
        const val OFFER_PRICE_ELEMENT = "offer_price"
        const val AVAILABILITY_ELEMENT = "availability"
        const val DESCRIPTION_ELEMENT = "description"
    }

    /**
     * Null parts are skipped, so the list has zero to two entries, with the image before the
     * actions.
     */
    override fun getExtensions(): List<ExtensionElement> = listOfNotNull(cardImageExtension, actionsExtension)

    /**
     * An availability other than "available" or "unavailable" (any case) gives none.
     */
    fun toMessageKind(): MessageKind.ProductOffer = MessageKind.ProductOffer(
        image = cardImageExtension?.let { MessageAttachment.CardImage(it.url, it.description) },
        name = name,
        price = price,
        offerPrice = offerPrice,
        availability = MessageAttachment.ProductOffer.AvailabilityStatus.values()
            .firstOrNull { it.name.equals(availability, ignoreCase = true) }
            ?.let { MessageAttachment.ProductOffer.Availability(it) },
        description = description,
        actions = actionsExtension?.actionExtensions?.map { action ->
            MessageAttachment.Action(MessageAttachment.ActionType.LINK, action.url, action.title)
        }?.toTypedArray() ?: emptyArray()
    )

    override fun getElementName(): String = ELEMENT

    override fun getNamespace(): String = NAMESPACE

    /**
     * Element order is fixed: name, price, offer_price, availability, description, image, actions;
     * e.g. an offer with no offer price and no actions writes name and price, then whichever of
     * the rest are set.
     */
    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)
        xml.rightAngleBracket()
        xml.openElement(NAME_ELEMENT).text(name).closeElement(NAME_ELEMENT)
        xml.openElement(PRICE_ELEMENT).text(price).closeElement(PRICE_ELEMENT)
        // Each optional text child is written only when non-null; an empty string still produces
        // an empty element.
        offerPrice?.let { xml.openElement(OFFER_PRICE_ELEMENT).text(it).closeElement(OFFER_PRICE_ELEMENT) }
        availability?.let { xml.openElement(AVAILABILITY_ELEMENT).text(it).closeElement(AVAILABILITY_ELEMENT) }
        description?.let { xml.openElement(DESCRIPTION_ELEMENT).text(it).closeElement(DESCRIPTION_ELEMENT) }
        // Nested extensions write their own element and namespace when appended.
        cardImageExtension?.let { xml.append(it) }
        actionsExtension?.let { xml.append(it) }
        xml.closeElement(this)
        return xml
    }
}
