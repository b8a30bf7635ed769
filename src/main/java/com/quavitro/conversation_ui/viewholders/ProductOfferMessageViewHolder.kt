/*
 * Shows a product-offer message by handing its kind to a ProductOfferView and relaying that view's
 * action clicks to the message listeners. bind runs the base binding, registers this holder as the
 * view's action listener, then binds the offer. The alignment override sets start or end gravity
 * on the view inside its FrameLayout parent. The background override passes the side and the
 * vertical position to the view, rather than drawing a bubble here.
 */
package com.quavitro.conversation_ui.viewholders

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessagesConfiguration
import com.quavitro.conversation_ui.models.SenderAlignment
import com.quavitro.conversation_ui.utils.Alignment
import com.quavitro.conversation_ui.views.ProductOfferView
import com.quavitro.conversation.sdk.R

class ProductOfferMessageViewHolder(
    view: View,
    messageListeners: MessageListeners,
    configuration: MessagesConfiguration?
) : MessageViewHolder(view, messageListeners, configuration), ProductOfferView.OfferActionListener {

    private val productOfferView = view.findViewById<ProductOfferView>(R.id.quavitro_product_offer)

    override fun bind(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        super.bind(previousMessage, message, nextMessage)

        // Only ProductOffer kinds are expected; any other kind makes this cast throw.
        val messageKind = message.messageKind as MessageKind.ProductOffer

        // Action clicks come back through onActionClick and are forwarded to
        // messageListeners.
        productOfferView.setActionListener(this)
        // The listener is set before the offer is bound, so it is already registered when the view
        // receives the offer's data.
        productOfferView.bindProductOffer(messageKind)
    }

    override fun loadMessageAlignment(alignment: SenderAlignment) {
        super.loadMessageAlignment(alignment)

        val gravity = if (alignment == SenderAlignment.LEFT) {
            Gravity.START
        } else {
            Gravity.END
        }
        (productOfferView.layoutParams as FrameLayout.LayoutParams).gravity = gravity
    }

    override fun loadMessageBackground(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        // The side comes from the message itself, not from the alignment given to
        // loadMessageAlignment.
        val alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT
        val verticalPosition = message.getVerticalPosition(previousMessage, nextMessage)
        productOfferView.applyAlignment(alignment, verticalPosition, null)
    }

    // Product Offer Click Listener
    override fun onActionClick(link: View, action: MessageAttachment.Action) {
        // The clicked view and its action are passed on unchanged. This holder adds no handling of
        // its own.
        messageListeners.onMessageActionClicked(link, action)
    }
}
