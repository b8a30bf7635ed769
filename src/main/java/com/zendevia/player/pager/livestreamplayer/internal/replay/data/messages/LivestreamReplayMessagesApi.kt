/*
 * Fetches one page of chat messages for a livestream with a GET request that carries the since
 * cursor as a query parameter. A transport error becomes Failed with the client's error, and a
 * successful body is parsed by the deserializer into Success.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay.data.messages

import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpRequest
import com.zendevia.network.http.RequestState

import org.json.JSONObject

internal class LivestreamReplayMessagesApi(private val httpClient: HttpClient) {

    suspend fun getMessages(
        livestreamId: String,
        since: Double = 0.0
    ): LivestreamReplayMessagesApiResult {
        val endpoint = buildEndpoint(livestreamId)
        val requestBuilder = HttpRequest.Builder(endpoint)
            .method(HttpRequest.Method.GET)
        addQueryParams(requestBuilder, since)
        val httpRequest = requestBuilder.build()
        // A malformed body, which throws from JSONObject or the deserializer, also becomes Failed.
        return when (val response = httpClient.execute(httpRequest)) {
            is RequestState.Error -> {
                LivestreamReplayMessagesApiResult.Failed(response.e)
            }
            is RequestState.Success -> {
                try {
                    val json = JSONObject(response.value)
                    val messages = LivestreamReplayMessagesDeserializer.deserialize(json)
                    LivestreamReplayMessagesApiResult.Success(messages)
                } catch (e: Exception) {
                    LivestreamReplayMessagesApiResult.Failed(e)
                }
            }
        }
    }

    private fun addQueryParams(requestBuilder: HttpRequest.Builder, since: Double) {
        // The cursor is sent as Kotlin's Double text, so 0.0 becomes "0.0" and 12.5 becomes
        // "12.5".
        val params = mapOf<String, String>(SINCE_KEY to since.toString())
        requestBuilder.queryParameters(params)
    }

    companion object {
        private const val SINCE_KEY = "since"

        private fun buildEndpoint(livestreamId: String): String {
            // The id is placed into the path exactly as given.
            return "/api/live_streams/$livestreamId/messages"
        }
    }
}
