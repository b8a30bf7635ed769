/*
 * Checks that FireworkSdk.init starts the SDK only once. Before init, enterPip reports
 * SdkIsNotInitialized, and a config builder given an empty client id throws. The first init calls
 * onSuccess once, places the client and user ids in the authenticator config that GlobalDiScope
 * provides, and makes the scope's HTTP client reach the local server. A second init with another
 * client id reports AlreadyInitializedError and leaves client-1 in place.
 */
package com.zendevia.sdk

import android.app.Application
import com.zendevia.authentication.AuthenticatorConfigProvider
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.error.player.PipEnterError
import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpRequest
import com.zendevia.videofeed.pointSdkAt
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FireworkSdkTest {

    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun initStartsTheSdkOnceWithAClientId() {
        val app = RuntimeEnvironment.getApplication()
        // Runs before init; the "/feed" request below is expected at this server.
        pointSdkAt(server)

        // Before init, what needs the SDK is refused.
        val pipErrors = mutableListOf<PipEnterError>()
        FireworkSdk.enterPip(onError = { pipErrors += it })
        assertEquals(listOf(PipEnterError.SdkIsNotInitialized), pipErrors)

        // An empty client id is rejected when the config is built, before init is reached.
        assertThrows(IllegalArgumentException::class.java) {
            TorbeDexConfig.Builder(app).clientId("").build()
        }

        val errors = mutableListOf<FireworkInitError>()
        var started = 0
        FireworkSdk.init(
            TorbeDexConfig.Builder(app).clientId("client-1").userId("user-1").build(),
            onSuccess = { started++ },
            onError = { errors += it },
        )
        assertEquals(1, started)
        assertTrue(errors.isEmpty())
        // Looked up under an empty name with no parameters, the same key the later lookups use.
        val auth = GlobalDiScope.provide(createKey("", AuthenticatorConfigProvider::class.java), ParametersHolder())
        assertEquals("client-1", auth.clientId)
        assertEquals("user-1", auth.userId)
        // The SDK's API client talks to the server the meta-data names.
        server.enqueue(MockResponse().setBody("{}"))
        // executeBlocking returns only after the exchange; takeRequest then yields null after five
        // seconds if nothing arrived, and the assertion fails on a null path.
        GlobalDiScope.provide(createKey("", HttpClient::class.java), ParametersHolder())
            .executeBlocking(HttpRequest.Builder("/feed").build())
        assertEquals("/feed", server.takeRequest(5, TimeUnit.SECONDS)?.path)

        FireworkSdk.init(
            TorbeDexConfig.Builder(app).clientId("client-2").build(),
            onSuccess = { started++ },
            onError = { errors += it },
        )
        // onSuccess is not called again, so the count stays at 1.
        assertEquals(1, started)
        assertEquals(listOf<FireworkInitError>(FireworkInitError.AlreadyInitializedError), errors)
        assertEquals("client-1", GlobalDiScope.provide(createKey("", AuthenticatorConfigProvider::class.java), ParametersHolder()).clientId)
    }
}
