/*
 * On any Event, notifies EventDispatcher for its owner; the event's content is ignored.
 */
package co.ixleza.sdk

internal class SignalLambda(
    private val owner: EventDispatcher
) : (co.ixleza.sdk.Event) -> Unit {
    override fun invoke(p1: co.ixleza.sdk.Event) {
        onSignal(p1)
    }

    fun onSignal(it: co.ixleza.sdk.Event) {
        EventDispatcher.onEventReceived(owner)
    }
}
