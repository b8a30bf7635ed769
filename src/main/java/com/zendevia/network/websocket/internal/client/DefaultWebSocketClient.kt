/*
 * Wraps a Phoenix socket channel as a WebSocketClient: connect asks the connector for a socket and
 * then joins one channel named by channelName, with joins run one at a time under a mutex and
 * limited to ten seconds. A successful join stores a Subscription, and whether that field is set
 * is the client's connected state, read by sendMessage, updatePayload and disconnect. Incoming
 * channel messages are converted and re-emitted on a shared flow from an IO scope. Disconnect
 * leaves the channel, clears the subscription and cancels emissions still pending.
 */
package com.zendevia.network.websocket.internal.client

import com.zendevia.network.websocket.WebSocketClient
import com.zendevia.network.websocket.WebSocketConnectResult
import com.zendevia.network.websocket.WebSocketDisconnectResult
import com.zendevia.network.websocket.WebSocketError
import com.zendevia.network.websocket.WebSocketMessage
import com.zendevia.network.websocket.WebSocketSendMessageResult
import com.zendevia.network.websocket.WebSocketUpdatePayloadResult
import com.zendevia.network.websocket.internal.client.model.Subscription
import com.zendevia.network.websocket.internal.connector.WebSocketConnectionResponse
import com.zendevia.network.websocket.internal.connector.WebSocketConnector
import org.phoenixframework.Message
import org.phoenixframework.Socket
import java.net.SocketException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

