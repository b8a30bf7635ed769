/*
 * Exercises the try-on plugin end to end through DartConsole. Tests send Pigeon messages in the
 * console's text form and read the printed reply, started-activity and to-Dart lines. Settings
 * from Dart are checked on PerfectLib's fields. The SDK init tests start a MockWebServer on the
 * fixed local port that answers 401, then idle the console until the refusal is printed, failing
 * after 30 s of wall clock. The camera-view and back-press tests build real views or activities
 * and idle until Dart is asked to close or the screen finishes.
 */
package com.samsung.ecomm.perfect_lib

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import com.samsung.ecomm.global.shop_app.DartConsole
import com.samsung.ecomm.global.shop_app.MainActivity
import com.samsung.ecomm.watchcamactivity.InitialCallback
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.VTODevice
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/**
 * The try-on plugin's Pigeon API and the hand try-on camera view, played from the Dart side: settings, the
 * try-on screen's start, its logs and events, and the SDK's init against the init service the app's
 * configuration file names (this machine's port 38917), which refuses the app.
 */
@RunWith(RobolectricTestRunner::class)
class PerfectLibPluginTest {
    /**
     * Collects everything the console prints. run resets it first, so each call returns only its
     * own output.
     */
    private val out = ByteArrayOutputStream()
    private lateinit var console: DartConsole

    @Before
    fun start() {
        console = DartConsole(PrintStream(out, true))
        console.start(MainActivity::class.java)
    }

    private fun run(line: String): String {
        out.reset()
        console.execute(line)
        return out.toString()
    }

    /**
     * Prefixes the method with the plugin's Pigeon channel. For example, send("setUITexts", args)
     * prints the message to dev.flutter.pigeon.perfect_lib.PerfectLibPlugin.setUITexts with that
     * JSON argument list.
     */
    private fun send(method: String, args: String) = run("send $API.$method $args")

    @Test
    fun uiTextsFromDartAreKept() {
        // A method without a result replies with a one-element list holding null.
        assertTrue(send("setUITexts", """[{"vto_buy_now":"Buy"}]""").contains("reply $API.setUITexts [null]"))
        assertEquals(mapOf("vto_buy_now" to "Buy"), PerfectLib.uiTexts)
    }

    @Test
    fun preInitSetsTheDeviceAndItsDarkTheme() {
        // ${'$'}type puts a literal $type key into the raw string, where a bare $ would start a
        // template.
        send("preInit", """[{"${'$'}type":130,"fields":0},true]""")
        assertEquals(VTODevice.WATCH, PerfectLib.device)
        assertTrue(PerfectLib.enableDarkThemeSupport)
        assertEquals(true, PerfectLib.enableHandcam)
    }

    @Test
    fun watchAndRingDataFromDartAreKept() {
        // Four lists are sent and only the first holds an entry. Its one watch is kept, with its
        // name taken from the first field.
        send("setWatchData", """[[{"${'$'}type":132,"fields":["Watch7","img",["g1"]]}],[],[],[]]""")
        assertEquals("Watch7", PerfectLib.watches!!.single().name)
        send("setRingData", """[[{"${'$'}type":136,"fields":["r1","#FFD700","c1","Gold"]}]]""")
        assertEquals("Gold", PerfectLib.rings!!.single().colorName)
    }

    @Test
    fun openVtoStartsTheScreenWithItsExtrasInTheLightColours() {
        send("setUIColorsLight", """[{"primary_color":"#000000"}]""")
        send("preInit", """[{"${'$'}type":130,"fields":0},false]""")
        // The first argument shows up as the DEFAULT_GUID extra and the second as IS_RTL in the
        // printed intent URI of the started screen.
        val printed = send("openVTO", """["g1",true,"PDP"]""")
        assertTrue(printed, printed.contains("reply $API.openVTO [null]"))
        assertTrue(printed, printed.contains("/.perfect_lib.ui.WatchVTOActivity;B.IS_RTL=true;S.DEFAULT_GUID=g1;end"))
        // Outside night mode, the light colours sent earlier are the ones in effect.
        assertEquals(mapOf("primary_color" to "#000000"), PerfectLib.uiColors)
        assertEquals(false, PerfectLib.showBuyNowButton)
    }

