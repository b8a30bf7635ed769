/*
 * Holds one livestream's detail data: disabled entities, interactions, optional products and
 * deals, a chat-in-replay flag, timing strings and video identifiers.
 */
package com.zendevia.player.pager.livestreamplayer.internal.details.domain.model

import com.zendevia.channelconn.deal.LivestreamProductDeal
import com.zendevia.channelconn.product.LivestreamProduct
import com.zendevia.common.Interaction

data class LivestreamDetail(
    val disabledEntities: List<LivestreamDetailEntity>,
    val interactions: List<Interaction>,
    val products: List<LivestreamProduct>?,
    val deals: List<LivestreamProductDeal>?,
    val chatInReplayEnabled: Boolean,
    val scheduledAt: String,
    val startedAt: String?,
    val videoId: String,
    val refVideoId: String?,
    val contentGenerationType: String?,
)
