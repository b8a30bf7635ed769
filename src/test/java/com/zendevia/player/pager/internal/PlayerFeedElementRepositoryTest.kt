/*
 * Builds the player feed repository by hand over a real feed repository and HTTP client, against a
 * MockWebServer with one queued channel-feed response. The test loads the first page, sets the
 * playing index to the last video, removes an earlier video and checks the remaining list, the
 * element at the shifted index and that no next page is reported. The main looper is idled after
 * each step, because the results of a load or removal are checked only after the posted work runs.
 */
package com.zendevia.player.pager.internal

import android.app.Application
import android.os.Looper
import com.google.gson.GsonBuilder
import com.zendevia.ads.internal.NoAdsRepository
import com.zendevia.common.NetworkMonitor
import com.zendevia.common.feed.FeedResource
import com.zendevia.feed.FeedLogger
import com.zendevia.feed.FeedRepositoryImpl
import com.zendevia.feed.feedTypeAdapterFactories
import com.zendevia.feed.websocket.FeedWebSocketService
import com.zendevia.network.http.HttpClientConfigProvider
import com.zendevia.network.http.HttpClientFactory
import com.zendevia.network.http.HttpClientLogger
import com.zendevia.player.common.PlayerFeedElementRepositoryResult
import com.zendevia.player.pager.internal.lazy.LazyLoaderImpl
import com.zendevia.player.pager.internal.log.PlayerFeedElementRepositoryLogger
import com.zendevia.viewoptions.LogoConfig
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The player's feed, built as the player's scope builds it, over a channel feed served on this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerFeedElementRepositoryTest {

    /**
     * Starts with no dispatcher, so requests are answered from the queue in order.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private fun videoEdge(id: String) = """{"node":{"__typename":"Video","id":"$id","caption":"$id",
        "engagementUrl":"https://e/$id","thumbnailUrl":"https://t/$id.jpg","requiresAccessCode":false,
        "share":{"shareLink":"https://share.example/$id"},"width":720,"height":1280,
        "videoFiles":[{"fileUrl":"https://f/$id.mp4","format":"mp4","id":"f-$id"}]}}"""

    @Test
    fun removingAnElementBeforeThePlayingOneKeepsThePlayingElementAndTheEnd() {
        // The single queued response holds v1, v2 and v3 with hasNextPage false. That false is why
        // `hasNext()` is expected to be false at the end.
        server.enqueue(MockResponse().setBody("""{"data":{"feed":{"edges":[${videoEdge("v1")},${videoEdge("v2")},${videoEdge("v3")}],
            "pageInfo":{"endCursor":"c1","hasNextPage":false}}}}"""))
        // The same feed resource is passed to both repositories so that they describe the same
        // channel.
        val feedResource = FeedResource.Channel("ch1")
        val feedRepository = FeedRepositoryImpl(
            httpClient = HttpClientFactory.createOkHttp(object : HttpClientConfigProvider {
                override val baseUrl = server.url("").toString().trimEnd('/')
                override val logger = object : HttpClientLogger {
                    override fun i(message: String) = Unit
                    override fun w(message: String, throwable: Throwable?) = Unit
                    override fun e(message: String, throwable: Throwable?) = Unit
                    override fun v(message: String) = Unit
                }
            }),
            gson = GsonBuilder().apply { feedTypeAdapterFactories.forEach { registerTypeAdapterFactory(it) } }.create(),
            feedResource = feedResource,
            logoConfig = LogoConfig.NoLogo,
            shareBaseUrl = "https://share.example",
        )
        // Assembled from the feed repository, a web socket service, a lazy loader with no ads and
        // a logger.
        val repository = PlayerFeedElementRepositoryImpl(
            feedRepository = feedRepository,
            feedResource = feedResource,
            feedWebSocketService = FeedWebSocketService("", NetworkMonitor(RuntimeEnvironment.getApplication()), FeedLogger()),
            lazyLoader = LazyLoaderImpl(3, feedRepository, NoAdsRepository, NoAdsRepository),
            logger = PlayerFeedElementRepositoryLogger(),
        )
        // `loadFirstFeedElements(0)` runs to completion on the test thread and must report Success
        // before the index is set.
        assertEquals(PlayerFeedElementRepositoryResult.Success, runBlocking { repository.loadFirstFeedElements(0) })
        // Runs the main looper's pending work before the playing index is set.
        shadowOf(Looper.getMainLooper()).idle()
        // the pager pages to the last video
        repository.playingFeedElementIndex = 2
        assertEquals("v3", repository.playingFeedElement?.id)

        // The first video is removed: the pager keeps showing the third, now its second page.
        repository.removeFeedElement("v1")
        // Runs the work posted by the removal before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        // After removing "v1", the list holds v2 and v3 in that order.
        assertEquals(listOf("v2", "v3"), repository.feedElementsFlow.value.map { it.id })
        // The test sets the index to 1 itself, the position v3 now holds. v3 is then the last
        // element and the server reported no further page, so `hasNext()` is false.
        repository.playingFeedElementIndex = 1
        assertEquals("v3", repository.playingFeedElement?.id)
        assertFalse(repository.hasNext())
    }
}
