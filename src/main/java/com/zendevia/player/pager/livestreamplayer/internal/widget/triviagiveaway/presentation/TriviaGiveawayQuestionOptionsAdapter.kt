package com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.presentation

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.Interaction
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerItemTriviaGiveawayOptionBinding

internal class TriviaGiveawayQuestionOptionsAdapter(
    private val context: Context,
    private var displayMode: Interaction.TriviaGiveaway.TriviaGiveawayQuestion.DisplayMode =
        Interaction.TriviaGiveaway.TriviaGiveawayQuestion.DisplayMode.SELECTION,
    private val onOptionSelected: (Interaction.TriviaGiveaway.TriviaGiveawayQuestionOption) -> Unit
) : RecyclerView.Adapter<TriviaGiveawayQuestionOptionsAdapter.OptionViewHolder>() {

    /**
     * Null means no option is selected.
     */
    private var selectedOptionText: String? = null

    // Use AsyncListDiffer to calculate diffs in a background thread for performance.
    private val asyncDiffer = AsyncListDiffer(this, TriviaGiveawayOptionsDiffUtil())

    /**
     * Holds the view for a single option item.
     */
    inner class OptionViewHolder(private val binding: FwLivestreamPlayerItemTriviaGiveawayOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(option: Interaction.TriviaGiveaway.TriviaGiveawayQuestionOption) {
            binding.optionText.text = option.text

            when (displayMode) {
                Interaction.TriviaGiveaway.TriviaGiveawayQuestion.DisplayMode.SELECTION -> {
                    // Selection is keyed by text, so it survives a new submitted list that keeps
                    // the same text, and every option sharing that text is drawn as selected.
                    val isSelected = option.text == selectedOptionText

                    binding.itemContainer.background = getOptionBackground(
                        isSelected = isSelected,
                        isRevealMode = false
                    )
                    binding.optionText.setTextColor(
                        getOptionTextColor(
                            isSelected = isSelected,
                            isRevealMode = false
                        )
                    )

                    binding.ivCorrectOption.isVisible = false

                    // The caller is told first, then the previous and new rows are rebound to move
                    // the highlight.
                    binding.root.setOnClickListener {
                        onOptionSelected(option)
                        setSelectedOption(option.text)
                    }
                }

                Interaction.TriviaGiveaway.TriviaGiveawayQuestion.DisplayMode.REVEAL_ANSWER -> {
                    binding.itemContainer.background = getOptionBackground(
                        isSelected = option.isCorrect,
                        isRevealMode = true
                    )
                    binding.optionText.setTextColor(
                        getOptionTextColor(
                            isSelected = option.isCorrect,
                            isRevealMode = true
                        )
                    )

                    binding.ivCorrectOption.isVisible = option.isCorrect

                    // A recycled holder may still carry the selection-mode listener, so it is
                    // cleared to make revealed rows inert.
                    binding.root.setOnClickListener(null)
                }

                else -> Unit
            }
        }

    }


    /**
     * Determines the appropriate background drawable for an option.
     */
    private fun getOptionBackground(isSelected: Boolean, isRevealMode: Boolean): Drawable? {
        return context.getDrawable(
            when {
                // Only correct options reach this branch in reveal mode; incorrect ones get the
                // unselected drawable.
                isSelected && isRevealMode -> R.drawable.fw_livestream_player__trivia_option_correct
                isSelected -> R.drawable.fw_livestream_player__trivia_option_selected
                else -> R.drawable.fw_livestream_player__trivia_option_unselected
            }
        )
    }

    /**
     * Determines the appropriate text color for an option.
     */
    private fun getOptionTextColor(isSelected: Boolean, isRevealMode: Boolean): Int {
        return context.getColor(
            when {
                isSelected && isRevealMode -> com.zendevia.uikit.R.color.fw__bg_blue
                isSelected -> com.zendevia.uikit.R.color.fw__gnt_white
                else -> com.zendevia.uikit.R.color.fw__bg_black
            }
        )
    }

    /**
     * Gets the total number of items in the data set.
     */
    override fun getItemCount() = asyncDiffer.currentList.size

    /**
     * Gets the ID of the item at a given position, derived from the hash code of its text.
     */
    override fun getItemId(position: Int) = asyncDiffer.currentList[position].text.hashCode().toLong()

    /**
     * Called by RecyclerView to display the data at the specified position.
     */
    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(asyncDiffer.currentList[position])
    }

    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent an item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = FwLivestreamPlayerItemTriviaGiveawayOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OptionViewHolder(binding)
    }

    /**
     * Sets the display mode for the options.
     * @param mode The new mode to set (e.g., SELECTION or REVEAL_ANSWER).
     */
    fun setDisplayMode(mode: Interaction.TriviaGiveaway.TriviaGiveawayQuestion.DisplayMode) {
        // Only the mode is stored here, so rows show it when they are next bound.
        if (this.displayMode != mode) {
            this.displayMode = mode
        }
    }

    /**
     * Updates the list of options displayed by the adapter.
     * Uses [AsyncListDiffer] to efficiently calculate the difference between the old and new lists in the background.
     * @param newOptions The new list of options.
     */
    fun setOptions(newOptions: List<Interaction.TriviaGiveaway.TriviaGiveawayQuestionOption>, onSetOptionsCallback: Runnable? = null) {
        // The list swap is asynchronous: currentList keeps the old items until the diff is
        // applied, and the callback runs after that.
        asyncDiffer.submitList(newOptions, onSetOptionsCallback)
    }

    /**
     * Sets the currently selected option by its text and triggers an efficient UI update.
     * It notifies that the previously selected item (if any) and the newly selected item have changed,
     * causing them to be re-bound to reflect the new state.
     * @param optionText The text of the option to be selected.
     */
    fun setSelectedOption(optionText: String?) {
        // The previous index must be read before selectedOptionText is overwritten below, or the
        // old row could not be found to clear its highlight. Matching is by text, so only the
        // first option with a given text is notified.
        val previousSelectedIndex = asyncDiffer.currentList.indexOfFirst { it.text == selectedOptionText }
        val newSelectedIndex = asyncDiffer.currentList.indexOfFirst { it.text == optionText }
        selectedOptionText = optionText

        // A null text, or one absent from the current list, yields -1 and nothing is notified.
        if (previousSelectedIndex != -1) {
            notifyItemChanged(previousSelectedIndex)
        }

        // Re-selecting the same option gives equal indices, so that row is already rebound by the
        // earlier notify and is not notified twice.
        if (newSelectedIndex != -1 && newSelectedIndex != previousSelectedIndex) {
            notifyItemChanged(newSelectedIndex)
        }
    }
}
