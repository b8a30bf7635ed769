/*
 * Queues one service-event request on an event. A fresh builder for the name and path is handed to
 * the caller's block, then built and added to the event's request queue. Ad tracking URLs become
 * URL requests.
 */
package com.zendevia.datatracking.internal.common

import com.zendevia.datatracking.TrackingEvent
import com.zendevia.datatracking.internal.request.EventRequestBuilder
import com.zendevia.datatracking.internal.request.RequestBuilder2
import com.zendevia.datatracking.internal.request.TrackingRequest
import com.zendevia.datatracking.internal.request.UrlRequest
import com.zendevia.datatracking.internal.utility.RequestQueue

/**
 * Turns what an event's initialize asks for into requests in the event's queue.
 */
internal object EventDispatcher {

    const val DEFAULT_PATH = "trk"

    fun dispatch(event: TrackingEvent, eventName: String, dsl: (RequestBuilder2) -> Unit = {}) =
        setUpRequest(event, eventName, DEFAULT_PATH, dsl)

    /**
     * Same as dispatch, but the block runs with the builder as its receiver.
     */
    fun create(event: TrackingEvent, name: String, dsl: RequestBuilder2.() -> Unit = {}) =
        setUpRequest(event, name, DEFAULT_PATH, dsl)

    /**
     * event.requests must be a RequestQueue; anything else fails the cast.
     */
    fun setUpRequest(event: TrackingEvent, name: String, path: String, dsl: (RequestBuilder2) -> Unit = {}) {
        val builder = EventRequestBuilder(name, path)
        // The queue is a set, so a request equal to one already queued is not added twice.
        dsl(builder)
        (event.requests as RequestQueue).add(builder.build())
    }

    /** One request per non-blank ad tracking URL. */
    fun toRequests(trackURLs: List<String>?, name: String): List<TrackingRequest> =
        trackURLs.orEmpty().filter { it.isNotBlank() }.map { UrlRequest(it, name) }
}

internal fun TrackingEvent.dispatch(eventName: String, dsl: (builder: RequestBuilder2) -> Unit = {}) =
    EventDispatcher.dispatch(this, eventName, dsl)

internal fun requestsFor(urls: List<String>?, eventType: String): List<TrackingRequest> =
    EventDispatcher.toRequests(urls, eventType)
