package co.ixleza.sdk

import java.util.concurrent.CountDownLatch

/**
 * Adds a non-null result to the shared list under its lock. It then counts down the latch even on
 * null, so a waiter is released whether or not a result arrived.
 */
internal class ResultLatchLambda(
    private val latch: CountDownLatch,
    private val results: MutableList<EventResult>
) : (co.ixleza.sdk.EventResult?) -> Unit {
    override fun invoke(p1: co.ixleza.sdk.EventResult?) {
        onResult(p1)
    }

    fun onResult(y: co.ixleza.sdk.EventResult?) {
        y?.let { f -> synchronized(results) { results.add(f) } }
        latch.countDown()
    }
}
