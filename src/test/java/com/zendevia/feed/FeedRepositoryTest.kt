/*
 * Drives FeedRepositoryImpl against a MockWebServer, checking both the GraphQL request it posts
 * and how the JSON reply is mapped into feed elements. Each test builds its repository through
 * repository(), which wires a real OkHttp client with a silent logger, a Gson carrying the feed
 * adapter factories, one channel and a page size of two. getFeedElements loads the first page and
 * getMoreFeedElements the following ones. Each returns a FeedResult, while the mapped elements are
 * read from the feedElements state. Replies are queued on the server before each call, and
 * takeRequest reads the requests back in the same order.
 */
package com.zendevia.feed

import com.zendevia.common.Interaction
import com.google.gson.GsonBuilder
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Video
import com.zendevia.common.livestream.LivestreamProvider
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.video.Badge
import com.zendevia.network.http.HttpClientConfigProvider
import com.zendevia.network.http.HttpClientFactory
import com.zendevia.network.http.HttpClientLogger
import com.zendevia.viewoptions.LogoConfig
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FeedRepositoryTest {

    /**
     * The server is started at construction so baseUrl can read its port in the next field. JUnit
     * makes a new instance per test, so each test has its own server.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * The slash that server.url adds is trimmed, and the request path is expected to be exactly
     * /graphql.
     */
    private val baseUrl = server.url("").toString().trimEnd('/')

    /**
     * url defaults to the live server. The no-connection test passes an address captured before
     * the server was shut down.
     */
    private fun repository(url: String = baseUrl) = FeedRepositoryImpl(
        httpClient = HttpClientFactory.createOkHttp(object : HttpClientConfigProvider {
            override val baseUrl = url
            override val logger = object : HttpClientLogger {
                override fun i(message: String) = Unit
                override fun w(message: String, throwable: Throwable?) = Unit
                override fun e(message: String, throwable: Throwable?) = Unit
                override fun v(message: String) = Unit
            }
        }),
        gson = GsonBuilder().apply { feedTypeAdapterFactories.forEach { registerTypeAdapterFactory(it) } }.create(),
        feedResource = FeedResource.Channel("ch1"),
        logoConfig = LogoConfig.NoLogo,
        shareBaseUrl = "https://share.example",
        pageSize = 2,
    )

    @After
    fun tearDown() = server.shutdown()

    /**
     * Wraps the given edges in the response envelope. endCursor is always c1, which the next-page
     * request must send back as after.
     */
    private fun page(edges: String, hasNext: Boolean) = MockResponse().setBody(
        """{"data":{"feed":{"edges":[$edges],"pageInfo":{"endCursor":"c1","hasNextPage":$hasNext}}}}"""
    )

    /**
     * The Video node covers each mapped part: badge, share link, file, subtitle, a Poll and a Link
     * interaction, and a product whose units arrive out of position order.
     */
    private val videoEdge = """{"node":{"__typename":"Video","id":"v1","caption":"Hello","badge":"AD",
        "engagementUrl":"https://e/1","thumbnailUrl":"https://t/1.jpg","requiresAccessCode":false,
        "share":{"shareLink":"https://share.example/v1"},"width":1080,"height":1920,
        "videoFiles":[{"fileUrl":"https://f/1.mp4","format":"mp4","id":"f1"}],
        "subtitles":[{"key":"en","locale":"en-US","url":"https://s/en.vtt"}],
        "interactions":[{"__typename":"Poll","id":"q1","prompt":"Tea?","options":[{"text":"Yes"}]},{"__typename":"Link"}],
        "products":[{"id":"p1","externalId":"sku-1","name":"Mug","currency":"USD","hidePrice":false,
          "options":["Color"],"images":[{"id":"i1","url":"https://i/1.jpg","units":[{"id":"u1"}]}],"businessStore":{"id":"b1","name":"Shop"},
          "units":[{"id":"u2","position":2,"price":{"amount":9.5,"currencyCode":"USD"},"url":"https://u/2","options":[]},
            {"id":"u1","position":1,"price":{"amount":8.0,"currencyCode":"USD"},"url":"https://u/1",
             "options":[{"category":"COLOR","name":"Color","value":"Red"}]}]}]}}"""

    @Test
    fun feedLoadsPagesThenEndsAndFails() = runBlocking {
        val repository = repository()
        // The second edge has an unknown __typename. Only the Video is kept, which is why single()
        // below succeeds.
        server.enqueue(page("$videoEdge,{\"node\":{\"__typename\":\"Unknown\",\"id\":\"x\"}}", hasNext = true))
        assertEquals(FeedResult.Success, repository.getFeedElements())
        val query = server.takeRequest()
        assertEquals("POST", query.method)
        assertEquals("/graphql", query.path)
        val body = query.body.readUtf8()
        // The query travels inside a JSON body, so its quotes appear escaped.
        assertTrue(body, body.contains("feed(channelId: \\\"ch1\\\", first: 2)"))
        assertTrue(body, body.contains("node { ... on Video { __typename badge"))
        val video = repository.feedElements.value.single() as Video
        assertEquals("v1", video.id)
        assertEquals("Hello", video.caption)
        assertEquals(Badge.AD, video.badge)
        assertEquals("https://share.example/v1", video.shareUrl)
        assertEquals("https://f/1.mp4", video.playbackUrl)
        assertEquals("en-US", video.videoSubtitles.single().locale)
        assertEquals(listOf("Yes"), (video.interactions.single() as Interaction.Poll).options.map { it.text })
        // A width of 1080 and a height of 1920 count as vertical.
        assertTrue(video.isVerticalAspectRatio)
        val product = video.products.single()
        assertEquals("sku-1", product.id)
        // The units were sent as u2 (position 2) then u1 (position 1), and come out ordered by
        // position, so u1 with price 8.0 is first.
        assertEquals(listOf("u1", "u2"), product.units.map { it.internalId })
        assertEquals(8.0, product.units.first().price.amount, 0.0)
        // The only option of u1 has category COLOR, which isColor() must accept.
        assertTrue(product.units.first().options.single().isColor())
        // The product's sole image becomes its mainProductImage.
        assertEquals("https://i/1.jpg", product.mainProductImage?.url)

        // The next page asks after the cursor; an empty page ends the feed.
        server.enqueue(page("", hasNext = false))
        assertEquals(FeedResult.EndOfFeed, repository.getMoreFeedElements())
        // The second request carries the cursor c1 from the first page.
        assertTrue(server.takeRequest().body.readUtf8().contains("after: \\\"c1\\\""))
        // Once the feed has ended, a further call returns EndOfFeed without sending a request, so
        // requestCount stays at 2.
        assertEquals(FeedResult.EndOfFeed, repository.getMoreFeedElements())
        assertEquals(2, server.requestCount)

        // A server error or a GraphQL error fails the load.
        server.enqueue(MockResponse().setResponseCode(500))
        // An HTTP 500 maps to GeneralError.
        assertTrue(repository.getFeedElements() is FeedResult.Error.GeneralError)
        server.enqueue(MockResponse().setBody("""{"errors":[{"message":"bad channel"}]}"""))
        // A 200 reply whose body holds an errors array also maps to GeneralError.
        assertTrue(repository.getFeedElements() is FeedResult.Error.GeneralError)
        // After the failed first-page loads, feedElements holds nothing, and the earlier Video is
        // gone.
        assertTrue(repository.feedElements.value.isEmpty())
    }

    @Test
    fun livestreamNodeBecomesLivestream() = runBlocking {
        val repository = repository()
        // A Livestream node with replay, key moment and trailer. Its products and subtitles are
        // empty lists.
        server.enqueue(page("""{"node":{"__typename":"Livestream","id":"l1","caption":"Live sale","status":"ACTIVE",
            "actionUrl":"https://a/l1","announcement":"Starts at noon","playbackUrl":"https://live/l1.m3u8",
            "scheduledAt":"2026-01-01T12:00:00Z","startedAt":"2026-01-01T12:01:00Z","aspectRatio":"16:9",
            "replayEnabled":true,"requiresAccessCode":false,"share":{"shareLink":"https://share.example/l1"},
            "providerInfo":{"name":"AGORA"},"replay":{"replayUrl":"https://r/l1.m3u8","skipsTo":5},"products":[],"subtitles":[],
            "keyMoments":[{"startOffset":3.0,"title":"Mug","product":{"id":"p1","externalId":"sku-1","name":"Mug","currency":"USD",
              "hidePrice":false,"options":[],"images":[],"units":[],"businessStore":{"id":"b1","name":"Shop"}}}],
            "trailer":{"id":"t1","videoType":"live_stream","engagementUrl":"https://e/t1","thumbnailUrl":"https://t/t1.jpg",
              "requiresAccessCode":false,"share":{"shareLink":"https://share.example/t1"}}}}""", hasNext = false))
        assertEquals(FeedResult.Success, repository.getFeedElements())
        assertTrue(server.takeRequest().body.readUtf8().contains("... on Livestream { __typename actionUrl announcement"))
        val livestream = repository.feedElements.value.single() as Livestream
        assertEquals(LivestreamStatus.ACTIVE, livestream.status)
        assertEquals("https://live/l1.m3u8", livestream.playbackUrl)
        assertEquals("Starts at noon", livestream.announcement)
        assertEquals(LivestreamProvider.AGORA, livestream.providerInfo.name)
        assertEquals(5, livestream.replay?.skipsTo)
        assertEquals("sku-1", livestream.keyMoments.single().product.id)
        assertEquals("t1", livestream.trailer.id)
        // posterUrl is expected to equal the trailer's thumbnailUrl.
        assertEquals("https://t/t1.jpg", livestream.posterUrl)
        // An aspectRatio of 16:9 is wider than tall, so the stream is not vertical.
        assertFalse(livestream.isVerticalAspectRatio)
    }

    @Test
    fun unreachableServerIsNoConnection() = runBlocking {
        // The address is captured before shutdown. Connecting to it then fails, which the
        // repository reports as NoInternetConnectionError rather than GeneralError.
        val url = baseUrl
        server.shutdown()
        assertEquals(FeedResult.Error.NoInternetConnectionError, repository(url).getFeedElements())
    }
}
