/*
 * Declares a suspending fetch of a video's VAST model by URL; the result may be null.
 */
package com.zendevia.datatracking

import com.zendevia.core.vastparser.vast.VastModel

internal interface EventTrackingRepository {
    suspend fun getConfigModels(videoId: String, url: String): VastModel?
}
