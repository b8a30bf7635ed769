/*
 * Tells the question differ when two trivia questions are the same page and when that page's
 * contents changed.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.presentation

import androidx.recyclerview.widget.DiffUtil
import com.zendevia.common.Interaction

internal class TriviaGiveawayDiffUtil : DiffUtil.ItemCallback<Interaction.TriviaGiveaway.TriviaGiveawayQuestion>() {
    override fun areContentsTheSame(
        oldItem: Interaction.TriviaGiveaway.TriviaGiveawayQuestion,
        newItem: Interaction.TriviaGiveaway.TriviaGiveawayQuestion
    ): Boolean {
        // Contents also compare prompt and selectedIndex, so a change of selection alone is
        // reported as an update to the same page.
        return oldItem.id == newItem.id &&
                oldItem.prompt == newItem.prompt &&
                oldItem.selectedIndex == newItem.selectedIndex &&
                oldItem.displayMode == newItem.displayMode
    }

    override fun areItemsTheSame(
        oldItem: Interaction.TriviaGiveaway.TriviaGiveawayQuestion,
        newItem: Interaction.TriviaGiveaway.TriviaGiveawayQuestion
    ): Boolean {
        // Identity includes displayMode, which matches the adapter's item ids, so a mode change is
        // a removal plus an insertion rather than an update.
        return oldItem.id == newItem.id && oldItem.displayMode == newItem.displayMode
    }
}
