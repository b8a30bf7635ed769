/*
 * Turns livestream link highlight signals into `LinkEvent` values that are timed against the
 * stream. Links from the data source are collected into a shared set. Each highlight event is
 * matched against that set, and the result is queued on the sync timer engine. The engine's
 * interaction stream is then filtered back down to link events for observers. The collecting
 * pipeline starts on the first access to the events flow and runs in the given scope.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.link.data

import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.channelconn.link.LivestreamLink
import com.zendevia.channelconn.link.LivestreamLinkDataSource
import com.zendevia.channelconn.link.LivestreamLinkHighlightEvent
import com.zendevia.channelconn.link.LivestreamLinkHighlightEvent.MultiEvent
import com.zendevia.channelconn.link.LivestreamLinkHighlightEvent.ResetEvent
import com.zendevia.channelconn.link.LivestreamLinkHighlightEvent.SingleEvent
import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.link.domain.LinkEventsRepository
import com.zendevia.player.common.widget.link.domain.model.LinkEvent
import com.zendevia.player.pager.livestreamplayer.internal.sync.LivestreamSyncTimerEngine
import com.zendevia.player.pager.livestreamplayer.internal.sync.SyncEventType
import com.zendevia.player.pager.livestreamplayer.internal.sync.SyncInteractionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

internal class LinkEventsRepositoryLiveImpl(
    private val livestreamLinkDataSource: LivestreamLinkDataSource,
    internal val syncTimerEngine: LivestreamSyncTimerEngine,
    private val scope: CoroutineScope,
) : LinkEventsRepository {

    /**
     * Grows across initial and new link emissions and is never cleared here; being a set, equal
     * links are stored only once.
     */
    internal val links = mutableSetOf<LivestreamLink>()

    private val linksFlow: Flow<List<LivestreamLink>> = merge(
        livestreamLinkDataSource.initialLinksFlow,
        livestreamLinkDataSource.newLinkFlow.map { listOf(it) }
    )

    private val eventsFlow: Flow<LinkEvent> by lazy {
        // `combine` waits until both flows have emitted, then reruns on each new value of either,
        // so a newly arriving link also re-resolves the latest highlight event.
        combine(
            linksFlow,
            livestreamLinkDataSource.linkHighlightEventFlow.filterNotNull()
        ) { linksResult: List<LivestreamLink>, event: LivestreamLinkHighlightEvent ->
            links.addAll(linksResult)
            // A list snapshot of the set is taken before the lookup.
            toLinkEvent(event, links.toList())
        }
            .filterNotNull()
            .onEach { event ->
                syncTimerEngine.enqueueInteractionEvent(
                    SyncInteractionEvent(
                        syncTimerEngine.createTimestamp(event.elapsedTime),
                        SyncEventType.LINK,
                        event
                    )
                )
            }
            .launchIn(scope)

        // This filtered engine stream is the lazy value, so the launch above happens once, on
        // first access.
        syncTimerEngine.interactionEventsFlow
            .filter { it.eventType == SyncEventType.LINK }
            .mapNotNull { (it as? SyncInteractionEvent<*>)?.entity as? LinkEvent }
    }

    /**
     * Any other highlight event type yields null, which is dropped by `filterNotNull` upstream.
     */
    internal fun toLinkEvent(
        event: LivestreamLinkHighlightEvent,
        links: List<LivestreamLink>,
    ) = when (event) {
        is SingleEvent.Highlighted -> toSingleHighlightEvent(event, links)
        is SingleEvent.UnHighlighted -> toSingleUnHighlightEvent(event, links)
        is MultiEvent.Highlighted -> toMultipleHighlightEvent(event, links)
        is ResetEvent -> toLinkResetEvent(event, links)
        else -> null
    }

    /**
     * Yields null when the link is not yet known, so the event is skipped.
     */
    private fun toSingleHighlightEvent(
        event: SingleEvent.Highlighted,
        links: List<LivestreamLink>,
    ) = toLink(event.linkEntity, links)?.let {
        LinkEvent.SingleLink.Highlighted(it, event.elapsedTime)
    }

    private fun toSingleUnHighlightEvent(
        event: SingleEvent.UnHighlighted,
        links: List<LivestreamLink>,
    ) = toLink(event.linkEntity, links)?.let {
        LinkEvent.SingleLink.UnHighlighted(it, event.elapsedTime)
    }

    /**
     * Entities that cannot be resolved are dropped, but the event is still produced. For example,
     * two entities where one has an unknown id give a one-link event, and none known gives an
     * empty list.
     */
    private fun toMultipleHighlightEvent(
        event: MultiEvent.Highlighted,
        links: List<LivestreamLink>,
    ) = LinkEvent.MultipleLink.Highlighted(
        event.linkEntities.mapNotNull { toLink(it, links) },
        event.elapsedTime
    )

    private fun toLinkResetEvent(
        event: ResetEvent,
        links: List<LivestreamLink>,
    ) = LinkEvent.Reset(
        event.highlightedLinkEntity.mapNotNull { toLink(it, links) },
        event.elapsedTime
    )

    private fun toLink(
        entity: LivestreamEntity,
        links: List<LivestreamLink>,
    ): Interaction.Link? {
        // Only link entities can resolve; any other entity kind gives null.
        if (entity !is LivestreamEntity.LinkEntity) return null
        return links.find { it.id == entity.id }?.toLivestreamLink()
    }

    private fun LivestreamLink.toLivestreamLink() = Interaction.Link(
        id,
        prompt,
        url
    )

    /**
     * Every call returns the same lazy flow, and the first call starts the collection in `scope`.
     */
    override suspend fun observeEvents(): Flow<LinkEvent> = eventsFlow
}
