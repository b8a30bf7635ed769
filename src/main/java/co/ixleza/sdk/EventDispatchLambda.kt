/*
 * Result callback that adds a non-null EventResult to a shared pending list and re-dispatches
 * stored events from the session snapshot. It then calls the supplied callback with the original
 * event, the dispatcher and a fresh snapshot.
 */
package co.ixleza.sdk

internal class EventDispatchLambda(
    private val pipeline: EventDispatcher,
    private val store: Session,
    private val config: WebsiteId,
    private val callback: (AnalyticsEvent, Dispatcher, Any, WebsiteId) -> Unit,
    private val sender: AnalyticsEvent,
    private val dispatcher: Dispatcher,
    private val pending: MutableList<EventResult>
) : (co.ixleza.sdk.EventResult?) -> Unit {
    override fun invoke(p1: co.ixleza.sdk.EventResult?) {
        onEvent(p1)
    }

    fun onEvent(y: co.ixleza.sdk.EventResult?) {
        // Adds under a lock on the list itself, the same lock that the other result callbacks use.
        y?.let { f -> synchronized(pending) { pending.add(f) } }
        EventDispatcher.dispatchStored(pipeline, store.snapshot(), config, ResultCollector(pending))
        // snapshot() is called a second time here, so the callback may see a different snapshot
        // than dispatchStored got.
        callback(sender, dispatcher, store.snapshot(), config)
    }
}
