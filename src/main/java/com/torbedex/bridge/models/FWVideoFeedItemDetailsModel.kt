/*
 * Carries the details of one video feed item as nullable fields, which a data class compares and
 * copies by value.
 */
package com.torbedex.bridge.models

data class FWVideoFeedItemDetailsModel(
    val feedId: String?,
    val index: Int?,
    val id: String?,
    val duration: Int?,
    val source: String?,
    val title: String?,
    val playlistGroup: String?,
    val playlist: String?,
    val channel: String?,
    val videoType: String?,
    val liveStreamStatus: String?,
    val dynamicContentParameters: Map<String, List<String>>?,
)
