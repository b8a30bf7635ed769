/*
 * Posts a user's giveaway answers to the interactions endpoint and maps the HTTP outcome to an
 * interaction result. It first gets a refreshed token and stops early with a Failure if that token
 * is invalid. It then builds JSON headers from the token and a body holding the guest id, answers,
 * email and name, and sends an uncached POST. A success response yields Success with the id, a 422
 * error yields AlreadyAnswered, and any other error yields Failure carrying the error's cause.
 */
package com.zendevia.player.common.widget.triviagiveaway.data.service

import com.zendevia.authentication.Authenticator
import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpRequest
import com.zendevia.network.http.RequestState
import com.zendevia.player.common.widget.triviagiveaway.data.model.TriviaGiveawayInteractionResult
import com.zendevia.player.common.widget.triviagiveaway.domain.TriviaGiveawayEventsRepository

import org.json.JSONArray
import org.json.JSONObject

internal class TriviaGiveawayInteractionService(
    private val guestId: String,
    private val authenticator: Authenticator,
    private val httpClient: HttpClient
) {

    suspend fun submitInteraction(
        id: String,
        answers: List<TriviaGiveawayEventsRepository.SendAnswer>,
        email: String,
        name: String?
    ): TriviaGiveawayInteractionResult {
        val token = authenticator.getRefreshedToken()
        if (!token.isValid()) return TriviaGiveawayInteractionResult.Failure(Throwable("invalid Token"))
        // The JSON content type is passed to the token's buildHeaders, and its result is sent as
        // the request headers.
        val headers: Map<String, String> = token.buildHeaders(
            mapOf(KEY_CONTENT_TYPE to VALUE_CONTENT_TYPE_JSON)
        )

        // Each answer becomes an object holding option_set_id and answer, kept in the order given.
        val answersJSONArray = JSONArray()
        answers.forEach {
            val answerJSONObject = JSONObject()
            answerJSONObject.put(KEY_OPTION_SET_ID, it.optionSetId)
            answerJSONObject.put(KEY_ANSWER, it.answer)
            answersJSONArray.put(answerJSONObject)
        }
        val payloadJSONObject = JSONObject()
        payloadJSONObject.put("guest_id", guestId)
        payloadJSONObject.put(KEY_ANSWERS, answersJSONArray)
        payloadJSONObject.put(KEY_EMAIL, email)
        // With a null name, JSONObject.put removes the key, so the body has no name field.
        payloadJSONObject.put(KEY_NAME, name)

        val request = HttpRequest.Builder(endPoint = buildEndpoint(id))
            .headers(headers)
            .body(payloadJSONObject.toString())
            .useCache(false)
            .method(HttpRequest.Method.POST)
            .build()
        val response = httpClient.execute(request)
        if (response is RequestState.Success) return TriviaGiveawayInteractionResult.Success(id)
        if (response is RequestState.Error) {
            return if (response.code == HTTP_ERROR_CODE_UNPROCESSABLE_ENTITY) {
                TriviaGiveawayInteractionResult.AlreadyAnswered
            } else {
                TriviaGiveawayInteractionResult.Failure(response.e)
            }
        }
        // Reached only if the response is neither Success nor Error.
        throw NoWhenBranchMatchedException()
    }

    companion object {
        // The server rejects a repeated submission with this code
        private const val HTTP_ERROR_CODE_UNPROCESSABLE_ENTITY = 422

        private const val VALUE_CONTENT_TYPE_JSON = "application/json"

        private const val KEY_CONTENT_TYPE = "Content-Type"
        private const val KEY_OPTION_SET_ID = "option_set_id"
        private const val KEY_ANSWERS = "answers"
        private const val KEY_ANSWER = "answer"
        private const val KEY_EMAIL = "email"
        private const val KEY_NAME = "name"

        /**
         * For id "42" this gives /api/interactions/42/submit_response.
         */
        private fun buildEndpoint(id: String): String = "/api/interactions/$id/submit_response"
    }
}
