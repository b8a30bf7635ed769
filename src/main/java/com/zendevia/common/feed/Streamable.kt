/*
 * Declares the livestream data a feed element carries beyond FeedElement: replay, key moments,
 * status, provider and scheduled and optional start times as strings.
 */
package com.zendevia.common.feed

import com.zendevia.common.livestream.LivestreamKeyMoment
import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.common.livestream.LivestreamReplay
import com.zendevia.common.livestream.LivestreamStatus

sealed interface Streamable : FeedElement {
    val replay: LivestreamReplay?
    val keyMoments: List<LivestreamKeyMoment>
    val status: LivestreamStatus
    val providerInfo: LivestreamProviderInfo
    val scheduledAtStr: String
    val startedAtStr: String?
}
