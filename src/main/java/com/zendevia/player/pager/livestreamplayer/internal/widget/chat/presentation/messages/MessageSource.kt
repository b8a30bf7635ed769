/*
 * Holds the chat message list behind a coroutine mutex; each change locks, edits the list, then
 * swaps in a copied snapshot that the messages property returns without locking. Only
 * appendMessageList trims the oldest items past the size limit; front inserts and recovered items
 * are never trimmed.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages

import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.ChatMessagesView.MessageItem
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private const val CHAT_MESSAGE_QUEUE_LIMIT = 20000

/**
 * Content is backed by mutex; readers get a cached snapshot of the list.
 */
internal class MessageSource {

    private val mutex = Mutex()
    private val internalList = ArrayList<MessageItem>()

    private var cachedMessages: List<MessageItem> = emptyList()

    private fun updateCache() {
        cachedMessages = ArrayList(internalList)
    }

    suspend fun appendMessageList(newList: List<MessageItem>) = mutex.withLock {
        internalList.addAll(newList)
        // keep window fixed
        if (internalList.size > CHAT_MESSAGE_QUEUE_LIMIT) {
            // Count of oldest items to drop from the front, e.g. 19990 held plus 20 appended gives
            // 20010, so the first 10 go.
            val trimmed = internalList.size - CHAT_MESSAGE_QUEUE_LIMIT
            internalList.subList(0, trimmed).clear()
        }
        updateCache()
    }

    suspend fun clearAndAppend(newList: List<MessageItem>) = mutex.withLock {
        internalList.clear()
        internalList.addAll(newList)
        updateCache()
    }

    val messages: List<MessageItem>
        get() = cachedMessages

    suspend fun insertMessageList(newList: List<MessageItem>) = mutex.withLock {
        // add previous messages
        internalList.addAll(0, newList)
        updateCache()
    }

    suspend fun recoverMessage(message: MessageItem) = mutex.withLock {
        // Finds the first item strictly later than the recovered one so it goes just before it;
        // items with an equal time stay ahead of it, and with no later item it is appended.
        val index = internalList.indexOfFirst { msg ->
            msg.elapsedTime > message.elapsedTime
        }
        if (index == -1) {
            internalList.add(message)
        } else {
            internalList.add(index, message)
        }
        updateCache()
    }

    suspend fun removeMessageById(id: String) = mutex.withLock {
        internalList
            .firstOrNull { msg ->
                msg.id == id
            }
            ?.let {
                internalList.remove(it)
            }
        // The snapshot is refreshed even when no id matched.
        updateCache()
    }
}
