/*
 * Shows a system message as plain text with an optional date header above it. Unlike the other
 * holders here, it extends RecyclerView.ViewHolder directly, and its bind takes no next message.
 */
package com.quavitro.conversation_ui.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessagesConfiguration
import com.quavitro.conversation_ui.utils.getFormattedDate

internal class SystemMessageViewHolder(
    view: View,
    private val messageClickListener: MessageListeners,
    private val messagesConfiguration: MessagesConfiguration?
) : RecyclerView.ViewHolder(view) {
    private val systemMessageTextView = view.findViewById<TextView>(R.id.quavitro_message_system_content)
    private var dateHeaderTextView = view.findViewById<TextView?>(R.id.quavitro_message_date)

    /**
     * The header appears only when this message falls on a different day from the previous one.
     * The safe calls let layouts without a date view skip this step.
     */
    private fun loadDate(previousMessage: Message?, message: Message) {
        if (!message.isSameDays(previousMessage)) {
            dateHeaderTextView?.text = getFormattedDate(itemView.context, message.sentDate)
            dateHeaderTextView?.visibility = View.VISIBLE
        } else {
            dateHeaderTextView?.visibility = View.GONE
        }
    }

    fun bind(previousMessage: Message?, message: Message) {
        loadDate(previousMessage, message)
        systemMessageTextView.text = (message.messageKind as MessageKind.SystemMessage).content
        // Returning true consumes the long press, so the click listener below does not also fire
        // for it.
        systemMessageTextView.setOnLongClickListener {
            messageClickListener.onMessageLongClicked(systemMessageTextView, message)
            true
        }
        systemMessageTextView.setOnClickListener { messageClickListener.onMessageClicked(systemMessageTextView, message) }
        messagesConfiguration?.typeface?.let {
            systemMessageTextView.typeface = it
        }
    }
}
