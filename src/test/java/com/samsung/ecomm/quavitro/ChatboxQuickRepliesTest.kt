/*
 * Has an operator send quick replies into the conversation and checks that the chatbox shows the
 * prompt and both choices, then that tapping one sends it as the visitor's message.
 * MainActivityChat activates the chat and opens the chatbox against servers created once for the
 * class and closed after it. The operator's stanza arrives asynchronously, so waitFor polls until
 * the recycler view shows all three texts.
 */
package com.samsung.ecomm.quavitro

import androidx.recyclerview.widget.RecyclerView
import com.quavitro.conversation.sdk.LocalChatServers
import com.quavitro.conversation.sdk.LocalChatServers.Companion.shownTextViews
import com.quavitro.conversation.sdk.LocalChatServers.Companion.waitFor
import com.quavitro.conversation.sdk.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** An operator's quick replies are drawn in the chatbox MainActivity's chat opens, and a choice answers. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ChatboxQuickRepliesTest {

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
    fun anOperatorsQuickRepliesAreDrawnAndAChoiceIsSent() {
        val chatbox = MainActivityChat(servers).openChatbox()
        servers.operatorSends("op-1", """<event xmlns='http://quavitro.com/protocol/events#quick_replies_sent'>
            <quick_replies xmlns='http://quavitro.com/protocol/quick_replies'><message>Which colour?</message>
            <choices xmlns='http://quavitro.com/protocol/choices'><choice>Blue</choice><choice>Black</choice></choices>
            </quick_replies></event>""")

        val list = chatbox.findViewById<RecyclerView>(R.id.quavitro_conversation_recycler_view)
        waitFor("choices shown") {
            shownTextViews(list).map { it.text.toString() }.containsAll(listOf("Which colour?", "Blue", "Black"))
        }
        // waitFor has already seen Blue among the shown texts, so first finds it. The visitor
        // message then read from the servers must carry that choice as its body.
        shownTextViews(list).first { it.text.toString() == "Blue" }.performClick()

        val sent = servers.visitorMessage()
        assertTrue(sent, sent.contains("<body>Blue</body>"))
    }
}
