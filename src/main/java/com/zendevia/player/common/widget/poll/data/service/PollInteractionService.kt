/*
 * Fetches a poll's tally and submits a guest's answer over HTTP, returning updated copies of the
 * given poll. Both public calls first get a refreshed token, return Failed without any request
 * when it is invalid, then send an uncached JSON request and map the RequestState to a result
 * type. Successful responses from both go through deserializeTally, which reads the "tally" object
 * and rebuilds option counts and the total.
 */
package com.zendevia.player.common.widget.poll.data.service

import com.zendevia.authentication.Authenticator
import com.zendevia.common.Interaction
import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpRequest
import com.zendevia.network.http.RequestState
import com.zendevia.player.common.widget.poll.data.model.PollSubmitResult
import com.zendevia.player.common.widget.poll.data.model.PollTallyFetchResult
import org.json.JSONObject

/**
 * Provides access to the backend Poll requests
 */
internal class PollInteractionService(
    private val guestId: String,
    private val authenticator: Authenticator,
    private val httpClient: HttpClient
) {

    suspend fun fetchTally(poll: Interaction.Poll): PollTallyFetchResult {
        val token = authenticator.getRefreshedToken()
        // An invalid token ends the call here, so no network request is made.
        if (!token.isValid()) {
            return PollTallyFetchResult.Failed(Throwable("invalid Token"))
        }
        val headers = token.buildHeaders(mapOf(KEY_CONTENT_TYPE to VALUE_CONTENT_TYPE_JSON))

        return httpClient.execute(
            HttpRequest.Builder(endPoint = buildFetchEndpoint(poll.id))
                .headers(headers)
                .useCache(false)
                .method(HttpRequest.Method.GET)
                .build()
        ).let {
            when (it) {
                is RequestState.Success -> {
                    // JSONObject throws on a body that is not valid JSON, and that exception
                    // leaves this function rather than becoming Failed.
                    PollTallyFetchResult.Success(
                        pollTally = deserializeTally(JSONObject(it.value), poll)
                    )
                }
                is RequestState.Error -> {
                    PollTallyFetchResult.Failed(it.e)
                }
            }
        }
    }

    suspend fun submitInteraction(poll: Interaction.Poll, value: String): PollSubmitResult {
        val token = authenticator.getRefreshedToken()
        if (!token.isValid()) {
            return PollSubmitResult.Failed(Throwable("invalid Token"))
        }
        val headers = token.buildHeaders(mapOf(KEY_CONTENT_TYPE to VALUE_CONTENT_TYPE_JSON))

        return httpClient.execute(
            HttpRequest.Builder(endPoint = buildSubmitEndpoint(poll.id))
                .headers(headers)
                .body(
                    JSONObject().apply {
                        // The body pairs the guest id with the chosen value, so the backend can
                        // tell which guest answered.
                        put("guest_id", guestId)
                        put(KEY_VALUE, value)
                    }.toString()
                )
                .useCache(false)
                .method(HttpRequest.Method.POST)
                .build()
        ).let {
            when (it) {
                is RequestState.Success -> {
                    PollSubmitResult.Success(
                        pollTally = deserializeTally(JSONObject(it.value), poll)
                    )
                }
                is RequestState.Error -> {
                    // A 422 response is read as this guest having already answered; every other
                    // error code becomes Failed with its throwable.
                    if (it.code == HTTP_ERROR_CODE_UNPROCESSABLE_ENTITY) {
                        PollSubmitResult.AlreadyAnswered
                    } else {
                        PollSubmitResult.Failed(it.e)
                    }
                }
            }
        }
    }

    private fun buildFetchEndpoint(pollId: String): String {
        return "/api/interactions/$pollId/tally"
    }

    private fun buildSubmitEndpoint(pollId: String): String {
        return "/api/interactions/$pollId/submit_response"
    }

    /**
     * getJSONObject is strict, so a response without a "tally" object throws instead of yielding
     * an empty tally.
     */
    private fun deserializeTally(json: JSONObject, poll: Interaction.Poll): Interaction.Poll {
        val counts = json.getJSONObject(KEY_TALLY)

        return poll.copy(
            options = deserializeOptionsTally(counts, poll),
            total = deserializeTotal(counts)
        )
    }

    /**
     * A missing or non-numeric total falls back to 0.
     */
    private fun deserializeTotal(json: JSONObject) = json.optInt("total", 0)

    private fun deserializeOptionsTally(
        json: JSONObject,
        poll: Interaction.Poll
    ): List<Interaction.Poll.PollOption> {

        // Each option's count is looked up with the option's text as key, e.g. tally
        // {"Yes":3,"total":3} with options Yes and No gives 3 and 0; keys matching no option are
        // ignored.
        return poll.options.map {
            it.copy(
                tally = json.optInt(it.text, 0)
            )
        }
    }

    companion object {
        /**
         * HTTP status 422 (Unprocessable Entity), checked only on submit errors.
         */
        private const val HTTP_ERROR_CODE_UNPROCESSABLE_ENTITY = 422

        private const val KEY_VALUE = "value"
        private const val KEY_TALLY = "tally"
        private const val KEY_CONTENT_TYPE = "Content-Type"
        private const val VALUE_CONTENT_TYPE_JSON = "application/json"
    }
}
