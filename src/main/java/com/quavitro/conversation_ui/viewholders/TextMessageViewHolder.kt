/*
 * Binds a plain text message. The base binding runs first, then the text, a color chosen by side,
 * click and long-click listeners, deep-link spans and the optional typeface are applied. Alignment
 * and bubble background come through overridden hooks: the first moves the text to the start or
 * end of its FrameLayout, and the second picks a color by side before drawing the bubble shape.
 */
package com.quavitro.conversation_ui.viewholders

import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.extensions.addLinks
import com.quavitro.conversation_ui.extensions.extractDeepLinks
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessagesConfiguration
import com.quavitro.conversation_ui.models.SenderAlignment
import com.quavitro.conversation_ui.utils.Alignment
import com.quavitro.conversation_ui.utils.loadBubbleBackground

internal class TextMessageViewHolder(
    val view: View,
    messageListeners: MessageListeners,
    messagesConfiguration: MessagesConfiguration?
) : MessageViewHolder(view, messageListeners, messagesConfiguration) {
    private val messageTextView = view.findViewById<TextView>(R.id.quavitro_message_text)
    /**
     * Turns a tapped deep-link string into a Uri and hands it to the link listener.
     */
    private val deepLinkClick: (deepLink: String) -> Unit = { messageListeners.onMessageLinkClicked(Uri.parse(it)) }

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)

        val content = (message.messageKind as MessageKind.Text).content
        messageTextView.text = content
        val color = if (message.isLeftAlignment) {
            ContextCompat.getColor(itemView.context, R.color.quavitro_textColorPrimary)
        } else {
            ContextCompat.getColor(itemView.context, R.color.quavitro_rightMessageTextColor)
        }
        messageTextView.setTextColor(color)
        // Links take the same color as the body text on both sides.
        messageTextView.setLinkTextColor(color)

        messageTextView.setOnLongClickListener {
            messageListeners.onMessageLongClicked(messageTextView, message)
            true
        }
        messageTextView.setOnClickListener { messageListeners.onMessageClicked(messageTextView, message) }

        // Runs after the text is set, with the deep links taken from the same content string.
        messageTextView.addLinks(content.extractDeepLinks(), deepLinkClick)
        messagesConfiguration?.typeface?.let {
            messageTextView.typeface = it
        }
    }

    override fun loadMessageAlignment(messageAlignment: SenderAlignment) {
        // After the base alignment, the text's own gravity is set. Its layout params must be
        // FrameLayout.LayoutParams; LEFT maps to START and any other alignment maps to END.
        super.loadMessageAlignment(messageAlignment)
        (messageTextView.layoutParams as FrameLayout.LayoutParams).gravity =
            if (messageAlignment == SenderAlignment.LEFT) Gravity.START else Gravity.END
    }

    override fun loadMessageBackground(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        val backgroundColor = if (message.isLeftAlignment) {
            ContextCompat.getColor(
                itemView.context,
                R.color.quavitro_leftMessageBackgroundColor
            )
        } else {
            // Right-side bubbles prefer the configured color and fall back to the resource color
            // when none is set. Left-side bubbles always use the resource color.
            messagesConfiguration?.rightMessageBackgroundColor
                ?: ContextCompat.getColor(itemView.context, R.color.quavitro_rightMessageBackgroundColor)
        }
        val alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT
        // The vertical position comes from the neighboring messages, so the bubble shape depends
        // on both the previous and the next item.
        messageTextView.loadBubbleBackground(
            backgroundColor,
            null,
            alignment = alignment,
            verticalPosition = message.getVerticalPosition(previousMessage, nextMessage)
        )
    }
}
