/*
 * Fetches one page of private chat messages for a livestream replay over HTTP and wraps the
 * outcome in a result value. getMessages builds a GET request with fixed query parameters and runs
 * it through the injected client. It passes a successful body to the deserializer. Client errors
 * and parsing errors both come back as Failed, so parsing never throws to the caller.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay.data.messages

import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpRequest
import com.zendevia.network.http.RequestState
import org.json.JSONObject

internal class LivestreamReplayPrivateMessagesApi(
    private val httpClient: HttpClient,
) {
    suspend fun getMessages(
        livestreamId: String,
        since: Double = 0.0,
        guestId: String = ""
    ): LivestreamReplayPrivateMessagesApiResult {
        // All three parameters are always sent, even with defaults: since 0.0 goes out as "0.0"
        // and an empty guestId as an empty value.
        val queryParameters = mutableMapOf<String, String>()
        queryParameters[SINCE_KEY] = since.toString()
        queryParameters[GUEST_ID] = guestId
        queryParameters[PRIVATE_MESSAGE_FORMAT] = "non_mobile"

        val request = HttpRequest.Builder(buildEndpoint(livestreamId))
            .method(HttpRequest.Method.GET)
            .queryParameters(queryParameters)
            .build()

        return when (val state = httpClient.execute(request)) {
            is RequestState.Error -> {
                LivestreamReplayPrivateMessagesApiResult.Failed(state.e)
            }
            is RequestState.Success -> {
                // A body that is not a JSON object, or an entry without a required field, throws
                // here; it is caught and returned as Failed.
                try {
                    val messages = LivestreamReplayPrivateMessagesDeserializer.deserialize(JSONObject(state.value))
                    LivestreamReplayPrivateMessagesApiResult.Success(messages)
                } catch (e: Exception) {
                    LivestreamReplayPrivateMessagesApiResult.Failed(e)
                }
            }
        }
    }

    companion object {
        private const val SINCE_KEY = "since"
        private const val GUEST_ID = "guest_id"
        private const val PRIVATE_MESSAGE_FORMAT = "private_message_format"

        private fun buildEndpoint(livestreamId: String): String {
            // livestreamId is placed into the path exactly as given, with no encoding.
            return "/api/live_streams/$livestreamId/private_messages"
        }
    }
}
