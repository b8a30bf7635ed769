/*
 * Converts incoming conversation messages into UI Message objects from two sources: XMPP
 * sub-messages that carry event extensions, and GraphQL visitor-message edges that carry typed
 * attachments. The XMPP path picks one extension by a fixed priority, lets it produce its own
 * MessageKind, and stamps the current time. The GraphQL path first turns each attachment fragment
 * into a MessageAttachment through the overloaded graphqlToMessage helpers. It then derives the
 * MessageKind from the first attachment alone, or falls back to the message text. The helpers
 * share the same action and image mapping, keep no state, and build new lists and arrays on each
 * call.
 */
package com.quavitro.conversation.sdk.model.conversation

import com.quavitro.conversation.sdk.fragment.CardAttachment
import com.quavitro.conversation.sdk.fragment.CardBundleAttachment
import com.quavitro.conversation.sdk.fragment.FileAttachment
import com.quavitro.conversation.sdk.fragment.ImageAttachment
import com.quavitro.conversation.sdk.fragment.LinkAttachment
import com.quavitro.conversation.sdk.fragment.OfferAttachment
import com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage
import com.quavitro.conversation.sdk.fragment.ProductAttachment
import com.quavitro.conversation.sdk.fragment.ProductOfferAttachment
import com.quavitro.conversation.sdk.fragment.ProductOfferBundleAttachment
import com.quavitro.conversation.sdk.fragment.QuickReplyMenuAttachment
import com.quavitro.conversation.sdk.fragment.VisitorMessages
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.MucSubMessageExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.AutomaticMessageEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.CardBundleSentEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.CardSentEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.FileBundleSentEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.FileSentEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.LinkSentEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.OfferSentEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ProductOfferBundleSentEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ProductOfferSentEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.QuickRepliesSentEventExtension
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessageState
import com.quavitro.conversation_ui.models.Sender
import org.jivesoftware.smack.packet.Message.Body
import java.util.ArrayList
import java.util.Date

/**
 * Functions to convert GraphQL and XMPP messages to UI messages.
 */

/*
 * XMPP conversation
 */

fun xmppToUiMessage(mucSubMessage: MucSubMessageExtension, senderId: String): Message? {
    // The if-chain sets a priority order: an automatic message event wins over a card, a card over
    // a card bundle, and so on down the chain. A plain Body is used only when none of the event
    // extensions is present. For example, a sub-message carrying both a FileSentEventExtension and
    // a Body yields the file's kind.
    val extensions = mucSubMessage.extensions
    val messageKind =
        if (extensions.any { it is AutomaticMessageEventExtension }) {
            // Calling last() cannot fail here, because any() has just shown that at least one
            // extension of this type exists. When several of the same type are present, the last
            // one in extension order is used.
            extensions.filterIsInstance<AutomaticMessageEventExtension>().last().toMessageKind()
        } else if (extensions.any { it is CardSentEventExtension }) {
            extensions.filterIsInstance<CardSentEventExtension>().last().toMessageKind()
        } else if (extensions.any { it is CardBundleSentEventExtension }) {
            extensions.filterIsInstance<CardBundleSentEventExtension>().last().toMessageKind()
        } else if (extensions.any { it is FileSentEventExtension }) {
            extensions.filterIsInstance<FileSentEventExtension>().last().toMessageKind()
        } else if (extensions.any { it is FileBundleSentEventExtension }) {
            extensions.filterIsInstance<FileBundleSentEventExtension>().last().toMessageKind()
        } else if (extensions.any { it is LinkSentEventExtension }) {
            extensions.filterIsInstance<LinkSentEventExtension>().last().toMessageKind()
        } else if (extensions.any { it is OfferSentEventExtension }) {
            extensions.filterIsInstance<OfferSentEventExtension>().last().toMessageKind()
        } else if (extensions.any { it is ProductOfferSentEventExtension }) {
            extensions.filterIsInstance<ProductOfferSentEventExtension>().last().toMessageKind()
        } else if (extensions.any { it is ProductOfferBundleSentEventExtension }) {
            extensions.filterIsInstance<ProductOfferBundleSentEventExtension>().last()
                .toMessageKind()
        } else if (extensions.any { it is QuickRepliesSentEventExtension }) {
            extensions.filterIsInstance<QuickRepliesSentEventExtension>().last().toMessageKind()
        } else if (extensions.any { it is Body }) {
            // A Body with null text still produces a message, here an empty Text, instead of being
            // dropped.
            MessageKind.Text(
                extensions.filterIsInstance<Body>().last().message.orEmpty()
            )
        } else {
            // Because the kind is null here, the whole function returns null, and the caller gets
            // no Message for a sub-message with no recognised extension.
            null
        }

    // The sent date is the local time of conversion, not a value taken from the stanza, and the
    // state is always RECEIVED. The sender is resolved only from the id passed in.
    return messageKind?.let { kind ->
        Message(
            id = mucSubMessage.id,
            sender = MessageSender.fromId(senderId),
            sentDate = Date(),
            messageKind = kind,
            messageState = MessageState.RECEIVED
        )
    }
}

