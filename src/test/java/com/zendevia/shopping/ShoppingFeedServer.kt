package com.zendevia.shopping

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.PlayerActivity
import com.zendevia.player.pager.pagerFragment
import com.zendevia.player.wav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.util.Collections

/**
 * The video server of this machine for the shopping jobs: every feed query gets the videos [ids] (share links
 * `https://share.example/v/ID`), each with a call to action to `https://shop.example/ID` and two products of its
 * own, "Jacket ID" and "Scarf ID" (ids `ID-p1`, `ID-p2`; see [productJson]); the videos of
 * [withoutProducts] have none (their call to action shows). It serves their clips and keeps the tracking the SDK
 * posts to its pixel service.
 */
class ShoppingFeedServer(
    private val ids: List<String> = listOf("s1"),
    private val withoutProducts: Set<String> = emptySet(),
) {
    val tracking: MutableList<String> = Collections.synchronizedList(mutableListOf())

    val server: MockWebServer = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                if (path.startsWith("/pixel/")) tracking += request.body.readUtf8()
                return when {
                    path == "/graphql" -> MockResponse().setBody(feed())
                    path.endsWith(".wav") -> MockResponse().setBody(wav(20)).setHeader("Content-Type", "audio/wav")
                    else -> MockResponse().setBody("{}")
                }
            }
        }
        start()
    }

    private fun video(id: String) = """{"node":{"__typename":"Video","id":"$id","caption":"Caption $id",
        "duration":600.0,"engagementUrl":"https://e/$id","thumbnailUrl":"https://t/$id.jpg","requiresAccessCode":false,
        "callToAction":{"trackUrl":"https://t/cta","type":"shop_now","typeTranslation":"Shop now","url":"https://shop.example/$id"},
        "products":[${if (id in withoutProducts) "" else productJson("$id-p1", "Jacket $id") + "," + productJson("$id-p2", "Scarf $id")}],
        "share":{"shareLink":"https://share.example/v/$id"},"width":720,"height":1280,
        "videoFiles":[{"fileUrl":"${server.url("/$id.wav")}","format":"mp4","id":"f$id"}]}}"""

    private fun feed() =
        """{"data":{"feed":{"edges":[${ids.joinToString(",") { video(it) }}],"pageInfo":{"endCursor":"c","hasNextPage":false}}}}"""
}

/** The player's page of type [T] that is resumed (the one the pager shows), once there is one. */
internal inline fun <reified T : Fragment> PlayerActivity.resumedPage(): T {
    var page: T? = null
    idleUntil {
        page = pagerFragment()?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull { it.isResumed }
        page != null
    }
    return page!!
}

/** The shown item at [position] of [list], once laid out. */
fun itemOf(list: RecyclerView, position: Int = 0): View {
    idleUntil { list.findViewHolderForAdapterPosition(position)?.itemView?.isShown == true }
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** The player activity the app opened last (the console's `open`), once resumed. */
fun openedPlayer(): PlayerActivity {
    val resumed = { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<PlayerActivity>() }
    idleUntil { resumed().isNotEmpty() }
    return resumed().last()
}
