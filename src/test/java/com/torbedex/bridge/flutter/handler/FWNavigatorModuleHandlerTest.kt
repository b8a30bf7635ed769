/*
 * Starts MainActivity under the console with no player open and no native container, and checks
 * the navigator channel's answers. The queries reply false. Starting the floating player or
 * pushing a container comes back as an error with code PIP_ERROR and "NotSupported", not as a
 * reply.
 */
package com.torbedex.bridge.flutter.handler

import com.samsung.ecomm.global.shop_app.MainActivity
import com.torbedex.bridge.flutter.BridgeConsole
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The navigator module's channel (the floating player), played from the Dart side. */
@RunWith(RobolectricTestRunner::class)
class FWNavigatorModuleHandlerTest {
    private val dart = BridgeConsole()

    @Before
    fun start() = dart.start(MainActivity::class.java)

    private fun run(line: String) = dart.run(line)

    @Test
    fun noFloatingPlayerWithoutAPlayerOpen() {
        assertTrue(run("call $CHANNEL isPiPShown").contains("reply $CHANNEL false"))
        // no player is open, so the SDK's picture-in-picture refuses
        val started = run("call $CHANNEL startFloatingPlayer")
        assertTrue(started, started.contains("error $CHANNEL PIP_ERROR \"NotSupported\""))
        // Stopping with nothing running replies false instead of erroring.
        assertTrue(run("call $CHANNEL stopFloatingPlayer").contains("reply $CHANNEL false"))
    }

    @Test
    fun noNativeContainerToPushOrPop() {
        assertTrue(run("call $CHANNEL canPopNativeContainer").contains("reply $CHANNEL false"))
        assertTrue(run("call $CHANNEL popNativeContainer").contains("reply $CHANNEL false"))
        // Even with an empty argument map, the push fails with the same error as
        // startFloatingPlayer.
        val pushed = run("call $CHANNEL pushNativeContainer {}")
        assertTrue(pushed, pushed.contains("error $CHANNEL PIP_ERROR \"NotSupported\""))
    }

    private companion object {
        const val CHANNEL = "fw.fondor.channel/fw_navigator_module"
    }
}
