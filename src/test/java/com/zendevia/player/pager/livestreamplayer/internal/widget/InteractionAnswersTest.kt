/*
 * Drives the SDK's poll, question and trivia-giveaway answer paths against a local MockWebServer.
 * Its dispatcher hands out a token only while a flag allows it and counts submissions per
 * interaction id. The DI graph is wired with a real authenticator and HTTP client pointed at that
 * server, and restream poll and question repositories are built from the livestream's detail
 * endpoint. The flag is flipped between answer rounds, and the recorded requests are drained
 * afterwards to check which submissions reached the server and what their JSON bodies held. A
 * second test seeds a broken stored poll record and reads it back through the poll data store.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zendevia.authentication.Authenticator
import com.zendevia.authentication.AuthenticatorConfigProvider
import com.zendevia.authentication.internal.AuthenticatorImpl
import com.zendevia.common.di.DEVICE_ID_QUALIFIER
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.module.singleProvide
import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpClientConfigProvider
import com.zendevia.network.http.HttpClientFactory
import com.zendevia.network.http.HttpClientLogger
import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.widget.poll.data.datastore.PollInteractedDataStore
import com.zendevia.player.common.widget.poll.domain.usecase.SendPollInteractionUseCase
import com.zendevia.player.common.widget.poll.pollFeatureModule
import com.zendevia.player.common.widget.question.data.datastore.QuestionAnsweredDataStore
import com.zendevia.player.common.widget.question.domain.usecase.SendQuestionAnswerUseCase
import com.zendevia.player.common.widget.question.questionFeatureModule
import com.zendevia.player.common.widget.triviagiveaway.data.model.TriviaGiveawayInteractionResult
import com.zendevia.player.common.widget.triviagiveaway.data.service.TriviaGiveawayInteractionService
import com.zendevia.player.common.widget.triviagiveaway.domain.TriviaGiveawayEventsRepository
import com.zendevia.player.common.widget.triviagiveaway.triviaGiveawayFeatureModule
import com.zendevia.player.pager.livestreamplayer.internal.details.data.LivestreamDetailsRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.LivestreamDetailsApi
import com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.mapper.LivestreamDetailMapper
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayActionsApi
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayActionsRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.poll.data.PollEventsRepositoryRestreamImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.question.data.QuestionEventsRepositoryReplayImpl
import com.zendevia.player.pager.livestreamplayer.livestreamTypeAdapterFactories
import com.zendevia.storage.KeyValueStorage
import com.zendevia.storage.KeyValueStorageFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A restreamed livestream's poll and question, and a trivia giveaway, answered against a local
 * server that takes answers only with the token it hands out: while it refuses the token nothing
 * is sent, once it gives one the answers go through and a repeat is told apart. (The SDK's
 * services are singletons of their modules, so one test walks both.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InteractionAnswersTest {

    /**
     * Read by the dispatcher on the server's thread; while false, the token endpoint answers 401,
     * so the authenticator has no token to put on a submission.
     */
    private var tokensGiven = true
    /**
     * Counts submit_response calls per interaction id. From the second call on the dispatcher
     * answers 422, which is how a repeated answer reaches the client. For p1, the first call
     * counts 1 and gets the tally body, and the second counts 2 and gets 422.
     */
    private val submitted = mutableMapOf<String, Int>()

    /**
     * The dispatcher routes on the encoded path alone; method, query and body are not checked,
     * except the Authorization header on submissions.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Every request MockWebServer records has a URL here, so the non-null assertion
                // holds.
                val path = request.requestUrl!!.encodedPath
                return when {
                    // The token body's access token a1 is the exact bearer value the submission
                    // branch below demands.
                    path == "/oauth/token" -> if (tokensGiven) {
                        MockResponse().setBody("""{"access_token":"a1","refresh_token":"r1","token_expires_in":3600,"refresh_token_expires_in":86400}""")
                    } else {
                        MockResponse().setResponseCode(401)
                    }
                    // The detail body (DETAIL below) is what gives the restream repositories the
                    // poll p1 and the question q1.
                    path == "/api/live_streams/live-1/detail" -> MockResponse().setBody(DETAIL)
                    path == "/api/live_streams/live-1/actions" -> MockResponse().setBody("""{"entries":[]}""")
                    // Matches paths of the form /api/interactions/{id}/submit_response, which
                    // covers the poll, question and trivia endpoints alike.
                    path.startsWith("/api/interactions/") && path.endsWith("/submit_response") -> {
                        // A submission without the bearer a1 is refused before it is counted, so
                        // such attempts never make a later one look like a repeat.
                        if (request.getHeader("Authorization") != "Bearer a1") return MockResponse().setResponseCode(401)
                        // Splitting /api/interactions/p1/submit_response gives "", api,
                        // interactions, p1, submit_response, so index 3 is the interaction id.
                        val id = path.split("/")[3]
                        // merge stores 1 for a new id, or adds 1 to the old count, and returns the
                        // new count; Int::plus never yields null, so the assertion holds.
                        val count = submitted.merge(id, 1, Int::plus)!!
                        when {
                            // The repeat check comes before the per-id bodies, so even p1 gets 422
                            // on its second submission.
                            count > 1 -> MockResponse().setResponseCode(422)
                            // Only the first p1 vote gets a tally body; every other first
                            // submission gets an empty JSON object.
                            id == "p1" -> MockResponse().setBody("""{"tally":{"Red":3,"Blue":1,"total":4}}""")
                            else -> MockResponse().setBody("{}")
                        }
                    }
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        // Started inside apply, because property initializers run in order and httpClient below
        // already needs server.url.
        start()
    }

    /**
     * JUnit makes a fresh instance per test, so each test gets its own server, and this shuts it
     * down.
     */
    @After
    fun tearDown() = server.shutdown()

    /**
     * The base URL drops the trailing slash that server.url("") carries; the logger discards
     * everything.
     */
    private val httpClient: HttpClient = HttpClientFactory.createOkHttp(object : HttpClientConfigProvider {
        override val baseUrl = server.url("").toString().trimEnd('/')
        override val logger = object : HttpClientLogger {
            override fun i(message: String) = Unit
            override fun w(message: String, throwable: Throwable?) = Unit
            override fun e(message: String, throwable: Throwable?) = Unit
            override fun v(message: String) = Unit
        }
    })

    /**
     * Registers the livestream type adapter factories, so the detail endpoint's body can be parsed
     * by the details API.
     */
    private val gson: Gson = GsonBuilder().apply { livestreamTypeAdapterFactories.forEach { registerTypeAdapterFactory(it) } }.create()

    /**
     * Resolves T from GlobalDiScope by its class with empty parameters, so it needs
     * startSdkModules to have run first.
     */
    private inline fun <reified T> get(): T = GlobalDiScope.provide(createKey("", T::class.java), ParametersHolder())

    /**
     * Rebuilds the global graph: app-level singles, then the poll, question and trivia feature
     * modules that resolve them. One storage instance backs both the KeyValueStorage binding and
     * the authenticator.
     */
    private fun startSdkModules() {
        // GlobalDiScope is process-wide, so bindings left from another test are cleared before
        // these are added.
        GlobalDiScope.modules.clear()
        val storage = KeyValueStorageFactory.create(RuntimeEnvironment.getApplication())
        GlobalDiScope.modules(
            module {
                singleProvide<Context> { RuntimeEnvironment.getApplication() }
                singleProvide { httpClient }
                singleProvide { gson }
                singleProvide<KeyValueStorage> { storage }
                // This device id is what later shows up as guest_id in the poll submission body.
                singleProvide(DEVICE_ID_QUALIFIER) { "device-1" }
                // The authenticator shares the test's HTTP client, so its token requests hit the
                // dispatcher's /oauth/token branch and obey tokensGiven.
                singleProvide<Authenticator> {
                    AuthenticatorImpl(
                        configProvider = object : AuthenticatorConfigProvider {
                            override val clientId = "client-1"
                            override val deviceId = "device-1"
                            override val userId: String? = null
                            override val sessionId = "session-1"
                        },
                        httpClient = httpClient,
                        keyValueStorage = storage,
                        userAgent = { "agent/1" },
                        locale = { "en-US" },
                    )
                }
            },
            pollFeatureModule,
            questionFeatureModule,
            triviaGiveawayFeatureModule,
        )
    }

    /**
     * IO-dispatched scope handed to the details repository.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Builds the restream poll and question repositories by hand from the detail and actions
     * endpoints, starts their event observation, and wraps them in the use cases the test calls.
     * The get() arguments come from the global graph, so startSdkModules must run first.
     */
    private fun restream(): Pair<SendPollInteractionUseCase, SendQuestionAnswerUseCase> = runBlocking {
        val details = LivestreamDetailsRepositoryImpl(LivestreamDetailsApi(httpClient, gson), LivestreamDetailMapper(), "live-1", scope)
        val actions = LivestreamReplayActionsRepositoryImpl("live-1", LivestreamReplayActionsApi(httpClient))
        val logger = LivestreamLogger("test")
        // Each get() infers its type from the constructor parameter it fills.
        val polls = PollEventsRepositoryRestreamImpl("live-1", details, get(), get(), actions, logger)
        val questions = QuestionEventsRepositoryReplayImpl("live-1", details, actions, get(), get(), logger)
        // Observation starts here, before either use case is built or called.
        polls.observeEvents()
        questions.observeEvents()
        SendPollInteractionUseCase("live-1", polls, PlayerLogger("Poll")) to
            SendQuestionAnswerUseCase("live-1", questions, PlayerLogger("Question"))
    }

    /**
     * Drains MockWebServer's request queue: a zero-second takeRequest returns null once the queue
     * is empty, which ends the sequence. Token, detail and action requests are filtered out, and
     * each submission becomes (interaction id, parsed body). A later call sees only requests
     * recorded since the previous one.
     */
    private fun submissions() = generateSequence { server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }
        .filter { it.path!!.endsWith("/submit_response") }
        .map { it.path!!.split("/")[3] to JSONObject(it.body.readUtf8()) }
        .toList()

    @Test
    fun answersAreRefusedWithoutATokenAndGoThroughWithIt() = runBlocking {
        // Tokens are refused before the graph is built, so the whole first round runs without one.
        tokensGiven = false
        startSdkModules()
        val (vote, answer) = restream()
        val trivia = get<TriviaGiveawayInteractionService>()
        val answers = listOf(TriviaGiveawayEventsRepository.SendAnswer("set-1", "Paris"))

        // The use case reports the missing token as Failed with this message rather than throwing.
        assertEquals(SendPollInteractionUseCase.Result.Failed("invalid Token"), vote("p1", "Red"))
        // A failed vote leaves no selected option behind.
        assertEquals(null, get<PollInteractedDataStore>().getPollSelectedOption("p1"))
        assertEquals(SendQuestionAnswerUseCase.Result.Failed("invalid Token"), answer("q1", "Blue", null))
        assertTrue(trivia.submitInteraction("t1", answers, "me@example.com", null) is TriviaGiveawayInteractionResult.Failure)
        // No submit_response request was recorded at all, so none of the three failed answers went
        // out, even unauthenticated.
        assertTrue(submissions().isEmpty())

        // From here the authenticator's token request succeeds and the bearer a1 is attached.
        tokensGiven = true
        assertEquals(SendPollInteractionUseCase.Result.Success, vote("p1", "Red"))
        assertEquals("Red", get<PollInteractedDataStore>().getPollSelectedOption("p1"))
        // The answer is given with surrounding spaces; the recorded body below holds it trimmed.
        assertEquals(SendQuestionAnswerUseCase.Result.Success, answer("q1", "  Blue is best ", "me@example.com"))
        assertTrue(get<QuestionAnsweredDataStore>().isQuestionAnswered("q1"))
        assertEquals(TriviaGiveawayInteractionResult.Success("t1"), trivia.submitInteraction("t1", answers, "me@example.com", "Me"))

        // The second p1 submission counts 2 on the server and gets 422, which the use case maps to
        // AlreadyAnswered; the option differs, but the server ignores it.
        assertEquals(SendPollInteractionUseCase.Result.AlreadyAnswered, vote("p1", "Blue"))
        assertTrue(trivia.submitInteraction("t1", answers, "me@example.com", "Me") is TriviaGiveawayInteractionResult.AlreadyAnswered)

        // Order p1, q1, t1, p1, t1: the refused round sent nothing, and the repeats were recorded
        // even though the server rejected them.
        val sent = submissions()
        assertEquals(listOf("p1", "q1", "t1", "p1", "t1"), sent.map { it.first })
        assertEquals("device-1", sent[0].second.getString("guest_id"))
        assertEquals("Red", sent[0].second.getString("value"))
        assertEquals("Blue is best", sent[1].second.getString("value"))
        assertEquals("me@example.com", sent[1].second.getString("email"))
        val triviaBody = sent[2].second
        assertEquals("Paris", triviaBody.getJSONArray("answers").getJSONObject(0).getString("answer"))
        assertEquals("set-1", triviaBody.getJSONArray("answers").getJSONObject(0).getString("option_set_id"))
        assertEquals("Me", triviaBody.getString("name"))
    }

    /**
     * Works without the DI graph, building the poll data store straight over fresh storage.
     */
    @Test
    fun aDamagedStoredPollAnswerIsDroppedAtStart() {
        val storage = KeyValueStorageFactory.create(RuntimeEnvironment.getApplication())
        // Stores JSON cut off mid-string under the key the store reads.
        storage.setValue("polls_interacted", """{"polls":[{"id":"p1"""")
        assertEquals(null, PollInteractedDataStore(storage, gson, PlayerLogger("Poll")).getPollSelectedOption("p1"))
        // The key reads back as empty after the read, so the damaged record did not survive.
        assertEquals("", storage.getString("polls_interacted"))
    }

    private companion object {
        /**
         * The poll offers Red and Blue with a starting tally, and the question is marked to
         * collect email.
         */
        const val DETAIL = """{"disabled_entities":[],"products":[],"deals":[],"chat_in_replay_enabled":false,
            "scheduled_at":"2026-01-01T00:00:00Z","video_id":"v-1","interactions":[
            {"interaction_type":"poll","id":"p1","prompt":"Colour?","options":[{"text":"Red"},{"text":"Blue"}],"tally":{"Red":2,"Blue":1,"total":3}},
            {"interaction_type":"question","id":"q1","prompt":"Why?","collect_email":"required"}]}"""
    }
}
