package com.torbedex.bridge.flutter.handler

import com.samsung.ecomm.global.shop_app.DartConsole
import com.samsung.ecomm.global.shop_app.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** The navigator module's channel (the floating player), played from the Dart side. */
@RunWith(RobolectricTestRunner::class)
class FWNavigatorModuleHandlerTest {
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

    @Test
    fun noFloatingPlayerWithoutAPlayerOpen() {
        assertTrue(run("call $CHANNEL isPiPShown").contains("reply $CHANNEL false"))
        // no player is open, so the SDK's picture-in-picture refuses
        val started = run("call $CHANNEL startFloatingPlayer")
        assertTrue(started, started.contains("error $CHANNEL PIP_ERROR \"NotSupported\""))
        assertTrue(run("call $CHANNEL stopFloatingPlayer").contains("reply $CHANNEL false"))
    }

    private companion object {
        const val CHANNEL = "fw.fondor.channel/fw_navigator_module"
    }
}