/*
 * Visitor/Bot conversation
 */

fun graphqlToUiAttachments(attachments: List<ParticipantConversationMessage.Attachment>?): ArrayList<MessageAttachment> {
    // The result is an empty list when attachments is null, never null, so callers can index into
    // it without a null check.
    val uiAttachments = arrayListOf<MessageAttachment>()

    // Attachments of an unknown type are skipped
    attachments?.map { attachment ->
        attachment.fragments.participantConversationMessageAttachment
            .fragments.run {
                // Dispatch uses the GraphQL __typename string, and each cast expects the fragment
                // for that typename to be present, otherwise the cast throws. An unknown typename,
                // or an Offer or Card fragment that graphqlToMessageCard turns into null, yields
                // null, which the trailing let skips. The order of attachments is otherwise
                // preserved.
                when (attachment.__typename) {
                    "ImageAttachment" -> (imageAttachment as ImageAttachment).run {
                        MessageAttachment.Image(fileName, mimeType, url)
                    }
                    "FileAttachment" -> (fileAttachment as FileAttachment).run {
                        MessageAttachment.File(fileName, mimeType, url)
                    }
                    "LinkAttachment" -> (linkAttachment as LinkAttachment).run {
                        MessageAttachment.Link(title, url)
                    }
                    "ProductAttachment" -> (productAttachment as ProductAttachment).run {
                        MessageAttachment.Product(title, productUrl)
                    }
                    "OfferAttachment" -> graphqlToMessageCard(offerAttachment as OfferAttachment)
                    "CardAttachment" -> graphqlToMessageCard(cardAttachment as CardAttachment)
                    "ProductOfferAttachment" -> graphqlToMessageProductOffer(productOfferAttachment as ProductOfferAttachment)
                    "CardBundleAttachment" -> (cardBundleAttachment as CardBundleAttachment).run {
                        // Each bundle card goes through the CardBundleAttachment.Card overload,
                        // which never returns null, so the bundle keeps one card per input card.
                        MessageAttachment.CardBundle(cards.map { card ->
                            graphqlToMessageCard(card)
                        })
                    }
                    "ProductOfferBundleAttachment" -> (productOfferBundleAttachment as ProductOfferBundleAttachment).run {
                        MessageAttachment.ProductOfferBundle(productOffers.map { productOffer ->
                            graphqlToMessageProductOffer(productOffer)
                        })
                    }
                    "QuickReplyMenuAttachment" -> (quickReplyMenuAttachment as QuickReplyMenuAttachment).run {
                        // The choices list is copied into an array because QuickReplyMenu takes an
                        // array.
                        MessageAttachment.QuickReplyMenu(
                            message = message,
                            choices = choices.toTypedArray()
                        )
                    }
                    else -> null
                }
            }?.let(uiAttachments::add)
    }

    return uiAttachments
}

