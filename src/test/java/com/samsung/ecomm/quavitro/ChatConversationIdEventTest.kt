/*
 * Starts MainActivity's chat against local chat servers and checks the event Dart receives once a
 * conversation exists. The servers are created once before all tests and closed after them.
 * MainActivityChat's constructor returns only after activation and an ongoing conversation. Idling
 * the console for 500 then lets the event reach out, where its conversationId is compared with the
 * servers' id.
 */
package com.samsung.ecomm.quavitro

import com.quavitro.conversation.sdk.LocalChatServers
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** When MainActivity's chat has a conversation, Dart hears of it with the conversation's id. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ChatConversationIdEventTest {

    companion object {
        private lateinit var servers: LocalChatServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = LocalChatServers()
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            servers.close()
        }
    }

    @Test
    fun theOngoingConversationEventCarriesTheConversationsId() {
        val session = MainActivityChat(servers)
        session.console.execute("idle 500")

        val events = session.out.toString()
        assertTrue(events, events.contains("\"ACTION\":\"onOngoingConversationUpdated\""))
        assertTrue(events, events.contains("\"conversationId\":\"${servers.conversationId}\""))
    }
}