    @Test
    @Config(qualifiers = "night")
    fun openVtoInNightModeTakesTheDarkColoursWhenPreInitAllowsThem() {
        // With the night qualifier and a preInit whose second argument is true, the dark colours
        // sent here replace the light ones once openVTO runs.
        send("setUIColorsLight", """[{"bg_color":"#FFFFFF"}]""")
        send("setUIColorsDark", """[{"bg_color":"#000000"}]""")
        send("preInit", """[{"${'$'}type":130,"fields":1},true]""")
        send("openVTO", """[null,false,"HOME"]""")
        assertEquals(mapOf("bg_color" to "#000000"), PerfectLib.uiColors)
        assertTrue(PerfectLib.showBuyNowButton)
    }

    @Test
    fun initialisePerfectSdkReachesTheInitServiceOfTheAppsConfigurationAndReportsItsRefusal() {
        // One 401 is queued for the one init request. The port is fixed because the app's
        // configuration names it.
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(401))
        server.start(InetAddress.getByName("127.0.0.1"), 38917)
        try {
            send("preInit", """[{"${'$'}type":130,"fields":0},false]""")
            // The SDK answers later, so output from 100 ms idles is appended until the reply line
            // appears, failing after 30 s.
            val printed = StringBuilder(send("initialisePerfectSDK", """["client-key","US",false,false]"""))
            val end = System.currentTimeMillis() + 30_000
            while (!printed.contains("reply $API.initialisePerfectSDK")) {
                check(System.currentTimeMillis() < end) { "no answer: $printed" }
                printed.append(run("idle 100"))
            }
            // The refusal reaches Dart as a reply whose first element names the exception.
            assertTrue(printed.toString(), printed.contains("reply $API.initialisePerfectSDK [\"AuthorizationFailedException\""))
            // takeRequest waits up to 5 s and returns null if no request came, so the !! fails the
            // test when the init service was never called.
            assertTrue(server.takeRequest(5, TimeUnit.SECONDS)!!.path!!.startsWith("/api/service/V2/init.action"))
            // The client key from the call is kept even though the init was refused.
            assertEquals("client-key", PerfectLib.clientId)
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun syncAndListCallsBeforeALicensedInitAnswerDartWithTheLibrarysError() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(401))
        server.start(InetAddress.getByName("127.0.0.1"), 38917)
        try {
            // The first pass runs with no init at all and the second after a refused one. Both
            // must give the same library error.
            for (refusedInit in listOf(false, true)) {
                if (refusedInit) {
                    send("preInit", """[{"${'$'}type":130,"fields":0},false]""")
                    val printed = StringBuilder(send("initialisePerfectSDK", """["client-key","US",false,false]"""))
                    val end = System.currentTimeMillis() + 30_000
                    while (!printed.contains("reply $API.initialisePerfectSDK [\"AuthorizationFailedException\"")) {
                        check(System.currentTimeMillis() < end) { "not refused: $printed" }
                        printed.append(run("idle 100"))
                    }
                }
                // getWatches and getRings take no arguments, which are sent as null. The sync
                // calls take their encoded argument.
                for ((method, args) in listOf("isSyncRequired" to """[{"${'$'}type":130,"fields":1}]""",
                        "syncWithServer" to """[{"${'$'}type":130,"fields":0}]""", "getWatches" to "null", "getRings" to "null")) {
                    // single fails when the output holds no reply line for this method, or more
                    // than one.
                    val reply = send(method, args).lines().single { it.startsWith("reply $API.$method ") }
                    assertTrue(reply, reply.contains("PerfectLib.init() must be called first."))
                }
            }
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun logsAndEventsOfTheTryOnSideReachDart() {
        val app = RuntimeEnvironment.getApplication()
        // Raises a log and an event on the application. Idling 200 ms lets both reach Dart, where
        // the log's map is added to the message in its string form, {fps=9}.
        app.sendLogs(unnamed.LogLevel.WARNING, "camera slow", mapOf("fps" to 9))
        app.sendEvents("ring_buy_now_clicked", hashMapOf("colorId" to "c1"))
        val printed = run("idle 200")
        assertTrue(printed, printed.contains(
            """todart dev.flutter.pigeon.perfect_lib.PerfectLibLogger.log ["WARNING","camera slow {fps=9}"]"""))
        assertTrue(printed, printed.contains(
            """todart dev.flutter.pigeon.perfect_lib.EventLogger.logEvent ["ring_buy_now_clicked",{"colorId":"c1"}]"""))
    }

    @Test
    fun aRingAndAWatchCameraViewAreMadeAndAskDartToCloseWhenTheSdkIsRefused() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(401))
        server.start(InetAddress.getByName("127.0.0.1"), 38917)
        try {
            // The ring view is made first, then the watch view. Each must print a FrameLayout and
            // then a dismissVtoView call on the VTO channel.
            for (ring in listOf(true, false)) {
                val printed = StringBuilder(run("view $VIEW {\"isRingProduct\":$ring}"))
                val end = System.currentTimeMillis() + 30_000
                while (!printed.contains("todart $VTO_CHANNEL dismissVtoView")) {
                    check(System.currentTimeMillis() < end) { "no dismiss: $printed" }
                    printed.append(run("idle 100"))
                }
                assertTrue(printed.toString(), printed.contains("android.widget.FrameLayout"))
            }
            assertTrue(server.takeRequest(5, TimeUnit.SECONDS)!!.path!!.startsWith("/api/service/V2/init.action"))
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun initCallsMadeWhileTheSdkInitialisesGetItsResult() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(401))
        server.start(InetAddress.getByName("127.0.0.1"), 38917)
        try {
            // A plain Activity that has been set up is the host for both SdkUtility helpers.
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val failures = mutableListOf<Throwable?>()
            val viewCallback = object : InitialCallback {
                override fun onInitialized() {}
                override fun onFailure(throwable: Throwable?) { failures += throwable }
            }
            // The watch-camera SdkUtility's init is called before and after this package's
            // SdkUtility init, with no idling in between. The test ends only once all three
            // callbacks have reported a failure.
            com.samsung.ecomm.watchcamactivity.SdkUtility.initSdk(activity, viewCallback)
            // InitialisePerfectSdkCallback gets an empty lambda, and only onFailure is overridden,
            // to record the refusal.
            SdkUtility.initSdk(VTODevice.WATCH, activity, object : InitialisePerfectSdkCallback({}) {
                override fun onFailure(throwable: Throwable?) { failures += throwable }
            }, "US", "en_US", false, false)
            com.samsung.ecomm.watchcamactivity.SdkUtility.initSdk(activity, viewCallback)
            val end = System.currentTimeMillis() + 30_000
            // The count is of onFailure calls, so a null throwable counts too.
            while (failures.size < 3) {
                check(System.currentTimeMillis() < end) { "answered: $failures" }
                run("idle 100")
            }
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun backClosesTheTryOnScreen() {
        send("preInit", """[{"${'$'}type":130,"fields":0},false]""")
        val started = send("openVTO", """["g1",false,"PDP"]""")
        // The started line holds an intent URI. parseUri rebuilds the intent so the screen is
        // built with the same component and extras.
        val intent = Intent.parseUri(started.lines().first { it.startsWith("started ") }.removePrefix("started "), 0)
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<ComponentActivity>, intent)
            .create().start().resume().get()
        // Back goes through the dispatcher, so the screen's registered callback decides. The loop
        // idles until the screen is finishing, or fails after 30 s.
        screen.onBackPressedDispatcher.onBackPressed()
        val end = System.currentTimeMillis() + 30_000
        while (!screen.isFinishing) {
            check(System.currentTimeMillis() < end) { "still open" }
            run("idle 100")
        }
    }

    private companion object {
        /**
         * The platform-view type and method channel the camera view uses. API is the Pigeon
         * channel prefix of the plugin's host API.
         */
        const val VIEW = "com.samsung.ecomm.global/vto_view"
        const val VTO_CHANNEL = "com.samsung.ecomm.global/vto_channel"
        const val API = "dev.flutter.pigeon.perfect_lib.PerfectLibPlugin"
    }
}
