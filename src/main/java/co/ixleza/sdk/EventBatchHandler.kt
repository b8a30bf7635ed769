/*
 * Processes one batch of EventResult in two passes. First, each "conversion" event is converted to
 * key/value pairs and sent through the settings holder to the conversion endpoint. The remaining
 * events are then split by isPersistent. Persistent events are dispatched first, with one handler
 * for the non-persistent rest and a fallback handler. With no persistent events, the
 * non-persistent ones are batch-dispatched, and onComplete runs directly if nothing is left.
 */
package co.ixleza.sdk

class EventBatchHandler(private val owner: EventDispatcher, private val onComplete: () -> Unit): ((List<EventResult>) -> Unit) {

    override fun invoke(fulllist: List<EventResult>) {
        val conversions = fulllist.filter { event ->  event.name == "conversion" }

        for (item in conversions) {
            if (item.name.toString() == "conversion") {
                val locator = owner.locator
                val converter = locator.eventConverter
                // Each conversion is converted and sent as its own sendConversions call; they are
                // not merged into one request.
                val converted = converter.convert(item)
                val settings = locator.settingsHolder
                val conversions = converted.map { pair ->
                    Pair(pair.first, pair.second)
                }
                val callback = ConversionCallback
                val endpoint = Endpoints.conversionEndpoint()
                settings.sendConversions(conversions, endpoint, callback)
            }
        }

        // Conversions are removed here so the normal dispatch path does not send them a second
        // time.
        val withoutConversions = fulllist.filterNot { evt -> evt.name == "conversion" }
        val (persisted, nonPersisted) =  withoutConversions.partition { event ->
            event.isPersistent
        }
        if (persisted.isNotEmpty()) {
            owner.dispatch(persisted, DispatchNonPersistent(owner, nonPersisted, onComplete), DispatchPersistentFallback(owner, persisted, nonPersisted, onComplete))
        } else {
            if (nonPersisted.isNotEmpty()) {
                owner.dispatchBatch(nonPersisted, onComplete)
            } else {
                // This branch is reached when the batch was empty or held only conversions. It
                // completes without calling the dispatcher.
                onComplete()
            }
        }
    }

}
