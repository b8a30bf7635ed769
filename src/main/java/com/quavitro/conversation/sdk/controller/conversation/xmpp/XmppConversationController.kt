/*
 * Connects one visitor to XMPP conversation rooms over a Smack connection and reports what happens
 * there through XmppListener. Constructing the controller adds three async stanza listeners and
 * registers the extension providers, and release removes the same listeners and providers.
 * Subscription results and subscribe or unsubscribe events set the volatile visitorSubscribedRoom.
 * sendText and sendFile read that room before sending a groupchat message, or report
 * InvalidVisitorSubscription if it is not set. The expected order is to construct the controller,
 * call requestVisitorSubscriptions before sending anything, and call release when finished.
 */
package com.quavitro.conversation.sdk.controller.conversation.xmpp

import com.quavitro.conversation.sdk.model.auth.JWT
import com.quavitro.conversation.sdk.model.conversation.xmppToUiMessage
import com.quavitro.conversation.sdk.model.xmpp.conversation.exceptions.InvalidVisitorSubscription
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.DirectMessageListener
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.MucSubMessageExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.MucSubMessageExtensionListener
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.MucSubMessageExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ActionExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ActionsExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ArchivedExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.AutomaticMessageEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.CardBundleSentEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.CardExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.CardImageExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.CardSentEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.CardVideoExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ChoicesExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ConversationClosedEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ConversationClosedEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.FileBundleSentEventExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.FileExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.FileSentEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.FileSentEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.LinkExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.LinkSentEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.OfferExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.OfferSentEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ProductOfferBundleSentEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ProductOfferExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ProductOfferSentEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.QuickRepliesExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.QuickRepliesSentEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.SubscribeExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.SubscribeExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.UnsubscribeExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.UnsubscribeExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.subscriptions.SubscriptionsRequestIQ
import com.quavitro.conversation.sdk.model.xmpp.conversation.subscriptions.SubscriptionsResultIQ
import com.quavitro.conversation.sdk.model.xmpp.conversation.subscriptions.SubscriptionsResultIQListener
import com.quavitro.conversation.sdk.model.xmpp.conversation.subscriptions.SubscriptionsResultIQProvider
import com.quavitro.conversation.sdk.utils.logger.Logger
import com.quavitro.conversation_ui.models.Message as ConversationMessage


import org.jxmpp.jid.EntityBareJid
import org.jxmpp.jid.Jid
import org.jxmpp.jid.impl.JidCreate

import java.util.UUID

import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.filter.MessageTypeFilter
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jivesoftware.smackx.pubsub.filter.EventItemsExtensionFilter

/**
 * Implements the three callback interfaces itself, and the listener objects below are built with
 * this as their target. Those callbacks run on Smack's async listener threads, not on the thread
 * that calls the send methods.
 */
