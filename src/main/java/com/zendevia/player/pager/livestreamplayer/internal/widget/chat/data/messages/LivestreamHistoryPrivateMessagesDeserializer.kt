/*
 * Turns the private-thread chat history JSON response into ChatMessages, pairing the entries list
 * with the until and since bounds from next_page. Unlike the public history deserializer, every
 * entry is kept regardless of status, and each ChatMessage also carries insertedAt. The thread
 * owner and reply fields fall back to empty strings instead of throwing. The object holds no
 * state, and each helper depends only on the JSON it receives.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.data.messages

import com.zendevia.common.toList
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessage
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessages
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatUserType
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.Reply
import org.json.JSONObject

/**
 * Deserializes the livestream history private messages response.
 */
internal object LivestreamHistoryPrivateMessagesDeserializer {

    /**
     * Deserialize chat messages.
     *
     * @param responseJson Json object response from the server.
     */
    internal fun deserialize(responseJson: JSONObject): ChatMessages {
        val messages = deserializeEntries(responseJson)
        val (until, since) = deserializeNextPage(responseJson)
        return ChatMessages(
            entries = messages,
            until = until,
            since = since
        )
    }

    private fun deserializeEntries(responseJson: JSONObject): List<ChatMessage> {
        // map rather than mapNotNull, because deserializeChatMessage never returns null here; a
        // missing or non-array entries value still yields an empty list.
        return responseJson
            .optJSONArray(ENTRIES_KEY)
            ?.toList()
            ?.map { chatMessageJson ->
                deserializeChatMessage(chatMessageJson)
            } ?: emptyList()
    }

    private fun deserializeNextPage(detailsJson: JSONObject?): Pair<Double?, Double?> {
        val nextPage = detailsJson?.optJSONObject(NEXT_PAGE_KEY)
        return if (nextPage == null) {
            null to null
        } else {
            deserializeUntilAndSince(nextPage)
        }
    }

    private fun deserializeUntilAndSince(nextPageJson: JSONObject): Pair<Double?, Double?> {
        // A present but non-numeric until or since, such as a JSON null, becomes NaN rather than
        // null; next_page {"since": 45.0} gives null to 45.0.
        val until = if (nextPageJson.has(UNTIL_KEY)) {
            nextPageJson.optDouble(UNTIL_KEY)
        } else {
            null
        }

        val since = if (nextPageJson.has(SINCE_KEY)) {
            nextPageJson.optDouble(SINCE_KEY)
        } else {
            null
        }
        return until to since
    }

    private fun deserializeChatMessage(chatMessageJson: JSONObject): ChatMessage {
        // These six fields use get accessors, so a missing one, or a non-numeric elapsed_time,
        // throws JSONException and fails the whole response rather than skipping the entry.
        val id = chatMessageJson.getString(ID_KEY)
        val elapsedTime = chatMessageJson.getDouble(ELAPSED_TIME_KEY)
        val insertedAt = chatMessageJson.getString(INSERTED_AT_KEY)
        val userName = chatMessageJson.getString(USERNAME_KEY)
        val userType = chatMessageJson.getString(USER_TYPE_KEY)
        val message = chatMessageJson.getString(TEXT_KEY)
        // optString returns an empty string when the key is absent, so an entry without this key
        // still deserializes.
        val privateThreadOwnerId = chatMessageJson.optString(PRIVATE_THREAD_OWNER_ID_KEY)
        val reply = chatMessageJson.optJSONObject(REPLY_KEY)?.let { replyJson ->
            val replyMessageId = replyJson.optString(MESSAGE_KEY)
            val replyUsername = replyJson.optString(USERNAME_KEY)
            val replyMessage = replyJson.optString(TEXT_KEY)
            Reply(
                messageId = replyMessageId,
                username = replyUsername,
                text = replyMessage
            )
        }


        return ChatMessage(
            id = id,
            elapsedTime = elapsedTime,
            username = userName,
            userType = ChatUserType.from(key = userType),
            messageText = message,
            reply = reply,
            privateThreadOwnerId = privateThreadOwnerId,
            insertedAt = insertedAt
        )
    }

    private const val NEXT_PAGE_KEY = "next_page"
    private const val ENTRIES_KEY = "entries"
    private const val ID_KEY = "id"
    private const val ELAPSED_TIME_KEY = "elapsed_time"
    private const val INSERTED_AT_KEY = "inserted_at"
    private const val USERNAME_KEY = "username"
    private const val USER_TYPE_KEY = "user_type"
    private const val TEXT_KEY = "text"
    private const val PRIVATE_THREAD_OWNER_ID_KEY = "private_thread_owner_id"
    private const val REPLY_KEY = "reply"
    /**
     * Looked up inside the reply object, not on the entry.
     */
    private const val MESSAGE_KEY = "message_id"
    private const val UNTIL_KEY = "until"
    private const val SINCE_KEY = "since"
}
