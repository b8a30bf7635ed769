/*
 * Holds an interaction as Gson reads it from JSON and maps it to the local Interaction type. The
 * companion's converter picks a local Poll or Question by the type string and copies only the
 * fields each one takes. It returns null for any other type. The mutable ended flag is declared in
 * the class body, not the constructor, so equals, hashCode and copy ignore it.
 */
package com.zendevia.common.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class Interaction(
    @SerializedName("collect_email") val collectEmail: String? = "",
    @SerializedName("collect_name") val collectName: String? = "",
    @SerializedName("collect_phone") val collectPhone: String? = "",
    @SerializedName("id") val id: String = "",
    @SerializedName("interaction_type") val type: String = "",
    @SerializedName("interactive_url") val interactiveUrl: String? = "",
    @SerializedName("live_stream_id") val liveStreamId: String = "",
    @SerializedName("options") val options: List<Option> = emptyList(),
    @SerializedName("prompt") val prompt: String = "",
    @SerializedName("sort_id") val sortId: Int = 0,
    @SerializedName("tally") var tally: Any = 0.0,
    @SerializedName("video_id") val videoId: String? = "",
    @SerializedName("terms_and_conditions_url") val termsAndConditions: String? = null,
    @SerializedName("terms_acceptance_required") val termsAcceptanceRequired: Boolean? = null
) {

    /**
     * Only text is carried into a local PollOption; confetti and isCorrect are kept here as
     * untyped values.
     */
    @Keep
    internal data class Option(
        @SerializedName("confetti") val confetti: Any? = Any(),
        @SerializedName("is_correct") val isCorrect: Any? = Any(),
        @SerializedName("text") val text: String = ""
    )

    /**
     * If this Interaction has ended
     */
    var ended: Boolean = false

    internal companion object {
        /**
         * Both constants must match interaction_type exactly, since the when compares strings
         * case-sensitively; "Poll" would fall to the null branch.
         */
        private const val TYPE_POLL = "poll"
        private const val TYPE_QUESTION = "question"

        /**
         * Map remote Interaction to local Interaction.
         * Returns null when Interaction type not supported locally.
         */
        fun convertRemoteBeanToLocalModel(
            remoteInteraction: Interaction
        ): com.zendevia.common.Interaction? {
            // An interaction whose type was absent keeps its empty-string default and maps to
            // null.
            return when (remoteInteraction.type) {
                TYPE_POLL -> {
                    // Options keep their order, so options with texts "Yes" and "No" become two
                    // PollOptions with those texts.
                    com.zendevia.common.Interaction.Poll(
                        id = remoteInteraction.id,
                        prompt = remoteInteraction.prompt,
                        options = remoteInteraction.options.map { option ->
                            com.zendevia.common.Interaction.Poll.PollOption(
                                text = option.text
                            )
                        }
                    )
                }
                TYPE_QUESTION -> {
                    // isEmailRequired is true only for a non-empty collectEmail: null or "" gives
                    // false, and any other text, even "false", gives true. Both terms fields pass
                    // through unchanged, null included.
                    com.zendevia.common.Interaction.Question(
                        id = remoteInteraction.id,
                        prompt = remoteInteraction.prompt,
                        isEmailRequired = remoteInteraction.collectEmail.isNullOrEmpty().not(),
                        termsAndConditions = remoteInteraction.termsAndConditions,
                        termsAcceptanceRequired = remoteInteraction.termsAcceptanceRequired
                    )
                }
                else -> {
                    // Un-supported interaction type
                    null
                }
            }
        }
    }
}
