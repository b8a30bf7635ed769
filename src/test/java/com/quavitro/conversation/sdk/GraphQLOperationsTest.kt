/*
 * Tests the generated Apollo operations on their own, without the SDK object. Each test queues one
 * canned JSON reply on a MockWebServer and runs a mutation or query through an Apollo client
 * pointed at that server. The client has the DATETIME, UUID and URL adapters. Each test then
 * checks the request body the server recorded and the parsed response. setUp makes a fresh server
 * and client for every test and tearDown shuts the server down, so queued replies never carry over
 * between tests.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.quavitro.conversation.sdk.fragment.ParticipantConversationMessageAttachment
import com.quavitro.conversation.sdk.model.graphql.adapters.ApolloDateAdapter
import com.quavitro.conversation.sdk.model.graphql.adapters.ApolloURLAdapter
import com.quavitro.conversation.sdk.model.graphql.adapters.ApolloUUIDAdapter
import com.quavitro.conversation.sdk.type.CustomType
import com.quavitro.conversation.sdk.type.Language
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID

/**
 * The chat's GraphQL operations, sent through Apollo to a GraphQL server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GraphQLOperationsTest {

    /**
     * A new MockWebServer per test instance; it serves queued replies in order, one per request.
     */
    private val server = MockWebServer()
    private lateinit var apollo: ApolloClient

    @Before
    fun setUp() {
        server.start()
        // The custom type adapters turn scalar fields into typed values, e.g. the conversation id
        // below into a UUID and createdAt into a Date.
        apollo = ApolloClient.builder()
            .serverUrl(server.url("/graphql").toString())
            .okHttpClient(OkHttpClient())
            .addCustomTypeAdapter(CustomType.DATETIME, ApolloDateAdapter())
            .addCustomTypeAdapter(CustomType.UUID, ApolloUUIDAdapter())
            .addCustomTypeAdapter(CustomType.URL, ApolloURLAdapter())
            .build()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun createConversationSendsItsVariablesAndReadsTheNewConversation() = runBlocking {
        val ruleId = UUID.randomUUID()
        val conversationId = UUID.randomUUID()
        // The reply echoes a random conversation id, so the final assertion shows the value was
        // read from this reply.
        server.enqueue(MockResponse().setBody(
            """{"data":{"conversationCreate":{"__typename":"ConversationCreatePayload",
               "conversation":{"__typename":"Conversation","id":"$conversationId"}}}}"""
        ))

        val response = apollo.mutate(CreateConversationMutation(ruleId, Language.FR)).await()

        // takeRequest returns the request the mutation just sent; its JSON body carries
        // operationName and the variables.
        val body = JSONObject(server.takeRequest().body.readUtf8())
        assertEquals("createConversation", body.getString("operationName"))
        assertEquals(ruleId.toString(), body.getJSONObject("variables").getString("targetingRuleId"))
        // The Language value is sent by its enum name, FR.
        assertEquals("FR", body.getJSONObject("variables").getString("language"))
        assertEquals(conversationId, response.data!!.conversationCreate!!.conversation!!.id)
    }

    @Test
    fun visitorMessagesReadsMessagesWithTheirAuthorAndAttachments() = runBlocking {
        // Each object carries __typename, which Apollo uses to pick the matching fragment; here
        // both author and sentAs are Bot, and the one attachment is a quick reply menu.
        server.enqueue(MockResponse().setBody(
            """{"data":{"conversationsVisitorMessages":{"__typename":"ConversationsVisitorMessages",
               "messages":{"__typename":"ConversationMessageConnection","edges":[{"__typename":"ConversationMessageEdge",
               "node":{"__typename":"ParticipantConversationMessage","messageId":"m-1","text":"Hello",
                 "createdAt":"2024-03-01T10:15:30.250Z",
                 "author":{"__typename":"Bot"},"sentAs":{"__typename":"Bot"},
                 "attachments":[{"__typename":"QuickReplyMenuAttachment","message":"Pick","choices":["Yes","No"]}]}}]}}}}"""
        ))

        val response = apollo.query(VisitorMessagesQuery(20)).await()

        // The pageCount variable holds the 20 passed to the query.
        assertEquals(20, JSONObject(server.takeRequest().body.readUtf8()).getJSONObject("variables").getInt("pageCount"))
        val message = response.data!!.conversationsVisitorMessages!!.messages!!.fragments.visitorMessages
            .edges!!.single()!!.node.fragments.participantConversationMessage!!
        assertEquals("m-1", message.messageId)
        assertEquals("Hello", message.text)
        // 2024-03-01T10:15:30.250Z read in UTC gives hour 10 and millisecond 250, which shows the
        // date adapter keeps the UTC zone and the fractional seconds.
        val createdAt = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { time = message.createdAt }
        assertEquals(10, createdAt.get(Calendar.HOUR_OF_DAY))
        assertEquals(250, createdAt.get(Calendar.MILLISECOND))
        // A Bot author fills the bot fragment and leaves the visitor fragment null.
        assertNotNull(message.author!!.fragments.conversationParticipant.fragments.bot)
        assertNull(message.author!!.fragments.conversationParticipant.fragments.visitor)
        // The QuickReplyMenuAttachment typename selects the quick reply fragment, whose choices
        // keep the order Yes, No.
        val quickReplies = message.attachments.single().fragments.participantConversationMessageAttachment
            .fragments.quickReplyMenuAttachment!!
        assertEquals(listOf("Yes", "No"), quickReplies.choices)
    }

    @Test
    fun graphQLErrorsComeBackWithoutData() = runBlocking {
        // The reply has errors and no data field, with an extension code that the test does not
        // read.
        server.enqueue(MockResponse().setBody("""{"errors":[{"message":"Unknown rule","extensions":{"code":404}}]}"""))

        val response = apollo.mutate(CreateConversationMutation(UUID.randomUUID(), Language.EN)).await()

        // Apollo hands back the GraphQL errors in the response, with data null, instead of
        // throwing from await.
        assertNull(response.data)
        assertEquals("Unknown rule", response.errors!!.single().message)
    }
}
