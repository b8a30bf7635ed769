/*
 * Taps the on-screen centres of the chatbox's controls and checks each one reaches its handler.
 * The controls are the SDK's default chat button on MainActivity, the compose field, the send
 * button, the image button and a quick-reply choice. The app is started through MainActivityChat
 * against servers created once for the class. The default chat button is then turned on, and
 * MainActivity is stopped, restarted and resumed so the SDK shows it. The chatbox is built from
 * the intent the button's tap started, and the same servers deliver the operator's quick replies
 * and record the visitor's messages.
 */
package com.samsung.ecomm.quavitro

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import com.quavitro.conversation.sdk.LocalChatServers
import com.quavitro.conversation.sdk.LocalChatServers.Companion.waitFor
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.samsung.ecomm.global.shop_app.tapCentre
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ActivityReflector
import org.robolectric.util.reflector.Reflector.reflector

/** Taps at the centres of the chatbox's controls, on their windows, do what the controls do. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ChatboxTapTest {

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

    /**
     * Returns the x of the view's top-left corner on screen, the first element of the array that
     * getLocationOnScreen fills.
     */
    private fun View.screenLeft() = IntArray(2).also(::getLocationOnScreen)[0]

    /** The texts [view] shows, where the window lays them out. */
    private fun shown(view: ViewGroup): List<TextView> = view.descendants.filterIsInstance<TextView>().filter { it.isShown }.toList()

    @Test
    fun theChatButtonComposeBarAndAQuickReplyTakeTheirTaps() {
        val app = MainActivityChat(servers)
        // the app turns the SDK's default chat button off; on, the SDK shows it when the app comes
        // back to the front (Android restarts MainActivity: onRestart, onStart)
        QuaviTroSDK.chatboxController.setUseDefaultChatButton(true)
        app.console.execute("stop")
        reflector(ActivityReflector::class.java, app.console.activity()).performRestart(true)
        app.console.execute("resume")
        tapCentre(app.console.activity().findViewById(R.id.quavitro_conversation_chat_button))
        // The chat button's tap must have started ChatboxActivity. Its intent is reused to build
        // the chatbox, so whatever the intent carries reaches it.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ChatboxActivity::class.java.name, intent.component?.className)
        val chatbox = Robolectric.buildActivity(ChatboxActivity::class.java, intent).setup().get()

        val edit = chatbox.findViewById<EditText>(R.id.quavitro_compose_edit)
        val send = chatbox.findViewById<View>(R.id.quavitro_send_button)
        waitFor("compose bar shown") { edit.isShown && send.isEnabled }
        tapCentre(edit)
        val keyboard = chatbox.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus alone is not enough: the shadow input method manager must also report the soft
        // keyboard as shown.
        assertTrue("no keyboard for the compose text", edit.isFocused && shadowOf(keyboard).isSoftInputVisible)
        edit.setText("Is this phone waterproof?")
        tapCentre(send)
        val typed = servers.visitorMessage()
        assertTrue(typed, typed.contains("<body>Is this phone waterproof?</body>"))

        tapCentre(chatbox.findViewById(R.id.quavitro_image_button))
        val pick = shadowOf(chatbox).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", pick.action to pick.type)

        servers.operatorSends("op-1", """<event xmlns='http://quavitro.com/protocol/events#quick_replies_sent'>
            <quick_replies xmlns='http://quavitro.com/protocol/quick_replies'><message>Which colour?</message>
            <choices xmlns='http://quavitro.com/protocol/choices'><choice>Blue</choice><choice>Black</choice></choices>
            </quick_replies></event>""")
        val list = chatbox.findViewById<RecyclerView>(R.id.quavitro_conversation_recycler_view)
        waitFor("choices shown") { shown(list).any { it.text.toString() == "Blue" } }
        // left is each non-empty text's x relative to the list, and it must satisfy 0 <= left and
        // left + width <= list width. With a list 400 wide and left 10, a width of 380 passes and
        // a width of 400 fails.
        for (message in shown(list).filter { it.text.isNotEmpty() }) {
            val left = message.screenLeft() - list.screenLeft()
            assertTrue("'${message.text}' lies outside the list", left >= 0 && left + message.width <= list.width)
        }
        tapCentre(shown(list).first { it.text.toString() == "Blue" })
        val choice = servers.visitorMessage()
        assertTrue(choice, choice.contains("<body>Blue</body>"))
    }
}
