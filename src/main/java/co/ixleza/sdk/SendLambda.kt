/*
 * Records a non-null result, then dispatches the given event again through EventDispatcher with
 * the flag false. That dispatch gets a ResultLatchLambda, which adds the next result to the same
 * list and counts down the latch.
 */
package co.ixleza.sdk

import java.util.concurrent.CountDownLatch

internal class SendLambda(
    private val owner: EventDispatcher,
    private val sender: AnalyticsEvent,
    private val policy: SendPolicy,
    private val config: WebsiteId,
    private val results: MutableList<EventResult>,
    private val latch: CountDownLatch
) : (co.ixleza.sdk.EventResult?) -> Unit {
    override fun invoke(p1: co.ixleza.sdk.EventResult?) {
        onResult(p1)
    }

    fun onResult(y: co.ixleza.sdk.EventResult?) {
        y?.let { f -> synchronized(results) { results.add(f) } }
        // This lambda never counts the latch down itself; only the chained ResultLatchLambda does,
        // after the second dispatch reports.
        EventDispatcher.dispatchEvent(owner, sender, policy, config, false, ResultLatchLambda(latch, results))
    }
}
