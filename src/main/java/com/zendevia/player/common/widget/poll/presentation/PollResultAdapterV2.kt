/*
 * Shows each poll option as a result row with its text, a progress bar filled in proportion to its
 * tally, and its percentage as text. The total is read from the poll stored by submit each time a
 * row binds. Rows bound before any poll is submitted therefore count the total as zero. The
 * selected option gets a highlighted bar drawable.
 */
package com.zendevia.player.common.widget.poll.presentation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.Interaction
import com.zendevia.player.common.R
import com.zendevia.player.common.databinding.FwPlayerCommonItemPollResultV2Binding

internal class PollResultAdapterV2 : BasePollAdapter<PollResultAdapterV2.Holder>() {

    companion object {
        const val TALLY_MAX_PERCENTAGE = 100.0F
    }

    inner class Holder(
        private val binding: FwPlayerCommonItemPollResultV2Binding
    ) : RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            FwPlayerCommonItemPollResultV2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        @SuppressLint("SetTextI18n")
        fun bind(item: Interaction.Poll.PollOption) {
            val total = getTotal()
            binding.optionText.text = item.text

            // A zero total would divide by zero, so the bar and the text fall back to 0.
            if (total > 0) {
                binding.histogram.max = total
                binding.histogram.progress = item.tally

                // Example: a tally of 1 out of a total of 3 gives 1 * 100 / 3 = 33.33, shown as
                // 33.33%. The number is formatted with the default locale.
                binding.optionStat.text = String.format("%.2f", (item.tally * TALLY_MAX_PERCENTAGE) / total) + "%"
            } else {
                binding.histogram.progress = 0

                binding.optionStat.text = "0%"
            }

            val drawableRes = if (item.isSelected) {
                R.drawable.fw_player_common__histogram_highlight
            } else {
                R.drawable.fw_player_common__histogram
            }

            binding.histogram.progressDrawable = binding.root.context.getDrawable(drawableRes)
        }
    }

    private fun getTotal(): Int = poll?.total ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(parent)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(options[position])
    }
}
