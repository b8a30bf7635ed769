/*
 * Fetches a livestream's detail JSON over HTTP and turns the outcome into a
 * LivestreamDetailsApiResult. getDetails builds a GET request for the path from buildEndpoint and
 * runs it through httpClient.execute. A transport error becomes Failed. A successful body is
 * parsed with Gson into a LivestreamDetailsRemoteModel and wrapped in Success, and a malformed
 * body also becomes Failed.
 */
package com.zendevia.player.pager.livestreamplayer.internal.details.data.remote

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpRequest
import com.zendevia.network.http.RequestState
import com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.model.LivestreamDetailsRemoteModel

/** Api for loading detailed info for a livestream. */
internal class LivestreamDetailsApi(
    private val httpClient: HttpClient,
    private val gson: Gson,
) {

    /**
     * Query to get details info for a livestream.
     * @param livestreamId is id of the livestream to load info for.
     */
    suspend fun getDetails(livestreamId: String): LivestreamDetailsApiResult {
        val endpoint = buildEndpoint(livestreamId)
        val request = HttpRequest
            .Builder(endpoint)
            .method(HttpRequest.Method.GET)
            .build()
        return when (val requestState = httpClient.execute(request)) {
            is RequestState.Error -> LivestreamDetailsApiResult.Failed(requestState.e)
            is RequestState.Success -> {
                // Only JsonSyntaxException is caught, so any other exception thrown while parsing
                // reaches the caller of getDetails instead of becoming Failed.
                try {
                    val model = gson.fromJson(
                        requestState.value,
                        LivestreamDetailsRemoteModel::class.java
                    )
                    LivestreamDetailsApiResult.Success(model)
                } catch (e: JsonSyntaxException) {
                    LivestreamDetailsApiResult.Failed(e)
                }
            }
        }
    }

    companion object {
        private fun buildEndpoint(livestreamId: String): String {
            // The id is interpolated unchanged into a relative path, so id 42 gives
            // /api/live_streams/42/detail.
            return "/api/live_streams/$livestreamId/detail"
        }
    }
}
