/*
 * Starts the SDK against a local shopping feed server and opens a Flutter activity. Through the
 * console it then enables custom CTA handling and opens the player on a share link. Once the
 * player page's CTA button is shown, a tap at its centre must print an onCustomCTAClick message to
 * Dart. That message carries the video's id and its shop URL, and no "started" line may appear.
 */
package com.torbedex.bridge.flutter.handler

import android.app.Application
import android.view.View
import com.samsung.ecomm.global.shop_app.tapCentre
import com.torbedex.bridge.flutter.BridgeConsole
import com.zendevia.player.common.videoPlayer.BasePlayerFragment
import com.zendevia.player.idleUntil
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.TorbeDexConfig
import com.zendevia.shopping.R
import com.zendevia.shopping.ShoppingFeedServer
import com.zendevia.shopping.openedPlayer
import com.zendevia.shopping.resumedPage
import com.zendevia.videofeed.pointSdkAt
import io.flutter.embedding.android.FlutterFragmentActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Dart takes the video's call to action (`setCustomCTAClickEnabled true`) and opens the player on a share link:
 * a tap at the call to action's centre reaches Dart on the SDK module's channel, and the SDK opens no link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomCtaClickTest {
    /**
     * The one video, c1, is in both the feed and the withoutProducts set; the url and videoId
     * checked at the end both come from this id.
     */
    private val shop = ShoppingFeedServer(listOf("c1"), withoutProducts = setOf("c1"))
    private val dart = BridgeConsole()

    @After
    fun tearDown() = shop.server.shutdown()

    @Test
    fun aCustomCtaTapReachesDart() {
        pointSdkAt(shop.server)
        // The SDK is pointed at the local server first, then initialised with a fixed client id.
        FireworkSdk.init(TorbeDexConfig.Builder(RuntimeEnvironment.getApplication()).clientId("client-1").build())
        dart.start(FlutterFragmentActivity::class.java)
        assertTrue(dart.run("call $CHANNEL setCustomCTAClickEnabled true").contains("reply $CHANNEL null"))
        dart.run("call $CHANNEL openVideoPlayer {\"url\":\"https://share.example/v/c1\"}")
        // "open" has the console start the activity that the previous call asked for, as Android
        // would; without it openedPlayer finds no player.
        dart.run("open")
        val cta = openedPlayer().resumedPage<BasePlayerFragment>().requireView().findViewById<View>(R.id.cta)
        idleUntil { cta.isShown }

        // Clears the output before the tap, so the checks below cannot match lines printed while
        // the player loaded.
        dart.reset()
        tapCentre(cta)
        // idle() runs the looper and returns all output since the reset, so this loops until the
        // callback's line shows; the next idle() also picks up anything printed after it.
        idleUntil { "onCustomCTAClick" in dart.idle() }
        val printed = dart.idle()
        assertTrue(printed, printed.contains("todart $CHANNEL onCustomCTAClick"))
        assertTrue(printed, printed.contains("\"url\":\"https://shop.example/c1\"") && printed.contains("\"videoId\":\"c1\""))
        // No "started" line: the tap launched no activity, so the link is left to Dart.
        assertFalse(printed, printed.contains("started"))
    }

    private companion object {
        const val CHANNEL = "fw.fondor.channel/firework_sdk_module"
    }
}
