package com.zendevia.player.pager.livestreamplayer.internal.widget.link.data

import androidx.annotation.VisibleForTesting
import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.link.domain.LinkEventsRepository
import com.zendevia.player.common.widget.link.domain.model.LinkEvent
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetailResult
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayAction
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * Impl of [LinkEventsRepository] that maps replay actions to link events
 * It is used for replay videos, where we need to load interactions and map them to links
 */
internal class LinkEventsRepositoryReplayImpl(
    private val streamableId: String,
    private val livestreamDetailsRepository: LivestreamDetailsRepository,
    private val replayActionsRepository: LivestreamReplayActionsRepository,
    private val logger: LivestreamLogger,
) : LinkEventsRepository {

    /**
     * List of links in the livestream, used to map entities to links
     */
    private var links: List<Interaction.Link> = emptyList()

    /**
     * Loads the livestream details and sets links
     */
    private suspend fun loadLinks() {
        when (val result = livestreamDetailsRepository.getLivestreamDetail()) {
            is LivestreamDetailResult.Failed -> {
                // A failure is only logged, and the links are left unchanged.
                logger.e("Error fetching livestream detail", throwable = result.throwable)
            }

            is LivestreamDetailResult.Success -> {
                // Non-link interactions are dropped, so only link ids can match.
                val linkInteractions = result.livestreamDetail.interactions.filterIsInstance<Interaction.Link>()
                links = linkInteractions
            }
        }
    }

    /**
     * Maps a replay action to a link event
     * @param action the replay action
     * @return the link event, or null if no link was found
     */
    private fun mapToLinkEvent(action: LivestreamReplayAction): LinkEvent? {
        // Any other action type maps to null and is filtered out of the flow.
        return when (action) {
            is LivestreamReplayAction.HighlightEntity -> {
                // An entity id with no loaded link gives null instead of an event.
                links.firstOrNull { link ->
                    link.id == action.entity.id
                }?.copy(id = action.entity.id)?.let {
                    LinkEvent.SingleLink.Highlighted(
                        link = it
                    )
                }
            }

            is LivestreamReplayAction.UnhighlightEntity -> {
                links.firstOrNull { link ->
                    link.id == action.entity.id
                }?.copy(id = action.entity.id)?.let {
                    LinkEvent.SingleLink.UnHighlighted(
                        link = it
                    )
                }
            }

            is LivestreamReplayAction.MultiHighlightEntity -> {
                // Non-link entities and unknown ids are skipped; if none remain, no event is sent
                // instead of an empty highlight.
                val linkList = action.entities.mapNotNull { toLink(it) }

                if (linkList.isNotEmpty()) {
                    LinkEvent.MultipleLink.Highlighted(linkList)
                } else {
                    null
                }
            }

            else -> { null }
        }
    }

    /**
     * Maps a livestream entity to a link
     */
    private fun toLink(entity: LivestreamEntity): Interaction.Link? {
        return (entity as? LivestreamEntity.LinkEntity)?.let { linkEntity ->
            links.filter { link -> link.id == linkEntity.id }
                .firstOrNull()
                ?.copy(id = linkEntity.id)
        }
    }

    /**
     * Maps a replay event to a link event
     */
    @VisibleForTesting
    internal fun toLinkEvent(
        event: ReplayEvent<LivestreamReplayAction>
    ): LinkEvent? {
        return when (event) {
            is ReplayEvent.NewEvent -> {
                // Cast is safe because it is a single livestream data event
                mapToLinkEvent(event.data)
            }
            is ReplayEvent.ResetEvent -> {
                // Rebuilds the current highlight state from all earlier actions.
                toResetLinkEvent(event.previousData)
            }
        }
    }

    /**
     * Handles the ResetEvent from the replay actions repository.
     * Mapping of the [actions] list.
     * Reset event will contain the list of links that are in highlighted state.
     * Highlighted is any of: LinkEvent.SingleLink.Highlighted, LinkEvent.MultipleLink.Highlighted
     *
     * We need to find the last highlighted event in the list and apply the events from there on to build the reset event.
     *
     * @return LinkEvent.Reset
     */
    private fun toResetLinkEvent(actions: List<LivestreamReplayAction>): LinkEvent {
        val linkEvents = actions.mapNotNull { mapToLinkEvent(it) }
        // Despite its name, this is the index of the last highlighted event; anything before it is
        // ignored. For [H(a), Multi(b,c), Un(b)] the index is 1, so a is dropped, b and c are
        // added, then b is removed, giving Reset([c]).
        val firstHighlightedIndex = linkEvents.indexOfLast {
            it is LinkEvent.SingleLink.Highlighted || it is LinkEvent.MultipleLink.Highlighted
        }
        // Keyed by id, so a link highlighted twice appears once with its latest value; the map
        // keeps first-insertion order.
        val links = mutableMapOf<String, Interaction.Link>()

        // -1 means no highlight in the actions, which yields an empty Reset.
        if (firstHighlightedIndex != -1) {
            // Inclusive of the highlighted event itself, up to the end.
            val relevantList = linkEvents.subList(firstHighlightedIndex, linkEvents.size)
            relevantList.forEach {
                when (it) {
                    is LinkEvent.MultipleLink.Highlighted -> {
                        it.links.forEach { link ->
                            links[link.id] = link
                        }
                    }
                    is LinkEvent.SingleLink.Highlighted -> {
                        links[it.link.id] = it.link
                    }
                    is LinkEvent.SingleLink.UnHighlighted -> {
                        links.remove(it.link.id)
                    }
                    else -> {}
                }
            }
        }

        return if (links.isNotEmpty()) {
            LinkEvent.Reset(links.values.toList())
        } else {
            LinkEvent.Reset(emptyList())
        }
    }

    /**
     * Loads the observable and maps the replay action to a link event
     * @return the flow of link events
     */
    override suspend fun observeEvents(): Flow<LinkEvent> {
        // Links must be loaded before any action is mapped. If loading fails, the list keeps its
        // previous value (empty at first), and every action then maps to null and emits nothing.
        loadLinks()
        return replayActionsRepository.actionsFlow.mapNotNull { action ->
            toLinkEvent(action)
        }
    }
}
