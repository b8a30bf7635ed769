/*
 * A deferred action that dispatches a fixed event through the tracker, passing NoOpVoidAction as
 * its callback.
 */
package co.ixleza.sdk

internal class TrackEventAction(private val tracker: EventDispatcher,
                                private val event: AnalyticsEvent) : () -> Unit {

    override operator fun invoke() {
        EventDispatcher.dispatch(tracker, event, NoOpVoidAction)
    }
}
