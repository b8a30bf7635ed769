package com.zendevia.videofeed.internal

import com.zendevia.common.feed.FeedElement

/**
 * What a feed view model asks its view to do: open the player on a tapped item, or tell the load
 * state of the feed.
 */
internal sealed interface ViewModelAction

/**
 * A tap on the item at [index] that the host did not handle: the view opens the player on it.
 */
internal data class FeedItemAction(
    val elementId: String,
    val variant: String,
    val posterId: String?,
    val index: Int,
    val element: FeedElement,
) : ViewModelAction

/** The first page came back without items. */
internal object EmptyFeedAction : ViewModelAction

/** The server has no more pages. */
internal object EndOfFeedAction : ViewModelAction

/** A page of items came in. */
internal object LoadDataAction : ViewModelAction

/** A page is being asked for. */
internal object LoadingAction : ViewModelAction

/** Whether a page is being loaded. */
internal sealed interface LoadState

internal object LoadingState : LoadState

internal object IdleState : LoadState
