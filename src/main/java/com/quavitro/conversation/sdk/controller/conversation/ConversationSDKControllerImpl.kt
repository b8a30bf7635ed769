/*
 * Runs a visitor's chat conversation: it keeps an in-memory Conversation, connects over XMPP with
 * the visitor JWT stored in preferences, and pushes each message change to the registered chatbox
 * fragment callbacks and conversation listeners. Connection events come in through the
 * XmppConnectionController listener methods. Once authenticated, the class either requests
 * subscriptions for an existing conversation or creates a new one over GraphQL and reloads its
 * history. Visitor messages sent before the subscription are queued and flushed by
 * onVisitorSubscribed. History loading applies the GDPR consent gate and then plays the proactive
 * bot messages. Collaborator controllers and template messages are injected through setters, and
 * features that read a null one are skipped.
 */
package com.quavitro.conversation.sdk.controller.conversation

import android.content.Context
import com.quavitro.conversation.sdk.controller.SDKActivationStatusObserver
import com.quavitro.conversation.sdk.controller.chatbox.ChatboxFragmentCallback
import com.quavitro.conversation.sdk.controller.chatbox.ChatboxSDKController
import com.quavitro.conversation.sdk.controller.conversation.xmpp.XmppConnectionController
import com.quavitro.conversation.sdk.controller.conversation.xmpp.XmppConversationController
import com.quavitro.conversation.sdk.controller.targeting.TargetingSDKController
import com.quavitro.conversation.sdk.model.attachments.UploadFile
import com.quavitro.conversation.sdk.model.attachments.uploadFile
import com.quavitro.conversation.sdk.model.conversation.mimeType
import com.quavitro.conversation.sdk.model.auth.JWT
import com.quavitro.conversation.sdk.model.conversation.Conversation
import com.quavitro.conversation.sdk.model.conversation.LocalOperatorMessage
import com.quavitro.conversation.sdk.model.conversation.LocalVisitorMessage
import com.quavitro.conversation.sdk.model.conversation.MessageSender
import com.quavitro.conversation.sdk.model.conversation.UnsentAttachmentMessage
import com.quavitro.conversation.sdk.model.conversation.attachments
import com.quavitro.conversation.sdk.model.conversation.content
import com.quavitro.conversation.sdk.model.conversation.textDescription
import com.quavitro.conversation.sdk.model.conversation.toFileExtension
import com.quavitro.conversation.sdk.model.conversation.update
import com.quavitro.conversation.sdk.feature.conversation.OngoingConversation
import com.quavitro.conversation.sdk.model.gdpr.GDPROption
import com.quavitro.conversation.sdk.model.graphql.GraphQLApi
import com.quavitro.conversation.sdk.model.preferences.PreferencesManager
import com.quavitro.conversation.sdk.model.xmpp.connection.events.XmppConnectionStateUpdateEvent
import com.quavitro.conversation.sdk.model.xmpp.connection.exceptions.InvalidJwtException
import com.quavitro.conversation.sdk.model.xmpp.conversation.exceptions.InvalidConversationException
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileExtension
import com.quavitro.conversation.sdk.utils.bus.postEvent
import com.quavitro.conversation.sdk.utils.getContent
import com.quavitro.conversation.sdk.utils.isDisplayableMimeType
import com.quavitro.conversation.sdk.utils.isPdf
import com.quavitro.conversation.sdk.utils.isUnderFileSizeLimit
import com.quavitro.conversation.sdk.utils.logger.Logger
import com.quavitro.conversation.sdk.utils.resizeImage
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.MessageState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.sasl.SASLErrorException
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.stringprep.XmppStringprepException
import java.util.Date

/**
 * Acts both as the SDK-facing conversation controller and as the listener for the XMPP connection
 * and conversation controllers, so all UI updates go through this one object.
 */
