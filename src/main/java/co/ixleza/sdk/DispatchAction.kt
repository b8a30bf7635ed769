/*
 * Callable that sends one stored event to the dispatcher with a no-op callback.
 */
package co.ixleza.sdk

/**
 * @suppress
 */
internal class DispatchAction(
    private val dispatcher: EventDispatcher,
    private val event: AnalyticsEvent): () -> Unit {
    
    override fun invoke() {
        dispatcher.dispatch(event, false, NoOpAction)
    }
}
