/*
 * Exercises the livestream's chat, highlighted-product, sold-out, giveaway and trivia widgets in
 * Robolectric activities, with real views and view models bound through GlobalDiScope. One
 * MockWebServer serves the HTTP chat history and a WebSocket upgrade whose listener imitates a
 * Phoenix channel. That listener records every pushed frame, replies ok, sends a product highlight
 * right after each join and echoes chat messages back as broadcasts. Tests get a per-livestream
 * controller from a DI scope built over that socket URL, connect it, and poll the main looper with
 * idleUntil until the views show the expected state. broadcast pushes further server events onto
 * the last joined topic. The sold-out and trivia tests do not connect, and feed their widgets from
 * stub repositories instead.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.zendevia.common.Interaction.TriviaGiveaway.TriviaGiveawayQuestion
import com.zendevia.common.Interaction.TriviaGiveaway.TriviaGiveawayQuestionOption
import com.zendevia.player.common.widget.triviagiveaway.domain.TriviaGiveawayEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayAction
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsLoadCacheResult
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.data.TriviaGiveawayEventsRepositoryReplayImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.presentation.TriviaGiveawayQuestionFragment
import com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.triviaGiveawayFeatureScope
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.VideoType
import com.zendevia.channelconn.LivestreamWebSocketConnectResult
import com.zendevia.channelconn.LivestreamWebSocketController
import com.zendevia.channelconn.channelConnectionServiceModule
import com.zendevia.channelconn.giveaway.LivestreamGiveawayDataSource
import com.zendevia.player.common.widget.giveaway.data.datastore.GiveawayAnsweredDataStore
import com.zendevia.player.common.widget.giveaway.domain.GiveawayEventsRepository
import com.zendevia.player.pager.FixedFeed
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.data.GiveawayEventsRepositoryLiveImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.GiveawayView
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import com.zendevia.channelconn.chat.LivestreamChatDataSource
import com.zendevia.channelconn.pinmessage.LivestreamPinMessageDataSource
import com.zendevia.channelconn.username.LivestreamUsernameDataSource
import com.zendevia.channelconn.username.LivestreamUsernameStorage
import com.zendevia.channelconn.product.LivestreamProductDataSource
import com.zendevia.common.di.FEED_ELEMENT_ID_QUALIFIER
import com.zendevia.common.product.BusinessStore
import com.zendevia.common.product.Product
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.glide.GlideImageLoaderFactory
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.data.HighlightProductEventsRepositoryLiveImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.HighlightProductEventsRepository
import com.zendevia.common.livestream.LivestreamProduct
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.data.SoldOutProductEventsRepositoryReplayImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.SoldOutProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.HighlightProductEvent
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation.HighlightProductsViewV1
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation.HighlightProductsViewV2
import com.zendevia.common.locale.localeModule
import com.zendevia.uikit.util.impressions.impressionsModule
import com.zendevia.common.di.WEB_SOCKET_BASE_URL_QUALIFIER
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Video
import com.zendevia.common.livestream.LivestreamProvider
import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.common.player.LivestreamPlayerVersion
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.android.viewModel
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.functions.parametersOf
import com.zendevia.di.functions.scope
import com.zendevia.di.module.factoryProvide
import com.zendevia.di.module.singleProvide
import com.zendevia.network.http.HttpClientConfigProvider
import com.zendevia.network.http.HttpClientFactory
import com.zendevia.network.http.HttpClientLogger
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.internal.LivestreamImpl
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetail
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetailResult
import com.zendevia.player.pager.livestreamplayer.internal.live.widget.username.data.UsernameRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.sync.LivestreamSyncTimerEngine
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.data.ChatMessagesRepositoryLiveImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.data.messages.LivestreamHistoryMessagesApi
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.data.messages.LivestreamHistoryPrivateMessagesApi
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.input.ChatInputView
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.input.ChatInputViewModel
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.ChatMessagesView
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.ChatMessagesViewModel
import com.zendevia.storage.KeyValueStorageFactory
import com.zendevia.uikit.util.KeyboardUtils
import com.zendevia.utility.internal.TimeHelperImpl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The livestream's widgets fed over its channel, against a local Phoenix-style server (which
 * accepts every push and broadcasts each chat message it is sent back to the livestream) and the
 * SDK's HTTP endpoints on the same server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LivestreamChannelWidgetsTest {

    /**
     * One server answers both the HTTP endpoints and the WebSocket upgrade.
     */
    private val server = MockWebServer()
    /**
     * Every frame the client pushed, as event name and payload, in arrival order. It is written on
     * the socket's thread and read on the test thread, hence the copy-on-write list.
     */
    private val pushed = CopyOnWriteArrayList<Pair<String, JSONObject>>()
    /**
     * SupervisorJob keeps one failing repository coroutine from cancelling the others; tearDown
     * cancels the scope.
     */
    private val repositoryScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Phoenix frames are JSON arrays of join ref, ref, topic, event and payload, so each incoming
     * text is read by position.
     */
    private val phoenix = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = JSONArray(text)
            // The refs are read with opt, since either can be JSON null, while topic and event
            // must be strings.
            val (joinRef, ref, topic, event) = listOf(frame.opt(0), frame.opt(1), frame.getString(2), frame.getString(3))
            val payload = frame.getJSONObject(4)
            // The push is recorded before any reply goes out, so a test that sees its reply
            // effects also finds the push here.
            pushed.add(event.toString() to payload)
            // Keeps the socket, join ref and topic of the latest join for broadcast; a later join
            // replaces it, which is fine because each test joins one livestream.
            if (event == "phx_join") joined = Triple(webSocket, joinRef, topic.toString())
            val reply = JSONObject(mapOf("status" to "ok", "response" to JSONObject()))
            // Every push, including the join, gets an ok phx_reply carrying its own refs, so the
            // client's pending push completes.
            webSocket.send(JSONArray(listOf(joinRef, ref, topic, "phx_reply", reply)).toString())
            // Right after each join the server highlights product internal-p-1. A null ref marks
            // it as a broadcast, not a reply; the highlight tests wait for exactly this card.
            if (event == "phx_join") {
                val highlight = JSONObject(mapOf("entity_type" to "product", "entity_id" to "internal-p-1"))
                webSocket.send(JSONArray(listOf(joinRef, null, topic, "highlight_entity", highlight)).toString())
            }
            // Echoes a chat push back as a broadcast with the pushed id and text, plus a fixed
            // username and viewer user type. The sent message reaches the list only this way.
            if (event == "new_message") {
                val message = JSONObject(mapOf("id" to payload.getString("id"), "text" to payload.getString("text"),
                    "username" to "Ann", "user_type" to "viewer", "elapsed_time" to 12.5, "inserted_at" to "2024-05-01T10:00:12Z"))
                webSocket.send(JSONArray(listOf(joinRef, null, topic, "new_message", message)).toString())
            }
        }
    }

    /**
     * Volatile because the socket's thread writes it and the test thread reads it in broadcast.
     */
    @Volatile private var joined: Triple<WebSocket, Any?, String>? = null

    /** The server broadcasts [event] to the joined livestream. */
    private fun broadcast(event: String, payload: Map<String, Any?>) {
        // Only valid after a join; with none, the non-null assertion throws.
        val (webSocket, joinRef, topic) = joined!!
        webSocket.send(JSONArray(listOf(joinRef, null, topic, event, JSONObject(payload))).toString())
    }

    /**
     * Chat history holds one approved host message with id m-0; the delete_message broadcast in
     * the chat test removes it by that id.
     */
    private val history = JSONObject(mapOf("entries" to JSONArray(listOf(JSONObject(mapOf(
        "id" to "m-0", "status" to "approved", "elapsed_time" to 1.0, "username" to "Studio", "user_type" to "host",
        "text" to "Welcome to the show", "private_thread_owner_id" to "0",
    ))))))

    /**
     * The socket path is upgraded to the Phoenix listener; only the two chat history endpoints
     * have bodies, and any other path gets 404.
     */
    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl?.encodedPath) {
                "/socket/websocket" -> MockResponse().withWebSocketUpgrade(phoenix)
                "/api/live_streams/live-1/messages" -> MockResponse().setBody(history.toString())
                "/api/live_streams/live-1/private_messages" -> MockResponse().setBody("""{"entries": []}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
    }

    /**
     * GlobalDiScope outlives the test instance, so its modules are cleared. The repositories'
     * coroutines are cancelled before the server they talk to is shut down.
     */
    @After
    fun tearDown() {
        GlobalDiScope.modules.clear()
        repositoryScope.cancel()
        server.shutdown()
    }

    /**
     * Built on first use, after init has installed the dispatcher; the base URL drops its trailing
     * slash and the logger discards everything.
     */
    private val httpClient by lazy {
        HttpClientFactory.createOkHttp(object : HttpClientConfigProvider {
            override val baseUrl = server.url("").toString().trimEnd('/')
            override val logger = object : HttpClientLogger {
                override fun i(message: String) = Unit
                override fun w(message: String, throwable: Throwable?) = Unit
                override fun e(message: String, throwable: Throwable?) = Unit
                override fun v(message: String) = Unit
            }
        })
    }

    /**
     * A DI scope of the channel connection module plus the socket base URL. Replacing http with ws
     * turns the server's http URL for /socket/websocket into a ws one.
     */
    private val channelScope by lazy {
        val url = server.url("/socket/websocket").toString().replace("http", "ws")
        val settings = module { singleProvide<String>(WEB_SOCKET_BASE_URL_QUALIFIER) { url } }
        scope { modules(channelConnectionServiceModule, settings) }
    }

    // The channel's connections are kept per livestream for the whole run, so each test has a livestream of its own.
    private inline fun <reified T> channel(livestreamId: String = "live-1"): T =
        channelScope.provide(createKey("", T::class.java), parametersOf(DiParameter(livestreamId, "feedElementId")))

    /**
     * Analytics video info handed to the chat input view model and bound in the giveaway and
     * trivia graphs.
     */
    private val videoInfo = VideoInfo(
        id = "live-1", caption = "", duration = 0.0, badge = null, playerHeight = null, playerWidth = null,
        hasCta = false, isAd = false, hashtags = emptyList(), feedType = "channel", channelId = null,
        playlistId = null, feedId = "feed-1", videoType = VideoType.ShortVideo,
    )

    /**
     * A minimal active Livestream; only id and products vary. The products are what a highlighted
     * product's internal id is looked up against through FixedFeed.
     */
    private fun livestream(id: String = "live-1", products: List<Product> = emptyList()) = Livestream(
        id = id, variant = "", feedResource = FeedResource.Channel("ch-1"), shareUrl = null, caption = "Spring drop",
        isFrameless = false, posterId = null, posterUrl = "", playbackUrl = null, width = 720, height = 1280, logo = null,
        products = products, channelId = "ch-1", requiresAccessCode = false, posterList = emptyList(),
        isVerticalAspectRatio = true, replay = null, keyMoments = emptyList(), status = LivestreamStatus.ACTIVE,
        providerInfo = LivestreamProviderInfo(LivestreamProvider.values().first(), null), scheduledAtStr = "", startedAtStr = null,
        trailer = Video(
            id = "t-1", variant = "", feedResource = FeedResource.Channel("ch-1"), shareUrl = null, caption = "",
            isFrameless = false, posterId = null, posterUrl = "", playbackUrl = null, width = 720, height = 1280,
            logo = null, products = emptyList(), channelId = "ch-1", requiresAccessCode = false, posterList = emptyList(),
            callToAction = null, duration = 10.0, badge = null, engagementUrl = "", hashtags = emptyList(),
            interactions = emptyList(), videoSubtitles = emptyList(), vastTag = null, ctaButtonType = null, refVideoId = null,
        ),
    )

    /**
     * The AppCompat theme is applied after setup, before any widget view is created in the
     * activity.
     */
    private fun activity(): ComponentActivity =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }

    /** Runs the main looper, in steps of simulated time, until [done] holds (real time for the socket's threads). */
    private fun idleUntil(done: () -> Boolean) {
        // The deadline is ten seconds of real time. Each round advances the main looper by 100 ms
        // of simulated time, then sleeps 20 ms so the socket and Default dispatcher threads can
        // progress. The final assertion rechecks done and fails the test on timeout.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /**
     * Reads only attached child rows, so it lists just the messages laid out within the list's
     * height, as username and text pairs.
     */
    private fun RecyclerView.shownMessages(): List<Pair<String, String>> = (0 until childCount).map {
        val item = getChildAt(it)
        item.findViewById<TextView>(R.id.tv_user_name).text.toString() to item.findViewById<TextView>(R.id.tv_message).text.toString()
    }

    @Test
    fun aChatMessageSentFromTheInputComesBackOverTheChannelIntoTheListAndAModeratedOneLeavesIt() {
        // The controller for live-1; the chat test uses the default livestream id for every
        // channel lookup.
        val controller: LivestreamWebSocketController = channel()
        // The sync timer is started at the current wall-clock time; the live chat repository is
        // given it along with the channel's data sources.
        val engine = LivestreamSyncTimerEngine().apply { start(basePtsMs = System.currentTimeMillis()) }
        val chatRepository = ChatMessagesRepositoryLiveImpl(
            guestId = "guest-1", livestreamId = "live-1",
            livestreamChatDataSource = channel<LivestreamChatDataSource>(),
            livestreamPinMessageDataSource = channel<LivestreamPinMessageDataSource>(),
            livestreamHistoryMessagesApi = LivestreamHistoryMessagesApi(httpClient),
            livestreamHistoryPrivateMessagesApi = LivestreamHistoryPrivateMessagesApi(httpClient),
            syncTimerEngine = engine, scope = repositoryScope,
        )
        val usernameRepository = UsernameRepositoryImpl("live-1", channel<LivestreamUsernameDataSource>(), LivestreamLogger())
        // A details repository that always fails and never emits, so the chat view model works
        // without any livestream detail.
        val noDetail = object : LivestreamDetailsRepository {
            override suspend fun getLivestreamDetail() = LivestreamDetailResult.Failed(null)
            override val livestreamDetailFlow = emptyFlow<LivestreamDetail>()
        }
        val locale = object : LocaleProvider { override val locale: Locale = Locale.US }
        val livestreamImpl = LivestreamImpl(LivestreamUsernameStorage(KeyValueStorageFactory.create(RuntimeEnvironment.getApplication())))
        // Both view models and KeyboardUtils are bound before the views' init calls further down.
        GlobalDiScope.modules(module {
            viewModel { ChatMessagesViewModel(livestream(), chatRepository, noDetail, locale, null, false, TimeHelperImpl()) }
            viewModel {
                ChatInputViewModel(LivestreamPlayerVersion.V1, videoInfo, usernameRepository, chatRepository,
                    LivestreamLogger(), HostAppAnalyticsReporter(), livestreamImpl)
            }
            factoryProvide { KeyboardUtils() }
        })
        val activity = activity()
        val screen = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val messages = ChatMessagesView(activity)
        val input = ChatInputView(activity)
        // The message list is fixed at 600 px, which bounds how many rows shownMessages can see.
        screen.addView(messages, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600))
        screen.addView(input)
        activity.setContentView(screen, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2400))
        // The list takes its height from the laid-out screen.
        shadowOf(Looper.getMainLooper()).idle()
        // init runs only after the idle above has laid the screen out.
        messages.init()
        input.init()
        // connect suspends, so it is awaited on the test thread, under a five-second timeout,
        // before any channel traffic is expected.
        assertEquals(LivestreamWebSocketConnectResult.Success, runBlocking { withTimeout(5_000) { controller.connect() } })
        val list = messages.recyclerView

        // The history on the server comes first.
        idleUntil { list.shownMessages() == listOf("Studio" to "Welcome to the show") }

        // Typing and tapping send pushes a new_message frame, which the fake server echoes back as
        // a broadcast.
        input.findViewById<EditText>(R.id.et_chat_input).setText("Is the jacket waterproof?")
        input.findViewById<TextView>(R.id.tv_send_message).performClick()
        // Waits for a second row to appear; which row it is gets checked below.
        idleUntil { list.shownMessages().size == 2 }

        // single fails unless exactly one new_message was pushed, so the send went out once.
        val sent = pushed.single { it.first == "new_message" }.second
        assertEquals("Is the jacket waterproof?", sent.getString("text"))
        // The second row carries the server's username, not one set locally, so it came back over
        // the channel.
        assertEquals(listOf("Studio" to "Welcome to the show", "Ann" to "Is the jacket waterproof?"), list.shownMessages())
        // The input field is emptied once the message is sent.
        assertEquals("", input.findViewById<EditText>(R.id.et_chat_input).text.toString())

        // A moderator's deletion reaches the list through the livestream's sync timer.
        broadcast("delete_message", mapOf("id" to "m-0"))
        // Only the echoed message remains after m-0 is deleted.
        idleUntil { list.shownMessages() == listOf("Ann" to "Is the jacket waterproof?") }
        // Disconnecting and releasing the engine stop background work before tearDown cancels the
        // scope.
        controller.disconnect()
        engine.release()
    }

    /**
     * The internal id is "internal-" plus the id, so the server's highlight of internal-p-1 refers
     * to product p-1.
     */
    private fun product(id: String, name: String) = Product(
        id = id, internalId = "internal-$id", name = name, subtitle = null, currency = "USD", description = null,
        attributeNames = emptyList(), units = emptyList(), images = emptyList(), mainProductImage = null, hidePrice = false,
        businessStore = BusinessStore("store-1", "Store"), customCTATitleTranslation = null, hidePrimaryCTA = null,
        customCTATarget = null, customCTAUrl = null, customCTATitle = null, hidden = null,
    )

    @Test
    fun aProductHighlightedOnTheChannelIsShownAsACardThatOpensTheProductUntilUnhighlighted() {
        // Its own livestream id, live-2, since channel connections are kept per livestream.
        val controller: LivestreamWebSocketController = channel("live-2")
        val engine = LivestreamSyncTimerEngine().apply { start(basePtsMs = System.currentTimeMillis()) }
        // The live highlight repository reads the channel's product events for live-2 and gets the
        // sync timer and the shared scope.
        val highlights = HighlightProductEventsRepositoryLiveImpl(channel<LivestreamProductDataSource>("live-2"), engine, repositoryScope)
        val jacket = product("p-1", "Rain jacket")
        // The feed lists boots and the jacket; the highlight of internal-p-1 must resolve to the
        // jacket only.
        val feed = FixedFeed(listOf(livestream("live-2", listOf(product("p-0", "Boots"), jacket))))
        GlobalDiScope.modules(impressionsModule, module {
            singleProvide(FEED_ELEMENT_ID_QUALIFIER) { "live-2" }
            singleProvide<HighlightProductEventsRepository> { highlights }
            singleProvide<PlayerFeedElementRepository> { feed }
            singleProvide<ImageLoader> { GlideImageLoaderFactory.createInstance(RuntimeEnvironment.getApplication()) }
        })
        val activity = activity()
        val view = HighlightProductsViewV1(activity)
        activity.setContentView(view)
        val opened = mutableListOf<Product>()
        val impressed = mutableListOf<Product>()
        view.init(onProductClicked = { opened += it }, onProductImpression = { impressed += it })
        shadowOf(Looper.getMainLooper()).idle()
        val cards = view.findViewById<RecyclerView>(R.id.highlightProductsView)
        // No card exists before connecting, because the highlight is sent only after the join.
        assertEquals(0, cards.childCount)

        assertEquals(LivestreamWebSocketConnectResult.Success, runBlocking { withTimeout(5_000) { controller.connect() } })
        // The join's automatic highlight produces exactly one card.
        idleUntil { cards.childCount == 1 }
        // Tapping the card hands the jacket to onProductClicked.
        cards.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(jacket), opened)

        // Taken off the air, the card goes.
        broadcast("unhighlight_entity", mapOf("entity_type" to "product", "entity_id" to "internal-p-1"))
        idleUntil { cards.childCount == 0 }
        controller.disconnect()
        engine.release()
    }

    @Test
    fun aProductHighlightedOnTheChannelIsShownInTheV2RowAsATitledCardThatOpensTheProduct() {
        // Another livestream id, live-4, for this test's own connection.
        val controller: LivestreamWebSocketController = channel("live-4")
        val engine = LivestreamSyncTimerEngine().apply { start(basePtsMs = System.currentTimeMillis()) }
        val highlights = HighlightProductEventsRepositoryLiveImpl(channel<LivestreamProductDataSource>("live-4"), engine, repositoryScope)
        val jacket = product("p-1", "Rain jacket")
        val feed = FixedFeed(listOf(livestream("live-4", listOf(product("p-0", "Boots"), jacket))))
        // Besides the modules the V1 row gets, the V2 row is also given localeModule.
        GlobalDiScope.modules(impressionsModule, localeModule, module {
            singleProvide(FEED_ELEMENT_ID_QUALIFIER) { "live-4" }
            singleProvide<HighlightProductEventsRepository> { highlights }
            singleProvide<PlayerFeedElementRepository> { feed }
            singleProvide<ImageLoader> { GlideImageLoaderFactory.createInstance(RuntimeEnvironment.getApplication()) }
        })
        val activity = activity()
        val view = HighlightProductsViewV2(activity)
        activity.setContentView(view)
        val opened = mutableListOf<Product>()
        view.init(onProductClicked = { opened += it }, onProductImpression = {})
        shadowOf(Looper.getMainLooper()).idle()
        val cards = view.findViewById<RecyclerView>(R.id.highlight_products_view)

        assertEquals(LivestreamWebSocketConnectResult.Success, runBlocking { withTimeout(5_000) { controller.connect() } })
        idleUntil { cards.childCount == 1 }
        // The V2 card shows the product's name as its title.
        assertEquals("Rain jacket", cards.getChildAt(0).findViewById<TextView>(com.zendevia.shopping.R.id.tv_product_title).text.toString())
        cards.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(jacket), opened)
        controller.disconnect()
        engine.release()
    }

    @Test
    fun aSoldOutHighlightedProductThatTheReplaysDisabledListNoLongerNamesShowsAsAvailableAgain() {
        // Holds the detail answer back until the test completes this, so the sold-out state from
        // the feed can be seen first.
        val detailAsked = CompletableDeferred<Unit>()
        val details = object : LivestreamDetailsRepository {
            override suspend fun getLivestreamDetail(): LivestreamDetailResult {
                detailAsked.await()
                // The detail that is eventually returned has empty list fields and video id v-5.
                return LivestreamDetailResult.Success(LivestreamDetail(emptyList(), emptyList(), null, null, false, "", null, "v-5", null, null))
            }
            override val livestreamDetailFlow = emptyFlow<LivestreamDetail>()
        }
        val highlights = object : HighlightProductEventsRepository {
            // A stub flow that emits one Highlighted event for internal-p-1 and then ends.
            override val highlightProductEventsFlow = flowOf(HighlightProductEvent.SingleProduct.Highlighted(LivestreamProduct("internal-p-1")))
        }
        // The jacket was disabled (sold out) before it was highlighted.
        val feed = FixedFeed(listOf(livestream("live-5", listOf(product("p-1", "Rain jacket").copy(isDisabled = true)))))
        // The replay sold-out repository reads the blocked details; the highlight comes from the
        // stub, not the channel.
        GlobalDiScope.modules(impressionsModule, localeModule, module {
            singleProvide(FEED_ELEMENT_ID_QUALIFIER) { "live-5" }
            singleProvide<HighlightProductEventsRepository> { highlights }
            singleProvide<SoldOutProductEventsRepository> { SoldOutProductEventsRepositoryReplayImpl("live-5", details, LivestreamLogger()) }
            singleProvide<PlayerFeedElementRepository> { feed }
            singleProvide<ImageLoader> { GlideImageLoaderFactory.createInstance(RuntimeEnvironment.getApplication()) }
        })
        val activity = activity()
        val view = HighlightProductsViewV2(activity)
        activity.setContentView(view)
        view.init(onProductClicked = {}, onProductImpression = {})
        val cards = view.findViewById<RecyclerView>(R.id.highlight_products_view)
        // For a missing card, the safe calls give null and toString gives "null", so the check
        // below cannot pass before a card exists.
        val price = { cards.getChildAt(0)?.findViewById<TextView>(com.zendevia.shopping.R.id.tv_price)?.text.toString() }
        // While the detail is still pending, the disabled jacket is shown as sold out.
        idleUntil { price() == "Sold out" }

        // The replay's list of disabled products leaves it out, so it is on sale again.
        detailAsked.complete(Unit)
        // Once the detail arrives, the price no longer reads sold out and the single card stays.
        idleUntil { price() != "Sold out" && cards.childCount == 1 }
    }

    @Test
    fun aGiveawayLaunchedOnTheChannelOpensAFormWhoseEntryIsSentBack() {
        // Its own livestream id, live-3.
        val controller: LivestreamWebSocketController = channel("live-3")
        val engine = LivestreamSyncTimerEngine().apply { start(basePtsMs = System.currentTimeMillis()) }
        val app = RuntimeEnvironment.getApplication()
        // The answered store gets its own storage from the same application.
        val giveaways = GiveawayEventsRepositoryLiveImpl(channel<LivestreamGiveawayDataSource>("live-3"),
            GiveawayAnsweredDataStore(KeyValueStorageFactory.create(app)), engine, repositoryScope)
        val usernameRepository = UsernameRepositoryImpl("live-3", channel<LivestreamUsernameDataSource>("live-3"), LivestreamLogger())
        GlobalDiScope.modules(module {
            singleProvide(FEED_ELEMENT_ID_QUALIFIER) { "live-3" }
            singleProvide<GiveawayEventsRepository> { giveaways }
            singleProvide<UsernameRepository> { usernameRepository }
            singleProvide { videoInfo }
            singleProvide { LivestreamImpl(LivestreamUsernameStorage(KeyValueStorageFactory.create(app))) }
            factoryProvide { KeyboardUtils() }
        })
        val activity = activity()
        val view = GiveawayView(activity)
        activity.setContentView(view)
        val miniShown = mutableListOf<Boolean>()
        // Records each mini-button visibility callback, so the check below also catches repeated
        // or false calls.
        view.init(onGiveawayTermsAndConditionsOpen = {}, onGiveawayMiniVisible = { miniShown += it })
        assertEquals(LivestreamWebSocketConnectResult.Success, runBlocking { withTimeout(5_000) { controller.connect() } })
        // The interactions broadcast defines giveaway g-1 before launch_entity launches it by id.
        broadcast("interactions", mapOf("interactions" to JSONArray(listOf(JSONObject(mapOf(
            "interaction_type" to "giveaway", "id" to "g-1", "prompt" to "Win the rain jacket",
            "giveaway_celebration_emoji" to "*", "giveaway_winners_count" to 1,
        ))))))
        broadcast("launch_entity", mapOf("entity_type" to "giveaway", "entity_id" to "g-1"))
        // Exactly one visibility callback, showing the mini button.
        idleUntil { miniShown == listOf(true) }

        // Opened from its mini button, the form asks for an email.
        view.toggleCollapse()
        // Waits until the expanded form is shown with the giveaway's prompt as its title.
        idleUntil { view.isShown && view.findViewById<TextView>(R.id.giveaway_title).text.toString() == "Win the rain jacket" }
        val submit = view.findViewById<TextView>(R.id.submit)
        // Submit stays disabled until an email is entered.
        assertEquals(false, submit.isEnabled)
        view.findViewById<EditText>(R.id.email).setText("ann@example.com")
        idleUntil { submit.isEnabled }
        submit.performClick()
        // The entry goes out as an interact push, which the fake server answers ok.
        idleUntil { pushed.any { it.first == "interact" } }
        val entry = pushed.single { it.first == "interact" }.second
        // The entry carries the giveaway id and the typed email.
        assertEquals(listOf("g-1", "ann@example.com"), listOf(entry.getString("interaction_id"), entry.getString("email")))
        // After the ok reply, the form switches to its entered state.
        idleUntil { view.findViewById<View>(R.id.entered_container).isShown }
        controller.disconnect()
        engine.release()
    }

    @Test
    fun aTriviaQuestionPageRecreatedWithItsActivityShowsItsPromptAndOptionsAgain() {
        val app = RuntimeEnvironment.getApplication()
        // Stub details that always fail, and replay actions with no events whose loadCache
        // succeeds, so the trivia repository gets no data from either.
        val noDetail = object : LivestreamDetailsRepository {
            override suspend fun getLivestreamDetail() = LivestreamDetailResult.Failed(null)
            override val livestreamDetailFlow = emptyFlow<LivestreamDetail>()
        }
        val noActions = object : LivestreamReplayActionsRepository {
            override val actionsFlow = emptyFlow<ReplayEvent<LivestreamReplayAction>>()
            override suspend fun loadCache() = LivestreamReplayActionsLoadCacheResult.Success
            override suspend fun proceedTo(newPositionInSec: Double) = Unit
            override suspend fun resetTo(newPositionInSec: Double) = Unit
        }
        GlobalDiScope.modules(module {
            singleProvide(FEED_ELEMENT_ID_QUALIFIER) { "live-4" }
            singleProvide<TriviaGiveawayEventsRepository> { TriviaGiveawayEventsRepositoryReplayImpl("live-4", noDetail, noActions, LivestreamLogger()) }
            // The username repository is built only when resolved; it does not connect the channel
            // for live-4.
            singleProvide<UsernameRepository> { UsernameRepositoryImpl("live-4", channel<LivestreamUsernameDataSource>("live-4"), LivestreamLogger()) }
            singleProvide { videoInfo }
            singleProvide { LivestreamImpl(LivestreamUsernameStorage(KeyValueStorageFactory.create(app))) }
        })
        // the trivia view's scope, under which its adapter makes the question pages
        val triviaScope = triviaGiveawayFeatureScope().also { GlobalDiScope.bind(it) }
        // A question with two options, so the recreated page must show two rows.
        val question = TriviaGiveawayQuestion("q-1", "Which colour?", listOf(
            TriviaGiveawayQuestionOption("Red", null), TriviaGiveawayQuestionOption("Blue", null)))
        // setup drives the FragmentActivity to resumed before the page is added with commitNow.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TriviaGiveawayQuestionFragment.newInstance(triviaScope.scopeId, question), "q-1").commitNow()

        // A configuration change makes the page anew from its arguments.
        controller.recreate()
        // Runs the looper so the recreated activity restores its fragment and builds its view.
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment manager restores the page under its tag q-1; requireView fails if its view
        // was not made.
        val page = controller.get().supportFragmentManager.findFragmentByTag("q-1")!!.requireView()
        assertEquals("Which colour?", page.findViewById<TextView>(R.id.question_prompt_title).text.toString())
        // Both options come back from the arguments as rows of the options list.
        assertEquals(2, page.findViewById<RecyclerView>(R.id.optionsRecyclerView).adapter?.itemCount)
    }
}
