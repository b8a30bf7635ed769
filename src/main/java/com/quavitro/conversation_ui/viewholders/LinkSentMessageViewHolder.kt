/*
 * Binds a chat row for a sent link. It shows the message text, or the link itself when the text is
 * blank, and sends taps to the link or message callbacks. The shared parts of the row (status,
 * date, avatar and sender name) come from MessageViewHolder.bind. That method calls this class's
 * loadMessageAlignment and loadMessageBackground overrides, so the text view is placed and given
 * its bubble during super.bind.
 */
package com.quavitro.conversation_ui.viewholders

import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessagesConfiguration
import com.quavitro.conversation_ui.models.SenderAlignment
import com.quavitro.conversation_ui.utils.Alignment
import com.quavitro.conversation_ui.utils.Position
import com.quavitro.conversation_ui.utils.loadBubbleBackground

internal class LinkSentMessageViewHolder(
    view: View,
    messageListeners: MessageListeners,
    messagesConfiguration: MessagesConfiguration?
) : MessageViewHolder(view, messageListeners, messagesConfiguration) {

    private val messageTextView: TextView = view.findViewById(R.id.quavitro_message_link_sent)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)

        // The cast throws if the message is any other kind, so only LinkSent messages may be bound
        // to this holder.
        val messageKind = message.messageKind as MessageKind.LinkSent

        // Text that is empty or only whitespace falls back to the link string, so a message whose
        // text is "   " displays its link instead.
        val previewFromJson = messageKind.text.run { if(isBlank()) messageKind.link else this }

        messageTextView.text = previewFromJson
        messageTextView.setTextColor(
            if (message.isLeftAlignment) {
                ContextCompat.getColor(itemView.context, R.color.quavitro_textColorPrimary)
            } else {
                ContextCompat.getColor(itemView.context, R.color.quavitro_rightMessageTextColor)
            }
        )
        // Returning true consumes the long press so it does not also count as a click.
        messageTextView.setOnLongClickListener {
            messageListeners.onMessageLongClicked(messageTextView, message)
            true
        }
        // By default a click goes to the message callback. This listener is replaced below when
        // the message has a non-empty link.
        messageTextView.setOnClickListener {
            messageListeners.onMessageClicked(messageTextView, message)
        }
        messagesConfiguration?.typeface?.let {
            messageTextView.typeface = it
        }

        // An empty link returns from bind early and keeps the message click listener set above.
        // Otherwise a click opens the parsed link instead.
        messageKind.link.also { link ->
            if(link.isEmpty()) return
            messageTextView.setOnClickListener { linkClick(link) }
        }
    }

    private fun linkClick(link: String) {
        messageListeners.onMessageLinkClicked(Uri.parse(link))
    }

    override fun loadMessageAlignment(alignment: SenderAlignment) {
        super.loadMessageAlignment(alignment)
        // Place the text view on the sender's side within its parent
        val gravity = if (alignment == SenderAlignment.LEFT) Gravity.START else Gravity.END
        (messageTextView.layoutParams as LinearLayout.LayoutParams).gravity = gravity
    }

    override fun loadMessageBackground(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        // Left rows always use the fixed left colour. Right rows prefer the configured colour and
        // fall back to the resource default.
        val messageBackgroundColor = if (message.isLeftAlignment) {
            ContextCompat.getColor(itemView.context, R.color.quavitro_leftMessageBackgroundColor)
        } else {
            messagesConfiguration?.rightMessageBackgroundColor
                ?: ContextCompat.getColor(itemView.context, R.color.quavitro_rightMessageBackgroundColor)
        }
        val verticalPosition = message.getVerticalPosition(previousMessage, nextMessage)
        val backgroundAlignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT
        // Only two bubble shapes are used. First or lone messages get START, and every later
        // message in a group, including the last, gets MIDDLE.
        val backgroundPosition = when (verticalPosition) {
            Position.ALONE,
            Position.START -> Position.START
            Position.END,
            Position.MIDDLE -> Position.MIDDLE
        }
        messageTextView.loadBubbleBackground(
            ContextCompat.getColor(itemView.context, R.color.quavitro_windowBackgroundPrimary),
            ContextCompat.getColor(itemView.context, R.color.quavitro_windowBackgroundSecondary),
            messageBackgroundColor, backgroundAlignment, backgroundPosition
        )
    }
}
