/*
 * Suspends the caller and gives the block a once-only SafeContinuation; the timed overload returns
 * null if nothing resumes within timeMillis.
 */
package com.zendevia.network.websocket.internal

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

internal suspend inline fun <T> safeSuspendCancellableCoroutine(
    crossinline block: (continuation: SafeContinuation<T>) -> Unit
): T {
    return suspendCancellableCoroutine { continuation ->
        block(SafeContinuation(continuation))
    }
}

internal suspend inline fun <T> safeSuspendCancellableCoroutine(
    timeMillis: Long,
    crossinline block: (continuation: SafeContinuation<T>) -> Unit
): T? {
    // A zero or negative timeMillis returns null at once without running the block.
    return withTimeoutOrNull(timeMillis) {
        safeSuspendCancellableCoroutine(block)
    }
}
