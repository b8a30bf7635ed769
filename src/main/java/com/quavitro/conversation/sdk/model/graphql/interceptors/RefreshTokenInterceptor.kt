/*
 * Sends each request, and when the GraphQL response lists an error whose extensions code is 1000,
 * refreshes the visitor JWT and retries once with it. The refresh blocks the OkHttp thread on the
 * suspend API call and stores the new token in preferences. If no new token results, the caller
 * gets the original body back.
 */
package com.quavitro.conversation.sdk.model.graphql.interceptors

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.model.preferences.PreferencesManager
import com.quavitro.conversation.sdk.utils.logger.Logger

import org.json.JSONException
import org.json.JSONObject

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

internal class RefreshTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())

        // peekBody reads a copy, so the response stays readable; bodies that are not JSON objects
        // with an errors array throw JSONException and pass through unchanged.
        val responseString = response.peekBody(Long.MAX_VALUE).string()

        try {
            val errors = JSONObject(responseString).getJSONArray("errors")
            // check if one of the errors has the extension code 1000
            val myExtension = (0 until errors.length()).firstOrNull { index ->
                val error = errors.getJSONObject(index)
                error.has("extensions") &&
                    error.getJSONObject("extensions").has("code") &&
                    error.getJSONObject("extensions").getInt("code") == 1000
            }
            if (myExtension != null) {
                // The body is copied before close so it can be reattached when refreshing gives no
                // retry.
                val originalBody = response.peekBody(Long.MAX_VALUE)
                response.close()
                response = refreshTokenAndRetry(chain)
                    ?: response.newBuilder().body(originalBody).build()
            }
        } catch (e: JSONException) {
            // do nothing
        }
        return response
    }

    private fun refreshTokenAndRetry(chain: Interceptor.Chain): Response? {
        Logger.log(Logger.Level.VERBOSE, "Token expired, refreshing")
        val oldToken = PreferencesManager.find(PreferencesManager.Preferences.visitorJwtToken, "")
        val refreshedJwt = runBlocking {
            QuaviTroSDK.graphQLApi.refreshVisitorToken()
        }
        refreshedJwt?.let { PreferencesManager.put(PreferencesManager.Preferences.visitorJwtToken, it.rawString) }
        val newToken = PreferencesManager.find(PreferencesManager.Preferences.visitorJwtToken, "")
        // Retrying only with a non-blank token that differs from the old one keeps a failed or
        // null refresh from resending the same rejected token.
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
