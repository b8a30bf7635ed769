package com.zendevia.remotelogger.internal

import com.zendevia.authentication.Authenticator
import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpRequest
import com.zendevia.network.http.RequestState

/**
 * Posts a JSON body to the pixel service with the SDK's token. Without a valid token nothing is
 * sent, and the result is null.
 */
internal suspend fun postWithToken(
    authenticator: Authenticator,
    httpClient: HttpClient,
    url: String,
    body: String,
): RequestState? {
    val token = authenticator.getRefreshedToken()
    if (!token.isValid()) return null
    val request = HttpRequest.Builder("")
        .fullUrl(url)
        .method(HttpRequest.Method.POST)
        .headers(token.buildHeaders())
        .bodyMediaType("application/json; charset=utf-8")
        .body(body)
        .build()
    return httpClient.execute(request)
}
