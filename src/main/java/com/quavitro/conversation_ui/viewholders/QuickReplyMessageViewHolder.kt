/*
 * Shows a quick-reply message as a text bubble followed by a vertical list of choice buttons, one
 * per choice, rebuilt from scratch on each bind. bind runs the base binding, fills the text
 * through loadQuickReplyMessage, then builds the choices for the sender's side. Only choices on
 * left-aligned messages are enabled; tapping one reports its text to the listeners, while choices
 * on right-aligned messages are disabled. The configured right-message background color, when
 * present, tints the choice outlines and text, and the configured typeface applies to the message
 * and to every choice.
 */
package com.quavitro.conversation_ui.viewholders

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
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

class QuickReplyMessageViewHolder(
    view: View,
    messageListeners: MessageListeners,
    configuration: MessagesConfiguration?
) : MessageViewHolder(view, messageListeners, configuration) {

    private val messageTextView: TextView = view.findViewById(R.id.quavitro_message_text)
    private var choicesLayout: LinearLayout = view.findViewById(R.id.quavitro_message_quick_reply_choices_parent)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)
        // Only QuickReplyMessage kinds are expected; any other kind makes this cast throw.
        val messageKind = message.messageKind as MessageKind.QuickReplyMessage

        loadQuickReplyMessage(message, messageKind, messagesConfiguration)

        // Choice side and clickability follow the sender's alignment.
        val choiceAlignment = message.sender.alignment
        loadChoices(choiceAlignment, messageKind)
    }

    override fun loadMessageAlignment(alignment: SenderAlignment) {
        super.loadMessageAlignment(alignment)

        // Text view and choices
        val gravity = if (alignment == SenderAlignment.LEFT) {
            Gravity.START
        } else {
            Gravity.END
        }

        val textLayoutParams = messageTextView.layoutParams as LinearLayout.LayoutParams
        textLayoutParams.gravity = gravity

        val choicesLayoutParams = choicesLayout.layoutParams as LinearLayout.LayoutParams
        // This gravity places the whole choice column. Each choice also gets its own gravity when
        // it is created.
        choicesLayoutParams.gravity = gravity
    }

    override fun loadMessageBackground(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        // Color
        val backgroundColor = if (message.isLeftAlignment) {
            ContextCompat.getColor(itemView.context, R.color.quavitro_leftMessageBackgroundColor)
        } else {
            messagesConfiguration?.rightMessageBackgroundColor
                ?: ContextCompat.getColor(itemView.context, R.color.quavitro_rightMessageBackgroundColor)
        }

        val alignment: Alignment = if (message.isLeftAlignment) {
            Alignment.LEFT
        } else {
            Alignment.RIGHT
        }

        // The text bubble takes the message's vertical position unchanged, because the choices
        // carry their own backgrounds and are not part of this bubble.
        messageTextView.loadBubbleBackground(
            color = backgroundColor,
            strokeColor = null,
            alignment = alignment,
            verticalPosition = message.getVerticalPosition(previousMessage, nextMessage)
        )
    }

    private fun loadQuickReplyMessage(
        message: Message,
        quickReplyMessage: MessageKind.QuickReplyMessage,
        configuration: MessagesConfiguration?
    ) {
        val text = quickReplyMessage.message
        messageTextView.text = text

        // Text Color
        val textColor = if (message.isLeftAlignment) {
            // Colors are chosen by side from resources only; the configuration sets no text color
            // here.
            ContextCompat.getColor(itemView.context, R.color.quavitro_textColorPrimary)
        } else {
            ContextCompat.getColor(itemView.context, R.color.quavitro_rightMessageTextColor)
        }
        messageTextView.setTextColor(textColor)
        messageTextView.setLinkTextColor(textColor)

        messageTextView.setOnLongClickListener {
            messageListeners.onMessageLongClicked(messageTextView, message)
            // Returning true consumes the long press, so the click listener does not also fire.
            true
        }

        messageTextView.setOnClickListener {
            messageListeners.onMessageClicked(messageTextView, message)
        }

        // Set typeface in configuration
        configuration?.typeface?.let {
            messageTextView.setTypeface(it)
        }
    }

    private fun loadChoices(alignment: SenderAlignment, quickReplyMessage: MessageKind.QuickReplyMessage)  {
        // Clearing first keeps choices from a previously bound message from piling up when the
        // holder is recycled.
        choicesLayout.removeAllViews()

        // Quick reply
        val choices = quickReplyMessage.choices
        // An empty choice list leaves the column empty. The text bubble still shows.
        choices.forEach {
            val textView = inflateChoiceTextView(it, alignment)
            choicesLayout.addView(textView)
        }
    }

    private fun inflateChoiceTextView(text : String, alignment: SenderAlignment): TextView {
        // With a null parent, the inflated view's layout attributes from XML are not applied,
        // which is why the layout params are built in code below.
        val textView = View.inflate(itemView.context, R.layout.quavitro_message_quick_reply_text_view, null) as TextView

        // Layout params
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        val margin = itemView.context.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_small)
        // Only a bottom margin is set, which spaces the stacked choices apart vertically.
        layoutParams.bottomMargin = margin
        val gravity = if (alignment == SenderAlignment.LEFT) {
            Gravity.START
        } else {
            Gravity.END
        }
        layoutParams.gravity = gravity

        textView.text = text
        textView.layoutParams = layoutParams

        // Style
        messagesConfiguration?.rightMessageBackgroundColor?.let {
            (textView.background as GradientDrawable).setStroke(itemView.resources.getDimensionPixelSize(R.dimen.quavitro_common_stroke_width), it)
            // Without a configured color, the stroke and text colors defined in the inflated
            // layout remain.
            textView.setTextColor(it)
            textView.setLinkTextColor(it)
        }

        // Listener when left
        if (alignment == SenderAlignment.LEFT) {
            // Clickable and enabled are set together, so the choice both receives taps and draws
            // in its enabled state.
            textView.isClickable = true
            textView.isEnabled = true
            textView.setOnClickListener {
                // The listener receives only the choice text, not the message it belongs to.
                messageListeners.onMessageQuickReplyChoiceClicked(text)
            }
        } else {
            // Disabled choices on right-aligned messages draw in their disabled state and ignore
            // taps.
            textView.isClickable = false
            textView.isEnabled = false
        }

        // Set typeface in configuration
        messagesConfiguration?.typeface?.let {
            textView.setTypeface(it)
        }

        return textView
    }

}
