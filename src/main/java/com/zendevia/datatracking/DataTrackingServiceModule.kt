/*
 * Binds single instances of the event tracker, its event filter store and the traffic-source
 * repository.
 */
package com.zendevia.datatracking

import com.zendevia.common.di.CLIENT_ID_QUALIFIER
import com.zendevia.common.di.DEVICE_ID_QUALIFIER
import com.zendevia.common.di.SESSION_ID_QUALIFIER
import com.zendevia.datatracking.commerce.trafficsource.TrafficSourceRepository
import com.zendevia.datatracking.commerce.trafficsource.internal.TrafficSourceRepositoryImpl
import com.zendevia.datatracking.internal.filters.EventFilterDataStore
import com.zendevia.datatracking.internal.tracker.EventTrackerImpl
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.network.http.HttpClient

/**
 * Events go to the pixel service (PIXEL_BASE_URL_QUALIFIER) with the client, session and device
 * ids the SDK's start binds.
 */
val dataTrackingServiceModule: DiModule = module {
    singleProvide<EventTracker> {
        // commonFields is a lambda, so the client, session and device ids are looked up each time
        // a service event is built, not when the tracker is made. They need only be bound by then.
        EventTrackerImpl(
            httpClient = provide<HttpClient>(),
            pixelBaseUrl = provide<String>(PIXEL_BASE_URL_QUALIFIER),
            commonFields = {
                mapOf(
                    "client_id" to provide<String>(CLIENT_ID_QUALIFIER),
                    "session_id" to provide<String>(SESSION_ID_QUALIFIER),
                    "device_id" to provide<String>(DEVICE_ID_QUALIFIER),
                )
            },
            trackingFilter = provide(),
        )
    }
    singleProvide { EventFilterDataStore() }
    // The repository's TimeHelper is resolved from the graph.
    singleProvide<TrafficSourceRepository> { TrafficSourceRepositoryImpl(provide()) }
}

/**
 * The qualifier the pixel base URL must be bound under for the tracker to be built.
 */
private const val PIXEL_BASE_URL_QUALIFIER = "PIXEL_BASE_URL_QUALIFIER"
