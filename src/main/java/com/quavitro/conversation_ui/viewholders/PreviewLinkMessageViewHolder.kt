/*
 * Shows a text message in a bubble and, when its text contains at least one link, a preview of the
 * first link below the text. bind runs the base binding first, then fills the text, its colors,
 * click and long-click listeners and typeface, and finally shows or hides the preview. The
 * alignment override applies the same start or end gravity to the text and the preview. The
 * background override splits one message's vertical position between the two views, so that the
 * text draws as the upper part of the bubble and the preview as the lower part.
 */
package com.quavitro.conversation_ui.viewholders

import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.extensions.addLinks
import com.quavitro.conversation_ui.extensions.extractLinks
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessagesConfiguration
import com.quavitro.conversation_ui.models.SenderAlignment
import com.quavitro.conversation_ui.utils.Alignment
import com.quavitro.conversation_ui.utils.Position
import com.quavitro.conversation_ui.utils.loadBubbleBackground
import com.quavitro.conversation_ui.views.preview_link.PreviewLinkView

class PreviewLinkMessageViewHolder(
    view: View,
    messageListeners: MessageListeners,
    configuration: MessagesConfiguration?
) : MessageViewHolder(view, messageListeners, configuration) {

    private val messageTextView = view.findViewById<TextView>(R.id.quavitro_message_text)
    private val previewLinkView = view.findViewById<PreviewLinkView>(R.id.quavitro_message_preview_link)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)

        // Only Text kinds are expected here; any other kind makes this cast throw a
        // ClassCastException.
        val text = (message.messageKind as MessageKind.Text).content

        // Text message
        messageTextView.text = text

        // Text Color
        val textColor = if (message.isLeftAlignment)
            // Left-aligned messages use the primary text color and right-aligned ones the
            // right-message text color; neither comes from the configuration.
            ContextCompat.getColor(itemView.context, R.color.quavitro_textColorPrimary)
        else
            ContextCompat.getColor(itemView.context, R.color.quavitro_rightMessageTextColor)
        messageTextView.setTextColor(textColor)
        // Links take the same color as the body text, so they are not set apart by color.
        messageTextView.setLinkTextColor(textColor)

        messageTextView.setOnLongClickListener {
            messageListeners.onMessageLongClicked(messageTextView, message)
            // Returning true consumes the long press, so the click listener below does not also
            // fire for the same gesture.
            true
        }

        messageTextView.setOnClickListener {
            messageListeners.onMessageClicked(messageTextView, message)
        }

        // Set typeface in configuration
        messagesConfiguration?.typeface?.let {
            // Without a configured typeface the view keeps whatever typeface it already has.
            messageTextView.setTypeface(it)
        }

        // Preview link
        val links = text.extractLinks()
        // Both branches set visibility explicitly, because a recycled holder can still be showing
        // a preview from the message it displayed before.
        if (links.isNotEmpty()) {

            // Every extracted link is made clickable in the text, but only the first is previewed
            // and passed to the preview click listener.
            val link = links.first()
            messageTextView.addLinks(links, linkClick)

            // The loader uses the configured right-message background color, or the resource color
            // when the configuration or its color is null.
            previewLinkView.setLoaderColor(messagesConfiguration?.rightMessageBackgroundColor ?: ContextCompat.getColor(itemView.context, R.color.quavitro_rightMessageBackgroundColor))
            previewLinkView.setOnClickListener {
                messageListeners.onMessagePreviewLinkClicked(previewLinkView, link)
            }
            previewLinkView.loadPreview(link, null)
            previewLinkView.visibility = View.VISIBLE

        } else {
            previewLinkView.visibility = View.GONE
        }
    }

    override fun loadMessageAlignment(alignment: SenderAlignment) {
        super.loadMessageAlignment(alignment)
        val gravity = if (alignment == SenderAlignment.LEFT) {
            Gravity.START
        } else {
            Gravity.END
        }

        val textLayoutParams = messageTextView.layoutParams as LinearLayout.LayoutParams
        textLayoutParams.gravity = gravity

        val mediaLayoutParams = previewLinkView.layoutParams as LinearLayout.LayoutParams
        mediaLayoutParams.gravity = gravity
    }

    override fun loadMessageBackground(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        // Background color
        val backgroundColor = if (message.isLeftAlignment)
            ContextCompat.getColor(itemView.context, R.color.quavitro_leftMessageBackgroundColor)
        else
            messagesConfiguration?.rightMessageBackgroundColor
                ?: ContextCompat.getColor(itemView.context, R.color.quavitro_rightMessageBackgroundColor)

        // Vertical position
        val verticalPosition = message.getVerticalPosition(previousMessage, nextMessage)
        val alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT
        // The text view never takes the END shape. ALONE becomes START and END becomes MIDDLE, so
        // the preview below it can close the bubble.
        val textViewVerticalPosition = when (verticalPosition) {
            Position.ALONE, Position.START -> Position.START
            Position.MIDDLE, Position.END -> Position.MIDDLE
        }

        // Text view background
        messageTextView.loadBubbleBackground(
            color = backgroundColor,
            strokeColor = null,
            alignment = alignment,
            verticalPosition = textViewVerticalPosition
        )

        // Media view background
        val mediaViewVerticalPosition = when (verticalPosition) {
            // This mirrors the text mapping. For an ALONE message, the text gets START and the
            // preview gets END, which together form one complete bubble. For a START message, the
            // text gets START and the preview gets MIDDLE.
            Position.ALONE, Position.END -> Position.END
            Position.START, Position.MIDDLE -> Position.MIDDLE
        }
        PreviewLinkView.applyLayout(
            previewLinkView,
            alignment = alignment,
            verticalPosition = mediaViewVerticalPosition
        )
    }

    // Forwards a clicked link to the listeners
    private val linkClick = { url : String ->
        val uri = Uri.parse(url)
        messageListeners.onMessageLinkClicked(uri)
    }
}
