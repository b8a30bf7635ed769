package com.torbedex.bridge.flutter

import android.app.Activity
import android.view.View
import com.samsung.ecomm.global.shop_app.DartConsole
import com.zendevia.videofeed.idleUntil
import com.zendevia.videofeed.startSdkWithFeed
import io.flutter.embedding.android.FlutterFragmentActivity
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertTrue
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** Dart's side of the bridge's tests: the console, and what it printed since the last line or [reset]. */
internal class BridgeConsole {
    private val out = ByteArrayOutputStream()
    private val console = DartConsole(PrintStream(out, true))

    fun start(activityClass: Class<out Activity>) = console.start(activityClass)

    /**
     * Starts the SDK on [server], a feed server of this machine answering [pages] (see
     * [startSdkWithFeed]), then a Flutter activity with the bridge's plugin; gives the feed queries.
     */
    fun startWithFeed(server: MockWebServer, pages: List<String>): List<String> =
        startSdkWithFeed(server, pages).also { start(FlutterFragmentActivity::class.java) }

    fun activity(): FlutterFragmentActivity = console.activity() as FlutterFragmentActivity

    /** Runs a console line; gives what it printed. */
    fun run(line: String): String {
        out.reset()
        console.execute(line)
        return out.toString()
    }

    fun reset() = out.reset()

    /** Lets the main looper run; gives what was printed since the last line or [reset]. */
    fun idle(): String {
        console.execute("idle")
        return out.toString()
    }

    /** Dart makes view [id] of [type]; it is put on the screen, as the engine does. */
    fun view(type: String, params: String, id: Int = 0): View {
        val printed = run("view $type $params")
        assertTrue(printed, printed.contains("view $type $id"))
        val activity = activity()
        val view = activity.flutterEngine!!.platformViewsController.getPlatformViewById(id)
        view.layoutParams = view.layoutParams.apply { width = 1080; height = 1920 }
        return view
    }

    /** Runs the main looper until what was printed since the last line holds [condition]; gives it. */
    fun printedUntil(condition: (String) -> Boolean): String {
        idleUntil { condition(out.toString()) }
        return out.toString()
    }
}
