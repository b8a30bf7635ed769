package com.zendevia.player.pager.livestreamplayer.internal.replay.domain

/**
 * Wraps either one new item or a reset carrying a list of earlier items.
 */
internal sealed interface ReplayEvent<T> {
    data class NewEvent<T>(val data: T) : ReplayEvent<T>

    data class ResetEvent<T>(val previousData: List<T>) : ReplayEvent<T>
}
