/*
 * Opens one Phoenix socket under a mutex and turns its first open or error callback into a single
 * suspending connect result. connect returns the stored socket while it reports connected.
 * Otherwise it builds a new socket whose open and error handlers resume a SafeContinuation, then
 * stores it in ws. Once the socket opens, incoming messages go through WebSocketMessageEmitter
 * into _messageFlow, which messageFlow exposes to readers. Close listeners are only collected in a
 * set here.
 */
package com.zendevia.network.websocket.internal.connector

import android.util.Log
import com.zendevia.network.websocket.WebSocketConfig
import com.zendevia.network.websocket.WebSocketError
import com.zendevia.network.websocket.WebSocketMessage
import com.zendevia.network.websocket.internal.SafeContinuation
import org.phoenixframework.Socket
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Response

internal class WebSocketConnector(
    private val webSocketConfig: WebSocketConfig
) {

    /**
     * Last socket built by connect, kept so the next call can reuse it while it is still
     * connected.
     */
    private var ws: Socket? = null
    /**
     * A set, so adding an equal listener twice keeps one entry.
     */
    internal val closeListeners = mutableSetOf<WebSocketCloseListener>()

    /**
     * replay = 1 gives each new collector the latest message. With one extra slot and DROP_OLDEST,
     * tryEmit does not fail when collectors fall behind; the oldest buffered message is dropped
     * instead.
     */
    internal val _messageFlow = MutableSharedFlow<WebSocketMessage>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * The lock is held until the attempt resumes, so concurrent callers wait and then see the
     * socket the first caller stored.
     */
    private val mutex = Mutex()

    val messageFlow: Flow<WebSocketMessage>
        get() = _messageFlow

    /**
     * The event type is left empty and status and join ref are null; string() reads the whole
     * response body into errorBody.
     */
    internal fun createWebSocketConnectionResponseFailed(
        response: Response?,
        throwable: Throwable,
    ) = WebSocketConnectionResponse.Failed(
        WebSocketError(
            eventType = "",
            status = null,
            joinRef = null,
            payload = emptyMap(),
            throwable = throwable,
            errorBody = response?.body?.string()
        )
    )

    internal fun log(text: String) {
        if (webSocketConfig.isDebug) {
            Log.i(TAG, text)
        }
    }

    fun addCloseListener(wsCloseListener: WebSocketCloseListener) {
        this.closeListeners.add(wsCloseListener)
    }

    /**
     * Reuses a live stored socket right away; otherwise it suspends until the new socket's first
     * open or error.
     */
    suspend fun connect(): WebSocketConnectionResponse {
        mutex.withLock {
            this.ws?.let {
                if (it.isConnected) {
                    return WebSocketConnectionResponse.Connected(it)
                }
            }

            return suspendCancellableCoroutine { continuation ->
                val safeContinuation = SafeContinuation(continuation)
                val phSocket = Socket(webSocketConfig.webSocketBaseUrl).apply {
                    logger = { text -> log(text) }
                    onError { throwable, response ->
                        val convertedResponse =
                            createWebSocketConnectionResponseFailed(response, throwable)
                        // Only a socket that failed to connect is closed and lets go of its
                        // callbacks, so it retries no more; one that drops once connected
                        // reconnects with them
                        if (safeContinuation.safeResume(convertedResponse)) {
                            this.disconnect()
                            this.removeAllCallbacks()
                        }
                    }
                    onOpen {
                        // Forward incoming socket messages to the shared flow once connected; a
                        // reconnect opens again and keeps the emitter it has
                        if (!safeContinuation.isResumed) onMessage(WebSocketMessageEmitter(this@WebSocketConnector))
                        safeContinuation.safeResume(WebSocketConnectionResponse.Connected(this))
                    }
                }

                phSocket.connect()
                // A caller that stops waiting closes the socket, so it is not left connecting or retrying
                continuation.invokeOnCancellation { phSocket.disconnect() }
                // Stored right after connecting starts, before any callback decides the outcome,
                // so ws can hold a socket that later fails.
                ws = phSocket
            }
        }
    }

    companion object {
        private const val TAG = "Phoenix socket"
    }
}
