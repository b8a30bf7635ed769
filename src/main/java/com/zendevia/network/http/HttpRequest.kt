package com.zendevia.network.http

import java.net.URLEncoder

class HttpRequest {

    var endPoint: String = ""
        private set
    var headers = hashMapOf<String, String>()
        private set
    var parameters = hashMapOf<String, String>()
        private set
    var useCache = false
        private set
    var body = ""
        private set
    var method = Method.GET
        private set

    /**
     * The full URL of the request. Only used when [endPoint] is empty.
     * */
    var fullUrl = ""
        private set

    var bodyMediaType = ""
        private set

    var doOutput: Boolean = false
        private set

    fun getFinalUrl(baseUrl: String): String {
        return if (endPoint.isEmpty()) {
            if (fullUrl.isNotEmpty()) {
                addParams(fullUrl)
            } else {
                throw IllegalStateException("The full url and the end point are both empty")
            }
        } else {
            val fullUrl = baseUrl + endPoint
            addParams(fullUrl)
        }
    }

    private fun addParams(baseURL: String): String {
        var urlWithParams = baseURL
        val stringParams = getQueryParametersString()
        if (stringParams.isNotEmpty()) {
            // The "?" is added only when there is at least one parameter.
            urlWithParams = "$urlWithParams?$stringParams"
        }
        return urlWithParams
    }

    private fun getQueryParametersString(): String {
        if (parameters.isEmpty()) {
            return ""
        }
        // Only values are URL-encoded, with spaces becoming "+"; keys are used as given. Pair
        // order follows HashMap iteration, not insertion order.
        return parameters.map { (key, value) ->
            "$key=${URLEncoder.encode(value, UTF_8)}"
        }.joinToString("&")
    }

    override fun toString(): String {
        // fullUrl and doOutput are not included here.
        return "HttpRequest(endPoint='$endPoint', headers=$headers, parameters=$parameters, useCache=$useCache, body='$body', method=$method, bodyMediaType='$bodyMediaType')"
    }

    /**
     * Builder class for constructing [HttpRequest] using the builder pattern.
     */
    class Builder(private val endPoint: String) {
        private var headers: HashMap<String, String> = hashMapOf()
        private var parameters: HashMap<String, String> = hashMapOf()
        private var useCache = false
        private var body = ""
        private var method = Method.GET
        private var fullUrl = ""
        private var bodyMediaType = ""
        private var doOutput = false

        /**
         * Set the headers for the request.
         * @param headers [Map] of headers to be set.
         * @return [Builder] instance.
         */
        fun headers(headers: Map<String, String>): Builder {
            // Repeated calls merge into the existing map, and a later value replaces an earlier
            // one for the same key.
            this.headers.putAll(headers)
            return this
        }

        /**
         * Set query parameters for the request.
         * @param queryParameters [Map] of query parameters to be set.
         * @return [Builder] instance.
         */
        fun queryParameters(queryParameters: Map<String, String>): Builder {
            // Repeated calls merge, and a later value for the same key wins.
            this.parameters.putAll(queryParameters)
            return this
        }

        /**
         * Set whether to use cache or not.
         * @param useCache Boolean value indicating whether to use cache or not.
         * @return [Builder] instance.
         */
        fun useCache(useCache: Boolean): Builder {
            this.useCache = useCache
            return this
        }

        /**
         * Set the body for the request.
         * @param body String value representing the request body.
         * @return [Builder] instance.
         */
        fun body(body: String): Builder {
            this.body = body
            return this
        }

        /**
         * Set the HTTP method for the request.
         * @param method HTTP method ("GET" or "POST").
         * @return [Builder] instance.
         */
        fun method(method: Method): Builder {
            this.method = method
            return this
        }

        /**
         * Set the full URL for the request.
         * @param fullUrl String value representing the full URL.
         * @return [Builder] instance.
         */
        fun fullUrl(fullUrl: String): Builder {
            this.fullUrl = fullUrl
            return this
        }

        /**
         * Set the body media type for the request.
         * @param bodyMediaType String value representing the body media type.
         * @return [Builder] instance.
         */
        fun bodyMediaType(bodyMediaType: String): Builder {
            this.bodyMediaType = bodyMediaType
            return this
        }

        /**
         * Set whether the request should include an output.
         * @param doOutput Boolean value indicating whether the request should include an output.
         * @return [Builder] instance.
         */
        fun doOutput(doOutput: Boolean): Builder {
            this.doOutput = doOutput
            return this
        }

        /**
         * Build the [HttpRequest] instance.
         * @return [HttpRequest] instance.
         */
        fun build(): HttpRequest {
            val request = HttpRequest()
            request.endPoint = endPoint
            request.body = body
            // The builder's own maps are handed over, not copied, so adding headers or parameters
            // to this builder afterwards also changes requests it already built.
            request.headers = headers
            request.parameters = parameters
            request.useCache = useCache
            request.method = method
            request.fullUrl = fullUrl
            request.bodyMediaType = bodyMediaType
            request.doOutput = doOutput
            return request
        }
    }

    enum class Method {
        GET,
        POST
    }

    companion object {
        private const val UTF_8 = "UTF-8"
    }
}
