/*
 * Shows each poll option as a clickable row whose selected look follows the option's isSelected
 * flag, and reports votes through onVote. Rows bind from the options list that submit in the base
 * adapter fills. A click is forwarded only while no option in that list is selected, so once a
 * poll is submitted with any option selected, further clicks are ignored.
 */
package com.zendevia.player.common.widget.poll.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.Interaction
import com.zendevia.player.common.databinding.FwPlayerCommonItemPollOptionV2Binding

internal class PollOptionAdapterV2(
    private val onVote: (Interaction.Poll.PollOption) -> Unit
) : BasePollAdapter<PollOptionAdapterV2.Holder>() {

    inner class Holder(
        private val binding: FwPlayerCommonItemPollOptionV2Binding
    ) : RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            FwPlayerCommonItemPollOptionV2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        fun bind(item: Interaction.Poll.PollOption) {
            binding.option.text = item.text
            binding.option.isSelected = item.isSelected
            binding.option.setOnClickListener { handleItemClick(item) }
        }
    }

    /**
     * Checks the shared options list rather than the clicked item, so the latest submitted poll
     * decides whether the vote goes out.
     */
    private fun handleItemClick(item: Interaction.Poll.PollOption) {
        // If nothing has been selected yet
        if (options.none { option -> option.isSelected }) {
            onVote(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(parent)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(options[position])
    }
}
