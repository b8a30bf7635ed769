package com.quavitro.conversation_ui.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessagesConfiguration
import com.quavitro.conversation_ui.utils.StringUtils
import com.quavitro.conversation_ui.views.TypewriterView
import com.quavitro.conversation_ui.views.WaitingDotsView

/**
 * ViewHolder used to display the typing indicator.
 *
 * @property typewriterView A customizable TypewriterView which will display the typing message
 * @property waitingDotsView Waiting dots which are animated while the message is being composed
 * @property firstLoad Boolean which is true until the view holder is bound for the first time
 */
class TypingIndicatorMessageViewHolder(
    view: View,
    private val messagesConfiguration: MessagesConfiguration?
) : RecyclerView.ViewHolder(view) {

    private var typewriterView: TypewriterView = view.findViewById(R.id.quavitro_type_writer_view)
    private var waitingDotsView: WaitingDotsView = view.findViewById(R.id.quavitro_waiting_dots_view)
    /**
     * This forces the first non-null content to be shown at once rather than typed out.
     */
    private var firstLoad = true

    fun bind(message: Message) {
        val messageKind = message.messageKind as MessageKind.TypingIndicatorMessage
        val content = messageKind.content

        // Null content clears the text and stops any typing in progress.
        if (content == null) {
            typewriterView.reset()
            typewriterView.text = ""
            firstLoad = false
        } else {
            val typewriterViewText = typewriterView.text.toString()
            val differencePosition =
                StringUtils.indexOfDifference(typewriterViewText, content)
            // The text is replaced instantly on first load, when the difference index is -1, or
            // when the new content diverges inside the text already shown. For example, shown
            // "Hello" and content "Help" differ at 3, which is less than 5.
            if (firstLoad || differencePosition == -1 || typewriterViewText.length > differencePosition) {
                typewriterView.reset()
                typewriterView.text = content
                firstLoad = false
            } else if (typewriterViewText.length <= differencePosition) {
                typewriterView.reset()
                typewriterView.typeText(content.substring(differencePosition))
            }
        }

        messagesConfiguration?.typeface?.let {
            typewriterView.typeface = it
        }

        if (messageKind.isComposing) {
            // This guard keeps a running dots animation from being restarted on every rebind.
            if (!waitingDotsView.isRunning) {
                waitingDotsView.startAnimation()
            }
        } else {
            waitingDotsView.stopAnimation()
        }
    }

    /**
     * This stops both animations so a reused view does not keep animating for another item.
     */
    fun recycle() {
        typewriterView.reset()
        waitingDotsView.stopAnimation()
    }
}
