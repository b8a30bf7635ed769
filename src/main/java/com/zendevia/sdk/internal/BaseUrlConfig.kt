package com.zendevia.sdk.internal

import com.zendevia.logger.DefaultLogWriter
import com.zendevia.logger.LogTarget
import com.zendevia.network.http.HttpClientConfigProvider
import com.zendevia.network.http.HttpClientLogger

/**
 * The SDK's HTTP client settings: the API base URL, and a logger writing to the SDK's log.
 */
internal class BaseUrlConfig(override val baseUrl: String) : HttpClientConfigProvider {

    override val logger: HttpClientLogger = object : HttpClientLogger, DefaultLogWriter {
        override val tag: String = "HttpClient"

        override fun i(message: String) = i(message, LogTarget.INTERNAL, null)

        override fun w(message: String, throwable: Throwable?) = w(message, LogTarget.INTERNAL, throwable)

        override fun e(message: String, throwable: Throwable?) = e(message, LogTarget.INTERNAL, throwable)

        override fun v(message: String) = v(message, LogTarget.INTERNAL, null)
    }
}
