package com.zendevia.datatracking.commerce

/**
 * LastEngagementEventRepository is a contract for saving and retrieving the last engagement event timestamp, channelId and videoId.
 */
interface LastEngagementEventRepository {
    /**
     * Saves the last engagement event timestamp.
     *
     * @param timestamp The timestamp in milliseconds of the last engagement event to be saved.
     */
    suspend fun saveLastEngagementEventMillis(timestamp: Long)

    /**
     * Gets the last saved engagement event timestamp.
     *
     * @return The timestamp in milliseconds of the last saved engagement event, or null if not available.
     */
    suspend fun getLastEngagementEventMillis(): Long?

    /**
     * Saves the last channel ID.
     *
     * @param channelId The ID of the channel to save.
     */
    suspend fun saveLastChannelId(channelId: String)

    /**
     * Saves the last video ID.
     *
     * @param videoId The ID of the video to save.
     */
    suspend fun saveLastVideoId(videoId: String)

    /**
     * Gets the last saved channel ID.
     *
     * @return The ID of the last saved channel, or null if not available.
     */
    suspend fun getLastChannelId(): String?

    /**
     * Gets the last saved video ID.
     *
     * @return The ID of the last saved video, or null if not available.
     */
    suspend fun getLastVideoId(): String?
}
