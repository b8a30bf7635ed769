/*
 * Gson maps one trivia giveaway question, keyed by a required id. Its option list and prompt may
 * be null, so callers must check both.
 */
package com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.model

import com.google.gson.annotations.SerializedName

internal data class LivestreamDetailsTriviaGiveawayQuestionRemoteModel(
    @SerializedName("id")
    val id: String,

    @SerializedName("options")
    val options: List<LivestreamDetailsTriviaGiveawayQuestionOptionRemoteModel>?,

    @SerializedName("prompt")
    val prompt: String?
)
