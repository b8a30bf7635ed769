/*
 * Turns each metrics report into an event, then tracks and processes it through the dispatcher. It
 * hands the result to the callback, and only after that runs the verification of the dispatcher's
 * context.
 */
package co.ixleza.sdk

import co.ixleza.sdk.models.metrics.MetricsReport

internal class MetricsReportHandler(private val tracker: EventDispatcher,
                                    private val onReported: (EventResult) -> Unit) : (MetricsReport) -> Unit {

    override operator fun invoke(item: MetricsReport) {
        val event = MetricsEvent(item)
        val context = EventDispatcher.track(tracker,
            event.name(),
            0L,
            null,
            0L,
            0L,
            event.isPersistent,
            event.attributes)
        val result = EventDispatcher.process(tracker, context)
        onReported(result)
        EventDispatcher.context(tracker).verificationCallback.verify()
    }
}
