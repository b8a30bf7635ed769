/*
 * Converts a private-messages response JSON object into LivestreamChatMessages. deserialize reads
 * the entries array, mapping each element to a chat message. It separately reads the since value
 * nested under next_page. Neither part depends on the other.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay.data.messages

import com.zendevia.common.livestream.LivestreamChatMessage
import com.zendevia.common.livestream.Reply
import com.zendevia.common.toList
import org.json.JSONObject

internal object LivestreamReplayPrivateMessagesDeserializer {
    private const val ENTRIES_KEY = "entries"
    private const val NEXT_PAGE_KEY = "next_page"
    private const val SINCE_KEY = "since"

    private const val ID_KEY = "id"
    private const val MESSAGE_KEY = "message_id"
    private const val USERNAME_KEY = "username"
    private const val USER_TYPE_KEY = "user_type"
    private const val INSERTED_AT_KEY = "inserted_at"
    private const val ELAPSED_TIME_KEY = "elapsed_time"
    private const val TEXT_KEY = "text"
    private const val PRIVATE_THREAD_OWNER_ID_KEY = "private_thread_owner_id"
    private const val REPLY_KEY = "reply"

    /**
     * Fields read with get* throw when the key is missing or has the wrong type, which fails the
     * whole page. Fields read with optString fall back to an empty string, and reply is null when
     * there is no "reply" object.
     */
    private fun deserializeChatMessage(chatMessageJson: JSONObject): LivestreamChatMessage {
        val deserializedLivestreamReference = LivestreamChatMessage(
            id = chatMessageJson.getString(ID_KEY),
            elapsedTime = chatMessageJson.getDouble(ELAPSED_TIME_KEY),
            insertedAt = chatMessageJson.getString(INSERTED_AT_KEY),
            username = chatMessageJson.getString(USERNAME_KEY),
            userType = chatMessageJson.getString(USER_TYPE_KEY),
            text = chatMessageJson.getString(TEXT_KEY),
            privateThreadOwnerId = chatMessageJson.optString(PRIVATE_THREAD_OWNER_ID_KEY),
            reply = chatMessageJson.optJSONObject(REPLY_KEY)?.let {
                Reply(
                    messageId = it.optString(MESSAGE_KEY),
                    username = it.optString(USERNAME_KEY),
                    text = it.optString(TEXT_KEY),
                )
            }
        )

        return deserializedLivestreamReference
    }

    private fun deserializeEntries(responseJson: JSONObject): List<LivestreamChatMessage> {
        // A missing entries key gives an empty list, but one malformed entry throws and discards
        // every entry.
        return responseJson.optJSONArray(ENTRIES_KEY)?.toList()?.map {
            deserializeChatMessage(it)
        } ?: listOf()
    }

    private fun deserializeSince(nextPageJson: JSONObject): Double {
        // optDouble returns NaN when since is missing or not numeric, so a next_page object
        // without since yields NaN, not null.
        return nextPageJson.optDouble(SINCE_KEY)
    }

    /**
     * Returns null only when the response has no next_page object.
     */
    private fun deserializeNextPage(responseJson: JSONObject?): Double? {
        val nextPageJson = responseJson?.optJSONObject(NEXT_PAGE_KEY) ?: return null
        return deserializeSince(nextPageJson)
    }

    internal fun deserialize(responseJson: JSONObject): LivestreamChatMessages {
        return LivestreamChatMessages(
            entries = deserializeEntries(responseJson),
            since = deserializeNextPage(responseJson),
        )
    }
}
