/*
 * Checks that a remote log entry and a QoS report each reach the local server under the pixel base
 * URL carrying the bearer token that the authenticator got from /oauth/token, and that only token
 * requests arrive when the token is refused or tracking is NONE. The dispatcher reads tokenGranted
 * and the filter reads trackingLevel on every call, so a test steers both by setting these fields
 * between sends. The appender and the QoS reporter share one filter, authenticator, client and
 * pixel URL, so the second send reuses the first one's token. Requests are read in arrival order
 * through next().
 */
package com.zendevia.remotelogger

import com.zendevia.authentication.AuthenticatorConfigProvider
import com.zendevia.authentication.internal.AuthenticatorImpl
import com.zendevia.common.productinfo.PackageProductInfoProvider
import com.zendevia.logger.LogLevel
import com.zendevia.logger.LogTarget
import com.zendevia.logger.Logger
import com.zendevia.network.http.HttpClientConfigProvider
import com.zendevia.network.http.HttpClientFactory
import com.zendevia.network.http.HttpClientLogger
import com.zendevia.remotelogger.qos.QosLivestreamStatus
import com.zendevia.remotelogger.qos.VideoStartupTime
import com.zendevia.storage.KeyValueStorageFactory
import com.zendevia.tracking.TrackingLevel
import com.zendevia.tracking.filter.TrackingLevelFilter
import com.zendevia.utility.EnvironmentInfoProviderFactory
import com.zendevia.utility.TimeHelperFactory
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The remote logger and the QoS reporter against a local API (token end point) and pixel server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteLoggerTest {

    /**
     * Read on every dispatch: while false, /oauth/token answers 401 and no access token is
     * granted.
     */
    private var tokenGranted = true
    /**
     * Read by the filter lambda at each check, so a change applies to every later log or report.
     */
    private var trackingLevel = TrackingLevel.ALL

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                // This branch must stay above the 401 one for the same path: when tokenGranted is
                // false its guard fails and the next branch answers. Every other path, the pixel
                // posts included, gets 204.
                request.path == "/oauth/token" && tokenGranted -> MockResponse().setBody(
                    """{"access_token":"a1","refresh_token":"r1","token_expires_in":3600,"refresh_token_expires_in":86400}"""
                )
                request.path == "/oauth/token" -> MockResponse().setResponseCode(401)
                else -> MockResponse().setResponseCode(204)
            }
        }
        start()
    }

    private val context = RuntimeEnvironment.getApplication()
    private val httpClient = HttpClientFactory.createOkHttp(object : HttpClientConfigProvider {
        // server.url("") ends in a slash; trimming it leaves only the scheme, host and port.
        override val baseUrl = server.url("").toString().trimEnd('/')
        // Discards every message the HTTP client logs.
        override val logger = object : HttpClientLogger {
            override fun i(message: String) = Unit
            override fun w(message: String, throwable: Throwable?) = Unit
            override fun e(message: String, throwable: Throwable?) = Unit
            override fun v(message: String) = Unit
        }
    })
    private val authenticator = AuthenticatorImpl(
        configProvider = object : AuthenticatorConfigProvider {
            override val clientId = "client-1"
            override val deviceId = "device-1"
            override val userId: String? = null
            override val sessionId = "session-1"
        },
        httpClient = httpClient,
        keyValueStorage = KeyValueStorageFactory.create(context),
        userAgent = { "agent/1" },
        locale = { "en-US" },
    )
    /**
     * Ends in "/pixel/"; the assertions expect the posts at "/pixel/logs" and "/pixel/qos".
     */
    private val pixelBaseUrl = server.url("/pixel/").toString()
    private val filter = TrackingLevelFilter { trackingLevel }

    private val appender = RemoteLoggerFactory.createRemoteLogAppender(
        filter, pixelBaseUrl, authenticator, httpClient, "client-1", "device-1",
        EnvironmentInfoProviderFactory.create(context), PackageProductInfoProvider(context), "session-1",
        TimeHelperFactory.create(),
    )
    private val qosReporter = QosReporterFactory.create(
        filter, pixelBaseUrl, authenticator, httpClient, "client-1", "device-1",
        EnvironmentInfoProviderFactory.create(context), PackageProductInfoProvider(context), "session-1",
        TimeHelperFactory.create(),
    )

    /**
     * The liveStreamId "ls-1" is expected back under the posted body's "data" object.
     */
    private val startup = VideoStartupTime(
        startupSeconds = 2, elapsedTimeInMillis = 2_000, isActive = true,
        liveStreamStatus = QosLivestreamStatus.ACTIVE, liveStreamId = "ls-1", provider = "ivs",
        liveStreamSdkVersion = "1.0",
    )

    @After
    fun tearDown() = server.shutdown()

    /**
     * Waits up to three seconds and returns null when nothing came, which the negative checks rely
     * on; each such check costs the full wait.
     */
    private fun next(): RecordedRequest? = server.takeRequest(3, TimeUnit.SECONDS)

    @Test
    fun remoteLogsAndQosReportsArePostedWithTheToken() {
        // With the appender registered, a Logger.log aimed at LogTarget.REMOTE is expected to
        // reach the server.
        Logger.registerAppender(appender)
        Logger.log(LogLevel.ERROR, "Player", LogTarget.REMOTE, IllegalStateException("bad state")) { "playback failed" }

        // The token fetch arrives first, and the log post follows it.
        assertEquals("/oauth/token", next()!!.path)
        val log = next()!!
        assertEquals("/pixel/logs", log.path)
        assertEquals("Bearer a1", log.getHeader("Authorization"))
        val logBody = JSONObject(log.body.readUtf8())
        assertEquals("playback failed", logBody.getString("message"))
        assertEquals("error", logBody.getString("severity"))
        assertEquals("client-1", logBody.getString("client_id"))
        assertEquals(context.packageName, logBody.getString("app_id"))

        // No second /oauth/token request is expected: the next request is the QoS post, sent with
        // the same token "a1".
        qosReporter.report(startup)
        val qos = next()!!
        assertEquals("/pixel/qos", qos.path)
        assertEquals("Bearer a1", qos.getHeader("Authorization"))
        val qosBody = JSONObject(qos.body.readUtf8())
        assertEquals("livestream:player_startup_time", qosBody.getString("event"))
        assertEquals("ls-1", qosBody.getJSONObject("data").getString("liveStreamId"))
    }

    @Test
    fun nothingIsPostedWithoutATokenOrWhenTrackingIsOff() {
        // With the token refused, each send makes its own /oauth/token request (two in all) and no
        // pixel post follows.
        tokenGranted = false
        appender.appendLog(LogLevel.ERROR, "Player", "playback failed", null)
        assertEquals("/oauth/token", next()!!.path)
        qosReporter.report(startup)
        assertEquals("/oauth/token", next()!!.path)
        assertNull(next())

        tokenGranted = true
        // The token would now be granted, but with tracking at NONE neither send produces any
        // request, not even a token fetch.
        trackingLevel = TrackingLevel.NONE
        appender.appendLog(LogLevel.ERROR, "Player", "playback failed", null)
        qosReporter.report(startup)
        assertNull(next())
    }
}
