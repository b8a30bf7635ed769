/*
 * Gson maps one trivia giveaway answer option: its text, a non-null correctness flag and an
 * optional "confetti" string.
 */
package com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.model

import com.google.gson.annotations.SerializedName

internal data class LivestreamDetailsTriviaGiveawayQuestionOptionRemoteModel(
    @SerializedName("text")
    val text: String,

    @SerializedName("confetti")
    val confetti: String?,

    @SerializedName("is_correct")
    val isCorrect: Boolean
)
