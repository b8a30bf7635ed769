/*
 * Each test opens the app with a VIEW intent for a link carrying a campaign query value, and
 * watches what the campaigns module sends to a local MockWebServer. setUp registers the instance
 * and runs the campaigns setup for it before any intent is consumed. One test answers with success
 * and expects the stored click to be removed afterwards. The other answers 500 and expects the
 * click to be kept along with its retry data.
 */
package com.moengage.campaigns

import android.app.Application
import android.content.Intent
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.moengage.campaigns.core.internal.CampaignsCoreHandlerImpl
import com.moengage.campaigns.core.internal.repository.CampaignsCoreRepository
import com.moengage.core.internal.lifecycle.ActivityIntentConsumer
import com.moengage.core.internal.model.SdkInstance
import com.moengage.newSdkInstance
import com.moengage.unregister
import com.moengage.waitUntil
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.int
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Campaigns core: a campaign link that opens the app is recorded and sent to the click API. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UniversalLinkClickTest {
    private val server = MockWebServer()
    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var instance: SdkInstance

    @Before
    fun setUp() {
        server.start()
        instance = newSdkInstance("ULINK", server.url("/").toString())
        CampaignsCoreHandlerImpl().setup(context, instance)
    }

    @After
    fun tearDown() {
        instance.unregister()
        server.shutdown()
    }

    private fun openLink() {
        // The query value CAMPAIGN42 is what the tests expect to see sent as tracking data and
        // stored as campaignInfo.
        ActivityIntentConsumer(instance).accept(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.test/promo?moeq=CAMPAIGN42")))
    }

    @Test
    fun linkIsSentToTheClickApiAndDroppedOnceAccepted() {
        server.enqueue(MockResponse().setBody("{}"))
        openLink()

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        // The click goes to a fixed path with no app id in it, unlike the report path in the event
        // tests.
        assertEquals("/v1/sdk/track/click", request.path)
        val body = Json.parseToJsonElement(request.body.readUtf8()).jsonObject
        // The link's query parameter is sent under tracking_data with the same key and value.
        assertEquals("CAMPAIGN42", body["tracking_data"]!!.jsonObject["moeq"]!!.jsonPrimitive.content)
        val meta = body["meta_data"]!!.jsonObject
        assertEquals(instance.initConfig.appId, meta["app_id"]!!.jsonPrimitive.content)
        // The request id in the body must equal the request-id header, which ties the two
        // together.
        assertEquals(meta["request_id"]!!.jsonPrimitive.content, request.getHeader("MOE-REQUEST-ID"))
        // The stored click may be removed only after the request is seen, so the test polls for an
        // empty list.
        waitUntil { CampaignsCoreRepository.repository(context, instance).getUniversalLinkClick().isEmpty() }
    }

    @Test
    fun refusedClickStaysWithItsRetryCountAndReason() {
        // A 500 response makes the server refuse the click.
        server.enqueue(MockResponse().setResponseCode(500))
        openLink()

        // Only waits for the attempt to happen, without checking its content.
        server.takeRequest(10, TimeUnit.SECONDS)!!
        val repository = CampaignsCoreRepository.repository(context, instance)
        // Waits until the stored click has debugMeta, which shows the failed attempt was recorded.
        waitUntil { repository.getUniversalLinkClick().firstOrNull()?.debugMeta != null }
        val click = repository.getUniversalLinkClick().single()
        assertEquals("CAMPAIGN42", click.campaignInfo)
        // After one attempt, retryCount is 1 and retryReason holds one entry, the status 500.
        assertEquals(1, click.debugMeta!!.retryCount)
        assertEquals(listOf(500), click.debugMeta!!.retryReason.map { it.jsonPrimitive.int })
    }
}
