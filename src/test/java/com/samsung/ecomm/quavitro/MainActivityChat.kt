package com.samsung.ecomm.quavitro

import com.quavitro.conversation.sdk.LocalChatServers
import com.quavitro.conversation.sdk.LocalChatServers.Companion.waitFor
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.samsung.ecomm.global.shop_app.DartConsole
import com.samsung.ecomm.global.shop_app.MainActivity
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.UUID
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The chat as the app holds it: MainActivity started, Dart listening on its event channel, and its
 * ChatComponent's startChat, which activates the SDK against [servers] (the XMPP login waits for
 * the activation, so the conversation is created for the rule startChat gave); the server then
 * subscribes the visitor to the conversation's room. [out] holds what Dart got.
 */
class MainActivityChat(servers: LocalChatServers) {
    val out = ByteArrayOutputStream()
    val console = DartConsole(PrintStream(out, true))
    val chat: ChatComponent
    private val data = hashMapOf("uuid" to "user-42", "ruleId" to UUID.randomUUID().toString(), "title" to "Ask us")

    init {
        console.start(MainActivity::class.java)
        console.execute("listen com.samsung.ecomm.global/event_channel")
        chat = (console.activity() as MainActivity).chatComponent
        chat.startChat(HashMap(data))
        waitFor("activation") { chat.isActivated }
        servers.xmpp.loginAllowed.countDown()
        servers.subscribeVisitorOnceCreated()
        waitFor("ongoing conversation") { chat.hasOngoingConversation() }
    }

    /** startChat again, now that the SDK is activated: the chatbox opens. */
    fun openChatbox(): ChatboxActivity {
        chat.startChat(HashMap(data))
        val intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .first { it.component?.className == ChatboxActivity::class.java.name }
        return Robolectric.buildActivity(ChatboxActivity::class.java, intent).setup().get()
    }
}
