package com.quavitro.conversation.sdk.model.graphql.interceptors

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.model.preferences.PreferencesManager
import com.quavitro.conversation.sdk.utils.logger.Logger

import fl.b_2
import fl.c_2

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

internal class RefreshTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The first attempt always runs. Its body is only peeked, so the returned response can
        // still be read by the caller.
        var response = chain.proceed(chain.request())

        val responseString = response.peekBody(Long.MAX_VALUE).string()

        try {
            val errors = c_2(responseString).h("errors")
            // check if one of the errors has the extension code 1000
            val myExtension = (0 until errors.l()).firstOrNull { index ->
                val error = errors.i(index)
                error.m("extensions") &&
                    error.i("extensions").m("code") &&
                    error.i("extensions").b("code") == 1000
            }
            // Only a matching error triggers a refresh. If no new token results, the original
            // response is returned.
            if (myExtension != null) {
                refreshTokenAndRetry(chain)?.let {
                    response = it
                }
            }
        } catch (e: b_2) {
            // do nothing
        }
        return response
    }

    private fun refreshTokenAndRetry(chain: Interceptor.Chain): Response? {
        Logger.log(Logger.Level.VERBOSE, "Token expired, refreshing")
        val oldToken = PreferencesManager.find(PreferencesManager.Preferences.visitorJwtToken, "")
        // Blocks the calling thread until the refresh call finishes.
        val refreshedJwt = runBlocking {
            QuaviTroSDK.graphQLApi.refreshVisitorToken()
        }
        refreshedJwt?.let { PreferencesManager.put(PreferencesManager.Preferences.visitorJwtToken, it.rawString) }
        val newToken = PreferencesManager.find(PreferencesManager.Preferences.visitorJwtToken, "")
        // Retries only with a non-blank token that differs from the one used before, so a failed
        // or unchanged refresh never resends the request.
        return if (newToken.isNotBlank() && newToken != oldToken) {
            Logger.log(Logger.Level.VERBOSE, "Retrying with refreshed token")
            val newRequest = chain
                .request()
                .newBuilder()
                .header("Authorization", "Bearer $newToken")
                .build()
            chain.proceed(newRequest)
        } else null
    }
}