internal class XmppConversationController(
    private val connection: XMPPConnection,
    private val visitorJwt: JWT,
    private val xmppListener: XmppListener
) : MucSubMessageExtensionListener.MessageReceivedListener,
    SubscriptionsResultIQListener.SubscriptionsReceivedListener,
    DirectMessageListener.DirectMessageReceivedListener {

    /**
     * These are the outward callbacks to the owner of the controller. They can be invoked from
     * Smack's listener threads, or synchronously from sendText and sendFile when no room is known.
     */
    interface XmppListener {

        fun onXmppMessageReceived(message: ConversationMessage)
        fun onXmppConversationClosed()

        fun onXmppError(error: Throwable)

        fun onVisitorSubscribed()
        fun onVisitorUnsubscribed()

        fun onRoutingOperatorNotFound()
    }

    /**
     * Parsed once when the controller is built; JidCreate.entityBareFrom throws if the JWT jid is
     * not a valid bare JID, so construction fails with it.
     */
    private val visitorJid: EntityBareJid = JidCreate.entityBareFrom(visitorJwt.payload.jid)
    /**
     * Written by the subscription callbacks on listener threads and read by the send methods on
     * the caller's thread; null means no room the visitor can post to is known.
     */
    @Volatile
    private var visitorSubscribedRoom: String? = null
    /**
     * Held in fields so that release removes exactly the instances that init added.
     */
    private val mucSubMessageExtensionListener = MucSubMessageExtensionListener(this)
    private val subscriptionsResultIQListener =
        SubscriptionsResultIQListener(this)
    private val directMessageListener = DirectMessageListener(this)

    init {
        // Only stanzas that carry pubsub event items reach the MUC/Sub message listener.
        connection.addAsyncStanzaListener(
            mucSubMessageExtensionListener,
            EventItemsExtensionFilter.INSTANCE
        )
        // The subscriptions listener is passed as both listener and filter, so it decides itself
        // which stanzas it accepts.
        connection.addAsyncStanzaListener(
            subscriptionsResultIQListener,
            subscriptionsResultIQListener
        )
        // Only messages of type chat reach the direct message listener.
        connection.addAsyncStanzaListener(directMessageListener, MessageTypeFilter.CHAT)

        // Registers the parsers so that incoming elements become the typed extensions the
        // callbacks look for, such as ConversationClosedEventExtension and SubscribeExtension.
        SubscriptionsResultIQProvider.add()
        SubscribeExtensionProvider.add()
        UnsubscribeExtensionProvider.add()
        MucSubMessageExtensionProvider.add()
        ActionExtensionProvider.add()
        ActionsExtensionProvider.add()
        CardExtensionProvider.add()
        CardImageExtensionProvider.add()
        CardVideoExtensionProvider.add()
        ArchivedExtensionProvider.add()
        ChoicesExtensionProvider.add()
        FileExtensionProvider.add()
        LinkExtensionProvider.add()
        OfferExtensionProvider.add()
        ProductOfferExtensionProvider.add()
        QuickRepliesExtensionProvider.add()
        AutomaticMessageEventExtensionProvider.add()
        CardBundleSentEventExtensionProvider.add()
        CardSentEventExtensionProvider.add()
        ConversationClosedEventExtensionProvider.add()
        FileBundleSentEventExtensionProvider.add()
        FileSentEventExtensionProvider.add()
        LinkSentEventExtensionProvider.add()
        OfferSentEventExtensionProvider.add()
        ProductOfferBundleSentEventExtensionProvider.add()
        ProductOfferSentEventExtensionProvider.add()
        QuickRepliesSentEventExtensionProvider.add()
    }

    /**
     * Call this once when the conversation ends; after it runs, no further stanzas reach this
     * controller's callbacks.
     */
    fun release() {
        connection.removeAsyncStanzaListener(mucSubMessageExtensionListener)
        connection.removeAsyncStanzaListener(subscriptionsResultIQListener)
        connection.removeAsyncStanzaListener(directMessageListener)

        SubscriptionsResultIQProvider.remove()
        SubscribeExtensionProvider.remove()
        UnsubscribeExtensionProvider.remove()
        MucSubMessageExtensionProvider.remove()
        ActionExtensionProvider.remove()
        ActionsExtensionProvider.remove()
        CardExtensionProvider.remove()
        CardImageExtensionProvider.remove()
        CardVideoExtensionProvider.remove()
        ArchivedExtensionProvider.remove()
        ChoicesExtensionProvider.remove()
        FileExtensionProvider.remove()
        LinkExtensionProvider.remove()
        OfferExtensionProvider.remove()
        ProductOfferExtensionProvider.remove()
        QuickRepliesExtensionProvider.remove()
        AutomaticMessageEventExtensionProvider.remove()
        CardSentEventExtensionProvider.remove()
        CardBundleSentEventExtensionProvider.remove()
        ConversationClosedEventExtensionProvider.remove()
        FileBundleSentEventExtensionProvider.remove()
        FileSentEventExtensionProvider.remove()
        LinkSentEventExtensionProvider.remove()
        OfferSentEventExtensionProvider.remove()
        ProductOfferBundleSentEventExtensionProvider.remove()
        ProductOfferSentEventExtensionProvider.remove()
        QuickRepliesSentEventExtensionProvider.remove()
    }

    /**
     * The reply arrives asynchronously in onVisitorSubscriptionsRetrieved, and until then both
     * send methods report InvalidVisitorSubscription.
     */
    fun requestVisitorSubscriptions() {
        Logger.log(Logger.Level.VERBOSE, "Requesting visitor MUC subscriptions")
        connection.sendStanza(SubscriptionsRequestIQ())
    }

    fun sendFile(messageId: String?, fileExtension: FileExtension) {
        // The room is copied to a local once, so the null check and the send use the same value
        // even if a listener thread changes the field in between.
        val roomJid = visitorSubscribedRoom
        if (roomJid != null) {
            Logger.log(
                Logger.Level.VERBOSE,
                "Sending file [${fileExtension.url}] to $roomJid"
            )
            connection.sendStanza(
                buildVisitorMessage(
                    messageId = messageId,
                    from = visitorJid,
                    roomJid = roomJid,
                    extension = fileExtension
                )
            )
        } else {
            Logger.log(Logger.Level.ERROR, "Can't send file, visitor has no MUC subscriptions")
            // The failure is reported through the callback instead of being thrown, so the caller
            // still returns normally.
            xmppListener.onXmppError(InvalidVisitorSubscription("Visitor has no muc/sub"))
        }
    }

    /**
     * A null text produces a message with no body, because buildVisitorMessage only sets the body
     * when it is non-null.
     */
    fun sendText(messageId: String?, text: String?) {
        // This is the same single read of the volatile room as in sendFile.
        val roomJid = visitorSubscribedRoom
        if (roomJid != null) {
            Logger.log(
                Logger.Level.VERBOSE,
                "Sending text [$text] to $roomJid"
            )
            connection.sendStanza(
                buildVisitorMessage(
                    messageId = messageId,
                    from = visitorJid,
                    roomJid = roomJid,
                    body = text
                )
            )
        } else {
            Logger.log(Logger.Level.ERROR, "Can't send message, visitor has no MUC subscriptions")
            xmppListener.onXmppError(InvalidVisitorSubscription("Visitor has no muc/sub"))
        }
    }

    /**
     * Builds a groupchat message addressed to the room and sent from the visitor. The file, if
     * given, is wrapped in FileSentEventExtension. For example, sendText(null, "hi") gives a
     * random UUID id, the body "hi" and no extension.
     */
    private fun buildVisitorMessage(
        messageId: String?,
        from: Jid,
        roomJid: String,
        body: String? = null,
        extension: FileExtension? = null
    ): Stanza {
        // A caller-supplied id is kept, so the caller can match the echo that comes back from the
        // room; otherwise a random UUID is used.
        val id = messageId ?: UUID.randomUUID().toString()
        var message = StanzaBuilder.buildMessage(id)
            .to(roomJid)
            .from(from)
            .ofType(Message.Type.groupchat)
        if (extension != null) {
            message = message.addExtension(FileSentEventExtension(extension))
        }
        if (body != null) {
            message = message.setBody(body)
        }
        return message.build()
    }

    /**
     * Sorts each room message into the visitor's own echo or a message from another participant by
     * comparing the sender resource with the JWT vuid. A missing vuid is replaced by an empty
     * string before the comparison.
     */
    override fun onMucSubMessageExtensionReceived(mucSubMessage: MucSubMessageExtension) {
        val currentVisitorVuid: String = visitorJwt.payload.vuid ?: ""

        val fromVisitor = mucSubMessage.fromResource == currentVisitorVuid
        // The first body element is used only in the log lines below; conversion to a UI message
        // works on the whole extension.
        val body: Message.Body? = mucSubMessage.extensions
            .filterIsInstance<Message.Body>()
            .firstOrNull()

        if (fromVisitor) {
            Logger.log(
                Logger.Level.VERBOSE,
                "Visitor sent [${body?.message ?: ""}] ($mucSubMessage)"
            )
        } else {
            Logger.log(
                Logger.Level.VERBOSE,
                "Visitor received [${body?.message ?: ""}] ($mucSubMessage)"
            )
        }

        // A closed event takes precedence: when it is present, no UI message is produced, even if
        // the stanza also has a body.
        val hasClosedMessageEventExtension = mucSubMessage.extensions
            .filterIsInstance<ConversationClosedEventExtension>()
            .isNotEmpty()
        if (hasClosedMessageEventExtension) {
            xmppListener.onXmppConversationClosed()
        } else {
            // The visitor's own messages use the vuid as author id. Every other message gets a new
            // random UUID, so two messages from the same operator never share an author id here.
            val authorId = if (fromVisitor) currentVisitorVuid else UUID.randomUUID().toString()

            val message = xmppToUiMessage(mucSubMessage, authorId)

            // A null result means xmppToUiMessage could not convert the content; the message is
            // logged and dropped without an error callback.
            if (message == null) {
                Logger.log(Logger.Level.VERBOSE, "Can't handle message")
            } else {
                xmppListener.onXmppMessageReceived(message)
            }
        }
    }

    /**
     * Passed straight to the owner, with only a log line added.
     */
    override fun onRoutingOperatorNotFound() {
        Logger.log(Logger.Level.VERBOSE, "No routing operator found")
        xmppListener.onRoutingOperatorNotFound()
    }

    /**
     * Only events whose jid string equals the JWT jid change state, so other participants'
     * subscriptions are ignored. A later subscribe event replaces any room stored earlier.
     */
    override fun onSubscribeReceived(extension: SubscribeExtension, roomJid: String) {
        if (extension.jid == visitorJwt.payload.jid) {
            Logger.log(Logger.Level.VERBOSE, "Visitor was subscribed to $roomJid")
            visitorSubscribedRoom = roomJid
            xmppListener.onVisitorSubscribed()
        }
    }

    /**
     * Any unsubscribe event for the visitor clears the stored room, whichever room the event
     * names, and later sends then report InvalidVisitorSubscription.
     */
    override fun onUnsubscribeReceived(extension: UnsubscribeExtension, roomJid: String) {
        if (extension.jid == visitorJwt.payload.jid) {
            Logger.log(Logger.Level.VERBOSE, "Visitor was unsubscribed from $roomJid")
            visitorSubscribedRoom = null
            xmppListener.onVisitorUnsubscribed()
        }
    }

    /**
     * Stores the first subscription that can send messages, or null if none can, which overwrites
     * any earlier room. The callback fires whenever the list is non-empty. For example, [A cannot
     * send, B can send] stores B and fires; [A cannot send] stores null but still fires; an empty
     * list stores null and does not fire.
     */
    override fun onVisitorSubscriptionsRetrieved(iq: SubscriptionsResultIQ) {
        Logger.log(
            Logger.Level.VERBOSE,
            "Visitor has ${iq.subscriptions.size} MUC subscriptions"
        )
        visitorSubscribedRoom = iq.subscriptions
            .firstOrNull { it.canSendMessage() }
            ?.roomJid
        if (iq.subscriptions.isNotEmpty()) {
            xmppListener.onVisitorSubscribed()
        }
    }
}
