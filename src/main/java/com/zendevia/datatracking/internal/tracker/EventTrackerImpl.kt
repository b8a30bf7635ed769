/*
 * Sends tracking events in the background. The track methods check the filter and launch send,
 * which lets the event fill its requests, given an ad's VAST model when there is one, then turns
 * each request into an HTTP call. The autoplay path only adds an autoplay flag to service-event
 * bodies.
 */
package com.zendevia.datatracking.internal.tracker

import com.google.gson.Gson
import com.zendevia.core.vastparser.vast.VastModel
import com.zendevia.datatracking.EventTracker
import com.zendevia.datatracking.EventTrackingRepository
import com.zendevia.datatracking.TrackingEvent
import com.zendevia.datatracking.VisitorEvent
import com.zendevia.datatracking.internal.request.EndpointRequest
import com.zendevia.datatracking.internal.request.EventRequest
import com.zendevia.datatracking.internal.request.TrackingRequest
import com.zendevia.datatracking.internal.request.UrlRequest
import com.zendevia.datatracking.internal.utility.RequestQueue
import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpRequest
import com.zendevia.tracking.filter.TrackingFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Builds each event's requests and sends them: service events are posted as JSON to the pixel
 * service, API end points to the API client's base URL, ad tracking URLs fetched as they are.
 * [commonFields] (client, session, device) go to the root of every service event. Nothing is
 * sent that the [trackingFilter] (the SDK's tracking level) does not allow.
 */
internal class EventTrackerImpl(
    private val httpClient: HttpClient,
    private val pixelBaseUrl: String,
    private val commonFields: () -> Map<String, Any?>,
    private val eventTrackingRepository: EventTrackingRepository? = null,
    private val trackingFilter: TrackingFilter? = null,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) : EventTracker {

    private val gson = Gson()

    override fun track(event: TrackingEvent) {
        // A null filter allows everything; the check is made when tracking is requested, not when
        // it is sent.
        if (trackingFilter?.isAllowed(essential = false) == false) return
        // The supervisor job keeps one failed send from cancelling the scope or the other sends.
        scope.launch { send(event, autoplay = false) }
    }

    override fun trackAutoPlayEvent(event: TrackingEvent) {
        if (trackingFilter?.isAllowed(essential = false) == false) return
        scope.launch { send(event, autoplay = true) }
    }

    /**
     * Runs in the caller's coroutine and makes no filter check.
     */
    internal suspend fun send(event: TrackingEvent, autoplay: Boolean) {
        event.initialize(vastModel(event))
        // Draining empties the queue, so sending the same event again does not repeat these
        // requests; any other collection is only copied.
        val requests = (event.requests as? RequestQueue)?.drain() ?: event.requests.toList()
        // Requests go out one after another in queue order; if execute throws, the rest of this
        // event's requests are not sent.
        requests.forEach { httpClient.execute(toHttpRequest(event, it, autoplay)) }
    }

    private suspend fun vastModel(event: TrackingEvent): VastModel? {
        val playable = (event as? VisitorEvent)?.playable ?: return null
        // Only ads with a tag URI get a model, and with no repository the result is null too.
        if (!playable.isAd || playable.adTagUri.isBlank()) return null
        return eventTrackingRepository?.getConfigModels(playable.id, playable.adTagUri)
    }

    private fun toHttpRequest(event: TrackingEvent, request: TrackingRequest, autoplay: Boolean): HttpRequest =
        when (request) {
            is EventRequest -> {
                val body = LinkedHashMap<String, Any?>()
                body["event"] = request.eventName
                // Later puts win. Request fields override the event's extra root fields, which
                // override autoplay, the ids and the common fields; for example, a session_id in
                // request.fields replaces the bound one.
                body.putAll(commonFields())
                if (event is VisitorEvent) {
                    event.playable?.let { body["_video_id"] = it.id }
                    event.playId?.let { body["play_id"] = it }
                }
                if (autoplay) body["autoplay"] = true
                body.putAll(event.additionalRootFields)
                body.putAll(request.fields)
                // data is set last, so it replaces any data key above; inside it, the event's
                // nested fields override the request parameters.
                body["data"] = LinkedHashMap(request.parameters).apply { putAll(event.additionalNestedFields) }
                // Trailing slashes are trimmed before joining, so a base of base/ and the path trk
                // give base/trk.
                HttpRequest.Builder("")
                    .fullUrl(pixelBaseUrl.trimEnd('/') + "/" + request.path)
                    .method(HttpRequest.Method.POST)
                    .bodyMediaType(JSON)
                    .body(gson.toJson(body))
                    .build()
            }
            is EndpointRequest -> HttpRequest.Builder(request.endPoint).method(HttpRequest.Method.POST).build()
            is UrlRequest -> HttpRequest.Builder("").fullUrl(request.url).method(HttpRequest.Method.GET).build()
        }

    private companion object {
        const val JSON = "application/json; charset=utf-8"
    }
}
