/*
 * Callable that asks the held dispatcher to flush when invoked.
 */
package co.ixleza.sdk

/**
 * @suppress
 */
internal class FlushAction(private val dispatcher: EventDispatcher): () -> Unit {
    
    override fun invoke() {
        dispatcher.flush()
    }
}
