/*
 * Renders a notice that the conversation was transferred. bind runs the base binding, writes the
 * localized transfer sentence with the sender's name in bold italic, and shows an italic reason
 * line only when a reason is present. The configured typeface goes to both text views, and a
 * configured right-side background color tints the logo's background layer and the content border.
 * The bubble background hook does nothing, so no bubble is drawn behind the notice.
 */
package com.quavitro.conversation_ui.viewholders

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessagesConfiguration

internal class TransferMessageViewHolder(
    view: View,
    messageClickListener: MessageListeners,
    messagesConfiguration: MessagesConfiguration?
) : MessageViewHolder(view, messageClickListener, messagesConfiguration) {
    private val messageTextView = view.findViewById<TextView>(R.id.quavitro_transfer_message)
    private val transferLogo = view.findViewById<ImageView>(R.id.quavitro_transfer_logo)
    private var contentLayout: View = view.findViewById(R.id.quavitro_message_content_layout)
    private val reasonLayout = view.findViewById<Group>(R.id.quavitro_transfer_reason_layout)
    private val reason = view.findViewById<TextView>(R.id.quavitro_transfer_reason_content)

    /**
     * Styles only the first occurrence of the name in the formatted resource string. For "Moved to
     * Bot", indexOf returns 9 and the span runs from 9 to 12.
     */
    private fun getFormattedContent(
        @StringRes id: Int,
        agentName: String
    ): SpannableStringBuilder {
        val content = itemView.resources.getString(id, agentName)
        val spannableContent = SpannableStringBuilder(content)
        val startBoldIndex =
            spannableContent.indexOf(agentName)
        spannableContent.setSpan(
            StyleSpan(Typeface.BOLD_ITALIC),
            startBoldIndex,
            startBoldIndex + agentName.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannableContent
    }

    /**
     * Fills the reason template through String.format rather than getString with arguments. It
     * then styles the first place the reason appears; despite the startBoldIndex name, the style
     * is plain italic.
     */
    private fun getFormattedReason(reason: String): SpannableStringBuilder {
        val content = String.format(
            itemView.resources.getString(R.string.quavitro_transfer_reason_message),
            reason
        )
        val spannableContent = SpannableStringBuilder(content)
        val startBoldIndex =
            spannableContent.indexOf(reason)
        spannableContent.setSpan(
            StyleSpan(Typeface.ITALIC),
            startBoldIndex,
            startBoldIndex + reason.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannableContent
    }

    /**
     * Gives the content background, which must be a GradientDrawable, a border of the common
     * stroke width in the given color, then disables the content layout.
     */
    private fun loadBackgroundColor(@ColorInt colorInt: Int) {
        val contentLayout = contentLayout
        val drawable = contentLayout.background as GradientDrawable
        drawable.setStroke(
            itemView.resources.getDimensionPixelSize(R.dimen.quavitro_common_stroke_width),
            colorInt
        )
        contentLayout.isEnabled = false
    }

    /**
     * The tint goes only to the named background layer; the logo's other layers keep their colors.
     */
    private fun loadLogoColor(@ColorInt colorInt: Int) {
        // The logo must be a LayerDrawable holding an quavitro_ic_transfer_message_background
        // layer.
        val drawable = transferLogo.drawable as LayerDrawable
        val gradientDrawable =
            drawable.findDrawableByLayerId(R.id.quavitro_ic_transfer_message_background) as GradientDrawable
        gradientDrawable.setColor(colorInt)
    }

    private fun loadTransferMessage(
        message: MessageKind.TransferMessage,
        messagesConfiguration: MessagesConfiguration?
    ) {
        // The configured typeface is also applied to the reason view here, even when the reason
        // line ends up hidden.
        messageTextView.text = getFormattedContent(R.string.quavitro_transfer_message, message.fromName)
        messagesConfiguration?.typeface?.let {
            messageTextView.typeface = it
            reason.typeface = it
        }
    }

    /**
     * A null or empty reason hides the whole reason group. Otherwise the group is shown and the
     * formatted reason is set. Because both branches set visibility, a reused view never carries
     * over the previous message's visibility.
     */
    private fun loadTransferReasonMessage(message: MessageKind.TransferMessage) {
        val reasonString = message.reason
        if (reasonString.isNullOrEmpty()) {
            reasonLayout.visibility = View.GONE
        } else {
            reasonLayout.visibility = View.VISIBLE
            reason.text = getFormattedReason(reasonString)
        }
    }

    override fun bind(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        super.bind(previousMessage, message, nextMessage)
        // The cast requires a transfer message. The same value feeds both the main sentence and
        // the reason line.
        val transferMessage = message.messageKind as MessageKind.TransferMessage
        loadTransferMessage(transferMessage, messagesConfiguration)
        loadTransferReasonMessage(transferMessage)
        // Without a configured color, the logo and border are left as they are.
        messagesConfiguration?.rightMessageBackgroundColor?.toInt()?.let {
            loadLogoColor(it)
            loadBackgroundColor(it)
        }
    }

    override fun loadMessageBackground(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        // No background
    }
}