fun graphqlToUiMessages(edges: List<VisitorMessages.Edge>): ArrayList<Message> {
    val messages = arrayListOf<Message>()

    // An edge whose node lacks the participantConversationMessage fragment is skipped, so the
    // result can be shorter than edges.
    edges.map { edge ->
        edge.node.fragments.participantConversationMessage?.let { participantConversationMessage ->
            val attachments = graphqlToUiAttachments(participantConversationMessage.attachments)

            // The sender is chosen from the author's __typename, which is null when the message
            // has no author.
            val sender: Sender = MessageSender.fromTypeName(participantConversationMessage.author?.__typename)

            // Only the first attachment decides the kind, and any later ones are not reflected in
            // it. For example, an image followed by a file becomes an ImageMessage. With no
            // attachments, or with a type not listed in the when, the message falls back to a Text
            // of its text field, and empty text becomes an empty string.
            val messageKind = when (val attachment = attachments.getOrNull(0)) {
                is MessageAttachment.Card -> {
                    MessageKind.Card(
                        attachment.image, attachment.title, attachment.text, attachment.actions
                    )
                }
                is MessageAttachment.CardBundle -> {
                    MessageKind.CardBundle(attachment.cards.map { card ->
                        MessageKind.Card(card.image, card.title, card.text, card.actions)
                    })
                }
                is MessageAttachment.File -> {
                    // A File attachment flagged as an image is shown as an image message rather
                    // than a file message.
                    if (attachment.isImage)
                        MessageKind.ImageMessage(attachment)
                    else MessageKind.FileMessage(attachment)
                }
                is MessageAttachment.Image -> {
                    MessageKind.ImageMessage(attachment)
                }
                is MessageAttachment.ProductOffer -> {
                    MessageKind.ProductOffer(
                        attachment.image,
                        attachment.name,
                        attachment.price,
                        attachment.offerPrice,
                        attachment.availability,
                        attachment.description,
                        attachment.actions
                    )
                }
                is MessageAttachment.ProductOfferBundle -> {
                    MessageKind.ProductOfferBundle(attachment.productOffers.map { productOffer ->
                        MessageKind.ProductOffer(
                            productOffer.image,
                            productOffer.name,
                            productOffer.price,
                            productOffer.offerPrice,
                            productOffer.availability,
                            productOffer.description,
                            productOffer.actions
                        )
                    })
                }
                is MessageAttachment.QuickReplyMenu -> {
                    MessageKind.QuickReplyMessage(
                        message = attachment.message, choices = attachment.choices
                    )
                }
                is MessageAttachment.Product -> {
                    // A product becomes plain text: the title, then a space, newline and space,
                    // then the URL. For example, title "Shoes" and URL "u" give "Shoes \n u".
                    MessageKind.Text(attachment.title + " \n " + attachment.productUrl)
                }
                is MessageAttachment.Link -> {
                    // The kind uses the link's name field, which graphqlToUiAttachments fills from
                    // the fragment's title.
                    MessageKind.LinkSent(attachment.name, attachment.url)
                }
                is MessageAttachment.Offer -> {
                    // Built in the same way as the product text above, from the offer's
                    // description and URL.
                    MessageKind.Text(attachment.description + " \n " + attachment.url)
                }
                else -> null
            } ?: MessageKind.Text(
                participantConversationMessage.text.orEmpty()
            )

            // Unlike the XMPP path, the sent date here comes from the server's createdAt value.
            messages.add(
                Message(
                    id = participantConversationMessage.messageId,
                    sender = sender,
                    sentDate = participantConversationMessage.createdAt,
                    messageKind = messageKind,
                    messageState = MessageState.RECEIVED
                )
            )
        }
    }

    return messages
}

/**
 * Returns null only when the fragment itself is null. Actions that are not link actions are
 * removed by mapNotNull, so the array may be shorter than the fragment's action list.
 */
fun graphqlToMessageCard(attachment: CardAttachment?): MessageAttachment.Card? {
    return if (attachment == null) {
        null
    } else {
        MessageAttachment.Card(
            image = graphqlToMessageImage(attachment.image),
            title = attachment.optionalTitle,
            text = attachment.optionalText,
            actions = attachment.actions.mapNotNull { action -> graphqlToMessageAction(action) }
                .toTypedArray()
        )
    }
}

/**
 * A missing image still yields a CardImage, with empty url and description, so card images are
 * never null. The ProductOfferAttachment overload below returns null instead.
 */
fun graphqlToMessageImage(image: CardAttachment.Image?): MessageAttachment.CardImage {
    return image?.run { MessageAttachment.CardImage(url = fragments.conversationMessageAttachmentImageLink.url, description = fragments.conversationMessageAttachmentImageLink.description) }
        ?: MessageAttachment.CardImage(url = "", description = "")
}


/**
 * Returns null for any action that is not a link-action fragment, and callers drop these with
 * mapNotNull.
 */
