/*
 * Appends an SDK version header to every outgoing request; addHeader keeps any existing header of
 * the same name instead of replacing it.
 */
package com.quavitro.conversation.sdk.model.graphql.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class AddVersionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
            .newBuilder()
            .addHeader("X-QUAVITRO-MOBILE-SDK-VERSION", "2.1.0-beta6")
            .build()

        return chain.proceed(request)
    }
}
