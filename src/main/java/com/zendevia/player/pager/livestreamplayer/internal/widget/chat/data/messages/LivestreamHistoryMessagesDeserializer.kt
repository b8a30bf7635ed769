/*
 * Turns the public chat history JSON response into ChatMessages: the entries array becomes a list
 * of ChatMessage objects, and the optional next_page object supplies the until and since bounds.
 * Entries whose status is not approved are dropped. A missing or wrongly typed required field
 * throws JSONException out of deserialize instead of skipping that entry. The object holds no
 * state, and each helper depends only on the JSON it is given.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.data.messages

import com.zendevia.common.toList
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessage
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessages
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatUserType
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.Reply
import org.json.JSONObject

/**
 * Deserializes the livestream history messages response.
 */
internal object LivestreamHistoryMessagesDeserializer {

    /**
     * Deserialize chat messages.
     *
     * @param responseJson Json object response from the server.
     */
    internal fun deserialize(responseJson: JSONObject): ChatMessages {
        val messages = deserializeEntries(responseJson)
        // Until and since are each null when next_page is absent or not an object, or when that
        // object lacks the key.
        val (until, since) = deserializeNextPage(responseJson)
        return ChatMessages(
            entries = messages,
            until = until,
            since = since
        )
    }

    private fun deserializeEntries(responseJson: JSONObject): List<ChatMessage> {
        // A missing or non-array entries value yields an empty list; mapNotNull removes the null
        // that deserializeChatMessage returns for unapproved entries, so three entries with one
        // not approved give a list of two.
        return responseJson
            .optJSONArray(ENTRIES_KEY)
            ?.toList()
            ?.mapNotNull { chatMessageJson ->
                deserializeChatMessage(chatMessageJson)
            } ?: emptyList()
    }

    private fun deserializeNextPage(detailsJson: JSONObject?): Pair<Double?, Double?> {
        // detailsJson is nullable, but deserialize always passes a non-null object, so in practice
        // only the optJSONObject lookup decides whether the pair is empty.
        val nextPage = detailsJson?.optJSONObject(NEXT_PAGE_KEY)
        return if (nextPage == null) {
            null to null
        } else {
            deserializeUntilAndSince(nextPage)
        }
    }

    private fun deserializeUntilAndSince(nextPageJson: JSONObject): Pair<Double?, Double?> {
        // has() decides between null and a value; a key that is present but not numeric, such as a
        // JSON null, gives NaN from optDouble rather than null. For next_page {"until": 120.5} the
        // result is 120.5 to null.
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

    private fun deserializeChatMessage(chatMessageJson: JSONObject): ChatMessage? {
        // getString throws when status is missing, so an entry without a status fails the whole
        // response instead of being filtered out.
        val status = chatMessageJson.getString(STATUS_KEY)
        if (status != STATUS_APPROVED) {
            return null
        }
        // Each field below is read with a get accessor, so any one missing, or a non-numeric
        // elapsed_time, throws JSONException and aborts the whole deserialize call.
        val id = chatMessageJson.getString(ID_KEY)
        val elaspedTime = chatMessageJson.getDouble(ELAPSED_TIME_KEY)
        val userName = chatMessageJson.getString(USERNAME_KEY)
        val userType = chatMessageJson.getString(USER_TYPE_KEY)
        val message = chatMessageJson.getString(TEXT_KEY)
        val privateThreadOwnerId = chatMessageJson.getString(PRIVATE_THREAD_OWNER_ID_KEY)
        // Reply is null when the reply key is absent or not an object; when it is present, all
        // three of its fields are required.
        val reply = chatMessageJson.optJSONObject(REPLY_KEY)?.let { replyJson ->
            val replyMessageId = replyJson.getString(MESSAGE_KEY)
            val replyUsername = replyJson.getString(USERNAME_KEY)
            val replyMessage = replyJson.getString(TEXT_KEY)
            Reply(
                messageId = replyMessageId,
                username = replyUsername,
                text = replyMessage
            )
        }
        return ChatMessage(
            id = id,
            elapsedTime = elaspedTime,
            username = userName,
            userType = ChatUserType.from(key = userType),
            messageText = message,
            reply = reply,
            privateThreadOwnerId = privateThreadOwnerId
        )
    }

    private const val NEXT_PAGE_KEY = "next_page"
    private const val ENTRIES_KEY = "entries"
    private const val STATUS_KEY = "status"
    private const val STATUS_APPROVED = "approved"
    private const val ID_KEY = "id"
    private const val ELAPSED_TIME_KEY = "elapsed_time"
    private const val USERNAME_KEY = "username"
    private const val USER_TYPE_KEY = "user_type"
    private const val TEXT_KEY = "text"
    private const val PRIVATE_THREAD_OWNER_ID_KEY = "private_thread_owner_id"
    private const val REPLY_KEY = "reply"
    /**
     * Read from the reply object, not from the entry itself.
     */
    private const val MESSAGE_KEY = "message_id"
    private const val UNTIL_KEY = "until"
    private const val SINCE_KEY = "since"
}
