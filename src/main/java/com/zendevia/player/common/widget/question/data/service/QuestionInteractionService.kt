/*
 * Submits a guest's answer to a question over HTTP and maps the response to a
 * QuestionInteractionResult. It refreshes the auth token, builds JSON headers and a body with
 * guest id, value and optional email, then POSTs to the question's submit endpoint with caching
 * off. A 422 error becomes AlreadyAnswered and any other error becomes Failed.
 */
package com.zendevia.player.common.widget.question.data.service

import com.zendevia.authentication.Authenticator
import com.zendevia.authentication.Token
import com.zendevia.common.Interaction
import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpRequest
import com.zendevia.network.http.RequestState
import com.zendevia.player.common.widget.question.data.model.QuestionInteractionResult
import org.json.JSONObject

internal class QuestionInteractionService(
    private val guestId: String,
    private val authenticator: Authenticator,
    private val httpClient: HttpClient
) {
    suspend fun submitInteraction(
        question: Interaction.Question,
        value: String,
        email: String?
    ): QuestionInteractionResult {
        val token: Token = authenticator.getRefreshedToken()
        // An invalid token ends the call before any request is built, so nothing is sent to the
        // server.
        if (!token.isValid()) {
            return QuestionInteractionResult.Failed(Throwable("invalid Token"))
        }

        val headers = token.buildHeaders(
            mapOf(KEY_CONTENT_TYPE to VALUE_CONTENT_TYPE_JSON)
        )

        val body = JSONObject().apply {
            put("guest_id", guestId)
            put(KEY_VALUE, value)
            // When email is null the key is left out of the body entirely rather than sent as
            // null.
            email?.let { put(KEY_EMAIL, it) }
        }
        // Example: a question with id abc posts to /api/interactions/abc/submit_response, and with
        // caching off every submission reaches the server.
        val request = HttpRequest.Builder(buildEndpoint(question.id))
            .headers(headers)
            .body(body.toString())
            .useCache(false)
            .method(HttpRequest.Method.POST)
            .build()
        return when (val httpResponse = httpClient.execute(request)) {
            is RequestState.Success -> QuestionInteractionResult.Success(question)
            is RequestState.Error -> {
                // 422 means the question was already answered
                if (httpResponse.code == HTTP_ERROR_CODE_UNPROCESSABLE_ENTITY) {
                    QuestionInteractionResult.AlreadyAnswered
                } else {
                    // Any other error code passes the response's throwable through as the failure
                    // cause.
                    QuestionInteractionResult.Failed(httpResponse.e)
                }
            }
        }
    }

    companion object {

        private fun buildEndpoint(id: String): String = "/api/interactions/$id/submit_response"
        private const val HTTP_ERROR_CODE_UNPROCESSABLE_ENTITY = 422

        private const val KEY_CONTENT_TYPE = "Content-Type"
        private const val VALUE_CONTENT_TYPE_JSON = "application/json"

        private const val KEY_VALUE = "value"
        private const val KEY_EMAIL = "email"
    }
}