internal class ConversationSDKControllerImpl(internal val graphQLApi: GraphQLApi) :
    SDKActivationStatusObserver(), ConversationSDKController,
    XmppConnectionController.Listener, XmppConversationController.XmppListener {

    /**
     * Notified of ongoing-conversation status changes and of the text of new incoming messages;
     * getListeners returns this same list, not a copy.
     */
    private val listeners = mutableListOf<ConversationListener>()
    /**
     * UI sinks; message additions, state changes and errors are forwarded to each callback in
     * registration order.
     */
    private val chatboxFragmentCallbacks = mutableListOf<ChatboxFragmentCallback>()
    /**
     * Defaults to Disabled, so history is shown without any consent check until setGdprOption sets
     * Enabled.
     */
    private var gdprOption: GDPROption = GDPROption.Disabled()
    private val conversation = Conversation()

    /**
     * Decides whether sendXmppMessage sends directly or queues, and whether an authenticated
     * connection resubscribes or creates a new conversation.
     */
    private var hasOngoingConversation = false
    /**
     * Holds messages sent before the visitor is subscribed; each queued copy is re-dated when it
     * is added.
     */
    private var firstVisitorMessages = mutableListOf<Message>()

    private val xmppConnectionController =
        XmppConnectionController(this)

    /**
     * Rebuilt on each authenticated connection and null before the first one, so calls through it
     * do nothing until then.
     */
    private var xmppConversationController: XmppConversationController? = null
    /**
     * Set by connectToXmpp before connecting, because onConnectionAuthenticated needs it to build
     * the conversation controller.
     */
    private var visitorJwt: JWT? = null
    private var targetingSDKController: TargetingSDKController? = null
    private var chatboxSDKController: ChatboxSDKController? = null

    /**
     * Template message; its sent date is replaced with the current time each time it is shown.
     */
    private var routingOperatorNotFoundMessage: Message? = null

    /**
     * Shown alone in place of the history while GDPR is enabled and not consented.
     */
    private var gdprQuestion: Message? = null
    /**
     * Shown after consent is accepted, and only when there are no proactive messages.
     */
    private var gdprConsentOK: Message? = null
    /**
     * Shown two seconds after consent is refused.
     */
    private var gdprConsentKO: Message? = null

    override fun onReconnectionTriggered() {
        Logger.log(
            Logger.Level.VERBOSE,
            "Trying to reconnect to XMPP"
        )
    }

    /**
     * History is reloaded on the IO dispatcher without appending the automatic operator message.
     */
    override fun onReconnectionSucceeded(connection: XMPPConnection) {
        Logger.log(
            Logger.Level.VERBOSE,
            "Reconnected to XMPP"
        )
        GlobalScope.launch(Dispatchers.IO) {
            resetConversationFromHistory(showAutomaticMessage = false)
        }
    }

    /**
     * A SASL error means authentication was rejected: the connection is dropped, the visitor token
     * is refreshed over GraphQL and a new connection is started with it. A blank or missing
     * refreshed token, or any other error, ends in onConnectionFailed. runBlocking holds the
     * calling thread until the refresh and reconnect call return.
     */
    override fun onReconnectionFailed(e: Throwable) {
        val info = e.message?.let { ": $it" }
        Logger.log(Logger.Level.ERROR, "Error during XMPP re-connection $info")
        if (e is SASLErrorException) {
            runBlocking {
                xmppConnectionController.disconnect()
                val refreshTokenResponse = graphQLApi.refreshVisitorToken()
                refreshTokenResponse?.rawString?.let { rawString ->
                    if (rawString.isNotBlank()) {
                        Logger.log(Logger.Level.VERBOSE, "Reconnecting manually")
                        connectToXmpp(rawString)
                    } else {
                        Logger.log(Logger.Level.VERBOSE, "Refresh token empty")
                        onConnectionFailed(e)
                    }
                } ?: run {
                    Logger.log(Logger.Level.VERBOSE, "Error refreshing token")
                    onConnectionFailed(e)
                }
            }
        } else {
            onConnectionFailed(e)
        }
    }

    override fun onConnectionEstablished(connection: XMPPTCPConnection) {
        Logger.log(
            Logger.Level.VERBOSE,
            "XMPP Connection established"
        )
    }

    /**
     * Without a stored JWT nothing beyond the state event happens, since the conversation
     * controller cannot be built.
     */
    override fun onConnectionAuthenticated(connection: XMPPTCPConnection) {
        Logger.log(
            Logger.Level.VERBOSE,
            "XMPP Connection authenticated"
        )
        postEvent(XmppConnectionStateUpdateEvent(true, false))
        visitorJwt?.let {
            xmppConversationController =
                XmppConversationController(connection, it, this)

            // A known conversation only needs its subscriptions requested; otherwise a
            // conversation is created for the active targeting rule, or an empty id when there is
            // none, and history is reloaded on Main only when the creation response is non-null.
            if (hasOngoingConversation) {
                xmppConversationController?.requestVisitorSubscriptions()
            } else {
                GlobalScope.launch(Dispatchers.IO) {
                    val response = graphQLApi.createConversation(
                        targetingSDKController?.activeTargetingRuleId() ?: ""
                    )

                    if (response != null) {
                        withContext(Dispatchers.Main) {
                            resetConversationFromHistory()
                        }
                    }
                }
            }
        }
    }

    /**
     * The flag is set before the queue is flushed, so while connected each queued message is sent
     * directly instead of being queued again.
     */
    override fun onVisitorSubscribed() {
        Logger.log(Logger.Level.VERBOSE, "onVisitorSubscribed")
        setHasConversation(true)
        firstVisitorMessages.takeIf { it.isNotEmpty() }?.forEach { message ->
            sendXmppMessage(message)
        }
        // Cleared after the flush so no message is sent twice by a later subscription.
        firstVisitorMessages.clear()
    }

    /**
     * Only acts while still connected: local messages and the XMPP session are cleared, and
     * targeting polling restarts.
     */
    override fun onVisitorUnsubscribed() {
        Logger.log(Logger.Level.VERBOSE, "onVisitorUnsubscribed")
        if (xmppConnectionController.isConnected()) {
            clear()
            setHasConversation(false)
            targetingSDKController?.startPolling()
        }
    }

    /**
     * Releases the conversation controller, posts a disconnected state and reports the error to
     * callbacks on the main dispatcher.
     */
    override fun onConnectionFailed(e: Throwable) {
        val info = e.message?.let { ": $it" }
        Logger.log(Logger.Level.ERROR, "Error during XMPP connection $info")
        xmppConversationController?.release()
        postEvent(XmppConnectionStateUpdateEvent(false, false))
        GlobalScope.launch(Dispatchers.Main) {
            chatboxFragmentCallbacks.forEach { callback ->
                callback.onConversationError(e)
            }
        }
    }

    /**
     * A null cause is a normal close; the second flag of the posted event is true only in that
     * case.
     */
    override fun onConnectionClosed(e: Throwable?) {
        val info = if (e == null) "" else e.message?.let { ": $it" }
        Logger.log(Logger.Level.VERBOSE, "XMPP Connection closed $info")
        xmppConversationController?.release()
        postEvent(XmppConnectionStateUpdateEvent(false, e == null))
    }

    /**
     * Unlike onVisitorUnsubscribed, only the XMPP side is cleared, so the local messages stay in
     * the conversation.
     */
    override fun onXmppConversationClosed() {
        Logger.log(Logger.Level.VERBOSE, "onXmppConversationClosed")
        if (xmppConnectionController.isConnected()) {
            clearXmpp()
            setHasConversation(false)
            targetingSDKController?.startPolling()
        }
    }

    /**
     * Nothing is shown when no template was set; otherwise the re-dated copy is stored back, so
     * each display uses a fresh date.
     */
    override fun onRoutingOperatorNotFound() {
        routingOperatorNotFoundMessage =
            routingOperatorNotFoundMessage?.update(sentDate = Date())
        routingOperatorNotFoundMessage?.let {
            conversation.add(it)
            chatboxFragmentCallbacks.forEach { callback ->
                callback.localMessageReceived(it)
            }
        }
    }

    /**
     * Clears the conversation and the XMPP session before the callbacks hear the error, on the
     * calling thread.
     */
    override fun onXmppError(throwable: Throwable) {
        Logger.log(Logger.Level.VERBOSE, "onXmppError ${throwable.message}")
        clear()
        chatboxFragmentCallbacks.forEach { callback ->
            callback.onConversationError(throwable)
        }
    }

    override fun onXmppMessageReceived(message: Message) {
        Logger.log(Logger.Level.VERBOSE, "onXmppMessageReceived")
        // A message with the same id is already known: only its state is updated to RECEIVED.
        val existingMessage = conversation.messages.firstOrNull { it.id == message.id }
        if (existingMessage != null) {
            // The copy returned by conversation.update is passed on, so callbacks see the stored
            // RECEIVED version.
            val sentMessage =
                conversation.update(message.update(messageState = MessageState.RECEIVED))
            chatboxFragmentCallbacks.forEach { callback ->
                callback.messageSent(sentMessage)
            }
        } else {
            conversation.add(message)
            chatboxFragmentCallbacks.forEach { callback ->
                callback.messageReceived(message)
            }
            // Listeners are told only when the message has a text description.
            message.textDescription()?.let { text ->
                listeners.forEach { listener ->
                    listener.onNewMessageReceived(text)
                }
            }
        }
    }

    override fun hasOngoingConversation(): Boolean = hasOngoingConversation

    /**
     * The conversation id comes from the GraphQL client's current state.
     */
    override fun getOngoingConversation() = OngoingConversation(conversationId = graphQLApi.conversationId)

    /**
     * A blank stored token fails at once with InvalidJwtException on Main; otherwise connecting
     * starts and targeting polling stops.
     */
    internal suspend fun initiateConversation() {
        val token =
            PreferencesManager.find(PreferencesManager.Preferences.visitorJwtToken, "")
        if (token.isNotBlank()) {
            connectToXmpp(token)
            targetingSDKController?.stopPolling()
        } else {
            withContext(Dispatchers.Main) {
                chatboxFragmentCallbacks.forEach { callback ->
                    callback.onConversationError(InvalidJwtException())
                }
            }
        }
    }

    /**
     * Reloads the conversation from the server: checks GDPR consent, replaces the local messages
     * with the visitor history, optionally adds the automatic message, then plays the proactive
     * messages. showGdprConsentOK adds the consent confirmation first.
     */
    internal suspend fun resetConversationFromHistory(
        showAutomaticMessage: Boolean = true,
        showGdprConsentOK: Boolean = false
    ) {
        val isGDPREnabled = gdprOption is GDPROption.Enabled
        // Consent is cached in preferences; the server is asked only when GDPR is enabled and no
        // local consent is stored, and its answer is saved so a true answer skips later requests.
        var isGDPRConsented = PreferencesManager.find(
            PreferencesManager.Preferences.gdprConsent,
            false
        )
        if (isGDPREnabled && !isGDPRConsented) {
            isGDPRConsented = graphQLApi.getGDPRConsent()
            PreferencesManager.put(PreferencesManager.Preferences.gdprConsent, isGDPRConsented)
        }

        // If GDPR enabled and not consented, user should not be able to see the history.
        val canDisplayHistory = !isGDPREnabled || isGDPRConsented

        // Returns a map keyed by VISITOR_MESSAGES and PROACTIVE_MESSAGES, or null, in which case
        // both lists below end up null or empty.
        val messages = graphQLApi.getVisitorMessages(
            targetingSDKController?.activeTargetingRuleId()
        )

        if (showGdprConsentOK) {
            val proactiveMessages = messages?.get(PROACTIVE_MESSAGES) ?: listOf()
            // The confirmation is skipped when a proactive scenario is going to run.
            if (proactiveMessages.isEmpty()) {
                gdprConsentOK = gdprConsentOK?.update(sentDate = Date())
                gdprConsentOK?.let { message ->
                    conversation.add(message)
                    getChatboxFragmentCallbacks().forEach { callback ->
                        callback.localMessageReceived(message)
                    }
                }
            }
        }

        val conversationMessages =
            // Only the GDPR question is displayed while the history is hidden
            if (canDisplayHistory) messages?.get(VISITOR_MESSAGES)
            else listOfNotNull(gdprQuestion).ifEmpty { listOf() }

        val proactiveMessages = messages?.get(PROACTIVE_MESSAGES) ?: listOf()

        // Nothing to show: the current local messages are left unchanged. A null result with no
        // proactive messages also stops here.
        if (proactiveMessages.isEmpty() && conversationMessages.isNullOrEmpty()) return

        // The error branch is reached only when proactive messages exist but the map has no
        // VISITOR_MESSAGES entry.
        conversationMessages?.let {
            // With proactive messages and an empty history, the current messages are kept. For
            // example, two proactive messages and zero visitor messages skip the reset and go
            // straight to the scenario.
            if (proactiveMessages.isEmpty() || it.isNotEmpty()) {
                conversation.reset(it)
                // The automatic message goes after the history, dated from the first visitor
                // message.
                if (canDisplayHistory && showAutomaticMessage) {
                    val automaticMessage =
                        getChatboxSDKController()?.getChatboxConfiguration()?.automaticMessage
                    if (!automaticMessage.isNullOrEmpty()) {
                        conversation.add(
                            LocalOperatorMessage.Automatic(
                                automaticMessage,
                                conversation.getDateFromFirstVisitorMessage()
                            )
                        )
                    }
                }
            }
        } ?: run {
            val errorMessage = "An error occurred while retrieving the conversation"
            Logger.log(Logger.Level.ERROR, errorMessage)
            clear()
            withContext(Dispatchers.Main) {
                chatboxFragmentCallbacks.forEach { callback ->
                    callback.onConversationError(InvalidConversationException(errorMessage))
                }
            }
        }

        // While consent is missing, the proactive scenario is not played.
        if (!canDisplayHistory) return

        withContext(Dispatchers.Main) {
            runProactiveScenario(proactiveMessages)
        }
    }

    /**
     * The JWT is parsed and the visitor JID is read from its payload; parse and JID stringprep
     * errors are reported as InvalidJwtException, other exceptions as they are, both through
     * onConnectionFailed.
     */
    private fun connectToXmpp(token: String?) {
        if (token == null) return
        try {
            val jwt = JWT(token)
            // Stored before connecting so onConnectionAuthenticated can use it.
            visitorJwt = jwt
            jwt.let {
                val visitorJid = JidCreate.entityBareFrom(it.payload.jid)
                xmppConnectionController.connect(visitorJid, it.rawString)
            } ?: onConnectionFailed(InvalidJwtException())
        } catch (e: Exception) {
            val exception = if (e is InvalidJwtException || e is XmppStringprepException) {
                InvalidJwtException()
            } else {
                e
            }
            onConnectionFailed(exception)
        }
    }

    /**
     * The conversation controller is released before the disconnect; local messages are not
     * touched.
     */
    private fun clearXmpp() {
        xmppConversationController?.release()
        xmppConnectionController.disconnect()
    }

    override fun getListeners(): List<ConversationListener> {
        return listeners
    }

    /**
     * Listeners hear only real changes: setting true when already true sends nothing.
     */
    internal fun setHasConversation(hasConversation: Boolean) {
        val hasChanged = this.hasOngoingConversation != hasConversation
        hasOngoingConversation = hasConversation
        if (hasChanged) listeners.forEach { listener ->
            listener.onOngoingConversationStatusChanged(hasOngoingConversation)
        }
    }

    internal fun getHasOngoingConversation() = hasOngoingConversation

    internal fun getConversation() = conversation

    internal fun getChatboxFragmentCallbacks() = chatboxFragmentCallbacks

    internal fun getMessages() = conversation.messages

    /**
     * Added as SENDING before sending, so it appears even when it is only queued.
     */
    internal fun sendTextMessage(content: String) {
        val message =
            LocalVisitorMessage.Text(content, state = MessageState.SENDING)
        conversation.add(message)
        sendXmppMessage(message)
    }

    /**
     * Non-displayable types are dropped without any callback. A PDF becomes a file attachment and
     * anything else an image; the message is added, then its bytes are read from the URI and
     * uploaded. Over the size limit nothing is added and callbacks get fileSizeIsOverLimit.
     */
    internal fun sendAttachmentMessage(context: Context, uploadFile: UploadFile) {
        val mimeType = uploadFile.mimeType
        if (!isDisplayableMimeType(mimeType)) return
        context.resizeImage(uploadFile.uri, mimeType)
        if (isUnderFileSizeLimit(uploadFile.size)) {
            val fileName = uploadFile.fileName
            val filePath = uploadFile.uri.toString()
            val messageAttachment = if (isPdf(mimeType)) {
                MessageAttachment.File(fileName, mimeType, filePath)
            } else {
                MessageAttachment.Image(fileName, mimeType, filePath)
            }
            val attachmentMessage = LocalVisitorMessage.Attachment(messageAttachment)
            conversation.add(attachmentMessage)
            uploadAttachment(attachmentMessage, context.getContent(uploadFile.uri))
        } else {
            Logger.log(Logger.Level.VERBOSE, "File size is over limit (10Mo).")
            chatboxFragmentCallbacks.forEach { callback ->
                callback.fileSizeIsOverLimit()
            }
        }
    }

    /**
     * The visitor's answer is shown at once as RECEIVED. Consent is sent on IO, and the history is
     * reloaded with the confirmation only when the call succeeds and the visitor consented; a
     * refusal reloads nothing.
     */
    internal fun sendGDPRConsent(isConsenting: Boolean, answer: String) {
        val gdprReply = LocalVisitorMessage.Text(answer, state = MessageState.RECEIVED)
        conversation.add(gdprReply)
        chatboxFragmentCallbacks.forEach { callback ->
            callback.localMessageReceived(gdprReply)
        }
        if (!isConsenting) {
            // The refusal message is displayed after a 2 seconds delay.
            gdprConsentKO = gdprConsentKO?.update(sentDate = Date())
            gdprConsentKO?.let { message ->
                GlobalScope.launch(Dispatchers.Main) {
                    delay(2000L) // 2 seconds

                    conversation.add(message)

                    getChatboxFragmentCallbacks().forEach { callback ->
                        callback.localMessageReceived(message)
                    }
                }
            }
        }

        GlobalScope.launch(Dispatchers.IO) {
            val response = graphQLApi.sendGDPRConsent(isConsenting)

            withContext(Dispatchers.Main) {
                if (response != null && isConsenting) {
                    resetConversationFromHistory(showGdprConsentOK = true)
                }
            }
        }
    }

    /**
     * When subscribed and connected, the first attachment, if any, is sent as a file; sendText
     * runs when there is no attachment or the sendFile call yields null. Otherwise the message is
     * queued and a connection is started if none is running.
     */
    internal fun sendXmppMessage(message: Message) {
        if (hasOngoingConversation && xmppConnectionController.isConnected()) {
            val fileToSend = message.attachments()
                .map { it.toFileExtension() }
                .firstOrNull()?.let { fileExtension ->
                    xmppConversationController?.sendFile(
                        message.id,
                        fileExtension
                    )
                } != null
            if (!fileToSend) xmppConversationController?.sendText(message.id, message.content())
            chatboxFragmentCallbacks.forEach { callback ->
                callback.messageSending(message)
            }
        } else {
            // Kept until the visitor is subscribed to the conversation
            firstVisitorMessages.add(message.update(sentDate = Date()))
            // Repeated sends while a connection is in progress only queue, so initiateConversation
            // starts once.
            if (!xmppConnectionController.isConnecting() && !xmppConnectionController.isConnected()) {
                GlobalScope.launch(Dispatchers.IO) {
                    initiateConversation()
                }
            }
        }
    }

    /**
     * The message goes back to SENDING in the conversation; an unsent attachment is uploaded again
     * from its stored bytes, or an empty array when none are stored, and anything else takes the
     * normal send path.
     */
    internal fun retryMessage(message: Message) {
        Logger.log(Logger.Level.VERBOSE, "Retrying to send message.")
        val unsentMessage =
            conversation.update(message.update(messageState = MessageState.SENDING))
        chatboxFragmentCallbacks.forEach { callback ->
            callback.messageSending(unsentMessage)
        }
        when (unsentMessage) {
            is UnsentAttachmentMessage -> uploadAttachment(unsentMessage, unsentMessage.data ?: ByteArray(0))
            else -> sendXmppMessage(unsentMessage)
        }
    }

    /**
     * The message must carry at least one attachment, since first() throws on an empty list.
     * Upload URLs are requested, the bytes go to the write URL, and the read URL is used only when
     * that upload reports success. A non-empty read URL is sent over XMPP as a file; otherwise the
     * message is marked failed. The returned Job lets callers wait for or cancel the upload.
     */
    private fun uploadAttachment(message: Message, data: ByteArray): Job {
        return GlobalScope.launch(Dispatchers.IO) {
            val attachment = message.attachments().first()
            val fileToken = graphQLApi.getAttachmentUrls(attachment)
                ?.takeIf { uploadFile(it.writeUrl, attachment.mimeType(), data) }?.readUrl
            withContext(Dispatchers.Main) {
                if (fileToken != null && fileToken.isNotEmpty()) {
                    val fileExtension =
                        FileExtension(mimeType = attachment.mimeType(), url = fileToken)
                    xmppConversationController?.sendFile(message.id, fileExtension)
                } else {
                    Logger.log(Logger.Level.VERBOSE, "Upload attachment failed.")
                    sendMessageWithAttachmentFailed(message)
                }
            }
        }
    }

    /**
     * Stores the FAILURE state and tells callbacks with the stored copy.
     */
    internal fun sendMessageWithAttachmentFailed(message: Message) {
        val unsentMessage =
            conversation.update(message.update(messageState = MessageState.FAILURE))
        chatboxFragmentCallbacks.forEach { callback ->
            callback.messageNotSent(unsentMessage)
        }
    }

    /**
     * Keys of the map returned by getVisitorMessages.
     */
    internal companion object {
        const val PROACTIVE_MESSAGES = "PROACTIVE_MESSAGES"
        const val VISITOR_MESSAGES = "VISITOR_MESSAGES"
    }

    // TargetingSDKController

    internal fun setTargetingSDKController(targetingSDKController: TargetingSDKController?) {
        this.targetingSDKController = targetingSDKController
    }

    internal fun getTargetingSDKController(): TargetingSDKController? {
        return targetingSDKController
    }

    /**
     * Enabled makes resetConversationFromHistory hide the history until consent is given.
     */
    internal fun setGdprOption(gdprOption: GDPROption) {
        this.gdprOption = gdprOption
    }

    internal fun getGdprOption(): GDPROption {
        return gdprOption
    }

    /**
     * With a null question and no proactive messages, a hidden history shows nothing.
     */
    internal fun setGdprQuestion(message: Message?) {
        gdprQuestion = message
    }

    internal fun getGdprQuestion(): Message? {
        return gdprQuestion
    }

    internal fun setGdprConsentOK(message: Message?) {
        gdprConsentOK = message
    }

    internal fun getGdprConsentOK(): Message? {
        return gdprConsentOK
    }

    internal fun setGdprConsentKO(message: Message?) {
        gdprConsentKO = message
    }

    internal fun getGdprConsentKO(): Message? {
        return gdprConsentKO
    }

    /**
     * Each message is stored with a ProactiveBot sender (keeping the sender id) and the current
     * date. Callbacks receive the message as passed in, not that stored copy.
     */
    internal suspend fun runProactiveScenario(messages: List<Message>) {
        fun addProactiveBotMessage(message: Message) {
            conversation.add(
                message.update(
                    sender = MessageSender.ProactiveBot(message.sender.id),
                    sentDate = Date()
                )
            )
        }

        val lastMessage = conversation.messages.lastOrNull()

        // The scenario is already displayed: all messages are shown at once
        if (lastMessage?.sender is MessageSender.ProactiveBot ||
            conversation.messages.lastOrNull() is LocalOperatorMessage.ProactiveBotTypingMessage
        ) {
            conversation.messages.removeAll {
                it is LocalOperatorMessage.ProactiveBotTypingMessage
            }
            messages.forEach { message ->
                addProactiveBotMessage(message)
                chatboxFragmentCallbacks.forEach { chatboxFragmentCallback ->
                    chatboxFragmentCallback.localProactiveMessageReceived(message)
                }
            }
            return
        }

        // Otherwise messages appear one by one with a typing indicator between them. For three
        // messages: first, indicator, 1.5 s wait; indicator removed, second, indicator, 1.5 s;
        // indicator removed, third, for 3 s in total.
        messages.forEachIndexed { index, message ->
            conversation.messages.removeAll {
                it is LocalOperatorMessage.ProactiveBotTypingMessage
            }
            addProactiveBotMessage(message)
            if (index + 1 < messages.size) {
                // A typing indicator is shown until the next message
                conversation.add(LocalOperatorMessage.ProactiveBotTypingMessage())
                chatboxFragmentCallbacks.forEach { chatboxFragmentCallback ->
                    chatboxFragmentCallback.localProactiveMessageReceived(message)
                }
                delay(1500L)
            } else {
                chatboxFragmentCallbacks.forEach { chatboxFragmentCallback ->
                    chatboxFragmentCallback.localProactiveMessageReceived(message)
                }
            }
        }
    }

    // ChatboxSDKController.

    internal fun setChatboxSDKController(chatboxSDKController: ChatboxSDKController?) {
        this.chatboxSDKController = chatboxSDKController
    }

    internal fun getChatboxSDKController(): ChatboxSDKController? {
        return chatboxSDKController
    }

    private fun sendLocalTextMessage(text: String): Message {
        return LocalVisitorMessage.Text(text, state = MessageState.RECEIVED).also {
            conversation.add(it)
        }
    }

    /**
     * Template shown by onRoutingOperatorNotFound; null disables that message.
     */
    internal fun setRoutingOperatorNotFoundMessage(message: Message?) {
        routingOperatorNotFoundMessage = message
    }

    internal fun getRoutingOperatorNotFoundMessage(): Message? {
        return routingOperatorNotFoundMessage
    }

    /**
     * Empties the local messages and then closes the XMPP session.
     */
    internal fun clear() {
        conversation.clear()
        clearXmpp()
    }

    /**
     * Unlike setHasConversation, this does not notify listeners.
     */
    internal fun setHasOngoingConversation(hasOngoingConversation: Boolean) {
        this.hasOngoingConversation = hasOngoingConversation
    }
}
