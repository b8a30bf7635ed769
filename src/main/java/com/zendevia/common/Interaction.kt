/*
 * Defines a closed set of interaction kinds (poll, question, link, giveaway and trivia giveaway),
 * each with a String id, so a `when` over `Interaction` can be exhaustive. Nested options and
 * questions also implement Serializable, so a whole interaction with its children can be
 * serialized together. Only the trivia questions hold mutable state.
 */
package com.zendevia.common

import java.io.Serializable

sealed interface Interaction: Serializable {
    val id: String

    companion object {
        const val serialVersionUID = 1L
    }

    data class Poll(
        override val id: String,
        val prompt: String,
        val options: List<PollOption>,
        val total: Int = 0
    ): Interaction {
        companion object {
            /**
             * A serialized instance is only read back if its class still declares the same
             * serialVersionUID, so field changes without changing this value can break loading old
             * data.
             */
            const val serialVersionUID = 1L
        }

        data class PollOption(
            val text: String,
            val isSelected: Boolean = false,
            val tally: Int = 0
        ): Serializable {
            companion object {
                private const val serialVersionUID = 1L
            }
        }

    }

    data class Question(
        override val id: String,
        val prompt: String,
        val isEmailRequired: Boolean,
        val termsAndConditions: String?,
        val termsAcceptanceRequired: Boolean?
    ): Interaction {
        companion object {
            const val serialVersionUID = 1L
        }
    }

    data class Link(
        override val id: String,
        val prompt: String,
        val url: String?
    ): Interaction {
        companion object {
            const val serialVersionUID = 1L
        }
    }

    data class Giveaway(
        override val id: String,
        val prompt: String?,
        val giveawayCelebrationEmoji: String,
        val winners: List<String>?,
        val termsAndConditions: String?,
        val termsAcceptanceRequired: Boolean?,
        val winnersCount: Int = 1,
        val isWinnerProcess: Boolean = true
    ): Interaction {
        companion object {
            const val serialVersionUID = 1L
        }
    }

    data class TriviaGiveaway(
        override val id: String,
        val prompt: String,
        val giveawayCelebrationEmoji: String?,
        val winners: List<String>?,
        val termsAndConditions: String?,
        val termsAcceptanceRequired: Boolean?,
        val winnersCount: Int = 1,
        val questions: List<TriviaGiveawayQuestion>,
        val currentIndex: Int = 0,
        val isWinnerProcess: Boolean = true,
        val isRevealedAnswer: Boolean = false,
        val isFirstEmailFilled: Boolean = false
    ): Interaction {
        fun isAnswered(): Boolean {
            // Returns true when no question still has the default -1 (nothing chosen): selections
            // [2, -1] give false, [0, 1] give true, and an empty question list gives true.
            return !questions.any { it.selectedIndex == -1 }
        }

        data class TriviaGiveawayQuestion(
            val id: String,
            val prompt: String,
            val options: List<TriviaGiveawayQuestionOption>,
            var selectedIndex: Int = -1,
            var displayMode: DisplayMode = DisplayMode.SELECTION
        ): Serializable {
            /**
             * SELECTION is the default mode; REVEAL_ANSWER is the only other mode.
             */
            enum class DisplayMode { SELECTION, REVEAL_ANSWER }

            companion object {
                private const val serialVersionUID = 1L
            }
        }

        data class TriviaGiveawayQuestionOption(
            val text: String,
            val confetti: String?,
            val isCorrect: Boolean = false
        ): Serializable {
            companion object {
                private const val serialVersionUID = 1L
            }
        }
    }
}
