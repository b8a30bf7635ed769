/*
 * Keeps a short in-memory history of recent events. It holds up to ten non-user events in arrival
 * order, plus the latest "user" event stored apart. getEvents returns the user event first,
 * followed by the rest.
 */
package co.ixleza.sdk

class EventQueue(private val locator: ServiceLocator): EventHistory {

    private var eventList = mutableListOf<AnalyticsEvent>()

    private var lastUserEvent: AnalyticsEvent? = null

    fun add(event: AnalyticsEvent) {
        // A user event replaces the previous one and never enters the capped list, so it is never
        // evicted by other events.
        if (event.name() == "user") {
            setLastUserEvent(event)
        } else {
            // With ten events already held, the oldest is removed first, so adding the eleventh
            // drops the first.
            if (eventList.size > 9) {
                eventList.removeAt(0)
            }
            eventList.add(event)
        }
    }

    fun clear() {
        eventList.clear()
        setLastUserEvent(null)
    }

    public fun getLastUserEvent(): AnalyticsEvent? {
        return lastUserEvent
    }

    public fun setLastUserEvent(c: AnalyticsEvent?) {
        lastUserEvent = c
    }

    public fun getEvents(): List<AnalyticsEvent> {
        // A copy is returned, so later adds do not change a list already handed out.
        val list = eventList.toList()
        val lastUser = getLastUserEvent()
        if (lastUser == null) {
            return list
        } else {
            return listOf(lastUser).plus(list)
        }
    }

    companion object {
        var instance: EventQueue? = null
    }

}
