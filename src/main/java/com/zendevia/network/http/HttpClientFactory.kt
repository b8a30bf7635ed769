/*
 * Creates HttpClient instances from a config provider, and the method called picks which of two
 * implementations is returned.
 */
package com.zendevia.network.http

import com.zendevia.network.http.internal.HttpClientImpl
import com.zendevia.network.http.internal.OkHttpClientImpl

object HttpClientFactory {

    fun create(
        configProvider: HttpClientConfigProvider
    ): HttpClient {
        return HttpClientImpl(configProvider)
    }

    fun createOkHttp(
        configProvider: HttpClientConfigProvider
    ): HttpClient {
        // Takes the same config provider as create, and only the implementation class differs.
        return OkHttpClientImpl(configProvider)
    }
}
