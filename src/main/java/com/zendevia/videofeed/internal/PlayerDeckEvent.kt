package com.zendevia.videofeed.internal

import com.zendevia.common.feed.FeedElement

/**
 * What happens in a player deck. The deck view model sends these, with the load-state actions of
 * [ViewModelAction], on its events flow.
 */
internal sealed interface PlayerDeckEvent

/** A tap on the deck's item at [position] that the host did not handle: the player opens on it. */
internal data class PlayerDeckActionEvent(
    val elementId: String,
    val variant: String,
    val posterId: String?,
    val position: Int,
    val feedElement: FeedElement,
) : PlayerDeckEvent

/** The item at [position] became the first one shown. */
internal data class ElementVisibleEvent(val elementId: String, val position: Int) : PlayerDeckEvent

/** The item at [position] became the deck's selected (playing) item. */
internal data class ElementSelectedEvent(val elementId: String, val position: Int) : PlayerDeckEvent

/** An element left the deck's list (a reload no longer holds it). */
internal data class ElementRemovedEvent(val elementId: String) : PlayerDeckEvent

/** The selected element starts ([isPlaying]) or stops playing in the deck. */
internal data class ElementPlaybackEvent(val elementId: String, val isPlaying: Boolean) : PlayerDeckEvent

internal data class AutoPlayToggledEvent(val isEnabled: Boolean) : PlayerDeckEvent

internal class AutoPlayStartedEvent : PlayerDeckEvent

internal object RefreshEvent : PlayerDeckEvent

/** A line for the deck's log. */
internal data class LogEvent(val message: String) : PlayerDeckEvent

/**
 * The deck's list: its items, the selected position and whether a page is loading.
 */
internal data class FeedElementsState(
    val items: List<com.zendevia.videofeed.internal.adapters.PlayerDeckItem> = emptyList(),
    val selectedPosition: Int = 0,
    val isLoading: Boolean = false,
) {
    val count: Int get() = items.size
    val elements: List<FeedElement> get() = items.map { it.feedElement }
}
