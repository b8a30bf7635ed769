package com.zendevia.shopping

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import com.samsung.ecomm.global.shop_app.tapCentre
import com.torbedex.bridge.flutter.BridgeConsole
import com.zendevia.livestream.singlehost.SingleHostLivestreamPlayerInitializer
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.PlayerActivity
import com.zendevia.player.pager.livestreamplayer.LivestreamServer
import com.zendevia.player.pager.livestreamplayer.replay.ReplayFragment
import com.zendevia.player.wav
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.TorbeDexConfig
import com.zendevia.videofeed.pointSdkAt
import io.flutter.embedding.android.FlutterFragmentActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment

/** A product in the feed's wire form (`feed/internal/remote/model`): one unit at 12.50 USD with a link of its own. */
internal fun productJson(id: String, name: String, hidePrice: Boolean = false, customCta: String = "null") =
    """{"id":"$id","externalId":"ext-$id","name":"$name","subtitle":null,"currency":"USD","description":"A $name",
    "hidePrice":$hidePrice,"hidden":false,"options":[],"images":[],"businessStore":{"id":"store-1","name":"Store"},
    "customCta":$customCta,"units":[{"id":"u-$id","externalId":"unit-$id","name":"$name","options":[],"position":0,
    "price":{"amount":12.5,"currencyCode":"USD"},"url":"https://shop.example/$id"}]}"""

/**
 * The video server of this machine for the shopping tests, and Dart's side of the bridge. The share link's feed
 * holds one node with [products]: a replayed livestream ("Spring drop", whose page's bag opens the shopping sheet)
 * or, with [video], a video (whose page shows the product cards). It serves the replay's detail and actions, an
 * empty chat, the clips, and `{}` to anything else (tracking).
 */
internal class ShoppingSheetServer(private val products: List<String>, private val video: Boolean = false) {
    val server = MockWebServer()
    val dart = BridgeConsole()

    private fun url(path: String) = server.url(path).toString()

    private fun node(): String {
        val items = products.joinToString(",")
        return if (video) {
            """{"__typename":"Video","id":"v-1","caption":"Sneakers","duration":60.0,"engagementUrl":"https://e/v-1",
            "thumbnailUrl":"https://t/v-1.jpg","requiresAccessCode":false,"share":{"shareLink":"$LINK"},"width":720,
            "height":1280,"products":[$items],"videoFiles":[{"fileUrl":"${url("/v-1.wav")}","format":"mp4","id":"f-1"}]}"""
        } else {
            """{"__typename":"Livestream","id":"live-1","caption":"Spring drop","status":"REPLAY","replayEnabled":true,
            "scheduledAt":"2026-01-01T10:00:00Z","actionUrl":"","aspectRatio":"9:16","providerInfo":{"name":"IVS"},
            "requiresAccessCode":false,"share":{"shareLink":"$LINK"},"keyMoments":[],"products":[$items],"subtitles":[],
            "playbackUrl":"${url("/live-1.m3u8")}","replay":{"replayUrl":"${url("/live-1-replay.wav")}"},
            "trailer":{"id":"trailer-1","caption":"Trailer","engagementUrl":"","thumbnailUrl":"${url("/poster.png")}",
            "requiresAccessCode":false,"width":720,"height":1280,"products":[],"share":{"shareLink":"$LINK"},
            "videoFiles":[{"fileUrl":"${url("/trailer-1.wav")}","format":"mp4","id":"f-1"}]}}"""
        }
    }

    private fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                return when {
                    path == "/graphql" ->
                        MockResponse().setBody("""{"data":{"feed":{"edges":[{"node":${node()}}],"pageInfo":{"hasNextPage":false}}}}""")
                    path.endsWith(".wav") -> MockResponse().setBody(wav(60)).setHeader("Content-Type", "audio/wav")
                    path == "/api/live_streams/live-1/detail" -> MockResponse().setBody(LivestreamServer.DETAIL)
                    path == "/api/live_streams/live-1/actions" -> MockResponse().setBody(LivestreamServer.ACTIONS)
                    path.startsWith("/api/live_streams/live-1/") -> MockResponse().setBody("""{"entries":[]}""")
                    else -> MockResponse().setBody("{}")
                }
            }
        }
        server.start()
    }

    /**
     * Starts the SDK against this server as the app does (with the livestream player), then Dart's side (a Flutter
     * activity with the bridge's plugin), which runs [lines] and opens the player on the share link as the start
     * does (`openVideoPlayer`, then `open`); gives the player activity.
     */
    fun openPlayer(vararg lines: String): PlayerActivity {
        start()
        pointSdkAt(server)
        FireworkSdk.init(
            TorbeDexConfig.Builder(RuntimeEnvironment.getApplication()).clientId("client-1")
                .addLivestreamPlayerInitializer(SingleHostLivestreamPlayerInitializer()).build(),
        )
        dart.start(FlutterFragmentActivity::class.java)
        for (line in lines) {
            val printed = dart.run(line)
            assertTrue(printed, printed.contains("reply "))
        }
        dart.run("call fw.fondor.channel/firework_sdk_module openVideoPlayer {\"url\":\"$LINK\"}")
        assertTrue(dart.run("open").contains("opened ${PlayerActivity::class.java.name}"))
        return openedPlayer()
    }

    /**
     * Opens the player on the replay (see [openPlayer]); a tap on its page's bag opens the shopping sheet, at rest;
     * gives the page's view.
     */
    fun openSheet(vararg lines: String): ViewGroup {
        val root = openPlayer(*lines).resumedPage<ReplayFragment>().requireView() as ViewGroup
        val bag = root.findViewById<View>(R.id.btn_shopping_bag)
        idleUntil { bag.isShown }
        tapCentre(bag)
        idleUntil { root.shown(R.id.rvProducts) != null }
        return root
    }

    companion object {
        const val LINK = "https://share.example/l/live-1"
    }
}

/** The shown view of [id] under this view, if any (the sheet's pages keep views of pages not shown). */
internal fun ViewGroup.shown(id: Int): View? = descendants.firstOrNull { it.id == id && it.isShown }
