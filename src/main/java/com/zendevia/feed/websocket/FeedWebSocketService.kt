/*
 * Tracks livestream channels by id, turning each channel's status events into FeedWebSocketMessage
 * values on one shared flow. channel() first starts collecting the status events and then connects
 * a websocket controller, both taken from the DI scope. Every coroutine runs in uiScope on the
 * main dispatcher. Whenever the network monitor reports availability, every stored id is connected
 * again. leaveAll() cancels all of that work, disconnects the controllers and forgets them.
 */
package com.zendevia.feed.websocket

import com.zendevia.channelconn.LivestreamWebSocketConnectResult
import com.zendevia.channelconn.LivestreamWebSocketController
import com.zendevia.channelconn.LivestreamWebSocketDisconnectResult
import com.zendevia.channelconn.status.LivestreamStatusDataSource
import com.zendevia.channelconn.status.LivestreamStatusEvent
import com.zendevia.common.NetworkMonitor
import com.zendevia.common.livestream.LivestreamReplay
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.parametersOf
import com.zendevia.di.scope.DiScope
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.feed.FeedLogger
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class FeedWebSocketService(
    parentScopeId: String,
    networkMonitor: NetworkMonitor,
    private val logger: FeedLogger
) : ScopeComponent {

    /**
     * The provideOrNull lookups below go through this scope; the first init block passes
     * parentScopeId to bindDi before any of them can run.
     */
    override val scope: DiScope = EmptyScope()

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings. cancelChildren in
     * leaveAll leaves the scope itself usable.
     */
    private val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val livestreamWebsocketControllers = ConcurrentHashMap<String, LivestreamWebSocketController>()

    /**
     * With no replay or buffer, emit suspends until every current collector has taken the value,
     * and a value emitted while nothing collects is lost.
     */
    private val _webSocketMessages = MutableSharedFlow<FeedWebSocketMessage>()

    init {
        bindDi(parentScopeId)
    }

    private fun connectWebSocket(livestreamId: String) {
        val diParams = parametersOf(
            DiParameter(livestreamId, "feedElementId")
        )
        val key = createKey("", LivestreamWebSocketController::class.java)
        // If DI supplies no controller, nothing is stored, so later network reconnects also skip
        // this id.
        val livestreamWebsocketController: LivestreamWebSocketController =
            scope.provideOrNull(
                key,
                diParams
            ) ?: return

        // The entry is stored before connecting, so leaveAll and the reconnect loop see it while
        // connect() is still pending. Storing again for an existing id replaces the previous
        // controller.
        livestreamWebsocketControllers[livestreamId] = livestreamWebsocketController

        uiScope.launch {
            logger.i("\$$livestreamId - Subscribing livestream light")
            // Each failure is only logged here. A further attempt comes only from a later
            // network-available signal.
            when (val result = livestreamWebsocketController.connect()) {
                LivestreamWebSocketConnectResult.Success -> logger.i("$livestreamId - Subscribed livestream light")
                is LivestreamWebSocketConnectResult.Failure.ConnectionRejected -> {
                    logger.e("$livestreamId - Error subscribing livestream light status changes - Reason: Connection rejected: ${result.cause}")
                }
                LivestreamWebSocketConnectResult.Failure.ConnectionTimeout -> {
                    logger.e("$livestreamId - Error subscribing livestream light status changes - Reason: Connection timeout")
                }
                LivestreamWebSocketConnectResult.Failure.NoConnectionError -> {
                    logger.e("$livestreamId - Error subscribing livestream light status changes - Reason: No connection error")
                }
                LivestreamWebSocketConnectResult.Failure.UnknownConnectionError -> {
                    logger.e("$livestreamId - Error subscribing livestream light status changes - Reason: Connection unknown error")
                }
            }
        }
    }

    private fun observeLivestreamStatusChanges(livestreamId: String) {
        val diParams = parametersOf(
            DiParameter(livestreamId, "feedElementId")
        )
        val key = createKey("", LivestreamStatusDataSource::class.java)
        val statusDataSource: LivestreamStatusDataSource = scope.provideOrNull(
            key,
            diParams
        ) ?: return

        // Null events are dropped. Each remaining event yields one UpdateStatus, which an
        // Activated event with a payload follows with an UpdatePayload.
        statusDataSource
            .statusEventFlow
            .filterNotNull()
            .onEach { event ->
                logger.d("$livestreamId - Livestream light status change event: $event")

                if (event is LivestreamStatusEvent.Activated) {
                    event.payload?.let {
                        _webSocketMessages.emit(
                            FeedWebSocketMessage.UpdatePayload(
                                livestreamId,
                                it
                            )
                        )
                    }
                }

                // For example, a CompleteLivestream with a non-null replayUrl gives
                // LivestreamReplay(replayUrl, skipsTo) and mapToStatus(true). A null replayUrl, or
                // any other event type, gives null and mapToStatus(false).
                val replay = if (event is LivestreamStatusEvent.CompleteLivestream) {
                    event.replayUrl?.let { LivestreamReplay(it, event.skipsTo) }
                } else if (event is LivestreamStatusEvent.UpdateLivestream) {
                    event.replayUrl?.let { LivestreamReplay(it, event.skipsTo) }
                } else {
                    null
                }

                _webSocketMessages.emit(
                    FeedWebSocketMessage.UpdateStatus(
                        livestreamId,
                        event.mapToStatus(replay != null),
                        replay
                    )
                )
            }
            .launchIn(uiScope)
    }

    fun channel(livestreamId: String) {
        // Status collection is started before the connection is requested.
        observeLivestreamStatusChanges(livestreamId)
        connectWebSocket(livestreamId)
    }

    /**
     * Read-only view delegating to the mutable flow.
     */
    val webSocketMessages: Flow<FeedWebSocketMessage> by ::_webSocketMessages

    fun leaveAll() {
        logger.i("Disconnecting all light channels")
        // This also cancels the network-availability collector started in the second init block,
        // so no reconnect happens after this call.
        uiScope.coroutineContext.cancelChildren()
        livestreamWebsocketControllers.forEach { (livestreamId, controller) ->
            when (controller.disconnect()) {
                LivestreamWebSocketDisconnectResult.Success -> logger.d("$livestreamId - Livestream light disconnected")
                LivestreamWebSocketDisconnectResult.Failure.NoConnection -> logger.d("$livestreamId - Livestream light failed to disconnect")
            }
        }
        // The map is emptied after every stored controller has been asked to disconnect, so the
        // disconnect log and the map cover the same set.
        livestreamWebsocketControllers.clear()
    }

    init {
        // Reconnect every known channel whenever the network becomes available
        uiScope.launch {
            networkMonitor
                .networkAvailableStateFlow
                .collectLatest { isNetworkAvailable ->
                    if (isNetworkAvailable) {
                        logger.i("Network is available, trying to connect all channels if not connected")

                        // ConcurrentHashMap keys are iterated weakly consistently, so connectWebSocket()
                        // writing to the same map here does not throw.
                        livestreamWebsocketControllers.keys.forEach {
                            // Each call requests a new controller from DI and overwrites the map
                            // entry for that id.
                            connectWebSocket(it)
                        }
                    }
                }
        }
    }
}
