/*
 * Adds an Authorization bearer header built from the stored visitor JWT to every outgoing request.
 */
package com.quavitro.conversation.sdk.model.graphql.interceptors

import com.quavitro.conversation.sdk.model.preferences.PreferencesManager

import okhttp3.Interceptor
import okhttp3.Response

class AddTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read from preferences on each call, so a token stored by a refresh is used
        // by the next request.
        val jwtToken = PreferencesManager.find(PreferencesManager.Preferences.visitorJwtToken, "")
        val request = chain.request()
            .newBuilder()
            .header("Authorization", "Bearer $jwtToken")
            .build()
        return chain.proceed(request)
    }

}
