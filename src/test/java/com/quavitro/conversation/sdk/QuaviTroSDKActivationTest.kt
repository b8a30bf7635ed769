package com.quavitro.conversation.sdk

import android.app.Application
import android.os.Looper
import android.util.Base64
import org.robolectric.RuntimeEnvironment
import com.quavitro.conversation.sdk.model.auth.AuthenticationOption
import com.quavitro.conversation.sdk.model.gdpr.GDPROption
import com.quavitro.conversation.sdk.model.preferences.PreferencesManager
import java.net.ServerSocket
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * QuaviTroSDK.initiate and activate: the visitor token is asked from the chat's GraphQL server (on
 * this machine), stored, and the SDK becomes ACTIVATED.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuaviTroSDKActivationTest {

    private val graphql = MockWebServer()
    private val graylog = MockWebServer()

    @Before
    fun setUp() {
        graphql.start()
        graylog.start()
        System.setProperty("quavitro.graphql.url", graphql.url("/graphql").toString())
        System.setProperty("quavitro.graylog.url", graylog.url("/gelf").toString())
        // No XMPP server listens on this port: the conversation's connection fails, activation stays.
        System.setProperty("quavitro.xmpp.host", "127.0.0.1")
        System.setProperty("quavitro.xmpp.port", ServerSocket(0).use { it.localPort }.toString())
    }

    @After
    fun tearDown() {
        graphql.shutdown()
        graylog.shutdown()
    }

    @Test
    fun initiateThenActivateObtainsTheVisitorTokenForTheUserId() {
        val payload = Base64.encodeToString(
            """{"jid":"visitor-1@127.0.0.1","vuid":"vuid-1"}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
        val jwt = "e30.$payload.sig"
        graphql.enqueue(MockResponse().setBody(
            """{"data":{"visitorAuthenticateFromCustomerUserId":{"__typename":"VisitorSession",
               "visitorSessionToken":{"__typename":"Token","accessToken":"$jwt"}}}}"""
        ))

        QuaviTroSDK.initiate(RuntimeEnvironment.getApplication())
        assertEquals(QuaviTroSDK.ActivationStatus.INITIALIZED, QuaviTroSDK.activationStatus)

        var failure: Throwable? = null
        var succeeded = false
        QuaviTroSDK.activate(1234, AuthenticationOption.Simple("user-42"), GDPROption.Disabled(),
            object : QuaviTroSDK.Callback {
                override fun onSuccess() { succeeded = true }
                override fun onFailure(throwable: Throwable) { failure = throwable }
            })
        val deadline = System.currentTimeMillis() + 10_000
        while (!succeeded && failure == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertNull(failure)
        assertEquals(QuaviTroSDK.ActivationStatus.ACTIVATED, QuaviTroSDK.activationStatus)
        val body = JSONObject(graphql.takeRequest().body.readUtf8())
        assertEquals("authenticateVisitorFromCustomerUserId", body.getString("operationName"))
        assertEquals("user-42", body.getJSONObject("variables").getString("userId"))
        assertEquals(1234, body.getJSONObject("variables").getInt("projectId"))
        assertEquals(jwt, PreferencesManager.find(PreferencesManager.Preferences.visitorJwtToken, ""))
        assertEquals("vuid-1", PreferencesManager.find(PreferencesManager.Preferences.visitorVuid, ""))
    }
}
