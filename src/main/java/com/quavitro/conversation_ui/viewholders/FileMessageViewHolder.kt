/*
 * Shows a file attachment as a tappable label with the file name and a tinted file icon inside a
 * chat bubble. bind sets the text, forwards clicks to the listeners, and applies one color to both
 * the icon and the text. loadMessageBackground pairs the same two colors the other way round: a
 * left bubble uses the window background and the text uses the right-message color, and the right
 * side is the reverse. The text therefore always contrasts with its own bubble.
 * loadMessageAlignment adds frame gravity on top of the base alignment.
 */
package com.quavitro.conversation_ui.viewholders

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessagesConfiguration
import com.quavitro.conversation_ui.models.SenderAlignment
import com.quavitro.conversation_ui.utils.Alignment
import com.quavitro.conversation_ui.utils.loadBubbleBackground

internal class FileMessageViewHolder(
    view: View,
    messageListeners: MessageListeners,
    configuration: MessagesConfiguration?
) : MessageViewHolder(view, messageListeners, configuration) {
    private val file: TextView = view.findViewById(R.id.quavitro_message_file)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)
        // The unchecked cast throws ClassCastException unless the message is a FileMessage, so
        // only file messages may be bound to this holder.
        file.text = (message.messageKind as MessageKind.FileMessage).file.fileName
        file.setOnClickListener { messageListeners.onMessageClicked(file, message) }
        // On the left, the configured right-message color, or the resource default; on the right,
        // the primary window background color. The same color tints the icon and the text.
        val color = if (message.isLeftAlignment) messagesConfiguration
            ?.rightMessageBackgroundColor
            ?: ContextCompat.getColor(itemView.context, R.color.quavitro_rightMessageBackgroundColor)
        else ContextCompat.getColor(itemView.context, R.color.quavitro_windowBackgroundPrimary)

        // Each step is null-safe: if the drawable cannot be loaded, no icon is set and any earlier
        // compound drawable stays in place. The tint is applied to the wrapped drawable.
        AppCompatResources.getDrawable(
            file.context,
            R.drawable.quavitro_common_compose_action_file_green
        )
            ?.let { DrawableCompat.wrap(it) }
            ?.apply { DrawableCompat.setTint(this, color) }
            ?.let { file.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null) }
        file.run {
            setTextColor(color)

            // A typeface is applied, always in bold, only when the configuration supplies one;
            // otherwise the view keeps its current typeface.
            messagesConfiguration?.typeface?.let {
                setTypeface(it, Typeface.BOLD)
            }
        }
    }

    override fun loadMessageAlignment(alignment: SenderAlignment) {
        super.loadMessageAlignment(alignment)
        val params = file.layoutParams as FrameLayout.LayoutParams
        params.gravity =
            if (alignment == SenderAlignment.LEFT) Gravity.START else Gravity.END
    }

    /**
     * The bubble uses a secondary window color when pressed and has no stroke. Its corners follow
     * the alignment and the message's place in its group.
     */
    override fun loadMessageBackground(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        // The custom right color uses the same fallback as the left-aligned text color above.
        file.loadBubbleBackground(
            color = if (message.isLeftAlignment)
                ContextCompat.getColor(itemView.context, R.color.quavitro_windowBackgroundPrimary)
            else messagesConfiguration
                ?.rightMessageBackgroundColor
                ?: ContextCompat.getColor(itemView.context, R.color.quavitro_rightMessageBackgroundColor),
            pressedColor =
                ContextCompat.getColor(itemView.context, R.color.quavitro_windowBackgroundSecondary),
            strokeColor = null,
            alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT,
            verticalPosition = message.getVerticalPosition(previousMessage, nextMessage)
        )
    }
}
