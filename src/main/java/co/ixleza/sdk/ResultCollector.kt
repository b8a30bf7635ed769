package co.ixleza.sdk

/**
 * Adds each non-null result to the list, under the list's lock.
 */
internal class ResultCollector(private val results: MutableList<EventResult>) : (EventResult?) -> Unit {
    override fun invoke(result: EventResult?) {
        result?.let { synchronized(results) { results.add(it) } }
    }
}
