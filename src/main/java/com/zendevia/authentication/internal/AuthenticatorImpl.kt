/*
 * getRefreshedToken runs authenticate, which, holding one mutex, reads the token JSON kept under
 * TOKEN_KEY and takes one of three paths: reuse it while the access token lasts, send a
 * refresh_token grant while the refresh token lasts, or send a client_credentials grant. Each
 * grant goes through request, which posts a JSON body, stores the parsed response and builds the
 * Token, while failure maps error states to TokenOutcome failures. The stored entry is the only
 * state shared between calls, and the clock parameter supplies the current time.
 */
package com.zendevia.authentication.internal

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.zendevia.authentication.Authenticator
import com.zendevia.authentication.AuthenticatorConfigProvider
import com.zendevia.authentication.Token
import com.zendevia.authentication.TokenOutcome
import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpException
import com.zendevia.network.http.HttpRequest
import com.zendevia.network.http.RequestState
import com.zendevia.storage.KeyValueStorage
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import java.io.IOException

/**
 * Obtains OAuth tokens from the API's token end point for the configured client and device,
 * keeps them in [keyValueStorage], and refreshes the access token with the refresh token once it
 * has expired. One request at a time.
 */
internal class AuthenticatorImpl(
    private val configProvider: AuthenticatorConfigProvider,
    private val httpClient: HttpClient,
    private val keyValueStorage: KeyValueStorage,
    private val userAgent: () -> String,
    private val locale: () -> String,
    private val clock: () -> Long = System::currentTimeMillis,
) : Authenticator {

    private val gson = Gson()
    /**
     * Serialises authenticate: a second caller waits, then finds the token the first one stored,
     * while it lasts, instead of sending its own request.
     */
    private val mutex = Mutex()

    /**
     * Every failure kind collapses to Token.getInvalidToken(); authenticate keeps the reason.
     */
    override suspend fun getRefreshedToken(): Token =
        when (val outcome = authenticate()) {
            is TokenOutcome.Success -> outcome.token
            is TokenOutcome.Failure -> Token.getInvalidToken()
        }

    suspend fun authenticate(): TokenOutcome = mutex.withLock {
        val stored = storedToken()
        val now = clock()
        when {
            // Stamps are compared with clock() as they are, so both must use one unit; a stamp
            // equal to now counts as expired.
            stored != null && stored.getAccessTokenExpireTimeStamp() > now -> TokenOutcome.Success(toToken(stored))
            // Only a refresh answered 400, 401 or 403 clears the stored token, so the next call
            // falls back to client_credentials; network and server failures keep it.
            stored != null && stored.getRefreshTokenExpireTimeStamp() > now -> request(
                mapOf(GRANT_TYPE to "refresh_token", "refresh_token" to stored.refreshToken)
            ).also { if (it is TokenOutcome.Failure.InvalidCredentials) clear() }
            else -> request(mapOf(GRANT_TYPE to "client_credentials"))
        }
    }

    private suspend fun request(grant: Map<String, String>): TokenOutcome {
        // Example body for a refresh: client_id, device_id, user_id only when non-null, then
        // grant_type and refresh_token.
        val body = JSONObject().apply {
            put("client_id", configProvider.clientId)
            put("device_id", configProvider.deviceId)
            configProvider.userId?.let { put("user_id", it) }
            grant.forEach { (key, value) -> put(key, value) }
        }
        val request = HttpRequest.Builder(TOKEN_END_POINT)
            .method(HttpRequest.Method.POST)
            .headers(mapOf("User-Agent" to userAgent(), "session_id" to configProvider.sessionId))
            .bodyMediaType(JSON)
            .body(body.toString())
            .build()
        return when (val state = httpClient.execute(request)) {
            is RequestState.Success -> try {
                // Gson returns null for an empty body, which is reported as Unknown and not
                // stored.
                val result = gson.fromJson(state.value, TokenResult::class.java)
                    ?: return TokenOutcome.Failure.Unknown("Empty token response")
                // Stored with absolute expiry times, so they pass through unchanged when read back.
                keyValueStorage.setValue(TOKEN_KEY, result.toJson())
                TokenOutcome.Success(toToken(gson.fromJson(result.toJson(), TokenResult::class.java)))
            } catch (e: JsonParseException) {
                // A response Gson cannot parse becomes Unknown with Gson's message.
                TokenOutcome.Failure.Unknown(e.message.orEmpty())
            }
            is RequestState.Error -> failure(state)
        }
    }

    /**
     * Order matters: an IOException is NetworkError whatever its code, and only HttpException
     * codes are classified; 403 gives InvalidCredentials, 502 ServerError and 302 Unknown.
     */
    private fun failure(state: RequestState.Error): TokenOutcome.Failure {
        val message = state.message.ifEmpty { state.e.message.orEmpty() }
        return when {
            state.e is IOException -> TokenOutcome.Failure.NetworkError(message)
            state.e !is HttpException -> TokenOutcome.Failure.Unknown(message)
            state.code == 404 -> TokenOutcome.Failure.InvalidOauthAppId(message)
            state.code == 400 || state.code == 401 || state.code == 403 -> TokenOutcome.Failure.InvalidCredentials(message)
            state.code >= 500 -> TokenOutcome.Failure.ServerError(message)
            else -> TokenOutcome.Failure.Unknown(message)
        }
    }

    /**
     * A missing entry reads as "" and unparsable JSON as null; both make authenticate send a
     * client_credentials grant.
     */
    private fun storedToken(): TokenResult? {
        val json = keyValueStorage.getString(TOKEN_KEY, "")
        if (json.isEmpty()) return null
        return try {
            gson.fromJson(json, TokenResult::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }

    private fun clear() = keyValueStorage.clearValue(TOKEN_KEY)

    /**
     * Prefixes the access token with "Bearer "; user agent and locale are taken at each call.
     */
    private fun toToken(result: TokenResult) = Token(
        authToken = "Bearer ${result.accessToken}",
        userAgent = userAgent(),
        sessionId = configProvider.sessionId,
        locale = locale(),
    )

    private companion object {
        const val TOKEN_END_POINT = "/oauth/token"
        const val TOKEN_KEY = "fw_oauth_token"
        const val GRANT_TYPE = "grant_type"
        const val JSON = "application/json; charset=utf-8"
    }
}
