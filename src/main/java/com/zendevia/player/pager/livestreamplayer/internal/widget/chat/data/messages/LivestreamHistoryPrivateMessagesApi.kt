package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.data.messages

import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpRequest
import com.zendevia.network.http.RequestState
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessages
import org.json.JSONObject

/**
 * Api class for retrieving chat messages during live stream view.
 */
internal class LivestreamHistoryPrivateMessagesApi(
    private val httpClient: HttpClient
) {
    /**
     * Retrieves a list of chat messages from private threads.
     *
     * @param livestreamId The ID of livestream to watch for messages.
     * @param until The timestamp for the chat messages.
     * @param guestId The ID of guest user.
     *
     *  @return object with a list of chat messages and the next page bounds, or the failure.
     */
    suspend fun getMessages(
        livestreamId: String,
        until: Double = 0.0,
        guestId: String = ""
    ): LivestreamHistoryPrivateMessagesApiResult {
        // Unlike the public history call, guest_id and private_message_format are always sent,
        // guest_id even when it is left at its default.
        val parameters = mutableMapOf<String, String>()
        parameters[UNTIL_KEY] = until.toString()
        parameters[GUEST_ID] = guestId
        // Fixed format value sent on every request; callers cannot change it.
        parameters[PRIVATE_MESSAGE_FORMAT] = "non_mobile"
        val request =
            HttpRequest.Builder(buildEndpoint(livestreamId))
                .method(HttpRequest.Method.GET)
                .queryParameters(parameters)
                .build()
        // Same rule as the public call: only transport failures become Failed, and JSON parse
        // errors propagate to the caller.
        return when (val state = httpClient.execute(request)) {
            is RequestState.Error -> {
                LivestreamHistoryPrivateMessagesApiResult.Failed(state.e)
            }

            is RequestState.Success -> {
                val json = JSONObject(state.value)
                val messages = LivestreamHistoryPrivateMessagesDeserializer.deserialize(json)
                LivestreamHistoryPrivateMessagesApiResult.Success(messages)
            }
        }
    }

    private companion object {

        private const val UNTIL_KEY = "until"
        private const val GUEST_ID = "guest_id"
        private const val PRIVATE_MESSAGE_FORMAT = "private_message_format"

        /**
         * Differs from the public endpoint only in the private_messages segment.
         */
        private fun buildEndpoint(livestreamId: String): String {
            return "/api/live_streams/$livestreamId/private_messages"
        }
    }
}
