package com.zendevia.datatracking.internal.request

/**
 * Builds an [EventRequest]: [fields] go to the root of the event, [parameters] and [payload] into
 * its nested properties (the payload last, so it wins on equal keys).
 */
internal class EventRequestBuilder(
    private val eventName: String,
    private val path: String,
) : RequestBuilder2() {
    val fields: MutableMap<String, Any?> = LinkedHashMap()
    val parameters: MutableMap<String, Any?> = LinkedHashMap()
    val payload: MutableMap<String, Any?> = LinkedHashMap()

    override fun build(): TrackingRequest =
        EventRequest(eventName, path, LinkedHashMap(fields), LinkedHashMap(parameters).apply { putAll(payload) })
}
