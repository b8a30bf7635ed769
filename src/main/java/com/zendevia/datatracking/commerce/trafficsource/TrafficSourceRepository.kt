package com.zendevia.datatracking.commerce.trafficsource

/**
 * TrafficSourceRepository is a contract for saving and retrieving traffic sources.
 */
interface TrafficSourceRepository {

    /**
     * Saves a new traffic source from the given URL string.
     *
     * @param urlString The URL string to extract traffic source information from.
     */
    suspend fun saveTrafficSources(urlString: String)

    /**
     * Retrieves the list of traffic sources.
     *
     * @return A list of traffic sources, or null if not available.
     */
    suspend fun getTrafficSources(): List<TrafficSource>?
}
