/*
 * Fetches the replay actions of a livestream with a GET request that carries a since query value,
 * then parses the response body into LivestreamReplayActions. A transport error and any exception
 * thrown during parsing both come back as Failed. Callers therefore check the result type instead
 * of catching exceptions.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions

import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpRequest
import com.zendevia.network.http.RequestState
import org.json.JSONObject

internal class LivestreamReplayActionsApi(private val httpClient: HttpClient) {

    suspend fun getActions(livestreamId: String, since: Double = 0.0): LivestreamReplayActionsApiResult {
        val queryParameters = mutableMapOf<String, String>()
        // Sent as Double.toString, so the default 0.0 goes out as "0.0".
        queryParameters[SINCE_KEY] = since.toString()

        val httpRequest = HttpRequest.Builder(
            endPoint = buildEndpoint(livestreamId)
        )
            .method(HttpRequest.Method.GET)
            .queryParameters(queryParameters)
            .build()

        // Error passes the client's throwable through unchanged; only Success is parsed.
        return when (val result = httpClient.execute(httpRequest)) {
            is RequestState.Error -> return LivestreamReplayActionsApiResult.Failed(result.e)
            is RequestState.Success -> {
                // A malformed body or a missing required field throws JSONException here. It is
                // caught and returned as Failed.
                val replayActions = try {
                    val replayActionsJsonObject = JSONObject(result.value)
                    LivestreamReplayActionsDeserializer.deserialize(replayActionsJsonObject)
                } catch (e: Exception) {
                    return LivestreamReplayActionsApiResult.Failed(e)
                }
                return LivestreamReplayActionsApiResult.Success(replayActions)
            }
        }
    }

    companion object {
        private const val SINCE_KEY = "since"

        /**
         * For the id "abc" this yields "/api/live_streams/abc/actions".
         */
        private fun buildEndpoint(livestreamId: String) = "/api/live_streams/$livestreamId/actions"
    }
}