fun graphqlToMessageAction(attachmentAction: CardAttachment.Action): MessageAttachment.Action? {
    return attachmentAction.fragments.conversationMessageAttachmentLinkAction?.run {
        MessageAttachment.Action(
            url = url,
            title = title
        )
    }
}

/**
 * Performs the same mapping as the nullable CardAttachment overload, but first unwraps the bundle
 * item's cardAttachment fragment, so it always returns a card.
 */
fun graphqlToMessageCard(cardBundleAttachment: CardBundleAttachment.Card): MessageAttachment.Card {
    return cardBundleAttachment.fragments.cardAttachment.run {
        MessageAttachment.Card(
            image = graphqlToMessageImage(image),
            title = optionalTitle,
            text = optionalText,
            actions = actions.mapNotNull { action -> graphqlToMessageAction(action) }.toTypedArray()
        )
    }
}

/**
 * An offer is shown as a card whose image has an empty description and whose only action carries
 * the offer URL. The action's title is left to MessageAttachment.Action's default.
 */
fun graphqlToMessageCard(attachment: OfferAttachment?): MessageAttachment.Card? {
    return attachment?.let {
        MessageAttachment.Card(
            image = MessageAttachment.CardImage(url = it.imageUrl, description = ""),
            title = it.title,
            text = it.description,
            actions = arrayOf(
                MessageAttachment.Action(
                    url = it.url
                )
            )
        )
    }
}

/**
 * The isAvailable flag maps to AVAILABLE or UNAVAILABLE. The image goes through the
 * ProductOfferAttachment overload, so it is null when the offer has no image link.
 */
fun graphqlToMessageProductOffer(productOfferAttachment: ProductOfferAttachment): MessageAttachment.ProductOffer {
    return productOfferAttachment.run {
        MessageAttachment.ProductOffer(
            image = graphqlToMessageImage(image),
            name = title,
            price = priceText,
            offerPrice = offerPriceText,
            availability = if (isAvailable) {
                MessageAttachment.ProductOffer.Availability(
                    status = MessageAttachment.ProductOffer.AvailabilityStatus.AVAILABLE
                )
            } else MessageAttachment.ProductOffer.Availability(
                status = MessageAttachment.ProductOffer.AvailabilityStatus.UNAVAILABLE
            ),
            description = optionalDescription,
            actions = actions.mapNotNull { action -> graphqlToMessageAction(action) }.toTypedArray()
        )
    }
}

/**
 * A bundle item unwraps its productOfferAttachment fragment and is then mapped the same way as a
 * single product offer.
 */
fun graphqlToMessageProductOffer(productOfferBundleAttachment: ProductOfferBundleAttachment.ProductOffer): MessageAttachment.ProductOffer {
    return productOfferBundleAttachment.fragments.productOfferAttachment.run {

        MessageAttachment.ProductOffer(
            image = graphqlToMessageImage(image),
            name = title,
            price = priceText,
            offerPrice = offerPriceText,
            availability = if (isAvailable) {
                // This run block only returns the Availability it builds, so both branches produce
                // the same kind of value.
                run {
                    MessageAttachment.ProductOffer.Availability(
                        status = MessageAttachment.ProductOffer.AvailabilityStatus.AVAILABLE
                    )
                }
            } else {
                MessageAttachment.ProductOffer.Availability(
                    status = MessageAttachment.ProductOffer.AvailabilityStatus.UNAVAILABLE
                )
            },
            description = optionalDescription,
            actions = actions.mapNotNull { action -> graphqlToMessageAction(action) }.toTypedArray()
        )
    }
}

/**
 * Mirrors the CardAttachment action mapping: a non-link action gives null and is filtered out by
 * the callers.
 */
fun graphqlToMessageAction(attachmentAction: ProductOfferAttachment.Action): MessageAttachment.Action? {
    return attachmentAction.fragments.conversationMessageAttachmentLinkAction?.run {
        MessageAttachment.Action(
            url = url,
            title = title
        )
    }
}

/**
 * Returns null when the image, its fragments, or its image-link fragment is missing. Here a
 * ProductOffer image can be absent, unlike a card image, which falls back to empty strings.
 */
fun graphqlToMessageImage(image: ProductOfferAttachment.Image?): MessageAttachment.CardImage? {
    return image?.fragments?.conversationMessageAttachmentImageLink?.run {
        MessageAttachment.CardImage(
            url = url,
            description = description
        )
    }
}
