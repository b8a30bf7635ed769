/*
 * Sends a password for one id to the server's access endpoint and turns the HTTP outcome into a
 * small sealed result. A success becomes Success, while codes 401 and 400 become Unauthorized and
 * InvalidPassword. Any other error becomes UnknownError, which carries the throwable.
 * GatewayRepositoryImpl maps this data-layer result to its domain result.
 */
package com.zendevia.player.common.widget.gateway.data

import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpRequest
import com.zendevia.network.http.RequestState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GatewayRemoteService(private val httpClient: HttpClient) {

    suspend fun validatePassword(id: String, password: String): GatewayUnlockResult {
        // The blocking HTTP call runs on the IO dispatcher, so callers may suspend here from the
        // main thread.
        return withContext(Dispatchers.IO) {
            // The password goes out as a query parameter under the access_code key, not in a
            // request body.
            val queryParams = mapOf(KEY_ACCESS_CODE to password)
            val request = HttpRequest.Builder(buildEndpoint(id))
                .method(HttpRequest.Method.POST)
                .queryParameters(queryParams)
                .useCache(false)
                .build()
            val response = httpClient.execute(request)
            when (response) {
                is RequestState.Success -> {
                    GatewayUnlockResult.Success
                }

                is RequestState.Error -> {
                    // Only 400 and 401 get their own results, so another code such as 500 or 403
                    // falls through to UnknownError.
                    when (response.code) {
                        HTTP_CODE_401 -> {
                            GatewayUnlockResult.Error.Unauthorized
                        }

                        HTTP_CODE_400 -> {
                            GatewayUnlockResult.Error.InvalidPassword
                        }

                        else -> {
                            GatewayUnlockResult.Error.UnknownError(response.e)
                        }
                    }
                }
            }
        }
    }

    private fun buildEndpoint(id: String): String {
        // The id is placed unchanged in the path, so id "42" gives "/api/videos/42/access".
        return "/api/videos/$id/access"
    }

    private companion object {
        const val HTTP_CODE_400 = 400
        const val HTTP_CODE_401 = 401
        const val KEY_ACCESS_CODE = "access_code"
    }

    sealed interface GatewayUnlockResult {
        object Success : GatewayUnlockResult
        sealed interface Error : GatewayUnlockResult {
            object Unauthorized : Error
            object InvalidPassword : Error
            data class UnknownError(val e: Throwable) : Error
        }
    }
}
