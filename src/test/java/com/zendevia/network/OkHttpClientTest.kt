/*
 * Checks the HTTP client layer against a MockWebServer that is started afresh for each test. The
 * request builder's method, headers, query parameters and body must reach the server under the
 * configured base URL. A 401 reply and a stopped server must both come back as RequestState.Error
 * rather than as exceptions. Both the suspending execute and executeBlocking are covered, using
 * clients from both createOkHttp and create.
 */
package com.zendevia.network

import com.zendevia.network.http.HttpClientConfigProvider
import com.zendevia.network.http.HttpClientFactory
import com.zendevia.network.http.HttpClientLogger
import com.zendevia.network.http.HttpException
import com.zendevia.network.http.HttpRequest
import com.zendevia.network.http.RequestState
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class OkHttpClientTest {

    private val server = MockWebServer()

    /**
     * lateinit because baseUrl needs the port the server gets when it starts in setUp.
     */
    private lateinit var config: HttpClientConfigProvider

    @Before
    fun setUp() {
        server.start()
        config = object : HttpClientConfigProvider {
            // The base URL carries the path /api, and request paths are appended after it.
            override val baseUrl = server.url("/api").toString()
            override val logger = object : HttpClientLogger {
                override fun i(message: String) = Unit
                override fun w(message: String, throwable: Throwable?) = Unit
                override fun e(message: String, throwable: Throwable?) = Unit
                override fun v(message: String) = Unit
            }
        }
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun postsToTheBaseUrlWithHeadersAndParameters() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"ok":true}"""))
        val request = HttpRequest.Builder("/polls/1/answer")
            .method(HttpRequest.Method.POST)
            .headers(mapOf("Authorization" to "token"))
            .queryParameters(mapOf("q" to "a b"))
            .body("""{"answer":2}""")
            .build()

        val state = HttpClientFactory.createOkHttp(config).execute(request)

        // A success carries the raw response body as a string.
        assertEquals(RequestState.Success("""{"ok":true}"""), state)
        val recorded = server.takeRequest()
        assertEquals("POST", recorded.method)
        // The space in q is encoded as + in the query string.
        assertEquals("/api/polls/1/answer?q=a+b", recorded.path)
        assertEquals("token", recorded.getHeader("Authorization"))
        assertEquals("""{"answer":2}""", recorded.body.readUtf8())
    }

    @Test
    fun serverErrorsAndUnreachableServersBecomeErrors() {
        server.enqueue(MockResponse().setResponseCode(401).setBody("denied"))
        val client = HttpClientFactory.create(config)
        val denied = client.executeBlocking(HttpRequest.Builder("/x").build()) as RequestState.Error
        assertEquals(401, denied.code)
        // The 401 keeps its status code and wraps an HttpException.
        assertTrue(denied.e is HttpException)

        server.shutdown()
        // With the server stopped, the connection fails, and that too comes back as an Error.
        val down = HttpClientFactory.createOkHttp(config).executeBlocking(HttpRequest.Builder("/x").build())
        assertTrue(down is RequestState.Error)
    }
}
