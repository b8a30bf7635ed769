/*
 * Builds an OkHttp request from an HttpRequest, runs it synchronously and maps the response to a
 * RequestState. A successful status yields the body, and any other status yields an error carrying
 * the code and the body. An IOException, IllegalArgumentException or IllegalStateException becomes
 * an error with its message. The suspend variant just moves the call onto the IO dispatcher.
 */
package com.zendevia.network.http.internal

import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpClientConfigProvider
import com.zendevia.network.http.HttpException
import com.zendevia.network.http.HttpRequest
import com.zendevia.network.http.RequestState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * [HttpClient] over OkHttp. A request's end point is joined to the configured base URL; a request
 * without one uses its full URL.
 */
internal class OkHttpClientImpl(
    private val configProvider: HttpClientConfigProvider,
    private val client: OkHttpClient = OkHttpClient(),
) : HttpClient {

    override suspend fun execute(httpRequest: HttpRequest): RequestState =
        withContext(Dispatchers.IO) { executeBlocking(httpRequest) }

    override fun executeBlocking(httpRequest: HttpRequest): RequestState {
        val logger = configProvider.logger
        return try {
            val url = httpRequest.getFinalUrl(configProvider.baseUrl)
            // url() throws IllegalArgumentException for a malformed URL, which the catch below
            // turns into an error state.
            val builder = Request.Builder().url(url)
            // header() replaces any earlier value under the same name.
            httpRequest.headers.forEach { (key, value) -> builder.header(key, value) }
            // FORCE_NETWORK bypasses OkHttp's response cache for this call.
            if (!httpRequest.useCache) builder.cacheControl(CacheControl.FORCE_NETWORK)
            when (httpRequest.method) {
                HttpRequest.Method.GET -> builder.get()
                HttpRequest.Method.POST -> builder.post(
                    httpRequest.body.toRequestBody(
                        httpRequest.bodyMediaType.ifEmpty { DEFAULT_MEDIA_TYPE }.toMediaTypeOrNull()
                    )
                )
            }
            logger.v("${httpRequest.method} $url")
            // use closes the response. The body is read before the status check, so error states
            // carry it too.
            client.newCall(builder.build()).execute().use { response ->
                val body = response.body?.string().orEmpty()
                if (response.isSuccessful) {
                    RequestState.Success(body)
                } else {
                    logger.w("HTTP ${response.code} for $url", null)
                    RequestState.Error(HttpException(response.code, body), response.code, body)
                }
            }
        } catch (e: IOException) {
            logger.e("Request failed: $httpRequest", e)
            RequestState.Error(e, message = e.message.orEmpty())
        } catch (e: IllegalArgumentException) {
            logger.e("Invalid request: $httpRequest", e)
            RequestState.Error(e, message = e.message.orEmpty())
        } catch (e: IllegalStateException) {
            logger.e("Invalid request: $httpRequest", e)
            RequestState.Error(e, message = e.message.orEmpty())
        }
    }

    private companion object {
        const val DEFAULT_MEDIA_TYPE = "application/json; charset=utf-8"
    }
}
