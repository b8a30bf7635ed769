/*
 * Robolectric tests of the SDK object's jobs against a class-wide MockWebServer that serves the
 * GraphQL API and the file storage. They cover activation for a named visitor, an anonymous
 * visitor and after logout, conversation creation on an unsupported locale, targeting rule
 * evaluation, the transaction queue, an upload refused by storage, and push routing. The
 * companion's dispatcher answers each operation from responses by name, can hold a reply on a
 * latch in held, and refuses every PUT. Tests set activationStatus directly to give the SDK the
 * state a job needs. They then use waitFor to run the main looper until callbacks land, and
 * takeOperation to find a job's request among all the recorded ones.
 */
package com.quavitro.conversation.sdk

import android.app.Application
import android.os.Looper
import android.util.Base64
import com.apollographql.apollo.exception.ApolloException
import com.quavitro.conversation.sdk.controller.chatbox.ChatboxFragmentCallback
import com.quavitro.conversation.sdk.controller.targeting.TargetingListener
import com.quavitro.conversation.sdk.controller.transaction.TransactionSDKControllerImpl
import com.quavitro.conversation.sdk.model.auth.AuthenticationOption
import com.quavitro.conversation.sdk.model.conversation.UnsentAttachmentMessage
import com.quavitro.conversation.sdk.model.gdpr.GDPROption
import com.quavitro.conversation.sdk.model.preferences.PreferencesManager
import com.quavitro.conversation.sdk.model.transaction.Transaction
import com.quavitro.conversation.sdk.type.Currency
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessageState
import com.quavitro.conversation_ui.models.Sender
import com.quavitro.conversation_ui.models.SenderAlignment
import java.net.ServerSocket
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * QuaviTroSDK's jobs against the chat's GraphQL server on this machine: initiate and activate (the
 * visitor token for a user id and for an anonymous visitor), a targeting rule evaluated, transactions registered,
 * an attachment's upload.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuaviTroSDKActivationTest {

    companion object {
        // One server for the class: the SDK object reads its address once.
        private val graphql = MockWebServer()
        /**
         * Receives whatever the SDK posts to the log URL, kept apart from the GraphQL requests
         * that takeOperation and sentTransactionIds scan.
         */
        private val graylog = MockWebServer()
        /**
         * Canned reply body for each operationName; entries set by one test stay for later tests,
         * and names with no entry get data null.
         */
        private val responses = mutableMapOf<String, String>()
        // An operation named here is answered only once its latch is released.
        private val held = mutableMapOf<String, CountDownLatch>()

        @BeforeClass
        @JvmStatic
        fun startServers() {
            graphql.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    // The file storage refuses every upload.
                    if (request.method == "PUT") return MockResponse().setResponseCode(403)
                    val operation = JSONObject(request.body.clone().readUtf8()).getString("operationName")
                    // await gives up after 10 s, so a latch that is never released delays the
                    // reply instead of blocking it forever.
                    held[operation]?.await(10, TimeUnit.SECONDS)
                    return MockResponse().setBody(responses[operation] ?: """{"data":null}""")
                }
            }
            graphql.start()
            graylog.start()
            System.setProperty("quavitro.graphql.url", graphql.url("/graphql").toString())
            System.setProperty("quavitro.graylog.url", graylog.url("/gelf").toString())
            // No XMPP server listens on this port: the conversation's connection fails.
            System.setProperty("quavitro.xmpp.host", "127.0.0.1")
            System.setProperty("quavitro.xmpp.port", ServerSocket(0).use { it.localPort }.toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            graphql.shutdown()
            graylog.shutdown()
        }
    }

    @Before
    fun setUp() {
        // Run before every test; the SDK object, responses and held persist across tests, so each
        // test sets the state it relies on.
        QuaviTroSDK.initiate(RuntimeEnvironment.getApplication())
    }

    // Requests are read from a copy of their body: the server's dispatcher may still be reading it.
    private fun takeOperation(name: String): JSONObject {
        while (true) {
            val request = graphql.takeRequest(10, TimeUnit.SECONDS) ?: throw AssertionError("no $name request")
            val body = JSONObject(request.body.clone().readUtf8())
            // Requests with other names are taken and dropped here, so later calls cannot find
            // them again.
            if (body.getString("operationName") == name) return body
        }
    }

    /**
     * Unlike LocalChatServers.waitFor, this one returns quietly after 10 s and leaves the failure
     * to the assertions that follow.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun initiateThenActivateObtainsTheVisitorTokenForTheUserId() {
        val payload = Base64.encodeToString(
            """{"jid":"visitor-1@127.0.0.1","vuid":"vuid-1"}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
        val jwt = "e30.$payload.sig"
        responses["authenticateVisitorFromCustomerUserId"] =
            """{"data":{"visitorAuthenticateFromCustomerUserId":{"__typename":"VisitorSession",
               "visitorSessionToken":{"__typename":"Token","accessToken":"$jwt"}}}}"""
        // Set directly because the SDK object keeps its status from earlier tests.
        QuaviTroSDK.activationStatus = QuaviTroSDK.ActivationStatus.INITIALIZED

        var failure: Throwable? = null
        var succeeded = false
        QuaviTroSDK.activate(1234, AuthenticationOption.Simple("user-42"), GDPROption.Disabled(),
            object : QuaviTroSDK.Callback {
                override fun onSuccess() { succeeded = true }
                override fun onFailure(throwable: Throwable) { failure = throwable }
            })
        // The callbacks may be posted to the main looper, which waitFor keeps draining.
        waitFor { succeeded || failure != null }

        assertNull(failure)
        assertEquals(QuaviTroSDK.ActivationStatus.ACTIVATED, QuaviTroSDK.activationStatus)
        val variables = takeOperation("authenticateVisitorFromCustomerUserId").getJSONObject("variables")
        assertEquals("user-42", variables.getString("userId"))
        assertEquals(1234, variables.getInt("projectId"))
        // Both the whole access token and the vuid read from its payload are expected in
        // preferences.
        assertEquals(jwt, PreferencesManager.find(PreferencesManager.Preferences.visitorJwtToken, ""))
        assertEquals("vuid-1", PreferencesManager.find(PreferencesManager.Preferences.visitorVuid, ""))
    }

    @Test
    fun anAnonymousVisitorGetsATokenForAFreshUserIdOfItsOwn() {
        val payload = Base64.encodeToString(
            """{"jid":"visitor-2@127.0.0.1","vuid":"vuid-2"}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
        responses["authenticateVisitorFromCustomerUserId"] =
            """{"data":{"visitorAuthenticateFromCustomerUserId":{"__typename":"VisitorSession",
               "visitorSessionToken":{"__typename":"Token","accessToken":"e30.$payload.sig"}}}}"""
        QuaviTroSDK.activationStatus = QuaviTroSDK.ActivationStatus.INITIALIZED

        var succeeded = false
        QuaviTroSDK.activate(1234, AuthenticationOption.Anonymous(), GDPROption.Disabled(),
            object : QuaviTroSDK.Callback {
                override fun onSuccess() { succeeded = true }
                override fun onFailure(throwable: Throwable) {}
            })
        waitFor { succeeded }

        assertTrue(succeeded)
        val userId = takeOperation("authenticateVisitorFromCustomerUserId").getJSONObject("variables").getString("userId")
        // Round-tripping through UUID.fromString shows that the generated user id is a canonical
        // UUID string.
        assertEquals(userId, UUID.fromString(userId).toString())
        // The anonymous option is expected to be stored as type 0; -1 is only the default returned
        // when nothing is stored.
        assertEquals(0, PreferencesManager.find(PreferencesManager.Preferences.authenticationOptionType, -1))
        assertEquals("vuid-2", PreferencesManager.find(PreferencesManager.Preferences.visitorVuid, ""))
    }

    @Test
    fun aLoggedOutSdkActivatesAgain() {
        val payload = Base64.encodeToString(
            """{"jid":"visitor-3@127.0.0.1","vuid":"vuid-3"}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
        responses["authenticateVisitorFromCustomerUserId"] =
            """{"data":{"visitorAuthenticateFromCustomerUserId":{"__typename":"VisitorSession",
               "visitorSessionToken":{"__typename":"Token","accessToken":"e30.$payload.sig"}}}}"""
        // Starting from ACTIVATED makes the logout a real one, so the activation that follows runs
        // after a logout rather than from a fresh state.
        QuaviTroSDK.activationStatus = QuaviTroSDK.ActivationStatus.ACTIVATED
        var loggedOut = false
        QuaviTroSDK.logout(object : QuaviTroSDK.Callback {
            override fun onSuccess() { loggedOut = true }
            override fun onFailure(throwable: Throwable) {}
        })
        waitFor { loggedOut }

        var succeeded = false
        QuaviTroSDK.activate(1234, AuthenticationOption.Simple("user-43"), GDPROption.Disabled(),
            object : QuaviTroSDK.Callback {
                override fun onSuccess() { succeeded = true }
                override fun onFailure(throwable: Throwable) {}
            })
        waitFor { succeeded }

        assertTrue(loggedOut)
        assertTrue(succeeded)
        assertEquals(QuaviTroSDK.ActivationStatus.ACTIVATED, QuaviTroSDK.activationStatus)
        assertEquals("user-43", takeOperation("authenticateVisitorFromCustomerUserId").getJSONObject("variables").getString("userId"))
    }

    @Test
    fun aConversationOnADeviceLanguageTheChatLacksFailsWithoutACrash() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale("hi", "IN"))
        try {
            // Under hi-IN the call is expected to return an ApolloException as its value rather
            // than throw it.
            val error = runBlocking { QuaviTroSDK.graphQLApi.createConversation(UUID.randomUUID().toString()) }
            assertTrue(error is ApolloException)
        } finally {
            // The default locale is restored because every test in the JVM shares it.
            Locale.setDefault(locale)
        }
    }

    @Test
    fun anActivatedTargetingRuleIsEvaluatedByTheServerAndReportedToTheListeners() {
        val ruleId = UUID.randomUUID()
        responses["triggerTargetingRule"] =
            """{"data":{"targetingRuleTrigger":{"__typename":"TargetingRuleTriggerPayload",
               "targetingRule":{"__typename":"TargetingRule","id":"$ruleId"}}}}"""
        QuaviTroSDK.activationStatus = QuaviTroSDK.ActivationStatus.ACTIVATED
        val availability = mutableListOf<Boolean>()
        val controller = QuaviTroSDK.targetingController
        controller.listeners.add(object : TargetingListener {
            override fun onActiveTargetingRuleAvailabilityUpdated(available: Boolean) {
                availability += available
            }
        })

        controller.activateTargetingRule(ruleId)
        waitFor { availability.isNotEmpty() }
        // Polling stops after the first availability update, so no later trigger can add to the
        // list before the check for exactly [true].
        QuaviTroSDK.targetingControllerImpl.stopPolling()

        assertEquals(ruleId.toString(), takeOperation("triggerTargetingRule").getJSONObject("variables").getString("targetingRuleId"))
        assertEquals(listOf(true), availability)
        assertTrue(controller.hasAvailableActiveTargetingRule())
    }

    @Test
    fun aRegisteredTransactionIsSentAndLeavesTheQueue() {
        responses["registerConcludedTransaction"] =
            """{"data":{"sdkTransactionConcludedRegister":{"__typename":"SDKTransaction","externalTransactionId":"order-1"}}}"""
        QuaviTroSDK.activationStatus = QuaviTroSDK.ActivationStatus.ACTIVATED

        // The queue is a string set in preferences with one JSON entry per transaction still to be
        // sent.
        QuaviTroSDK.transactionController.register(Transaction("order-1", Date(), 12.5, Currency.USD))
        // ?.isEmpty() == true stays false while the set is missing, so the wait needs the key
        // present and empty.
        waitFor { PreferencesManager.findSet(TransactionSDKControllerImpl.TRANSACTION_QUEUE_KEY)?.isEmpty() == true }

        val input = takeOperation("registerConcludedTransaction").getJSONObject("variables").getJSONObject("input")
        assertEquals("order-1", input.getString("externalTransactionId"))
        assertEquals("USD", input.getString("currency"))
        assertEquals(setOf<String>(), PreferencesManager.findSet(TransactionSDKControllerImpl.TRANSACTION_QUEUE_KEY))
    }

    /**
     * Takes recorded requests until none arrives for 2 s and collects the external ids of
     * transaction registrations in arrival order.
     */
    private fun sentTransactionIds(): List<String> {
        val ids = mutableListOf<String>()
        while (true) {
            val request = graphql.takeRequest(2, TimeUnit.SECONDS) ?: return ids
            val body = JSONObject(request.body.clone().readUtf8())
            if (body.getString("operationName") == "registerConcludedTransaction") {
                ids += body.getJSONObject("variables").getJSONObject("input").getString("externalTransactionId")
            }
        }
    }

    @Test
    fun aTransactionRegisteredWhileASendIsUnderwayStaysQueued() {
        responses["registerConcludedTransaction"] =
            """{"data":{"sdkTransactionConcludedRegister":{"__typename":"SDKTransaction","externalTransactionId":"order-2"}}}"""
        val answer = CountDownLatch(1)
        // Holding the reply keeps the first send in flight while the next register call is made.
        held["registerConcludedTransaction"] = answer
        QuaviTroSDK.activationStatus = QuaviTroSDK.ActivationStatus.ACTIVATED
        QuaviTroSDK.transactionController.register(Transaction("order-2", Date(), 12.5, Currency.USD))
        takeOperation("registerConcludedTransaction")

        // order-3 is registered while the SDK is marked ACTIVATING and order-2's send is held;
        // once the reply comes, order-3 is expected to remain queued alone.
        QuaviTroSDK.activationStatus = QuaviTroSDK.ActivationStatus.ACTIVATING
        QuaviTroSDK.transactionController.register(Transaction("order-3", Date(), 7.0, Currency.USD))
        answer.countDown()
        // Cleared so that later registrations are answered at once; the held request has already
        // reached its await.
        held.clear()
        waitFor { PreferencesManager.findSet(TransactionSDKControllerImpl.TRANSACTION_QUEUE_KEY)?.size == 1 }

        val queue = PreferencesManager.findSet(TransactionSDKControllerImpl.TRANSACTION_QUEUE_KEY)!!
        assertEquals(listOf("order-3"), queue.map { JSONObject(it).getString("id") })
    }

    @Test
    fun twoTransactionsRegisteredInARowAreEachSentOnce() {
        responses["registerConcludedTransaction"] =
            """{"data":{"sdkTransactionConcludedRegister":{"__typename":"SDKTransaction","externalTransactionId":"order-4"}}}"""
        val answer = CountDownLatch(1)
        held["registerConcludedTransaction"] = answer
        QuaviTroSDK.activationStatus = QuaviTroSDK.ActivationStatus.ACTIVATED
        QuaviTroSDK.transactionController.register(Transaction("order-4", Date(), 12.5, Currency.USD))
        // takeOperation consumes order-4's request, so sentTransactionIds below sees only the
        // requests that come after it.
        takeOperation("registerConcludedTransaction")

        QuaviTroSDK.transactionController.register(Transaction("order-5", Date(), 7.0, Currency.USD))
        // The half-second pause lets the second register call act while the first send is still
        // held.
        Thread.sleep(500)
        answer.countDown()
        held.clear()
        waitFor { PreferencesManager.findSet(TransactionSDKControllerImpl.TRANSACTION_QUEUE_KEY)?.isEmpty() == true }

        // Among the later requests only order-5 is expected: order-5 sent exactly once, and
        // order-4 not sent again.
        assertEquals(listOf("order-5"), sentTransactionIds().filter { it == "order-4" || it == "order-5" })
        assertEquals(setOf<String>(), PreferencesManager.findSet(TransactionSDKControllerImpl.TRANSACTION_QUEUE_KEY))
    }

    @Test
    fun anAttachmentTheFileStorageRefusesIsMarkedNotSent() {
        // Both upload URLs point at the mock server, whose dispatcher answers any PUT with 403.
        responses["getUploadUrls"] =
            """{"data":{"sdkUploadUrls":{"__typename":"SDKUploadUrls",
               "writeUrl":"${graphql.url("/files/1")}","readUrl":"${graphql.url("/files/1")}"}}}"""
        val notSent = mutableListOf<Message>()
        // The callback is removed in finally, so it receives no events from other tests.
        val callbacks = QuaviTroSDK.conversationControllerImpl.getChatboxFragmentCallbacks()
        val callback = object : ChatboxFragmentCallback {
            override fun conversationReceivedWithGdpr() {}
            override fun onConversationError(error: Throwable) {}
            override fun messageReceived(message: Message) {}
            override fun messageSending(message: Message) {}
            override fun messageSent(message: Message) {}
            override fun messageNotSent(message: Message) { notSent += message }
            override fun localMessageReceived(message: Message) {}
            override fun fileSizeIsOverLimit() {}
            override fun localProactiveMessageReceived(message: Message) {}
            override fun consentNotSent(error: Throwable) {}
        }
        callbacks.add(callback)
        val file = MessageAttachment.File("receipt.pdf", "application/pdf", "content://files/receipt.pdf")
        val message = Message("m-1", Sender("visitor", "Me", null, SenderAlignment.RIGHT), Date(),
            MessageKind.FileMessage(file), MessageState.FAILURE)

        try {
            // Retrying with the file's bytes is expected to PUT exactly those bytes to the write
            // URL.
            QuaviTroSDK.conversationControllerImpl.retryMessage(UnsentAttachmentMessage(message, "%PDF-1.4".toByteArray()))
            waitFor { notSent.isNotEmpty() }
        } finally {
            callbacks.remove(callback)
        }

        // Skips POSTs such as getUploadUrls until the PUT arrives, or until 10 s pass with no
        // request.
        var upload = graphql.takeRequest(10, TimeUnit.SECONDS)
        while (upload != null && upload.method != "PUT") upload = graphql.takeRequest(10, TimeUnit.SECONDS)
        assertEquals("%PDF-1.4", upload?.body?.readUtf8())
        assertEquals(listOf("m-1"), notSent.map { it.id })
        // The refused upload leaves the message in FAILURE and reports it once through
        // messageNotSent.
        assertEquals(MessageState.FAILURE, notSent.single().messageState)
    }

    @Test
    fun aChatPushIsRecognisedByItsRouteAndThePushTokenIsRegisteredForTheVisitor() {
        val notifications = QuaviTroSDK.notificationController
        // The expectation is that a route beginning with the SDK's prefix is recognised, a route
        // that only contains the prefix later on is not, and a map with no route is rejected.
        assertTrue(notifications.isQuaviTroPushNotification(mapOf("route" to "quavitro-conversation-sdk/conversation")))
        assertEquals(false, notifications.isQuaviTroPushNotification(mapOf("route" to "shop/quavitro-conversation-sdk")))
        assertEquals(false, notifications.isQuaviTroPushNotification(mapOf("title" to "Sale")))

        // A visitor token is stored before the push token is registered.
        PreferencesManager.put(PreferencesManager.Preferences.visitorJwtToken, "e30.e30.sig")
        notifications.registerPushToken("fcm-token-1")

        assertEquals("fcm-token-1", takeOperation("registerPushToken").getJSONObject("variables").getString("pushToken"))
    }
}
