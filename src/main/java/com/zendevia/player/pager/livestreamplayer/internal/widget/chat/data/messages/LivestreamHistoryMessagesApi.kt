package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.data.messages

import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpRequest
import com.zendevia.network.http.RequestState
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessages
import org.json.JSONObject

/**
 * API class for retrieving chat messages during live stream view.
 */
internal class LivestreamHistoryMessagesApi(
    private val httpClient: HttpClient
) {

    /**
     * Retrieves a list of chat messages.
     *
     * @param livestreamId The ID of livestream to watch for messages.
     * @param until The timestamp for the chat messages.
     *
     *  @return object with a list of chat messages and the next page bounds, or the failure.
     */
    suspend fun getMessages(
        livestreamId: String,
        until: Double = 0.0
    ): LivestreamHistoryMessagesApiResult {
        // Only the until bound is sent. The default 0.0 goes out as "0.0", and Double.toString
        // switches to exponent form from 1e7 up, e.g. 1.7E9.
        val parameters = mutableMapOf<String, String>()
        parameters[UNTIL_KEY] = until.toString()
        val request =
            HttpRequest.Builder(buildEndpoint(livestreamId))
                .method(HttpRequest.Method.GET)
                .queryParameters(parameters)
                .build()
        // Only transport failures become Failed. A body that is not a JSON object, or a
        // JSONException from the deserializer, propagates to the caller.
        return when (val state = httpClient.execute(request)) {
            is RequestState.Error -> {
                LivestreamHistoryMessagesApiResult.Failed(state.e)
            }

            is RequestState.Success -> {
                val json = JSONObject(state.value)
                val messages = LivestreamHistoryMessagesDeserializer.deserialize(json)
                LivestreamHistoryMessagesApiResult.Success(messages)
            }
        }
    }

    private companion object {
        const val UNTIL_KEY = "until"

        private fun buildEndpoint(livestreamId: String): String {
            return "/api/live_streams/$livestreamId/messages"
        }
    }
}
