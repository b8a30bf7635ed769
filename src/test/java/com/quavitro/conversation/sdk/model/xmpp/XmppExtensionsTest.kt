/*
 * Registers the chat's XMPP extension providers before each test, then parses stanzas with Smack's
 * stanza parser and checks what the typed extensions turn into. One path reads a received
 * card_sent event down to a MessageKind.Card, including an image whose child elements sit on
 * separate lines. Another builds a Message with file and quick-replies sent events, serialises it
 * with toXML and parses it back, so writing and reading are checked against each other. The last
 * feeds pubsub event stanzas to MucSubMessageExtensionListener and records which callbacks fire,
 * and in what order.
 */
package com.quavitro.conversation.sdk.model.xmpp

import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.MucSubMessageExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.MucSubMessageExtensionListener
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.MucSubMessageExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ActionExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ActionsExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.CardExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.CardImageExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.CardSentEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.CardSentEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ChoicesExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ChoicesExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.FileExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.FileSentEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.FileSentEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.QuickRepliesExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.QuickRepliesExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.QuickRepliesSentEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.QuickRepliesSentEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.SubscribeExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.SubscribeExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.UnsubscribeExtension
import com.quavitro.conversation_ui.models.MessageKind
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.util.PacketParserUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The chat protocol's XMPP extensions, read from and written to stanzas with Smack's own parser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class XmppExtensionsTest {

    /**
     * Runs before every test, so every parse below already has these providers registered with
     * Smack. The typed getExtension lookups in the tests depend on each element's name and
     * namespace being mapped to its provider here.
     */
    @Before
    fun registerProviders() {
        MucSubMessageExtensionProvider.add()
        SubscribeExtensionProvider.add()
        ActionExtensionProvider.add()
        ActionsExtensionProvider.add()
        CardExtensionProvider.add()
        CardImageExtensionProvider.add()
        CardSentEventExtensionProvider.add()
        ChoicesExtensionProvider.add()
        FileExtensionProvider.add()
        FileSentEventExtensionProvider.add()
        QuickRepliesExtensionProvider.add()
        QuickRepliesSentEventExtensionProvider.add()
    }

    /**
     * The expected return type fixes which stanza type parseStanza is asked for. toString lets the
     * same helper take both the raw string literals and the CharSequence that toXML returns.
     */
    private fun parse(xml: CharSequence): Message = PacketParserUtils.parseStanza(xml.toString())

    @Test
    fun cardSentEventIsReadIntoACard() {
        // The card sits inside the event element, and the image and actions sit inside the card.
        // Each nested element declares its own namespace, which is what selects the provider that
        // reads it.
        val message = parse(
            """<message xmlns='jabber:client' id='1' type='groupchat' from='room@conference.test/bot'>
              <event xmlns='http://quavitro.com/protocol/events#card_sent'>
                <card xmlns='http://quavitro.com/protocol/card'>
                  <title>Galaxy</title><text>New phone</text>
                  <image xmlns='http://quavitro.com/protocol/card_image'><url>https://img.test/p.png</url><description>photo</description></image>
                  <actions xmlns='http://quavitro.com/protocol/actions'>
                    <action xmlns='http://quavitro.com/protocol/action#link'><title>Buy</title><url>https://shop.test/p</url></action>
                  </actions>
                </card>
              </event>
            </message>"""
        )

        // The lookup has two steps, first the event extension and then its conversion with
        // toMessageKind. Each !! means a null at either step fails the test before any assertion,
        // and the cast fails if the conversion yields another kind.
        val card = message.getExtension(CardSentEventExtension::class.java)!!.toMessageKind()!! as MessageKind.Card
        assertEquals("Galaxy", card.title)
        assertEquals("New phone", card.text)
        assertEquals("https://img.test/p.png", card.image!!.url)
        // The actions element holds a single link action, so the expected list has exactly one
        // title and URL pair.
        assertEquals(listOf("Buy" to "https://shop.test/p"), card.actions.map { it.title to it.url })
    }

    @Test
    fun aCardImageWrittenOnSeveralLinesKeepsItsUrl() {
        // This is the same card as above, but the image's url and description are on their own
        // lines with indentation between the tags. The test expects the URL to come back without
        // that surrounding whitespace.
        val message = parse(
            """<message xmlns='jabber:client' id='3' type='groupchat' from='room@conference.test/bot'>
              <event xmlns='http://quavitro.com/protocol/events#card_sent'>
                <card xmlns='http://quavitro.com/protocol/card'>
                  <title>Galaxy</title>
                  <image xmlns='http://quavitro.com/protocol/card_image'>
                    <url>https://img.test/p.png</url>
                    <description>photo</description>
                  </image>
                </card>
              </event>
            </message>"""
        )

        val card = message.getExtension(CardSentEventExtension::class.java)!!.toMessageKind()!! as MessageKind.Card
        assertEquals("https://img.test/p.png", card.image!!.url)
    }

    @Test
    fun sentEventsSurviveWritingAndReadingBack() {
        // The arguments are the file name, its MIME type and its URL, and the quick replies carry
        // a prompt and two choices.
        val file = FileSentEventExtension(FileExtension("photo.png", "image/png", "https://files.test/photo.png"))
        val quickReplies = QuickRepliesSentEventExtension(QuickRepliesExtension("Pick one", ChoicesExtension(mutableListOf("Yes", "No"))))
        // Both sent events go into one message, so the parse below must tell the two apart by
        // element and namespace.
        val sent = Message().apply {
            stanzaId = "2"
            addExtension(file)
            addExtension(quickReplies)
        }

        // Reading back through the registered providers checks that what the extensions write is
        // what they read.
        val read = parse(sent.toXML())

        // A file with an image MIME type and a .png name converts to an ImageMessage, not a plain
        // file message.
        val image = read.getExtension(FileSentEventExtension::class.java)!!.toMessageKind() as MessageKind.ImageMessage
        assertEquals("photo.png", image.image.fileName)
        assertEquals("https://files.test/photo.png", image.image.url)
        // The quick-replies conversion returns a nullable kind, hence the !!. The prompt becomes
        // the menu's message and the two choices keep their order.
        val menu = read.getExtension(QuickRepliesSentEventExtension::class.java)!!.toMessageKind()!!
        assertEquals("Pick one", menu.message)
        assertEquals(listOf("Yes", "No"), menu.choices.toList())
        // The same FileExtension conversion, given a PDF name and type, yields a FileMessage.
        // Together with the image case, this shows the kind depends on the file's type.
        val pdf = FileExtension("manual.pdf", "application/pdf", "https://files.test/manual.pdf").toMessageKind()
        assertTrue(pdf is MessageKind.FileMessage)
    }

    @Test
    fun subscribeNoticeAndRoomMessageReachTheListener() {
        val received = mutableListOf<String>()
        // Each callback appends a line describing its arguments. The final comparison therefore
        // checks both which callbacks ran and their order.
        val listener = MucSubMessageExtensionListener(object : MucSubMessageExtensionListener.MessageReceivedListener {
            override fun onMucSubMessageExtensionReceived(muc: MucSubMessageExtension) {
                // fromResource is the resource part of the inner message's sender, here
                // "operator". The inner message carries only a body, and one extension is expected
                // for it.
                received += "message ${muc.fromResource}: ${muc.extensions.size}"
            }
            // The from argument is expected to be the outer stanza's sender, the room's bare
            // address, not the subscribing JID.
            override fun onSubscribeReceived(subscribe: SubscribeExtension, from: String) {
                received += "subscribe ${subscribe.jid} to $from"
            }
            override fun onUnsubscribeReceived(unsubscribe: UnsubscribeExtension, from: String) {
                received += "unsubscribe ${unsubscribe.jid}"
            }
        })

        // A pubsub event on the subscribers node with a subscribe item should reach
        // onSubscribeReceived.
        listener.processStanza(parse(
            """<message xmlns='jabber:client' from='room@conference.test' to='visitor@chat.test/app'>
              <event xmlns='http://jabber.org/protocol/pubsub#event'>
                <items node='urn:xmpp:mucsub:nodes:subscribers'>
                  <item id='s1'><subscribe xmlns='urn:xmpp:mucsub:0' jid='visitor@chat.test' nick='v'/></item>
                </items>
              </event>
            </message>"""
        ))
        // A pubsub event on the messages node that wraps a full groupchat message should reach
        // onMucSubMessageExtensionReceived.
        listener.processStanza(parse(
            """<message xmlns='jabber:client' from='room@conference.test' to='visitor@chat.test/app'>
              <event xmlns='http://jabber.org/protocol/pubsub#event'>
                <items node='urn:xmpp:mucsub:nodes:messages'>
                  <item id='m1'><message xmlns='jabber:client' id='x' type='groupchat' from='room@conference.test/operator'><body>Hi</body></message></item>
                </items>
              </event>
            </message>"""
        ))

        // The expected list is in delivery order and has no unsubscribe entry, since no
        // unsubscribe stanza is sent.
        assertEquals(listOf("subscribe visitor@chat.test to room@conference.test", "message operator: 1"), received)
    }
}
