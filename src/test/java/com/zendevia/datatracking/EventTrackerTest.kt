/*
 * Sends tracking events through the tracker to one local server, which serves as both the API base
 * and the pixel base, and checks the requests it receives. A purchase is expected at the pixel trk
 * path as a JSON body. The body holds the event name, the common fields at the top level and a
 * user_data object. A started video is expected as a POST to the views path under the video's id.
 */
package com.zendevia.datatracking

import com.zendevia.datatracking.internal.tracker.EventTrackerImpl
import com.zendevia.network.http.HttpClientConfigProvider
import com.zendevia.network.http.HttpClientFactory
import com.zendevia.network.http.HttpClientLogger
import com.zendevia.player.common.Playable
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class EventTrackerTest {

    private val server = MockWebServer().apply { start() }

    /**
     * Both base URLs point at the same server, so only the request path shows which service an
     * event went to.
     */
    private val tracker = EventTrackerImpl(
        httpClient = HttpClientFactory.createOkHttp(object : HttpClientConfigProvider {
            override val baseUrl = server.url("").toString().trimEnd('/')
            override val logger = object : HttpClientLogger {
                override fun i(message: String) = Unit
                override fun w(message: String, throwable: Throwable?) = Unit
                override fun e(message: String, throwable: Throwable?) = Unit
                override fun v(message: String) = Unit
            }
        }),
        pixelBaseUrl = server.url("/pixel/").toString(),
        commonFields = { mapOf("client_id" to "client-1") },
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aPurchaseIsPostedToThePixelServiceWithItsUserData() = runBlocking {
        // An empty 200 response answers the single request each test sends.
        server.enqueue(MockResponse())
        // additionalInfo sets currency to EUR against the USD currencyCode; subtotal is null and
        // shippingPrice is set.
        val purchase = TrackingEvent.TrackPurchaseEvent(
            orderId = "o-1", value = 12.5, currencyCode = "USD", countryCode = "US",
            additionalInfo = mapOf("currency" to "EUR"), products = null, shippingPrice = 2.0, subtotal = null,
        )
        tracker.send(purchase, autoplay = false)

        val request = server.takeRequest()
        assertEquals("/pixel/trk", request.path)
        val body = JSONObject(request.body.readUtf8())
        assertEquals("user:purchase", body.getString("event"))
        assertEquals("client-1", body.getString("client_id"))
        val userData = body.getJSONObject("user_data")
        assertEquals("o-1", userData.getString("order_id"))
        // additional info is applied last
        assertEquals("EUR", userData.getString("currency"))
        // A null subtotal is left out of user_data instead of being sent as null.
        assertEquals(false, userData.has("subtotal"))
    }

    @Test
    fun aStartedVideoCountsAViewOnTheApi() = runBlocking {
        server.enqueue(MockResponse())
        val playable = Playable(
            id = "v-1", duration = 10.0, variant = "a", uri = "http://localhost/v.mp4",
            engagementUrl = "", hashtags = emptyList(), height = null, width = null, payload = "v-1",
        )
        // Starting playback is the event that counts a view.
        tracker.send(PlaybackEvent.OnVideoStartedPlaying(playable, "play-1"), autoplay = false)

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        // The view is posted under the video's id, v-1.
        assertEquals("/api/videos/v-1/views", request.path)
    }
}
