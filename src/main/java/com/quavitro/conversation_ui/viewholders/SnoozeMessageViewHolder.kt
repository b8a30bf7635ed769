/*
 * Renders a snooze notice in the conversation list: bind runs the base binding, then writes a
 * localized sentence with the sender's name in bold italic and applies the configured typeface.
 * When the configuration supplies a right-side background color, that one color tints the logo's
 * background layer and the content layout's border. The bubble background hook is overridden with
 * an empty body, so this holder draws no bubble behind the notice.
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
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessagesConfiguration

internal class SnoozeMessageViewHolder(
    view: View,
    messageClickListener: MessageListeners,
    messagesConfiguration: MessagesConfiguration?
) : MessageViewHolder(view, messageClickListener, messagesConfiguration) {
    private val messageTextView = view.findViewById<TextView>(R.id.quavitro_snooze_message)
    private val snoozeLogo = view.findViewById<ImageView>(R.id.quavitro_snooze_logo)
    private var contentLayout: View = view.findViewById(R.id.quavitro_message_content_layout)

    /**
     * Formats the string resource with the name, then styles only the first occurrence of the name
     * in the result. Example: for the text "Chat snoozed by Bot", indexOf returns 16 and the span
     * covers 16 to 19. EXCLUSIVE_INCLUSIVE means text later inserted right after the name takes
     * the style too, while text inserted before it does not.
     */
    private fun getFormattedContent(
        @StringRes id: Int,
        agentName: String
    ): SpannableStringBuilder {
        val content =
            itemView.resources.getString(id, agentName)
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
     * Gives the content layout's background, which must be a GradientDrawable or the cast throws,
     * a border of the common stroke width in the given color, then disables the layout.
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

    private fun loadLogoColor(@ColorInt colorInt: Int) {
        // The logo must be a LayerDrawable with an quavitro_ic_snooze_message_background layer;
        // only that layer is tinted.
        val drawable = snoozeLogo.drawable as LayerDrawable
        val gradientDrawable =
            drawable.findDrawableByLayerId(R.id.quavitro_ic_snooze_message_background) as GradientDrawable
        gradientDrawable.setColor(colorInt)
    }

    private fun loadSnoozeMessage(
        message: MessageKind.SnoozeMessage,
        messagesConfiguration: MessagesConfiguration?
    ) {
        messageTextView.text = getFormattedContent(R.string.quavitro_snooze_message, message.fromName)
        messagesConfiguration?.typeface?.let {
            messageTextView.typeface = it
        }
    }

    override fun bind(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        // The cast requires that this holder is bound only to snooze messages; any other kind
        // throws a ClassCastException.
        super.bind(previousMessage, message, nextMessage)
        loadSnoozeMessage(
            message.messageKind as MessageKind.SnoozeMessage,
            messagesConfiguration
        )
        // Without a configured color, the logo and border keep whatever colors they already have.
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