internal class DefaultWebSocketClient(
    private val channelName: String,
    private val connector: WebSocketConnector,
) : WebSocketClient {
    /**
     * Marked volatile because channel reply callbacks set it while callers read it from other
     * coroutines; null means not connected.
     */
    @Volatile
    private var subscription: Subscription? = null
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Has no replay or buffer, so emit waits until every current collector takes the message, and
     * a message that arrives while nobody collects is lost.
     */
    private val _messagesFlow = MutableSharedFlow<WebSocketMessage>()
    private val mutex = Mutex()

    /**
     * Returns true when a subscription exists and, if newPayload is given, stores it on that
     * subscription first; with no subscription the payload is dropped and false is returned.
     */
    private fun isSubscribed(newPayload: Map<String, Any>? = null): Boolean {
        return subscription?.let { subscription ->
            newPayload?.let {
                updatePayload(subscription, newPayload)
            }
            true
        } == true
    }

    private suspend fun joinChannel(
        socket: Socket,
        topic: String,
        payload: Map<String, Any>?,
    ): WebSocketConnectResult =
        suspendCancellableCoroutine { continuation ->
            val channel = socket.channel(topic, payload ?: emptyMap()).apply {
                // Starting undispatched runs emit on the callback thread until it first suspends
                // on a slow collector; the handler then hands the message back unchanged.
                onMessage { message: Message ->
                    ioScope.launch(start = CoroutineStart.UNDISPATCHED) {
                        _messagesFlow.emit(message.toWebSocketMessage())
                    }
                    message
                }
            }

            channel.join()
                .receive(OK) {
                    // This guard means a reply arriving after a subscription already exists
                    // neither replaces it nor resumes the caller again.
                    if (subscription == null) {
                        // The caller stopped waiting, through the timeout in subscribe or
                        // cancellation, so the joined channel is left instead of being kept with
                        // nothing referring to it.
                        if (!continuation.isActive) {
                            channel.leave()
                        } else {
                            subscription = Subscription(channel)
                            continuation.resume(WebSocketConnectResult.Success)
                        }
                    }
                }
                .receive(ERROR) { message ->
                    if (subscription == null) {
                        val error = WebSocketError(
                            eventType = message.event,
                            status = message.status,
                            joinRef = message.joinRef,
                            payload = message.payload,
                            throwable = SocketException(SUBSCRIPTION_FAILED_STATUS_TEXT),
                        )
                        val errorResult = WebSocketConnectResult.Failure.ConnectionError(error)
                        continuation.resume(errorResult)
                        channel.leave()
                    }
                }
        }

    private suspend fun pushMessage(
        subscription: Subscription,
        webSocketMessage: WebSocketMessage,
    ): WebSocketSendMessageResult =
        suspendCancellableCoroutine { continuation ->
            subscription.channel.push(
                event = webSocketMessage.eventType,
                payload = webSocketMessage.payload,
            )
                .receive(TIMEOUT) { continuation.safeResume { WebSocketSendMessageResult.Failure.Timeout } }
                .receive(OK) { message ->
                    continuation.safeResume { WebSocketSendMessageResult.Success(message.toWebSocketMessage()) }
                }
                .receive(ERROR) { message ->
                    val error = WebSocketError(
                        eventType = message.event,
                        status = message.status,
                        joinRef = message.joinRef,
                        payload = message.payload,
                    )
                    continuation.safeResume { WebSocketSendMessageResult.Failure.WebSocketFailure(error) }
                }
        }

    /**
     * Builds and delivers a result only while the caller still waits, so a later reply, such as a
     * timeout after ok, or a cancelled caller gets no second resume.
     */
    private inline fun <T> CancellableContinuation<T>.safeResume(getResult: () -> T) {
        if (isActive) resume(getResult())
    }

    private suspend fun subscribe(
        socket: Socket,
        topic: String,
        payload: Map<String, Any>?,
    ): WebSocketConnectResult =
        mutex.withLock {
            // Checked again under the lock because another connect may have finished joining
            // between the unlocked check in connect and taking the mutex.
            if (isSubscribed(payload)) {
                return WebSocketConnectResult.AlreadyConnected

            }
            // After 10_000 ms the join wait is cancelled and ConnectionTimeout is returned; a
            // later ok reply then finds the continuation inactive and leaves the channel.
            withTimeoutOrNull(SUBSCRIPTION_TIMEOUT_MILLIS) {
                joinChannel(socket, topic, payload)
            } ?: WebSocketConnectResult.Failure.ConnectionTimeout
        }

    private fun Message.toWebSocketMessage(): WebSocketMessage =
        WebSocketMessage(
            eventType = event,
            payload = payload,
            status = status,
        )

    override suspend fun connect(payload: Map<String, Any>?): WebSocketConnectResult {
        // Quick check without the lock: a connected client only gets its payload updated, and
        // connector.connect is not called.
        if (isSubscribed(payload)) {
            return WebSocketConnectResult.AlreadyConnected

        }
        return when (val adapterResponse = connector.connect()) {
            is WebSocketConnectionResponse.Connected -> subscribe(
                socket = adapterResponse.socket,
                topic = channelName,
                payload = payload,
            )

            is WebSocketConnectionResponse.Failed -> WebSocketConnectResult.Failure.ConnectionError(
                adapterResponse.error,
            )
        }
    }

    override val messagesFlow: Flow<WebSocketMessage> = _messagesFlow

    override suspend fun sendMessage(webSocketMessage: WebSocketMessage): WebSocketSendMessageResult {
        val subscription =
            subscription ?: return WebSocketSendMessageResult.Failure.NoConnection
        // There is no timeout of its own here; the call waits for the channel's ok, error or
        // timeout reply to the push.
        return pushMessage(
            subscription = subscription,
            webSocketMessage = webSocketMessage,
        )
    }

    override fun updatePayload(payload: Map<String, Any>): WebSocketUpdatePayloadResult {
        return when (isSubscribed(payload)) {
            true -> WebSocketUpdatePayloadResult.Success
            false -> WebSocketUpdatePayloadResult.Failure.NoConnection
        }
    }

    private fun updatePayload(
        subscription: Subscription,
        payload: Map<String, Any>,
    ) {
        // Assigns only when the new map differs by equals from the stored one.
        if (subscription.payload != payload) {
            subscription.payload = payload
        }
    }

    override fun disconnect(): WebSocketDisconnectResult {
        val subscription = subscription ?: return WebSocketDisconnectResult.Failure.NoConnection
        subscription.channel.leave()
        this.subscription = null
        // Cancels only the child emission coroutines; the supervisor job stays active, so messages
        // from a later connect can still be launched in ioScope.
        ioScope.coroutineContext.cancelChildren()
        return WebSocketDisconnectResult.Success
    }

    private companion object {
        /**
         * Upper limit, in milliseconds, on waiting for a channel join reply in subscribe.
         */
        const val SUBSCRIPTION_TIMEOUT_MILLIS = 10_000L
        const val SUBSCRIPTION_FAILED_STATUS_TEXT =
            "Socket was connected but couldn't subscribe to the topic!"

        /**
         * Reply status names passed to receive for push and join replies.
         */
        const val OK = "ok"
        const val ERROR = "error"
        const val TIMEOUT = "timeout"
    }
}
