/*
 * Drives the access-code gate view through a refused code, an accepted code and a second gate in
 * the same activity, with a local MockWebServer answering the access endpoint. The test replaces
 * the global DI modules so that the gate's HTTP client points at that server. The activity's scope
 * supplies the feed element and embed ids that the gate resolves. A list records each value the
 * unlock callback receives. `waitUntil` pumps the main looper while each network call completes,
 * so the results posted back to the UI get delivered before the assertions run.
 */
package com.zendevia.player.common.widget.gateway

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.activity.ComponentActivity
import com.zendevia.common.di.EMBED_INSTANCE_ID_QUALIFIER
import com.zendevia.common.di.FEED_ELEMENT_ID_QUALIFIER
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope
import com.zendevia.di.module.singleProvide
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpClientConfigProvider
import com.zendevia.network.http.HttpClientFactory
import com.zendevia.network.http.HttpClientLogger
import com.zendevia.player.common.R
import com.zendevia.player.common.pip.pipFeatureModule
import com.zendevia.player.common.widget.gateway.presentation.GatewayView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A player's host screen: its scope names the livestream behind the gate and the embed instance. */
class GatedPlayerActivity : ComponentActivity(), ScopeComponent {
    /**
     * The scope is built when the activity is constructed and bound to GlobalDiScope at once. The
     * "live-1" provided here has to match the path the server accepts; any other id would get a
     * 404 and never unlock.
     */
    override val scope = scope {
        module {
            singleProvide(FEED_ELEMENT_ID_QUALIFIER) { "live-1" }
            singleProvide(EMBED_INSTANCE_ID_QUALIFIER) { "embed-1" }
        }
    }.also { GlobalDiScope.bind(it) }
}

/**
 * The access-code gate of a livestream against a local server that accepts code 1234 for
 * "live-1": a refused code shows the error and keeps the gate, the accepted one opens it, and a
 * gate shown again for that id opens at once without asking the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GatewayViewTest {

    /**
     * Any request that is not a POST to /api/videos/live-1/access gets a 404. A matching request
     * is judged only by its access_code query parameter: access_code=1234 gets 200 with "{}", and
     * access_code=0000 gets 400.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                return when {
                    request.method != "POST" || url.encodedPath != "/api/videos/live-1/access" -> MockResponse().setResponseCode(404)
                    url.queryParameter("access_code") == "1234" -> MockResponse().setBody("{}")
                    else -> MockResponse().setResponseCode(400)
                }
            }
        }
        // The server is started while the field is initialised, so `server.url` is usable by the
        // time `httpClient()` builds its base URL.
        start()
    }

    /**
     * The server is shut down after each test so its port and threads don't outlive the test.
     */
    @After
    fun tearDown() = server.shutdown()

    private fun httpClient(): HttpClient = HttpClientFactory.createOkHttp(object : HttpClientConfigProvider {
        override val baseUrl = server.url("").toString().trimEnd('/')
        // All four log levels are discarded.
        override val logger = object : HttpClientLogger {
            override fun i(message: String) = Unit
            override fun w(message: String, throwable: Throwable?) = Unit
            override fun e(message: String, throwable: Throwable?) = Unit
            override fun v(message: String) = Unit
        }
    })

    /**
     * Polls `condition` every 10 ms, running the main looper's pending tasks on each round. It
     * throws IllegalStateException "timed out" once 5 s pass without the condition holding.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun refusedCodeKeepsTheGateAcceptedCodeOpensItAndTheUnlockIsKept() {
        // The modules are cleared first so that no registration from an earlier test lingers. They
        // are registered before the activity is built because its scope binds to GlobalDiScope as
        // the activity is constructed.
        GlobalDiScope.modules.clear()
        GlobalDiScope.modules(
            module {
                singleProvide<Context> { RuntimeEnvironment.getApplication() }
                singleProvide { httpClient() }
            },
            pipFeatureModule,
            gatewayFeatureModule,
        )
        val activity = Robolectric.buildActivity(GatedPlayerActivity::class.java).setup().get()
        // The theme is set before the gate is constructed, so its inflation uses it.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val attrs = Robolectric.buildAttributeSet().build()
        val gate = GatewayView(activity, attrs)
        activity.setContentView(gate)
        val unlocks = mutableListOf<Boolean>()
        gate.init { unlocks += it }
        // Runs the work posted by `init` so that the container's visibility reflects the state
        // after initialisation.
        shadowOf(Looper.getMainLooper()).idle()
        val code = gate.findViewById<EditText>(R.id.etAccessCode)
        val container = gate.findViewById<View>(R.id.gatewayContainer)
        assertEquals(View.VISIBLE, container.visibility)

        code.setText("0000")
        gate.findViewById<Button>(R.id.btnEnter).performClick()
        waitUntil { code.error != null }
        assertEquals("Wrong access code", code.error.toString())
        assertEquals(View.VISIBLE, container.visibility)
        // The first recorded request is the refused one, and it carries the typed code unchanged.
        assertEquals("0000", server.takeRequest().requestUrl!!.queryParameter("access_code"))

        // The surrounding spaces are stripped before sending: the second request carries "1234",
        // and the callback fires exactly once, with false.
        code.setText(" 1234 ")
        gate.findViewById<Button>(R.id.btnEnter).performClick()
        waitUntil { unlocks.isNotEmpty() }
        assertEquals(listOf(false), unlocks)
        assertEquals(View.GONE, container.visibility)
        assertEquals("1234", server.takeRequest().requestUrl!!.queryParameter("access_code"))

        // A fresh gate in the same activity and scope gets true as its first callback value. The
        // request count stays at 2, so no request was made: the unlock for this id is kept.
        val again = GatewayView(activity, attrs)
        activity.setContentView(again)
        val laterUnlocks = mutableListOf<Boolean>()
        again.init { laterUnlocks += it }
        waitUntil { laterUnlocks.isNotEmpty() }
        assertEquals(true, laterUnlocks.first())
        assertEquals(2, server.requestCount)
        // The error on the first gate's field is gone after the accepted code.
        assertTrue(code.error == null)
    }
}
