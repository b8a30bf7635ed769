/*
 * Decides how a message row groups with its neighbours. Two messages share a group when neither is
 * forced alone, they have the same sender id and they fall on the same calendar day.
 * getVerticalPosition turns the grouping with the previous and next neighbours into ALONE, START,
 * MIDDLE or END.
 */
package com.quavitro.conversation_ui.models

import java.util.Calendar
import java.util.Date

/**
 * One row of the conversation list. Consecutive messages of the same sender on the same day form
 * a group; a message forced to be alone on its group never joins its neighbours.
 */
open class Message(
    val id: String,
    val sender: Sender,
    val sentDate: Date,
    val messageKind: MessageKind,
    val messageState: MessageState,
    val forceToBeAloneOnItsGroup: Boolean = false
) {
    val isLeftAlignment: Boolean
        get() = sender.alignment == SenderAlignment.LEFT

    fun isSameDays(other: Message?): Boolean {
        if (other == null) return false
        // Days are compared by year and day of year in the default time zone. For example, 23:59
        // and 00:01 on the next day count as different days.
        val mine = Calendar.getInstance().apply { time = sentDate }
        val theirs = Calendar.getInstance().apply { time = other.sentDate }
        return mine.get(Calendar.YEAR) == theirs.get(Calendar.YEAR) &&
            mine.get(Calendar.DAY_OF_YEAR) == theirs.get(Calendar.DAY_OF_YEAR)
    }

    private fun isInGroupWith(other: Message?): Boolean =
        other != null && !forceToBeAloneOnItsGroup && !other.forceToBeAloneOnItsGroup &&
            other.sender.id == sender.id && isSameDays(other)

    fun isFirstMessageOfGroup(previousMessage: Message?): Boolean = !isInGroupWith(previousMessage)

    fun isLastMessageOfGroup(nextMessage: Message?): Boolean = !isInGroupWith(nextMessage)

    fun getVerticalPosition(previousMessage: Message?, nextMessage: Message?): com.quavitro.conversation_ui.utils.Position {
        val first = isFirstMessageOfGroup(previousMessage)
        val last = isLastMessageOfGroup(nextMessage)
        // Example: if the previous message is from the same sender on the same day but the next
        // one is from another sender, first is false and last is true, giving END.
        return when {
            first && last -> com.quavitro.conversation_ui.utils.Position.ALONE
            first -> com.quavitro.conversation_ui.utils.Position.START
            last -> com.quavitro.conversation_ui.utils.Position.END
            else -> com.quavitro.conversation_ui.utils.Position.MIDDLE
        }
    }
}
