// Stand-in for the published marketing SDK's REST client: sends a JSON request over
// HttpURLConnection and gives a ResponseSuccess (2xx) or ResponseFailure; responses pass the
// copy's AuthorizationFailureInterceptor when JWT authorization is on.
package com.moengage.core.internal.rest

import android.net.Uri
import com.moengage.core.internal.authorization.AuthenticationHandler
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.interceptor.AuthorizationFailureInterceptor
import com.moengage.core.internal.rest.interceptor.InterceptorChainHandler
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.JsonObject

public class Request internal constructor(
    public val uri: Uri,
    public val requestType: String,
    public val headers: Map<String, String>,
    public val jsonBody: JsonObject?,
    public val connectionTimeOut: Int,
)

public class RequestBuilder(private val uri: Uri, private val requestType: String, private val sdkInstance: SdkInstance) {
    public var jsonBody: JsonObject? = null
    public val headers: MutableMap<String, String> = LinkedHashMap()

    public fun build(): Request = Request(uri, requestType, LinkedHashMap(headers), jsonBody, 10_000)
}

/** A request and, once executed, its response, as interceptors see them. */
internal class InterceptorRequest(public val request: Request, public val response: NetworkResponse? = null)

internal class InterceptorResponse(public val request: InterceptorRequest)

internal class RestClient(private val request: Request, private val sdkInstance: SdkInstance) {

    public fun executeRequest(): NetworkResponse {
        val response = execute()
        if (!sdkInstance.initConfig.networkRequestConfig.networkAuthorizationConfig.isUserVerificationEnabled) {
            return response
        }
        val chain = InterceptorChainHandler(InterceptorRequest(request, response), sdkInstance)
        val result = AuthorizationFailureInterceptor(AuthenticationHandler.getInstance(sdkInstance)).intercept(chain)
        return result.request.response ?: response
    }

    private fun execute(): NetworkResponse {
        sdkInstance.logger.log { "Core_RestClient execute() : ${request.requestType} ${request.uri}" }
        val connection = URL(request.uri.toString()).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = request.requestType
            connection.connectTimeout = request.connectionTimeOut
            connection.readTimeout = request.connectionTimeOut
            connection.setRequestProperty("Content-Type", "application/json")
            request.headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            request.jsonBody?.let { body ->
                connection.doOutput = true
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val code = connection.responseCode
            val headers: Map<String?, List<String>> = connection.headerFields
            return if (code in 200..299) {
                ResponseSuccess(connection.inputStream.bufferedReader().use { it.readText() }, headers)
            } else {
                val error = connection.errorStream?.bufferedReader()?.use { it.readText() } ?: ""
                ResponseFailure(code, error, headers, null)
            }
        } finally {
            connection.disconnect()
        }
    }
}
