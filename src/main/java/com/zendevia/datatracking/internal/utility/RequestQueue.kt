package com.zendevia.datatracking.internal.utility

import com.zendevia.datatracking.internal.request.TrackingRequest

/**
 * The requests an event has collected and not sent yet, in order.
 */
internal class RequestQueue : AbstractMutableSet<TrackingRequest>() {

    private val requests = LinkedHashSet<TrackingRequest>()

    override val size: Int
        get() = synchronized(requests) { requests.size }

    override fun add(element: TrackingRequest): Boolean = synchronized(requests) { requests.add(element) }

    fun addAll(queue: List<TrackingRequest>): Boolean = synchronized(requests) { requests.addAll(queue) }

    override fun iterator(): MutableIterator<TrackingRequest> =
        synchronized(requests) { LinkedHashSet(requests) }.iterator()

    /** Takes all requests out of the queue. */
    fun drain(): List<TrackingRequest> = synchronized(requests) {
        requests.toList().also { requests.clear() }
    }
}
