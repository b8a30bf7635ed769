/*
 * Feeds a crash straight to a CrashExceptionHandler, together with a thread named after one of
 * this instance's workers. The handler's lambda argument records every throwable passed on to it,
 * so each test can check that the crash still moves on. With the tracker enabled by the remote
 * config, the crash is expected to be posted to the log API and moved from CRASH_DATA to
 * SYNCED_CRASHES, and not to be stored again. With the default config, nothing is stored.
 */
package com.moengage.core

import android.app.Application
import com.moengage.core.internal.debugger.crashtracker.CrashExceptionHandler
import com.moengage.core.internal.model.RemoteConfig
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.remoteconfig.CrashTrackerConfig
import com.moengage.countRows
import com.moengage.newSdkInstance
import com.moengage.unregister
import com.moengage.waitUntil
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Crash tracker: crashes on the SDK's own threads are kept and sent to the log API when the remote config allows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashTrackerTest {
    private val server = MockWebServer()
    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var instance: SdkInstance
    private val passedOn = mutableListOf<Throwable>()
    /**
     * The lambda receives what the handler passes on and records the throwable in passedOn.
     */
    private val handler by lazy { CrashExceptionHandler(context) { _, t -> passedOn.add(t) } }

    @Before
    fun setUp() {
        server.start()
        instance = newSdkInstance("CRASH", server.url("/").toString())
    }

    @After
    fun tearDown() {
        instance.unregister()
        server.shutdown()
    }

    /**
     * The name carries this instance's key. The thread is never started, only handed to the
     * handler.
     */
    private fun sdkThread() = Thread(null, {}, "MoEngage-Instance-${instance.instanceKey}-worker")

    @Test
    fun crashOnAnSdkThreadIsSentOnceAndPassedOn() {
        // This remote config enables the tracker for this instance, while the other test keeps the
        // default and expects nothing stored.
        instance.remoteConfig = RemoteConfig(crashTrackerConfig = CrashTrackerConfig(0L, true))
        server.enqueue(MockResponse().setBody("{}"))
        val crash = IllegalStateException("tracker test crash")

        handler.uncaughtException(sdkThread(), crash)

        // The crash is passed on exactly once, in this test and in the one with the tracker off.
        assertEquals(listOf<Throwable>(crash), passedOn)
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        // The log path ends with the app id made by newSdkInstance.
        assertEquals("/v1/sdklogs/${instance.initConfig.appId}", request.path)
        val log = Json.parseToJsonElement(request.body.readUtf8()).jsonObject["logs"]!!.jsonArray.single().jsonObject
        assertEquals("crash", log["log_type"]!!.jsonPrimitive.content)
        // The trace text contains the exception's message, so the crash can be matched in the log.
        assertTrue(log["lake_fields"]!!.jsonObject["trace"]!!.jsonPrimitive.content.contains("tracker test crash"))
        // After the upload, the pending row is removed and one synced record is kept. Both happen
        // away from the test thread, so the test polls for them together.
        waitUntil { countRows(context, instance, "CRASH_DATA") == 0 && countRows(context, instance, "SYNCED_CRASHES") == 1 }

        // The same crash again is known as sent and is not stored a second time.
        handler.saveCrashLogs(instance, crash)
        assertEquals(0, countRows(context, instance, "CRASH_DATA"))
    }

    @Test
    fun crashIsNotKeptWhileTheTrackerIsOff() {
        val crash = IllegalStateException("tracker off")

        handler.uncaughtException(sdkThread(), crash)

        assertEquals(listOf<Throwable>(crash), passedOn)
        // With no tracker config, nothing is written to CRASH_DATA, yet the crash is still passed
        // on.
        assertEquals(0, countRows(context, instance, "CRASH_DATA"))
    }
}
