/*
 * Shows a single card message through GenericCardView and registers this holder as the card's
 * action listener, so that taps on card actions reach the message listeners. The base alignment is
 * extended with frame gravity for the card. The card's own shaping is driven by the alignment and
 * the message's vertical position within its group.
 */
package com.quavitro.conversation_ui.viewholders

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessagesConfiguration
import com.quavitro.conversation_ui.models.SenderAlignment
import com.quavitro.conversation_ui.utils.Alignment
import com.quavitro.conversation_ui.views.GenericCardView

internal class GenericCardMessageViewHolder(
    view: View,
    messageClickListener: MessageListeners,
    configuration: MessagesConfiguration?
) : MessageViewHolder(view, messageClickListener, configuration),
    GenericCardView.CardActionListener {
    private val genericCardView: GenericCardView = view.findViewById(R.id.quavitro_generic_card)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)
        // The unchecked cast throws ClassCastException unless the message kind is Card.
        val messageKind: MessageKind.Card = (message.messageKind as MessageKind.Card)

        genericCardView.apply {
            // apply returns the card view itself, so the listener is registered on every bind
            // before the card content is bound.
            setActionListener(this@GenericCardMessageViewHolder)
        }.bindCard(messageKind)
    }

    override fun loadMessageAlignment(alignment: SenderAlignment) {
        super.loadMessageAlignment(alignment)
        val params = genericCardView.layoutParams as FrameLayout.LayoutParams
        params.gravity = if (alignment == SenderAlignment.LEFT) Gravity.START else Gravity.END
    }

    override fun loadMessageBackground(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        genericCardView.applyAlignment(
            alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT,
            verticalPosition = message.getVerticalPosition(previousMessage, nextMessage),
            verticalBiasEnd = null
        )
    }

    /**
     * Forwards the tapped view and the action unchanged, so the listeners can tell which action on
     * which card was used.
     */
    override fun onActionClick(link: View, action: MessageAttachment.Action) {
        messageListeners.onMessageActionClicked(link, action)
    }
}
