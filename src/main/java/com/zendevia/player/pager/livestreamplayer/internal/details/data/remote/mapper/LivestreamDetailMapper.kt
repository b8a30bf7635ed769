/*
 * Converts the parsed livestream details response into the domain LivestreamDetail. map copies
 * products, deals, timestamps, video ids and flags straight across. It converts each disabled
 * entity and turns each interaction into the matching Interaction subtype through toInteraction,
 * dropping unknown kinds via mapNotNull. Poll vote counts come from a tally map keyed by option
 * text, with a reserved "total" key holding the overall count.
 */
package com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.mapper

import com.zendevia.common.Interaction
import com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.model.LivestreamDetailsDisabledEntityRemoteModel
import com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.model.LivestreamDetailsInteractionRemoteModel
import com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.model.LivestreamDetailsPollOptionRemoteModel
import com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.model.LivestreamDetailsRemoteModel
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetail
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetailEntity

/** Map from [LivestreamDetailsRemoteModel] (and sub models) to corresponding domain models. */
internal class LivestreamDetailMapper {

    fun map(remote: LivestreamDetailsRemoteModel): LivestreamDetail {
        return LivestreamDetail(
            disabledEntities = remote.disabledEntities.map { toLivestreamDetailEntity(it) },
            interactions = remote.interactions.mapNotNull { toInteraction(it) },
            products = remote.products,
            deals = remote.deals,
            chatInReplayEnabled = remote.chatInReplayEnabled,
            scheduledAt = remote.scheduledAt,
            startedAt = remote.startedAt,
            videoId = remote.videoId,
            refVideoId = remote.refVideoId,
            contentGenerationType = remote.contentGenerationType
        )
    }

    private fun toLivestreamDetailEntity(entity: LivestreamDetailsDisabledEntityRemoteModel): LivestreamDetailEntity {
        return LivestreamDetailEntity(entity.entityId, entity.entityType)
    }

    private fun toInteraction(
        interaction: LivestreamDetailsInteractionRemoteModel
    ): Interaction? {
        // The when has no else branch, so adding a new remote interaction subtype requires a
        // matching branch here before this compiles.
        return when (interaction) {
            is LivestreamDetailsInteractionRemoteModel.Question -> {
                Interaction.Question(
                    interaction.id,
                    interaction.prompt,
                    interaction.isEmailRequired(),
                    interaction.termsAndConditions,
                    interaction.termsAcceptanceRequired
                )
            }

            is LivestreamDetailsInteractionRemoteModel.Poll -> {
                // Counts are looked up in tally, and a missing key gives 0. For tally {"Yes": 3,
                // "No": 1, "total": 4}, options Yes and No get 3 and 1 and the poll total is 4.
                Interaction.Poll(interaction.id,
                    interaction.prompt,
                    interaction.options.map { toPollOption(it, interaction.tally) },
                    interaction.tally[INTERACTION_POLL_OPTION_TOTAL] ?: 0)
            }

            is LivestreamDetailsInteractionRemoteModel.Giveaway -> {
                Interaction.Giveaway(
                    interaction.id,
                    interaction.prompt,
                    interaction.giveawayCelebrationEmoji,
                    interaction.winners.map { it.name },
                    interaction.termsAndConditions,
                    interaction.termsAcceptanceRequired
                )
            }

            is LivestreamDetailsInteractionRemoteModel.Link -> {
                Interaction.Link(interaction.id, interaction.prompt, interaction.url)
            }

            is LivestreamDetailsInteractionRemoteModel.Trivia_Giveaway -> {
                Interaction.TriviaGiveaway(
                    interaction.id,
                    interaction.prompt,
                    interaction.giveawayCelebrationEmoji,
                    interaction.winners.map { it.name },
                    interaction.termsAndConditions,
                    interaction.termsAcceptanceRequired,
                    interaction.winnersCount,
                    interaction.questions.map {
                        // A null prompt becomes an empty string and null options an empty list, so
                        // every domain question has non-null fields.
                        Interaction.TriviaGiveaway.TriviaGiveawayQuestion(
                            it.id,
                            it.prompt ?: "",
                            it.options?.map { option ->
                                Interaction.TriviaGiveaway.TriviaGiveawayQuestionOption(
                                    option.text, option.confetti, option.isCorrect
                                )
                            } ?: emptyList(),
                            it.options?.indexOfFirst { option -> option.isCorrect } ?: -1
                        )
                    }
                )
            }

            LivestreamDetailsInteractionRemoteModel.Unknown -> {
                // Unknown interactions map to null and are filtered out by the caller
                null
            }
        }
    }

    private fun toPollOption(
        option: LivestreamDetailsPollOptionRemoteModel,
        tally: Map<String, Int>,
    ): Interaction.Poll.PollOption {
        // The second argument is always false here. Options sharing the same text read the same
        // tally entry and so get the same count.
        return Interaction.Poll.PollOption(
            option.text,
            false,
            tally[option.text] ?: 0,
        )
    }

    internal companion object {
        /**
         * Reserved tally key for the poll's overall vote count, read separately from the
         * per-option counts keyed by option text.
         */
        private const val INTERACTION_POLL_OPTION_TOTAL = "total"
    }
}
