package com.zendevia.videofeed.internal.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The part [transform] picks of each state. */
internal fun <T, R> StateFlow<T>.mapState(transform: (T) -> R): Flow<R> = map { transform(it) }

/**
 * Collects the flow in [scope], as a child of [parent] when given, so cancelling the parent stops
 * the collection.
 */
internal fun <T> Flow<T>.collectIn(
    scope: CoroutineScope,
    parent: Job? = null,
    action: suspend (T) -> Unit,
): Job = scope.launch(parent ?: scope.coroutineContext[Job] ?: Job()) { collect { action(it) } }
