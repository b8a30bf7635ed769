package com.zendevia.channelconn

import com.zendevia.channelconn.internal.LivestreamChannel
import com.zendevia.channelconn.status.LivestreamStatusDataSource
import com.zendevia.common.di.FEED_ELEMENT_ID_QUALIFIER
import com.zendevia.common.di.WEB_SOCKET_BASE_URL_QUALIFIER
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.factoryProvide
import com.zendevia.di.module.provide
import com.zendevia.network.websocket.WebSocketClientFactory
import com.zendevia.network.websocket.WebSocketConfig
import java.util.concurrent.ConcurrentHashMap

/**
 * One channel per livestream (the `feedElementId` parameter), joined as `livestream:<id>` on the
 * web socket at WEB_SOCKET_BASE_URL_QUALIFIER: its controller and its data sources are the same
 * object.
 */
val channelConnectionServiceModule: DiModule = module {
    val channels = ConcurrentHashMap<String, LivestreamChannel>()
    val channel: (String) -> LivestreamChannel = { livestreamId ->
        channels.getOrPut(livestreamId) {
            val config = WebSocketConfig(
                connectionId = "livestream",
                webSocketBaseUrl = provide<String>(WEB_SOCKET_BASE_URL_QUALIFIER),
                isDebug = false,
            )
            LivestreamChannel(WebSocketClientFactory.create(config, "livestream:$livestreamId"))
        }
    }
    factoryProvide<LivestreamWebSocketController> { channel(get<String>(FEED_ELEMENT_ID_QUALIFIER)) }
    factoryProvide<LivestreamStatusDataSource> { channel(get<String>(FEED_ELEMENT_ID_QUALIFIER)) }
}
