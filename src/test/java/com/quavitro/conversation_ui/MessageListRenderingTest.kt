/*
 * Renders messages through MessageRecyclerViewAdapter inside a Robolectric activity and checks
 * that each MessageKind gets its own view holder with the right content. A MockWebServer supplies
 * the URLs for the image, file and card image, and serves the HTML page for the link preview.
 * render lays the list out tall enough that every row is bound, so holders can be fetched by
 * position. A second test checks the vertical grouping positions of consecutive messages directly
 * on Message.
 */
package com.quavitro.conversation_ui

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.adapters.MessageRecyclerViewAdapter
import com.quavitro.conversation_ui.models.Language
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessageState
import com.quavitro.conversation_ui.models.MessagesConfiguration
import com.quavitro.conversation_ui.models.Sender
import com.quavitro.conversation_ui.models.SenderAlignment
import com.quavitro.conversation_ui.models.Translation
import com.quavitro.conversation_ui.utils.Position
import com.quavitro.conversation_ui.viewholders.BundleMessageViewHolder
import com.quavitro.conversation_ui.viewholders.FileMessageViewHolder
import com.quavitro.conversation_ui.viewholders.GenericCardMessageViewHolder
import com.quavitro.conversation_ui.viewholders.ImageMessageViewHolder
import com.quavitro.conversation_ui.viewholders.MessageListeners
import com.quavitro.conversation_ui.viewholders.PreviewLinkMessageViewHolder
import com.quavitro.conversation_ui.viewholders.ProductOfferMessageViewHolder
import com.quavitro.conversation_ui.viewholders.QuickReplyMessageViewHolder
import com.quavitro.conversation_ui.viewholders.SnoozeMessageViewHolder
import com.quavitro.conversation_ui.viewholders.SystemMessageViewHolder
import com.quavitro.conversation_ui.viewholders.TextMessageViewHolder
import com.quavitro.conversation_ui.viewholders.TransferMessageViewHolder
import com.quavitro.conversation_ui.viewholders.TranslatedMessageViewHolder
import com.quavitro.conversation_ui.viewholders.TypingIndicatorMessageViewHolder
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageListRenderingTest {

    /**
     * The server is started before and shut down after each test, so its port and queued responses
     * never carry over between tests.
     */
    private val server = MockWebServer()
    /**
     * The operator is left-aligned and the visitor right-aligned. The visitor's id "me" is the
     * same id passed to MessagesConfiguration in render.
     */
    private val operator = Sender("op-1", "Alice", null, SenderAlignment.LEFT)
    private val visitor = Sender("me", "", null, SenderAlignment.RIGHT)
    /**
     * Collects the quick-reply choices passed to the listener, in click order.
     */
    private val clicked = mutableListOf<String>()

    /**
     * Only the quick-reply callback records anything; the other callbacks do nothing.
     */
    private val listeners = object : MessageListeners {
        override fun onMessageClicked(view: View, message: Message) {}
        override fun onMessageLongClicked(view: View, message: Message) {}
        override fun onMessageAvatarClicked(view: View, message: Message) {}
        override fun onMessageQuickReplyChoiceClicked(choice: String) { clicked += choice }
        override fun onMessageLinkClicked(uri: Uri) {}
        override fun onMessagePreviewLinkClicked(view: View, url: String) {}
        override fun onMessageActionClicked(view: View, action: MessageAttachment.Action) {}
        override fun onLoadPastConversationClicked() {}
    }

    @Before
    fun startServer() {
        server.start()
    }

    @After
    fun stopServer() {
        server.shutdown()
    }

    /**
     * Messages default to the operator as sender and the current time, and are always in the
     * RECEIVED state.
     */
    private fun message(id: String, kind: MessageKind, sender: Sender = operator, date: Date = Date()) =
        Message(id, sender, date, kind, MessageState.RECEIVED)

    /**
     * The card's image URL points at the mock server, and the card has exactly one LINK action.
     */
    private fun card(title: String) = MessageKind.Card(
        MessageAttachment.CardImage(server.url("/card.png").toString(), "card"), title, "text",
        arrayOf(MessageAttachment.Action(MessageAttachment.ActionType.LINK, "https://shop.test/p", "Open"))
    )

    /**
     * Besides the name, the offer has a null first argument, two price strings, an AVAILABLE
     * status, a description and no further entries.
     */
    private fun offer(name: String) = MessageKind.ProductOffer(
        null, name, "10 EUR", "8 EUR",
        MessageAttachment.ProductOffer.Availability(MessageAttachment.ProductOffer.AvailabilityStatus.AVAILABLE),
        "desc", arrayOf()
    )

    /**
     * The list is measured at exactly 1080 px wide and 100000 px tall and then laid out.
     * RecyclerView only creates holders for rows it lays out, so the large height puts all
     * thirteen rows on screen.
     */
    private fun render(messages: List<Message>): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        // The adapter receives a copy of the messages, the same 1080 used as the list width, the
        // recording listeners, and a configuration with the visitor's id.
        list.adapter = MessageRecyclerViewAdapter(messages.toMutableList(), 1080, listeners, MessagesConfiguration("me"))
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 100000)
        return list
    }

    /**
     * Reads the text of a TextView inside a row by its view id. It throws if the row has no such
     * view.
     */
    private fun text(holder: RecyclerView.ViewHolder, id: Int) = holder.itemView.findViewById<TextView>(id).text.toString()

    @Test
    fun everyMessageKindRendersInItsOwnRow() {
        // A single response is queued: the HTML page whose title the link preview is expected to
        // show.
        server.enqueue(MockResponse().setBody("<html><head><title>Shop page</title></head></html>"))
        // The link is embedded in the text of message 2, sent by the visitor. A text containing a
        // URL is expected to render as a preview-link row rather than a plain text row.
        val link = "http://127.0.0.1:${server.port}/page"
        val file = MessageAttachment.File("manual.pdf", "application/pdf", server.url("/manual.pdf").toString())
        val image = MessageAttachment.Image("photo.png", "image/png", server.url("/photo.png").toString())
        // There are thirteen messages, one per kind, so adapter positions 0 to 12 follow this list
        // in order.
        val messages = listOf(
            message("1", MessageKind.Text("Hello")),
            message("2", MessageKind.Text("See $link"), visitor),
            message("3", MessageKind.ImageMessage(image)),
            message("4", MessageKind.FileMessage(file)),
            message("5", MessageKind.QuickReplyMessage("Pick one", arrayOf("Yes", "No"))),
            message("6", offer("TV")),
            message("7", card("Phone")),
            message("8", MessageKind.CardBundle(listOf(card("A"), card("B")))),
            message("9", MessageKind.SystemMessage("Conversation closed")),
            message("10", MessageKind.TransferMessage("Bob", "expertise")),
            message("11", MessageKind.TranslatedMessage(Translation("Bonjour", "Hello", Language("fr"), Language("en")))),
            message("12", MessageKind.SnoozeMessage("Carol")),
            message("13", MessageKind.TypingIndicatorMessage("typing…", false))
        )

        val list = render(messages)
        // The !! fails the test if the row at that position was not laid out.
        fun holder(i: Int) = list.findViewHolderForAdapterPosition(i)!!

        assertTrue(holder(0) is TextMessageViewHolder)
        assertEquals("Hello", text(holder(0), R.id.quavitro_message_text))
        assertTrue(holder(1) is PreviewLinkMessageViewHolder)
        assertTrue(holder(2) is ImageMessageViewHolder)
        assertTrue(holder(3) is FileMessageViewHolder)
        assertEquals("manual.pdf", text(holder(3), R.id.quavitro_message_file))
        assertTrue(holder(4) is QuickReplyMessageViewHolder)
        // The choices are child TextViews in the same order as the array. Clicking the second one
        // must pass "No" to the listener.
        val choices = holder(4).itemView.findViewById<LinearLayout>(R.id.quavitro_message_quick_reply_choices_parent)
        assertEquals(listOf("Yes", "No"), (0 until choices.childCount).map { (choices.getChildAt(it) as TextView).text.toString() })
        choices.getChildAt(1).performClick()
        assertEquals(listOf("No"), clicked)
        assertTrue(holder(5) is ProductOfferMessageViewHolder)
        assertEquals("TV", text(holder(5), R.id.quavitro_product_offer_name))
        assertTrue(holder(6) is GenericCardMessageViewHolder)
        assertEquals("Phone", text(holder(6), R.id.quavitro_generic_card_title))
        assertTrue(holder(7) is BundleMessageViewHolder)
        // A bundle of two cards gives the pager an adapter with two pages.
        assertEquals(2, holder(7).itemView.findViewById<ViewPager>(R.id.quavitro_bundle_view_pager).adapter!!.count)
        assertTrue(holder(8) is SystemMessageViewHolder)
        assertEquals("Conversation closed", text(holder(8), R.id.quavitro_message_system_content))
        assertTrue(holder(9) is TransferMessageViewHolder)
        assertTrue(text(holder(9), R.id.quavitro_transfer_message).contains("Bob"))
        // A reason ("expertise") is given in the transfer, so the reason view is expected to be
        // visible.
        assertEquals(View.VISIBLE, holder(9).itemView.findViewById<View>(R.id.quavitro_transfer_reason_content).visibility)
        assertTrue(holder(10) is TranslatedMessageViewHolder)
        // Each side of the translation is shown as its upper-cased language code, a dash and the
        // text, so "fr" with "Bonjour" becomes "FR - Bonjour".
        assertEquals("FR - Bonjour", text(holder(10), R.id.quavitro_message_text))
        assertEquals("EN - Hello", text(holder(10), R.id.quavitro_message_translated))
        assertTrue(holder(11) is SnoozeMessageViewHolder)
        assertTrue(text(holder(11), R.id.quavitro_snooze_message).contains("Carol"))
        assertTrue(holder(12) is TypingIndicatorMessageViewHolder)
        assertEquals("typing…", text(holder(12), R.id.quavitro_type_writer_view))

        // The link preview is fetched from the page itself and shown under the text.
        val deadline = System.currentTimeMillis() + 10_000
        // The page fetch finishes on its own schedule. Each pass sleeps 20 ms of real time and
        // then advances the main looper by 20 ms so any posted UI update runs. The loop stops at
        // the expected title or after ten seconds.
        while (text(holder(1), R.id.quavitro_preview_link_title) != "Shop page" && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertEquals("Shop page", text(holder(1), R.id.quavitro_preview_link_title))
        // takeRequest waits up to five seconds and returns the earliest recorded request. The ?.
        // turns a missing request into null, which fails the assertion.
        assertEquals("/page", server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)?.path)
    }

    /**
     * getVerticalPosition takes the previous and next neighbours, either of which may be null. A
     * message groups with a neighbour only if that neighbour has the same sender on the same day.
     */
    @Test
    fun consecutiveMessagesOfOneSenderOnOneDayFormAGroup() {
        val now = Date()
        val first = message("1", MessageKind.Text("a"), date = now)
        val second = message("2", MessageKind.Text("b"), date = now)
        val third = message("3", MessageKind.Text("c"), date = now)
        val other = message("4", MessageKind.Text("d"), visitor, now)
        // This message is dated 86,400,000 ms, that is 24 hours, before now, which puts it on the
        // previous day.
        val yesterday = message("5", MessageKind.Text("e"), date = Date(now.time - 86_400_000L))

        // first has no previous neighbour and a same-sender next, so it is START. second has
        // same-sender neighbours on both sides, so it is MIDDLE. third's next neighbour is the
        // visitor, so it is END.
        assertEquals(Position.START, first.getVerticalPosition(null, second))
        assertEquals(Position.MIDDLE, second.getVerticalPosition(first, third))
        assertEquals(Position.END, third.getVerticalPosition(second, other))
        // other has a previous neighbour from a different sender and no next one, so it stands
        // ALONE. first is also ALONE when its only neighbour is the same sender a day earlier.
        assertEquals(Position.ALONE, other.getVerticalPosition(third, null))
        assertEquals(Position.ALONE, first.getVerticalPosition(yesterday, null))
    }
}
