/*
 * Robolectric tests that drive the SDK's XMPP path against local servers. One test checks that a
 * failed connection attempt is made again on a later connect call. The other runs activation,
 * conversation creation, room subscription, a sent message and an operator reply end to end. The
 * companion starts one LocalChatServers for the whole class and closes it afterwards, so both
 * tests share the same GraphQL dispatcher and single-client XMPP server. The system properties
 * that LocalChatServers sets point the SDK at those servers.
 */
package com.quavitro.conversation.sdk

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.quavitro.conversation.sdk.LocalChatServers.Companion.shownTexts
import com.quavitro.conversation.sdk.LocalChatServers.Companion.waitFor
import com.quavitro.conversation.sdk.controller.conversation.xmpp.XmppConnectionController
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.quavitro.conversation.sdk.model.auth.AuthenticationOption
import com.quavitro.conversation.sdk.model.gdpr.GDPROption
import java.net.ServerSocket
import java.util.UUID
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jxmpp.jid.impl.JidCreate
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * A conversation over the chat's XMPP server on this machine (with its GraphQL server): started for
 * the active targeting rule, a message sent from the chatbox and the operator's answer shown in it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ConversationOverXmppTest {

    companion object {
        /**
         * Shared by both tests; the XMPP server accepts only one client, so only the conversation
         * test can log in to it.
         */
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
    fun aConnectionThatFailedIsTriedAgainOnTheNextConnect() {
        // Saved so the finally block can restore the local XMPP server's port for the other test,
        // which runs in the same JVM against the same servers.
        val port = System.getProperty("quavitro.xmpp.port")
        // No XMPP server listens on this port: each connection fails.
        System.setProperty("quavitro.xmpp.port", ServerSocket(0).use { it.localPort }.toString())
        try {
            // Filled from the listener's failure callback; each connect call is expected to add
            // exactly one entry.
            val failures = mutableListOf<Throwable>()
            val controller = XmppConnectionController(object : XmppConnectionController.Listener {
                override fun onConnectionEstablished(connection: XMPPTCPConnection) {}
                override fun onConnectionFailed(exception: Throwable) { failures += exception }
                override fun onConnectionAuthenticated(connection: XMPPTCPConnection) {}
                override fun onConnectionClosed(throwable: Throwable?) {}
                override fun onReconnectionTriggered() {}
                override fun onReconnectionFailed(exception: Throwable) {}
                override fun onReconnectionSucceeded(connection: XMPPConnection) {}
            })
            val jid = JidCreate.entityBareFrom("visitor@localhost")

            // Both connect calls use the same JID and token; the second failure only reaches the
            // listener if the controller tries again after the first one failed.
            controller.connect(jid, "e30.e30.sig")
            // waitFor runs the main looper until the condition holds, giving up with an
            // AssertionError after 15 s.
            waitFor("first failure") { failures.size == 1 }
            controller.connect(jid, "e30.e30.sig")
            waitFor("second failure") { failures.size == 2 }

            // At this point exactly two failures are expected: one for each connect call.
            assertEquals(2, failures.size)
        } finally {
            System.setProperty("quavitro.xmpp.port", port)
        }
    }

    @Test
    fun aConversationForTheActiveRuleCarriesTheVisitorsMessageAndShowsTheOperatorsAnswer() {
        // initiate is called first because activate and the controllers below are used on the same
        // SDK object.
        QuaviTroSDK.initiate(RuntimeEnvironment.getApplication())
        val ruleId = UUID.randomUUID()
        // the rule is activated once the SDK is, while it logs in to the XMPP server
        QuaviTroSDK.activate(1234, AuthenticationOption.Simple("user-42"), GDPROption.Disabled(),
            object : QuaviTroSDK.Callback {
                override fun onSuccess() {
                    QuaviTroSDK.targetingController.activateTargetingRule(ruleId)
                    // Polling is stopped once the rule is active, so later trigger requests do not
                    // run during the rest of the test.
                    QuaviTroSDK.targetingControllerImpl.stopPolling()
                    // Releasing the latch lets the local XMPP server answer the SASL auth it is
                    // holding, so the rule is already active before the login completes.
                    servers.xmpp.loginAllowed.countDown()
                }
                override fun onFailure(throwable: Throwable) {}
            })

        // the conversation is created for the rule, and the server subscribes the visitor to its room
        servers.subscribeVisitorOnceCreated()
        // Runs the main looper until the conversation controller reports an ongoing conversation,
        // or fails after 15 s.
        waitFor("ongoing conversation") { QuaviTroSDK.conversationController.hasOngoingConversation() }

        // Robolectric's setup takes the chatbox activity through create, start and resume before
        // its views are used.
        val activity = Robolectric.buildActivity(ChatboxActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.quavitro_compose_edit).setText("Is this phone waterproof?")
        // Clicking send with the text filled in is what puts the message on the XMPP connection.
        activity.findViewById<View>(R.id.quavitro_send_button).performClick()

        // Blocks up to 15 s for the visitor's body-carrying stanza and checks that it is addressed
        // to the room.
        val sent = servers.visitorMessage()
        assertTrue(sent, sent.contains("<body>Is this phone waterproof?</body>"))
        // The answer arrives as a MUC/Sub messages event from the room's operator occupant, with
        // the given body inside it.
        servers.operatorSends("op-1", "<body>Yes, it is rated IP68.</body>")

        val list = activity.findViewById<RecyclerView>(R.id.quavitro_conversation_recycler_view)
        // shownTexts lays the list out on a very tall area, so the answer is found as soon as the
        // adapter shows it.
        waitFor("answer shown") { shownTexts(list).contains("Yes, it is rated IP68.") }
        assertTrue(shownTexts(list).contains("Is this phone waterproof?"))
        // logged in as the visitor of the token
        assertEquals("visitor@localhost", servers.xmpp.user)
    }
}
