/*
 * Runs the authenticator against a local server with a clock the test controls, so a token can be
 * expired without waiting. The first request uses the client credentials grant. Later calls reuse
 * the stored token while it is valid. Once the clock passes the token's lifetime, a refresh grant
 * is sent with the refresh token from the first response. A second test maps a 401 and a 503 to
 * their failure outcomes and expects an invalid token when no server answers.
 */
package com.zendevia.authentication

import com.zendevia.authentication.internal.AuthenticatorImpl
import com.zendevia.network.http.HttpClientConfigProvider
import com.zendevia.network.http.HttpClientFactory
import com.zendevia.network.http.HttpClientLogger
import com.zendevia.storage.KeyValueStorageFactory
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthenticatorTest {

    private val server = MockWebServer().apply { start() }
    /**
     * The authenticator reads the time in milliseconds from this variable, so advancing it ages
     * the token.
     */
    private var now = System.currentTimeMillis()

    private val authenticator = AuthenticatorImpl(
        configProvider = object : AuthenticatorConfigProvider {
            override val clientId = "client-1"
            override val deviceId = "device-1"
            override val userId: String? = null
            override val sessionId = "session-1"
        },
        httpClient = HttpClientFactory.createOkHttp(object : HttpClientConfigProvider {
            // Trimmed so that paths joined onto the base do not get a double slash.
            override val baseUrl = server.url("").toString().trimEnd('/')
            override val logger = object : HttpClientLogger {
                override fun i(message: String) = Unit
                override fun w(message: String, throwable: Throwable?) = Unit
                override fun e(message: String, throwable: Throwable?) = Unit
                override fun v(message: String) = Unit
            }
        }),
        keyValueStorage = KeyValueStorageFactory.create(RuntimeEnvironment.getApplication()),
        userAgent = { "agent/1" },
        locale = { "en-US" },
        clock = { now },
    )

    @After
    fun tearDown() = server.shutdown()

    /**
     * The access token lives 3600 s and the refresh token lives 86400 s.
     */
    private fun tokenResponse(access: String, refresh: String) = MockResponse().setBody(
        """{"access_token":"$access","refresh_token":"$refresh","token_expires_in":3600,"refresh_token_expires_in":86400}"""
    )

    @Test
    fun tokenIsObtainedKeptAndRefreshedWhenExpired() = runBlocking {
        server.enqueue(tokenResponse("a1", "r1"))
        // With no token stored yet, this call requests one, and the server's first response
        // becomes the token.
        val token = authenticator.getRefreshedToken()
        assertTrue(token.isValid())
        assertEquals("Bearer a1", token.buildHeaders()["Authorization"])
        val first = JSONObject(server.takeRequest().body.readUtf8())
        assertEquals("client_credentials", first.getString("grant_type"))
        assertEquals("client-1", first.getString("client_id"))

        // still valid: no request
        assertEquals(token, authenticator.getRefreshedToken())
        // The server still counts one request: the valid token was returned from memory.
        assertEquals(1, server.requestCount)

        // Two hours is 7,200,000 ms, past the access token's 3,600,000 ms but inside the refresh
        // token's 86,400,000 ms, so a refresh grant is expected.
        now += 2 * 3600 * 1000L
        server.enqueue(tokenResponse("a2", "r2"))
        assertEquals("Bearer a2", authenticator.getRefreshedToken().authToken)
        val refresh = JSONObject(server.takeRequest().body.readUtf8())
        assertEquals("refresh_token", refresh.getString("grant_type"))
        assertEquals("r1", refresh.getString("refresh_token"))
    }

    @Test
    fun refusedCredentialsGiveAnInvalidToken() = runBlocking {
        // A 401 is reported as invalid credentials, and a 503 as a server error.
        server.enqueue(MockResponse().setResponseCode(401).setBody("invalid client"))
        assertTrue(authenticator.authenticate() is TokenOutcome.Failure.InvalidCredentials)
        server.enqueue(MockResponse().setResponseCode(503))
        assertTrue(authenticator.authenticate() is TokenOutcome.Failure.ServerError)
        // With the server gone, getRefreshedToken is expected to return an invalid token rather
        // than throw.
        server.shutdown()
        assertFalse(authenticator.getRefreshedToken().isValid())
    }
}
