package com.zendevia.datatracking.internal.request

/**
 * Builds the request of a dispatched event.
 */
internal abstract class RequestBuilder2 {
    abstract fun build(): TrackingRequest
}
