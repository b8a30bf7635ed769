package com.quavitro.conversation_ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.quavitro.conversation_ui.models.Message

/**
 * Messages are the same item when their ids match; the row is redrawn when its kind, state,
 * date or sender changed.
 */
internal class MessageDiffCallback(
    private val oldMessages: List<Message>,
    private val newMessages: List<Message>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldMessages.size

    override fun getNewListSize(): Int = newMessages.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldMessages[oldItemPosition].id == newMessages[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldMessages[oldItemPosition]
        val new = newMessages[newItemPosition]
        return old.messageKind === new.messageKind && old.messageState == new.messageState &&
            old.sentDate == new.sentDate && old.sender.id == new.sender.id
    }
}
