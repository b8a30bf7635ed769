/*
 * Turns a messages response into LivestreamChatMessages, taking entries as approved chat messages
 * and next_page.since as the next cursor. A missing entries array gives an empty list, and a
 * missing next_page gives a null cursor. Required fields are read with getString and getDouble,
 * which throw JSONException when absent. In LivestreamReplayMessagesApi that exception turns the
 * whole page into Failed.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay.data.messages

import com.zendevia.common.livestream.LivestreamChatMessage
import com.zendevia.common.livestream.Reply
import com.zendevia.common.toList

import org.json.JSONObject

internal object LivestreamReplayMessagesDeserializer {

    private const val ENTRIES_KEY = "entries"
    private const val NEXT_PAGE_KEY = "next_page"
    private const val STATUS_KEY = "status"
    private const val STATUS_APPROVED = "approved"
    private const val ID_KEY = "id"
    private const val ELAPSED_TIME_KEY = "elapsed_time"
    private const val INSERTED_AT_KEY = "inserted_at"
    private const val USERNAME_KEY = "username"
    private const val USER_TYPE_KEY = "user_type"
    private const val TEXT_KEY = "text"

    private const val REPLY_KEY = "reply"
    private const val MESSAGE_KEY = "message_id"

    private const val SINCE_KEY = "since"

    internal fun deserialize(responseJson: JSONObject): LivestreamChatMessages {
        val entries = deserializeEntries(responseJson)
        val nextPage = deserializeNextPage(responseJson)
        return LivestreamChatMessages(
            entries = entries,
            since = nextPage
        )
    }

    private fun deserializeEntries(responseJson: JSONObject): List<LivestreamChatMessage> {
        // mapNotNull removes entries that are not approved.
        return responseJson.optJSONArray(ENTRIES_KEY)?.toList()?.mapNotNull {
            deserializeChatMessage(it)
        } ?: emptyList()
    }

    private fun deserializeNextPage(detailsJson: JSONObject?): Double? {
        // A null cursor comes only from an absent next_page object; a next_page without since
        // gives NaN from optDouble.
        val nextPageJson = detailsJson?.optJSONObject(NEXT_PAGE_KEY) ?: return null
        return deserializeSince(nextPageJson)
    }

    private fun deserializeSince(nextPageJson: JSONObject): Double {
        return nextPageJson.optDouble(SINCE_KEY)
    }

    // Only approved messages are kept; others yield null
    private fun deserializeChatMessage(chatMessageJson: JSONObject): LivestreamChatMessage? {
        // A missing status throws here rather than skipping the entry.
        val status = chatMessageJson.getString(STATUS_KEY)
        if (status != STATUS_APPROVED) return null
        return LivestreamChatMessage(
            id = chatMessageJson.getString(ID_KEY),
            elapsedTime = chatMessageJson.getDouble(ELAPSED_TIME_KEY),
            insertedAt = chatMessageJson.getString(INSERTED_AT_KEY),
            username = chatMessageJson.getString(USERNAME_KEY),
            userType = chatMessageJson.getString(USER_TYPE_KEY),
            text = chatMessageJson.getString(TEXT_KEY),
            reply = deserializeReply(chatMessageJson.optJSONObject(REPLY_KEY))
        )
    }

    private fun deserializeReply(replyJson: JSONObject?): Reply? {
        // An absent reply object gives null, but a reply without message_id throws. The
        // constructor takes text before username.
        val messageId = replyJson?.getString(MESSAGE_KEY) ?: return null
        val username = replyJson.getString(USERNAME_KEY)
        val text = replyJson.getString(TEXT_KEY)
        return Reply(messageId, text, username)
    }
}
