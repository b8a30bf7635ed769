/*
 * Gson maps the livestream details JSON onto this model. It nests lists of disabled entities and
 * interactions, and reuses the product and deal types from the channelconn package. Products,
 * deals, start time, reference video id, transcription flag and content generation type are
 * nullable, so consumers must handle their absence. The other fields are typed non-null.
 */
package com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.model

import com.zendevia.channelconn.deal.LivestreamProductDeal
import com.zendevia.channelconn.product.LivestreamProduct
import com.google.gson.annotations.SerializedName

/**
 * "scheduled_at" and "started_at" stay raw strings, since this model does no date parsing.
 */
internal data class LivestreamDetailsRemoteModel(
    @SerializedName("disabled_entities")
    val disabledEntities: List<LivestreamDetailsDisabledEntityRemoteModel>,

    @SerializedName("interactions")
    val interactions: List<LivestreamDetailsInteractionRemoteModel>,

    @SerializedName("products")
    val products: List<LivestreamProduct>?,

    @SerializedName("deals")
    val deals: List<LivestreamProductDeal>?,

    @SerializedName("chat_in_replay_enabled")
    val chatInReplayEnabled: Boolean,

    @SerializedName("scheduled_at")
    val scheduledAt: String,

    @SerializedName("started_at")
    val startedAt: String?,

    @SerializedName("video_id")
    val videoId: String,

    @SerializedName("ref_video_id")
    val refVideoId: String?,

    @SerializedName("transcription_enabled")
    val transcriptionEnabled: Boolean?,

    @SerializedName("content_generation_type")
    val contentGenerationType: String?,
)
