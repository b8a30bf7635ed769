package com.zendevia.datatracking.commerce.trafficsource.internal

import android.net.Uri
import com.zendevia.datatracking.commerce.trafficsource.TrafficSource
import com.zendevia.datatracking.commerce.trafficsource.TrafficSourceRepository
import com.zendevia.utility.TimeHelper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the query parameters of the links the player is opened with as traffic sources, each for
 * [TTL_MILLIS] from when it was saved; a later link's parameter replaces one of the same key.
 */
internal class TrafficSourceRepositoryImpl(private val timeHelper: TimeHelper) : TrafficSourceRepository {

    private val sources = CopyOnWriteArrayList<TrafficSource>()

    override suspend fun saveTrafficSources(urlString: String) {
        val uri = Uri.parse(urlString)
        val expiration = timeHelper.currentTimeMillis() + TTL_MILLIS
        uri.queryParameterNames.forEach { key ->
            val value = uri.getQueryParameter(key) ?: return@forEach
            sources.removeAll { it.key == key }
            sources.add(TrafficSource(key, value, expiration))
        }
    }

    override suspend fun getTrafficSources(): List<TrafficSource>? {
        val now = timeHelper.currentTimeMillis()
        return sources.filter { it.expirationTimestamp > now }.takeIf { it.isNotEmpty() }
    }

    private companion object {
        const val TTL_MILLIS = 24 * 60 * 60 * 1000L
    }
}
