/*
 * Runs the plugin against an initialised try-on SDK whose requests go to a local MockWebServer.
 * Before each test, the server answers by path, the SDK reads a config file naming the server, the
 * init must yield an empty functionality set, and the country is set to US. After each test, the
 * SDK is released and the server shut down. Tests send Pigeon messages through DartConsole and
 * idle until a reply arrives. They cover sync, listing and whether a sync is needed, and open the
 * try-on screen to see its hand camera refused.
 */
package com.samsung.ecomm.perfect_lib

import android.app.Activity
import android.content.Intent
import android.net.http.HttpResponseCache
import android.os.Looper
import com.renvivel.perfectlib.Functionality
import com.renvivel.perfectlib.HandCam
import com.renvivel.perfectlib.HandCamResult
import com.renvivel.perfectlib.Path
import com.samsung.ecomm.global.shop_app.DartConsole
import com.samsung.ecomm.global.shop_app.MainActivity
import com.samsung.shared_vto.PageSource
import com.samsung.shared_vto.WatchList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.concurrent.atomic.AtomicReference
import com.renvivel.perfectlib.Configuration as SdkConfiguration
import com.renvivel.perfectlib.PerfectLib as Sdk

/**
 * The plugin's SKU jobs and the try-on screen with an initialized SDK whose init service (on this
 * machine) grants no functionality: its licences have ended.
 */
@RunWith(RobolectricTestRunner::class)
class PerfectLibSdkTest {
    /**
     * JUnit creates the folder before each test and deletes it after. It holds the config file and
     * the HTTP cache.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private val out = ByteArrayOutputStream()
    private lateinit var console: DartConsole
    /**
     * A new server comes with each test instance. It is started in start and shut down in stop.
     */
    private val server = MockWebServer()

