package com.zendevia.datatracking.internal.request

/**
 * One request an event sends when it is tracked.
 */
internal sealed interface TrackingRequest

/**
 * An event of the SDK's own tracking service: its name, the path it is posted to, its root fields
 * and its nested parameters and payload.
 */
internal data class EventRequest(
    val eventName: String,
    val path: String,
    val fields: Map<String, Any?>,
    val parameters: Map<String, Any?>,
) : TrackingRequest

/**
 * A call to an end point of the API, such as counting a view.
 */
internal data class EndpointRequest(val endPoint: String) : TrackingRequest

/**
 * A tracking URL of an ad (VAST), fetched as it is.
 */
internal data class UrlRequest(val url: String, val eventType: String) : TrackingRequest
