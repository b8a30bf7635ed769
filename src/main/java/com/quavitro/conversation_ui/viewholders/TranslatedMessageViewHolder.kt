/*
 * Renders a chat row for a message of kind TranslatedMessage, showing the original text and its
 * translation, each prefixed with its upper-cased language code. The alignment override positions
 * the original-text view inside its LinearLayout parent. The background override fills that view
 * with a bubble and outlines the content layout in the same colour. bind fills both texts, sets
 * the text colours, wires clicks on the content layout to the shared listeners, and applies the
 * configured typeface.
 */
package com.quavitro.conversation_ui.viewholders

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
import com.quavitro.conversation_ui.utils.loadBubbleBackground
import java.util.Locale

/**
 * ViewHolder which displays a translated message: the original text and its translation,
 * each prefixed with the upper-cased code of its language.
 *
 * @property messageTextView TextView used to display the original text
 * @property translatedMessageTextView TextView used to display the translated text
 */
class TranslatedMessageViewHolder(
    view: View,
    messageClickListener: MessageListeners,
    configuration: MessagesConfiguration?
) : MessageViewHolder(view, messageClickListener, configuration) {

    private val messageTextView = view.findViewById<TextView>(
        R.id.quavitro_message_text
    )
    private val translatedMessageTextView = view.findViewById<TextView>(
        R.id.quavitro_message_translated
    )
    private val contentLayout = view.findViewById<View>(
        R.id.quavitro_message_content_layout
    )

    /**
     * Any alignment other than LEFT, including RIGHT, puts the original text at END. The cast
     * assumes the view's parent is a LinearLayout and throws otherwise.
     */
    override fun loadMessageAlignment(alignment: SenderAlignment) {
        super.loadMessageAlignment(alignment)
        (messageTextView
            .layoutParams as LinearLayout.LayoutParams)
            .gravity = when (alignment) {
            SenderAlignment.LEFT -> Gravity.START
            else -> Gravity.END
        }
    }

    override fun loadMessageBackground(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        // Left bubbles always use the resource colour. Right bubbles use the configured colour
        // when a configuration with one is present, and the resource colour otherwise.
        val backgroundColor = if (message.isLeftAlignment) {
            ContextCompat.getColor(itemView.context, R.color.quavitro_leftMessageBackgroundColor)
        } else {
            messagesConfiguration?.rightMessageBackgroundColor ?: ContextCompat.getColor(
                itemView.context,
                R.color.quavitro_rightMessageBackgroundColor
            )
        }
        messageTextView.loadBubbleBackground(
            color = backgroundColor,
            strokeColor = null,
            alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT,
            verticalPosition = message.getVerticalPosition(previousMessage, nextMessage),
            roundedBottom = true
        )
        // A null fill with the bubble colour as the stroke gives an outlined frame in the same
        // colour as the filled original-text bubble.
        contentLayout?.loadBubbleBackground(
            color = null,
            strokeColor = backgroundColor,
            alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT,
            verticalPosition = message.getVerticalPosition(previousMessage, nextMessage)
        )
    }

    override fun bind(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        super.bind(
            previousMessage,
            message,
            nextMessage
        )
        // Throws ClassCastException unless the message kind is TranslatedMessage, so only such
        // messages may be bound by this holder.
        val translation = (message.messageKind as MessageKind.TranslatedMessage).translation
        // For source code "en" and text "Hello" this yields "EN - Hello". Upper-casing follows the
        // device's default locale, so the prefix can differ between locales.
        messageTextView.text = String.format(
            "%s - %s",
            translation.sourceLanguage.code.uppercase(Locale.getDefault()),
            translation.originalText
        )
        val color: Int = if (message.isLeftAlignment) {
            ContextCompat.getColor(itemView.context, R.color.quavitro_textColorPrimary)
        } else {
            ContextCompat.getColor(itemView.context, R.color.quavitro_rightMessageTextColor)
        }
        messageTextView.setTextColor(color)
        // Links use the same colour as the text. Only the original text is coloured here; the
        // translated view keeps whatever colour it already has.
        messageTextView.setLinkTextColor(color)
        translatedMessageTextView.text = String.format(
            "%s - %s",
            translation.targetLanguage.code.uppercase(Locale.getDefault()),
            translation.translatedText
        )
        // Returning true consumes the long press, so the click listener set below does not also
        // fire for it.
        contentLayout.setOnLongClickListener {
            messageListeners.onMessageLongClicked(contentLayout, message)
            true
        }
        contentLayout.setOnClickListener {
            messageListeners.onMessageClicked(contentLayout, message)
        }

        // Only the original text view gets the typeface. With no configured typeface, the view
        // keeps whatever typeface it already had.
        messagesConfiguration?.typeface?.let {
            messageTextView.typeface = it
        }
    }
}
