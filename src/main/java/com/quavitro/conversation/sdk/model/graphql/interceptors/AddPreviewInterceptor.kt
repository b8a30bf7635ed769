/*
 * Sets the Accept header of every outgoing request to a list of six preview media types, then
 * passes the request down the OkHttp chain.
 */
package com.quavitro.conversation.sdk.model.graphql.interceptors

import okhttp3.Interceptor
import okhttp3.Response

internal class AddPreviewInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val value = listOf(
            "application/vnd.quavitro.mobile-sdk-preview+json", "application/vnd.quavitro.visitor-authenticate-preview+json",
            "application/vnd.quavitro.search-closed-conversations-preview+json", "application/vnd.quavitro.get-conversation-preview+json",
            "application/vnd.quavitro.visitor-profile-preview+json", "application/vnd.quavitro.unified-sdk-preview+json"
        ).joinToString()
        // joinToString separates the types with ", ", and header replaces any Accept value already
        // on the request rather than adding a second one.
        val request = chain.request()
            .newBuilder()
            .header("Accept", value)
            .build()

        return chain.proceed(request)
    }

}
