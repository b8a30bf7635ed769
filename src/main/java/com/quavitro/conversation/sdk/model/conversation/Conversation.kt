/*
 * Keeps one conversation's messages in a single list ordered by sent date. add and reset sort
 * again after inserting. update replaces a message with the same id in place, or appends it, and
 * does not sort. Visitor messages are found by comparing sender ids with the visitor id stored in
 * preferences.
 */
package com.quavitro.conversation.sdk.model.conversation

import com.quavitro.conversation.sdk.model.preferences.PreferencesManager
import com.quavitro.conversation.sdk.model.preferences.PreferencesManager.Preferences
import com.quavitro.conversation_ui.models.Message
import java.util.Date

internal class Conversation {

    private val mutableMessages = mutableListOf<Message>()
    /**
     * Returns the backing list itself, so edits made through it skip the sorting that add and
     * reset apply.
     */
    val messages: MutableList<Message>
        get() = mutableMessages

    private fun sortMessages() {
        if (mutableMessages.size > 1) {
            // sortBy is stable, so messages with equal sent dates keep the order they were
            // inserted in.
            mutableMessages.sortBy { it.sentDate }
        }
    }

    fun add(message: Message) {
        mutableMessages.add(message)
        sortMessages()
    }

    fun clear() {
        mutableMessages.clear()
    }

    internal fun getDateFromFirstVisitorMessage(): Date {
        val visitorMessages = mutableListOf<Message>()
        mutableMessages.forEach {
            if (it.sender.id == PreferencesManager.find(Preferences.visitorVuid, "")) {
                visitorMessages.add(it)
            }
        }
        // With no visitor message the current time is returned. Otherwise the earliest visitor
        // sent date is returned; for example, visitor messages sent at 10:05 and 09:58 give 09:58.
        return if (visitorMessages.isEmpty()) {
            Date()
        } else {
            visitorMessages.sortedBy { it.sentDate }[0].sentDate
        }
    }

    fun reset(messages: List<Message>) {
        clear()
        mutableMessages.addAll(messages)
        sortMessages()
    }

    internal fun update(newMessage: Message): Message {
        val index = this.mutableMessages.indexOfFirst { oldMessage -> oldMessage.id == newMessage.id }
        if (index != -1) {
            mutableMessages.removeAt(index)
            mutableMessages.add(index, newMessage)
        } else {
            mutableMessages.add(newMessage)
        }
        return newMessage
    }
}
