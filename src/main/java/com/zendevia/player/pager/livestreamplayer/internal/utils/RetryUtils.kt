/*
 * Runs a suspending block with a per-attempt timeout, retrying on timeouts and other failures
 * after doubling delays but rethrowing coroutine cancellation; returns the first success or throws
 * the last error.
 */
package com.zendevia.player.pager.livestreamplayer.internal.utils

import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

private const val DEFAULT_RETRIES = 3

internal suspend fun <T : Any> retryWithTimeout(
    timeoutMs: Long,
    maxRetries: Int = DEFAULT_RETRIES,
    initialDelayMs: Long = 1_000L,
    block: suspend () -> T,
): T {
    var lastError: Throwable? = null

    for (attempt in 0 until maxRetries) {
        try {
            // A timeout surfaces as TimeoutCancellationException, which is a CancellationException
            // subtype, so its catch must come before the rethrowing branch for timeouts to be
            // retried.
            return withTimeout(timeoutMs) {
                block()
            }
        } catch (e: TimeoutCancellationException) {
            lastError = e
            if (attempt + 1 < maxRetries) {
                // With initialDelayMs 1000 this waits 1000 ms after the first failure, then 2000
                // ms; there is no wait after the final attempt.
                delay((1 shl attempt) * initialDelayMs) // exponential backoff
            }
        } catch (e: CancellationException) {
            throw e // do not retry on coroutine cancellation
        } catch (t: Throwable) {
            lastError = t
            if (attempt + 1 < maxRetries) {
                delay((1 shl attempt) * initialDelayMs) // exponential backoff
            }
        }
    }
    // lastError is still null only when maxRetries is zero or negative, so the loop never ran.
    throw lastError ?: RuntimeException("Retry failed with unknown error")
}
