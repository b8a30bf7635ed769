/*
 * Compares trivia answer options for a list differ. An option is identified by its text alone, and
 * its confetti and correctness decide whether it needs rebinding.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.presentation

import androidx.recyclerview.widget.DiffUtil
import com.zendevia.common.Interaction

internal class TriviaGiveawayOptionsDiffUtil :
    DiffUtil.ItemCallback<Interaction.TriviaGiveaway.TriviaGiveawayQuestionOption>() {
    override fun areContentsTheSame(
        oldItem: Interaction.TriviaGiveaway.TriviaGiveawayQuestionOption,
        newItem: Interaction.TriviaGiveaway.TriviaGiveawayQuestionOption
    ): Boolean {
        // When the text matches but confetti or isCorrect differs, the option is kept and reported
        // as changed.
        return oldItem.text == newItem.text &&
                oldItem.confetti == newItem.confetti &&
                oldItem.isCorrect == newItem.isCorrect
    }

    override fun areItemsTheSame(
        oldItem: Interaction.TriviaGiveaway.TriviaGiveawayQuestionOption,
        newItem: Interaction.TriviaGiveaway.TriviaGiveawayQuestionOption
    ): Boolean {
        // Two options with equal text count as the same item, even if both appear in one list.
        return oldItem.text == newItem.text
    }
}
