/*
 * Exercises event tracking on a fresh SDK instance per test, with its network calls going to a
 * MockWebServer started in setUp. The first test marks an event as a flush event through the
 * remote config and follows it from trackEvent to the report request, then checks that both
 * BATCH_DATA and DATAPOINTS end empty. The second counts which events reach DATAPOINTS under a
 * blacklist and after the opt-out preference is set. The last builds a Properties payload
 * directly, with no server or storage, to see how attributes of different types are split.
 */
package com.moengage.analytics

import android.app.Application
import com.moengage.analytics.internal.AnalyticsController
import com.moengage.core.model.GeoLocation
import com.moengage.core.Properties
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.DataTrackingConfig
import com.moengage.core.internal.model.RemoteConfig
import com.moengage.core.internal.model.SdkInstance
import com.moengage.countRows
import com.moengage.newSdkInstance
import com.moengage.unregister
import com.moengage.waitUntil
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Events: stored as data points, batched, and sent to the report API; rules of what may be tracked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventTrackingTest {
    private val server = MockWebServer()
    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var instance: SdkInstance

    @Before
    fun setUp() {
        server.start()
        instance = newSdkInstance("EVENTS", server.url("/").toString())
    }

    @After
    fun tearDown() {
        instance.unregister()
        server.shutdown()
    }

    @Test
    fun flushEventIsStoredBatchedAndSentToTheReportApi() {
        // Listing PURCHASE as a flush event is what the test relies on for the event to go out at
        // once, since it makes no explicit sync call.
        instance.remoteConfig = RemoteConfig(dataTrackingConfig = DataTrackingConfig(flushEvents = setOf("PURCHASE")))
        // One queued response with an empty JSON object answers the report request.
        server.enqueue(MockResponse().setBody("{}"))

        AnalyticsController(instance).trackEvent(
            context,
            "PURCHASE",
            Properties().apply {
                addAttribute("SM-S928", "model")
                addAttribute(2, "quantity")
            },
        )

        // Waits up to 10 s, and a null result, meaning no request arrived, fails through !!.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v2/sdk/report/${instance.initConfig.appId}", request.path)
        // The report body holds a viewsInfo array, and single throws unless it has exactly one
        // entry.
        val view = Json.parseToJsonElement(request.body.readUtf8()).jsonObject["viewsInfo"]!!.jsonArray.single().jsonObject
        assertEquals("PURCHASE", view["EVENT_ACTION"]!!.jsonPrimitive.content)
        // EVENT_ATTRS arrives as a JSON string, so both sides are parsed before comparing, which
        // makes key order and spacing irrelevant.
        assertEquals(
            Json.parseToJsonElement("""{"model":"SM-S928","quantity":2}"""),
            Json.parseToJsonElement(view["EVENT_ATTRS"]!!.jsonPrimitive.content),
        )
        // The batch row may still exist when the request is seen, so the test polls until it is
        // gone.
        waitUntil { countRows(context, instance, "BATCH_DATA") == 0 }
        // Once the batch is removed, the data point it was built from is expected to be gone as
        // well.
        assertEquals(0, countRows(context, instance, "DATAPOINTS"))
    }

    @Test
    fun blacklistedEventsAndEventsAfterOptOutAreNotStored() {
        instance.remoteConfig = RemoteConfig(dataTrackingConfig = DataTrackingConfig(blackListedEvents = setOf("BLOCKED")))
        val controller = AnalyticsController(instance)

        controller.trackEvent(context, "BLOCKED", Properties())
        // A blacklisted name is dropped before storage, so no row is written.
        assertEquals(0, countRows(context, instance, "DATAPOINTS"))
        controller.trackEvent(context, "VIEWED", Properties())
        // The same controller with an unlisted name writes one row, which shows that the earlier
        // zero came from the blacklist.
        assertEquals(1, countRows(context, instance, "DATAPOINTS"))

        // Writes the opt-out flag straight into this instance's preferences, which switches
        // tracking off for the next call.
        CoreInstanceProvider.getDataAccessorForInstance(context, instance).preference.putBoolean("data_tracking_opt_out", true)
        controller.trackEvent(context, "VIEWED", Properties())
        // The count stays at 1, so the event tracked after opt-out was not stored.
        assertEquals(1, countRows(context, instance, "DATAPOINTS"))
    }

    @Test
    fun datesAndLocationsGoToTheCustomAttributesAndNonInteractiveEventsAreFlagged() {
        // getPayload is called directly, so this test needs neither the server nor the database.
        val payload = Properties().apply {
            addAttribute("x", "plain")
            addAttribute(Date(1000L), "when")
            addAttribute(GeoLocation(1.5, 2.5), "where")
            // Marking the properties non-interactive is what the N_I_E check below depends on.
            isInteractive = false
        }.getPayload()

        // Only the plain string stays in EVENT_ATTRS, while the Date and the GeoLocation are moved
        // out.
        assertEquals(Json.parseToJsonElement("""{"plain":"x"}"""), Json.parseToJsonElement(payload.str("EVENT_ATTRS")))
        // Custom attributes are grouped by kind, each as an array of one-key objects. Date(1000L)
        // becomes the number 1000, and GeoLocation(1.5, 2.5) becomes the text "1.5,2.5".
        assertEquals(
            Json.parseToJsonElement("""{"location":[{"where":"1.5,2.5"}],"timestamp":[{"when":1000}]}"""),
            Json.parseToJsonElement(payload.str("EVENT_ATTRS_CUST")),
        )
        // The flag is the string "1", not a boolean.
        assertEquals("1", payload.str("N_I_E"))
    }

    /**
     * Reads a key as primitive text, and throws if the key is missing or its value is not a
     * primitive.
     */
    private fun JsonObject.str(key: String) = this[key]!!.jsonPrimitive.content
}
