/*
 * Sends each request over a new HttpURLConnection and maps the outcome to a RequestState. A 2xx
 * status yields the response text, and any other status yields an error carrying the status and
 * the error body. An IOException or IllegalStateException yields an error with its message. The
 * suspend variant only moves the blocking call onto the IO dispatcher.
 */
package com.zendevia.network.http.internal

import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpClientConfigProvider
import com.zendevia.network.http.HttpException
import com.zendevia.network.http.HttpRequest
import com.zendevia.network.http.RequestState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * [HttpClient] over the platform's HttpURLConnection.
 */
internal class HttpClientImpl(
    private val configProvider: HttpClientConfigProvider,
) : HttpClient {

    override suspend fun execute(httpRequest: HttpRequest): RequestState =
        withContext(Dispatchers.IO) { executeBlocking(httpRequest) }

    override fun executeBlocking(httpRequest: HttpRequest): RequestState {
        var connection: HttpURLConnection? = null
        return try {
            val url = httpRequest.getFinalUrl(configProvider.baseUrl)
            configProvider.logger.v("${httpRequest.method} $url")
            connection = (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = httpRequest.method.name
                useCaches = httpRequest.useCache
                httpRequest.headers.forEach { (key, value) -> setRequestProperty(key, value) }
                // Set after the custom headers, so it replaces any Content-Type they carried.
                if (httpRequest.bodyMediaType.isNotEmpty()) {
                    setRequestProperty("Content-Type", httpRequest.bodyMediaType)
                }
            }
            // A body is written for POST or when the request asks for output, and
            // String.toByteArray encodes it as UTF-8.
            if (httpRequest.method == HttpRequest.Method.POST || httpRequest.doOutput) {
                connection.doOutput = true
                connection.outputStream.use { it.write(httpRequest.body.toByteArray()) }
            }
            // Reading the status sends the request if writing the body has not already done so.
            val code = connection.responseCode
            if (code in 200..299) {
                RequestState.Success(connection.inputStream.bufferedReader().use { it.readText() })
            } else {
                // errorStream can be null when there is no error body, which becomes an empty
                // string.
                val body = connection.errorStream?.bufferedReader()?.use { it.readText() }.orEmpty()
                configProvider.logger.w("HTTP $code for $url", null)
                RequestState.Error(HttpException(code, body), code, body)
            }
        } catch (e: IOException) {
            configProvider.logger.e("Request failed: $httpRequest", e)
            RequestState.Error(e, message = e.message.orEmpty())
        } catch (e: IllegalStateException) {
            configProvider.logger.e("Invalid request: $httpRequest", e)
            RequestState.Error(e, message = e.message.orEmpty())
        } finally {
            // Runs on every path, including failures before the response, so the connection is
            // always disconnected.
            connection?.disconnect()
        }
    }
}
