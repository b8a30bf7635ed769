/*
 * Wraps a cancellable continuation so that it can be resumed at most once through its safe
 * methods, with one atomic flag deciding which caller gets to resume. Every interface member
 * forwards straight to the wrapped continuation and neither reads nor sets that flag. A safe call
 * that loses the race returns false without touching the continuation. One that wins but gets an
 * exception logs it and returns false, or throws it when rethrow is true.
 */
package com.zendevia.network.websocket.internal

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
internal class SafeContinuation<T>(
    private val continuation: CancellableContinuation<T>
) : CancellableContinuation<T> {

    /**
     * Starts false and is flipped once by compareAndSet; it never resets.
     */
    private val resumed = AtomicBoolean(false)
    /**
     * Reports whether a safe call claimed the resume, not whether the continuation completed, so
     * it stays true even if that resume threw.
     */
    val isResumed: Boolean get() = resumed.get()

    private fun runResumeSafely(
        rethrow: Boolean = false,
        block: (CancellableContinuation<T>) -> Unit
    ): Boolean {
        // The flag is claimed before the block runs, so a block that throws still uses up the
        // single attempt and later calls return false.
        return if (resumed.compareAndSet(false, true)) {
            try {
                block(continuation)
                true
            } catch (e: Exception) {
                // rethrowing the issue so the caller can handle them
                if (rethrow) {
                    throw e
                }
                Log.e("SafeContinuation", "run resume safely failed: ${e.message}")
                e.printStackTrace()
                // Only Exception is caught; an Error escapes whatever rethrow says.
                false
            }
        } else {
            false
        }
    }

    /**
     * Overrides without a safe prefix pass straight through to the wrapped continuation. Resuming
     * through them leaves the flag false, so a later safe call will still try to resume.
     */
    override fun cancel(cause: Throwable?): Boolean {
        return continuation.cancel(cause)
    }

    override fun completeResume(token: Any) {
        continuation.completeResume(token)
    }

    override val context: CoroutineContext
        get() = continuation.context

    override fun initCancellability() {
        continuation.initCancellability()
    }

    override fun invokeOnCancellation(handler: (cause: Throwable?) -> Unit) {
        return continuation.invokeOnCancellation(handler)
    }

    override val isActive: Boolean
        get() = continuation.isActive

    override val isCancelled: Boolean
        get() = continuation.isCancelled

    override val isCompleted: Boolean
        get() = continuation.isCompleted

    override fun resume(value: T, onCancellation: ((cause: Throwable) -> Unit)?) {
        continuation.resume(value, onCancellation)
    }

    override fun CoroutineDispatcher.resumeUndispatched(value: T) {
        with(continuation) { resumeUndispatched(value) }
    }

    override fun CoroutineDispatcher.resumeUndispatchedWithException(exception: Throwable) {
        with(continuation) { resumeUndispatchedWithException(exception) }
    }

    override fun resumeWith(result: Result<T>) {
        continuation.resumeWith(result)
    }

    /**
     * Example: if safeResume(a) and then safeResume(b) are called, the first returns true and
     * delivers a, and the second returns false and b is dropped.
     */
    fun safeResume(value: T, rethrow: Boolean = false): Boolean {
        return if (resumed.compareAndSet(false, true)) {
            try {
                continuation.resume(value)
                true
            } catch (e: Exception) {
                // rethrowing the issue so the caller can handle them
                if (rethrow) {
                    throw e
                }
                Log.e("SafeContinuation", "run resume safely failed: ${e.message}")
                e.printStackTrace()
                false
            }
        } else {
            false
        }
    }

    /**
     * Takes either a value or a failure in one Result, under the same once-only flag as
     * safeResume.
     */
    fun safeResumeWith(result: Result<T>, rethrow: Boolean = false): Boolean {
        return if (resumed.compareAndSet(false, true)) {
            try {
                continuation.resumeWith(result)
                true
            } catch (e: Exception) {
                // rethrowing the issue so the caller can handle them
                if (rethrow) {
                    throw e
                }
                Log.e("SafeContinuation", "run resume safely failed: ${e.message}")
                e.printStackTrace()
                false
            }
        } else {
            false
        }
    }

    /**
     * The suspended caller sees exception thrown at its suspension point.
     */
    fun safeResumeWithException(exception: Throwable, rethrow: Boolean = false): Boolean {
        return if (resumed.compareAndSet(false, true)) {
            try {
                continuation.resumeWithException(exception)
                true
            } catch (e: Exception) {
                // rethrowing the issue so the caller can handle them
                if (rethrow) {
                    throw e
                }
                Log.e("SafeContinuation", "run resume safely failed: ${e.message}")
                e.printStackTrace()
                false
            }
        } else {
            false
        }
    }

    /**
     * Passes through without touching the flag; a non-null token it returns has to be handed to
     * completeResume to finish the resume.
     */
    override fun tryResume(value: T, idempotent: Any?): Any? {
        return continuation.tryResume(value, idempotent)
    }

    override fun tryResumeWithException(exception: Throwable): Any? {
        return continuation.tryResumeWithException(exception)
    }

    override fun tryResume(value: T, idempotent: Any?, onCancellation: ((cause: Throwable) -> Unit)?): Any? {
        return continuation.tryResume(value, idempotent, onCancellation)
    }

    private companion object {
        const val TAG = "SafeContinuation"
    }

    /**
     * Also hands onCancellation to the continuation, which calls it with the cause if the
     * coroutine is cancelled before the value is dispatched.
     */
    fun safeResume(
        value: T,
        onCancellation: (cause: Throwable) -> Unit,
        rethrow: Boolean = false
    ): Boolean {
        return if (resumed.compareAndSet(false, true)) {
            try {
                continuation.resume(value, onCancellation)
                true
            } catch (e: Exception) {
                // rethrowing the issue so the caller can handle them
                if (rethrow) {
                    throw e
                }
                Log.e("SafeContinuation", "run resume safely failed: ${e.message}")
                e.printStackTrace()
                false
            }
        } else {
            false
        }
    }
}
