/*
 * Exercises the chatbox that MainActivity's chat opens, against local servers shared by the class.
 * One test types into the compose field, waits for the send button to become enabled, taps it and
 * reads the visitor message back from the servers. The other test recreates a bare ChatboxActivity
 * and counts the ChatboxFragment instances it holds.
 */
package com.samsung.ecomm.quavitro

import android.view.View
import android.widget.EditText
import com.quavitro.conversation.sdk.LocalChatServers
import com.quavitro.conversation.sdk.LocalChatServers.Companion.waitFor
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.quavitro.conversation.sdk.view.conversation.ChatboxFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** The chatbox MainActivity's chat opens lets a typed message be sent with its send button. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ChatboxSendTest {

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
    fun aTypedMessageIsSentByTappingSend() {
        val chatbox = MainActivityChat(servers).openChatbox()
        val send = chatbox.findViewById<View>(R.id.quavitro_send_button)
        chatbox.findViewById<EditText>(R.id.quavitro_compose_edit).setText("Is this phone waterproof?")

        // The text is set first, and the button is polled until enabled so the click lands on it
        // in its sending state.
        waitFor("send enabled") { send.isEnabled }
        send.performClick()

        val sent = servers.visitorMessage()
        assertTrue(sent, sent.contains("<body>Is this phone waterproof?</body>"))
    }

    @Test
    fun aRecreatedChatboxHoldsOneConversation() {
        // as after a rotation: the fragment manager restores the conversation the chatbox held
        val chatbox = Robolectric.buildActivity(ChatboxActivity::class.java).setup().recreate().get()

        // Exactly one is expected: the fragment restored by the fragment manager must not be
        // joined by a second one on recreation.
        assertEquals(1, chatbox.supportFragmentManager.fragments.filterIsInstance<ChatboxFragment>().size)
    }
}