    @Before
    fun start() {
        // Answers by path prefix. Init grants ring and watch licences with an end date of 1000,
        // list and SKU calls return the fixed JSON below, and any other path gets 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    path.startsWith("/api/service/V2/init.action") -> MockResponse().setBody(
                        """{"functionalityLicenses":{"ring":{"startDate":0,"endDate":1000},"watch":{"startDate":0,"endDate":1000}}}""")
                    path.startsWith("/api/service/V2/getGenericStoreItemList.action") -> MockResponse().setBody(LIST)
                    path.startsWith("/api/service/V2/getSkuByGuids.action") -> MockResponse().setBody(SKUS)
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        // Started without a port, the server takes a free one, and its URL is then written into
        // the config.
        server.start()
        console = DartConsole(PrintStream(out, true))
        console.start(MainActivity::class.java)
        val config = tmp.newFile("config.json")
        // The config's api domain is the server's /api URL, so every SDK request goes to the
        // dispatcher above.
        config.writeText("""{"api_key":"none","platform":"Android","product":"shop","version":"1.0","version_type":"test","domains":{"api":"${server.url("/api")}"}}""")
        // Installs a response cache of 1 shl 20 = 1,048,576 bytes in the temporary folder.
        HttpResponseCache.install(tmp.newFolder("http"), 1L shl 20)
        val initialized = AtomicReference<Any>()
        // Both callbacks store into the same reference, the functionality set on success or the
        // error on failure, so await returns whichever comes.
        Sdk.init(RuntimeEnvironment.getApplication(), SdkConfiguration.builder().setConfigFile(Path.file(config.path)).build(),
            object : Sdk.InitialCallback {
                override fun onInitialized(functionalities: Set<Functionality>, failures: Map<String, Throwable>) = initialized.set(functionalities)
                override fun onFailure(error: Throwable, failures: Map<String, Throwable>) = initialized.set(error)
            })
        // With the licences the server grants, init is expected to succeed with an empty set
        // rather than fail.
        assertEquals(emptySet<Functionality>(), await(initialized))
        // setCountryCode must return true once init has finished.
        assertTrue(Sdk.setCountryCode("US"))
    }

    @After
    fun stop() {
        // Release answers through a callback, so the test waits for it before shutting the server
        // down.
        val released = AtomicReference<Any>()
        Sdk.release { released.set(true) }
        await(released)
        server.shutdown()
    }

    /**
     * Alternates idling the main looper with 5 ms sleeps until the reference is set, failing after
     * 30 s of wall clock. Callbacks posted to the main thread run only while it idles.
     */
    private fun <T> await(result: AtomicReference<T>): T {
        val end = System.currentTimeMillis() + 30_000
        while (result.get() == null) {
            check(System.currentTimeMillis() < end) { "no answer" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result.get()
    }

    private fun run(line: String): String {
        out.reset()
        console.execute(line)
        return out.toString()
    }

    /** Sends a Pigeon message and waits for its reply (the SDK answers later on the main thread). */
    private fun send(method: String, args: String): String {
        // A printed error line for the method also ends the wait, so a failing call returns
        // instead of timing out.
        val printed = StringBuilder(run("send $API.$method $args"))
        val end = System.currentTimeMillis() + 30_000
        while (!printed.contains("reply $API.$method") && !printed.contains("error $API.$method")) {
            check(System.currentTimeMillis() < end) { "no reply: $printed" }
            printed.append(run("idle 100"))
        }
        return printed.toString()
    }

    @Test
    fun ringsAreSyncedThenListedAsProducts() {
        // The ring sync fetches the list and then the SKUs. Afterwards the ring lists with guid
        // ring-1 and a price of 0.0.
        val synced = send("syncWithServer", """[{"${'$'}type":130,"fields":1}]""")
        assertTrue(synced, synced.contains("reply $API.syncWithServer [null]"))
        val printed = send("getRings", "[]")
        assertTrue(printed, printed.contains("""reply $API.getRings [[{"guid":"ring-1","name":"Ring","price":0.0}]]"""))
    }

    /**
     * A watch's price is its first SKU's name; the library's SKU sync keeps no item names yet
     * (`SkuRecord.ItemContent` has no texts), so a synced watch has none and is not listed.
     */
    @Test
    fun aWatchWithoutAPriceIsNotListed() {
        val synced = send("syncWithServer", """[{"${'$'}type":130,"fields":0}]""")
        assertTrue(synced, synced.contains("reply $API.syncWithServer [null]"))
        val printed = send("getWatches", "[]")
        assertTrue(printed, printed.contains("reply $API.getWatches [[]]"))
    }

    @Test
    fun aSyncIsRequiredUntilTheListIsSynced() {
        // Nothing has been synced in this test, so the answer is true.
        val printed = send("isSyncRequired", """[{"${'$'}type":130,"fields":1}]""")
        assertTrue(printed, printed.contains("reply $API.isSyncRequired [true]"))
    }

    @Test
    fun theTryOnScreenOpensWithTheCatalogueAndItsHandCameraIsRefusedWithoutALicence() {
        // The watch's image is null, and its guid, watch-1, matches a SKU the server knows.
        send("setWatchData", """[[{"${'$'}type":132,"fields":["Watch7",null,["watch-1"]]}],[],[],[]]""")
        send("preInit", """[{"${'$'}type":130,"fields":0},false]""")
        val started = send("openVTO", """["watch-1",false,"HOME"]""")
        val intent = Intent.parseUri(started.lines().first { it.startsWith("started ") }.removePrefix("started "), 0)
        // The default guid travels to the screen as the DEFAULT_GUID string extra.
        assertEquals("watch-1", intent.getStringExtra("DEFAULT_GUID"))

        // Opened, not drawn: its Material 3 tabs need material-ripple, which is not served.
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .create().start().resume().get()
        // Read after the screen has resumed, these hold the watch from setWatchData and HOME, the
        // page argument sent to openVTO.
        assertEquals(listOf("Watch7"), WatchList!!.map { it.name })
        assertEquals("HOME", PageSource)

        val result = AtomicReference<HandCamResult>()
        // The eight empty lambdas are callbacks this test ignores. The last one receives the
        // result.
        val handCam = HandCam.create(screen, {}, {}, {}, {}, {}, {}, {}, {}, { result.set(it) })
        // Without a licence, create returns null and reports the refusal through the result
        // callback instead.
        assertNull(handCam)
        assertEquals("Doesn't have a valid license.", (await(result) as HandCamResult.Error).error.message)
    }

    private companion object {
        const val API = "dev.flutter.pigeon.perfect_lib.PerfectLibPlugin"
        /**
         * Both SKUs appear in the list with lastModified 5, together with a digest.
         */
        const val LIST = """{"status":"OK","results":[{"skuGUID":"ring-1","lastModified":5},{"skuGUID":"watch-1","lastModified":5}],"messageDigest":"digest-1"}"""
        /**
         * Filled with String.format. The first three %s take the guid, giving the item guid prefix
         * and both pattern guids, and the last takes the item name. For example, ring-1 and Gold
         * give itemGUID ring-1-a and attr_value Gold.
         */
        private const val ITEM = """"items":[{"itemGUID":"%s-a","info":{"itemContent":{"patterns":[{"attr_guid":"%s-p","attr_patternGuid":"%s-p"}],"text":[{"attr_name":"item_name","attr_value":"%s"}]}}}]"""
        val SKUS = """{"status":"OK","results":[""" +
            """{"skuGUID":"ring-1","type":"ring","skuName":"Gold band","info":{},"lastModified":5,${ITEM.format("ring-1", "ring-1", "ring-1", "Gold")}},""" +
            """{"skuGUID":"watch-1","type":"watch","skuName":"Watch7","skuLongName":"Watch7 40mm","info":{},"lastModified":5,${ITEM.format("watch-1", "watch-1", "watch-1", "249.99")}}]}"""
    }
}
