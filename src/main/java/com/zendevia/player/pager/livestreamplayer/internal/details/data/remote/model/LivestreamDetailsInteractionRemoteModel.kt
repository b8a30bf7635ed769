/*
 * Models, as Gson-mapped data classes, the kinds of interaction a livestream's details can carry:
 * polls, links, giveaways, trivia giveaways and questions, plus a field-less Unknown case. Each
 * property is bound to its JSON key through SerializedName, so a Kotlin name may differ from its
 * key, as url maps to interactive_url and winners to interaction_results. The only logic is
 * Question's email check, which compares against a private constant.
 */
package com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Sealed, so a when over it must cover all six cases, Unknown included, or use else.
 */
internal sealed interface LivestreamDetailsInteractionRemoteModel {

    /**
     * options and tally are separate JSON fields, and nothing here ties a tally key to an option.
     */
    data class Poll(
        @SerializedName("id")
        val id: String,
        @SerializedName("options")
        val options: List<LivestreamDetailsPollOptionRemoteModel>,
        @SerializedName("prompt")
        val prompt: String,
        @SerializedName("tally")
        val tally: Map<String, Int>
    ) : LivestreamDetailsInteractionRemoteModel

    /**
     * url is nullable, so a link may come without an interactive address.
     */
    data class Link(
        @SerializedName("id")
        val id: String,
        @SerializedName("prompt")
        val prompt: String,
        @SerializedName("interactive_url")
        val url: String?
    ) : LivestreamDetailsInteractionRemoteModel

    data class Giveaway(
        @SerializedName("id")
        val id: String,
        @SerializedName("interaction_results")
        val winners: List<LivestreamDetailsGiveawayWinnerRemoteModel>,
        @SerializedName("prompt")
        val prompt: String,
        @SerializedName("giveaway_celebration_emoji")
        val giveawayCelebrationEmoji: String,
        @SerializedName("terms_and_conditions_url")
        val termsAndConditions: String?,
        @SerializedName("terms_acceptance_required")
        val termsAcceptanceRequired: Boolean?
    ) : LivestreamDetailsInteractionRemoteModel

    /**
     * Unlike Giveaway, winners and questions default to emptyList when the constructor is called
     * without them; questions are read from the option_sets key.
     */
    data class Trivia_Giveaway(
        @SerializedName("id")
        val id: String,
        @SerializedName("prompt")
        val prompt: String,
        @SerializedName("description")
        val description: String?,
        @SerializedName("giveaway_celebration_emoji")
        val giveawayCelebrationEmoji: String,
        @SerializedName("terms_and_conditions_url")
        val termsAndConditions: String?,
        @SerializedName("terms_acceptance_required")
        val termsAcceptanceRequired: Boolean?,
        @SerializedName("giveaway_winners_count")
        val winnersCount: Int,
        @SerializedName("interaction_results")
        val winners: List<LivestreamDetailsGiveawayWinnerRemoteModel> = emptyList(),
        @SerializedName("option_sets")
        val questions: List<LivestreamDetailsTriviaGiveawayQuestionRemoteModel> = emptyList(),
    ) : LivestreamDetailsInteractionRemoteModel

    data class Question(
        @SerializedName("id")
        val id: String,
        @SerializedName("prompt")
        val prompt: String,
        @SerializedName("collect_email")
        val collectEmail: String,
        @SerializedName("terms_and_conditions_url")
        val termsAndConditions: String?,
        @SerializedName("terms_acceptance_required")
        val termsAcceptanceRequired: Boolean?
    ) : LivestreamDetailsInteractionRemoteModel {
        /**
         * True only when collectEmail equals "required" exactly; the match is case-sensitive, so
         * "Required" or any other value gives false.
         */
        fun isEmailRequired() = collectEmail == VALUE_INTERACTION_QUESTION_COLLECT_EMAIL_REQUIRED
    }

    object Unknown : LivestreamDetailsInteractionRemoteModel

    /**
     * Being private, the constant is visible only inside this interface and its nested classes.
     */
    private companion object {
        const val VALUE_INTERACTION_QUESTION_COLLECT_EMAIL_REQUIRED = "required"
    }
}
