package com.torbedex.bridge.flutter.handler

import android.app.Application
import com.torbedex.bridge.flutter.BridgeConsole
import com.zendevia.videofeed.feedPage
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The tracking level Dart sets holds back the SDK's events: with "none" a purchase is not sent to
 * the pixel service (a server on this machine), with "all" it is. (Its own class: the SDK starts
 * once a test JVM.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FWSdkTrackingLevelTest {
    private val server = MockWebServer().apply { start() }
    private val dart = BridgeConsole()

    @After
    fun tearDown() = server.shutdown()

    /** The purchases the pixel service got, once it has had no request for a second. */
    private fun purchasesSent(): Int = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }
        .count { it.path.orEmpty().startsWith("/pixel/") && it.body.readUtf8().contains("user:purchase") }

    @Test
    fun aPurchaseIsSentOnlyWhenTheLevelAllowsIt() {
        dart.startWithFeed(server, listOf(feedPage(listOf("v1"), hasNext = false)))
        dart.run("call $CHANNEL setDataTrackingLevel \"none\"")
        dart.run("call $CHANNEL trackPurchase {\"orderId\":\"o-1\",\"value\":12.5}")
        assertEquals(0, purchasesSent())

        dart.run("call $CHANNEL setDataTrackingLevel \"all\"")
        dart.run("call $CHANNEL trackPurchase {\"orderId\":\"o-2\",\"value\":12.5}")
        assertEquals(1, purchasesSent())
    }

    private companion object {
        const val CHANNEL = "fw.fondor.channel/firework_sdk_module"
    }
}
