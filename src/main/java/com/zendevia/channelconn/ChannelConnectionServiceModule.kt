/*
 * Registers the livestream web socket controller and every livestream data source so that, for one
 * feed element id, each resolves through a shared cache to the same LivestreamChannel. The cache
 * lives in the module closure, keyed by livestream id, and fills on first request. The channel
 * wraps a web socket client created at that point, so connecting through the controller is what
 * feeds every data source of that id.
 */
package com.zendevia.channelconn

import com.zendevia.channelconn.internal.LivestreamChannel
import com.zendevia.channelconn.announcement.LivestreamAnnouncementDataSource
import com.zendevia.channelconn.chat.LivestreamChatDataSource
import com.zendevia.channelconn.giveaway.LivestreamGiveawayDataSource
import com.zendevia.channelconn.heart.LivestreamHeartDataSource
import com.zendevia.channelconn.pinmessage.LivestreamPinMessageDataSource
import com.zendevia.channelconn.product.LivestreamProductDataSource
import com.zendevia.channelconn.link.LivestreamLinkDataSource
import com.zendevia.channelconn.poll.LivestreamPollDataSource
import com.zendevia.channelconn.question.LivestreamQuestionDataSource
import com.zendevia.channelconn.status.LivestreamStatusDataSource
import com.zendevia.channelconn.streamer.LivestreamStreamerDataSource
import com.zendevia.channelconn.transcription.LivestreamTranscriptionDataSource
import com.zendevia.channelconn.triviagiveaway.LivestreamTriviaGiveawayDataSource
import com.zendevia.channelconn.username.LivestreamUsernameDataSource
import com.zendevia.channelconn.viewercount.LivestreamViewerCountDataSource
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
    // Shared by every factory below and keyed by livestream id.
    val channels = ConcurrentHashMap<String, LivestreamChannel>()
    // getOrPut on a ConcurrentMap stores a value only when the id is absent, so racing callers all
    // get the first channel stored.
    val channel: (String) -> LivestreamChannel = { livestreamId ->
        channels.getOrPut(livestreamId) {
            // Every channel uses connection id "livestream" and the base URL resolved from
            // WEB_SOCKET_BASE_URL_QUALIFIER when it is created; isDebug is fixed off.
            val config = WebSocketConfig(
                connectionId = "livestream",
                webSocketBaseUrl = provide<String>(WEB_SOCKET_BASE_URL_QUALIFIER),
                isDebug = false,
            )
            // The second argument names the channel to join: "livestream:" plus the id, for
            // example "livestream:42" for id 42.
            LivestreamChannel(WebSocketClientFactory.create(config, "livestream:$livestreamId"))
        }
    }
    // The id is read from FEED_ELEMENT_ID_QUALIFIER each time this factory runs, so a controller
    // and data sources asked for with the same id share one client.
    factoryProvide<LivestreamWebSocketController> { channel(get<String>(FEED_ELEMENT_ID_QUALIFIER)) }
    factoryProvide<LivestreamStatusDataSource> { channel(get<String>(FEED_ELEMENT_ID_QUALIFIER)) }
    factoryProvide<LivestreamGiveawayDataSource> { channel(get<String>(FEED_ELEMENT_ID_QUALIFIER)) }
    factoryProvide<LivestreamQuestionDataSource> { channel(get<String>(FEED_ELEMENT_ID_QUALIFIER)) }
    factoryProvide<LivestreamPollDataSource> { channel(get<String>(FEED_ELEMENT_ID_QUALIFIER)) }
    factoryProvide<LivestreamLinkDataSource> { channel(get<String>(FEED_ELEMENT_ID_QUALIFIER)) }
    factoryProvide<LivestreamTriviaGiveawayDataSource> { channel(get<String>(FEED_ELEMENT_ID_QUALIFIER)) }
    factoryProvide<LivestreamViewerCountDataSource> { channel(get<String>(FEED_ELEMENT_ID_QUALIFIER)) }
    factoryProvide<LivestreamStreamerDataSource> { channel(get<String>(FEED_ELEMENT_ID_QUALIFIER)) }
    factoryProvide<LivestreamAnnouncementDataSource> { channel(get<String>(FEED_ELEMENT_ID_QUALIFIER)) }
    factoryProvide<LivestreamUsernameDataSource> { channel(get<String>(FEED_ELEMENT_ID_QUALIFIER)) }
    factoryProvide<LivestreamTranscriptionDataSource> { channel(get<String>(FEED_ELEMENT_ID_QUALIFIER)) }
    // Chat also sends through the shared channel, so it uses the connection the controller opened.
    factoryProvide<LivestreamChatDataSource> { channel(get<String>(FEED_ELEMENT_ID_QUALIFIER)) }
    factoryProvide<LivestreamPinMessageDataSource> { channel(get<String>(FEED_ELEMENT_ID_QUALIFIER)) }
    factoryProvide<LivestreamHeartDataSource> { channel(get<String>(FEED_ELEMENT_ID_QUALIFIER)) }
    factoryProvide<LivestreamProductDataSource> { channel(get<String>(FEED_ELEMENT_ID_QUALIFIER)) }
}
