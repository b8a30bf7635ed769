package com.zendevia.player.common.widget.poll.presentation

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.player.common.databinding.FwPlayerCommonItemPollOptionBinding
import java.util.Locale

/**
 * Renders poll options as a vote list and, in tally mode, as bars sized by each option's share of
 * the total.
 */
internal class PollOptionAdapter(
    private val localeProvider: LocaleProvider,
    private val onItemClicked: (Int) -> Unit
) : RecyclerView.Adapter<PollOptionAdapter.PollOptionViewHolder>() {

    private val items = arrayListOf<PollOptionUiState>()

    private var isTally = false
    private var total = 0

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PollOptionViewHolder, position: Int) {
        // The click lambda captures this position, and setData rebinds every row, so the captured
        // position matches the current list.
        holder.bind(items[position], isTally, total) {
            // If nothing has been selected yet
            if (items.none { option -> option.isSelected }) {
                // Once any option is selected, clicks do nothing, so only the first vote is
                // reported.
                onItemClicked(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollOptionViewHolder {
        val view = FwPlayerCommonItemPollOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Keeps the option's layout transition from animating ancestors, so width changes stay
        // inside this row.
        view.option.layoutTransition?.setAnimateParentHierarchy(false)
        return PollOptionViewHolder(view)
    }

    /**
     * Items, tally mode and total are replaced together, so no row is bound with a total from
     * another data set.
     */
    fun setData(data: List<PollOptionUiState>, isTally: Boolean, total: Int) {
        items.clear()
        items.addAll(data)
        this.isTally = isTally
        this.total = total
        notifyDataSetChanged()
    }

    inner class PollOptionViewHolder(
        private val binding: FwPlayerCommonItemPollOptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PollOptionUiState, isTally: Boolean, total: Int, onClicked: () -> Unit) {
            binding.text.text = item.text
            binding.option.isSelected = item.isSelected

            // Visibility of tally UI components depends from tally state
            if (isTally) {
                // Show tally percentage and tally width of an option
                binding.tally.visibility = View.VISIBLE

                updateTallyPercentage(binding.tally, localeProvider.locale, item.tally, total)
                updateTallyWidth(binding.option, binding.container, item.tally, total)
            } else {
                // Hide tally percentage and fix tally width of an option to a [ViewGroup.LayoutParams.MATCH_PARENT]
                binding.tally.visibility = View.GONE
                binding.option.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }

            binding.container.setOnClickListener { onClicked() }
        }

        private fun updateTallyPercentage(
            tallyView: TextView,
            locale: Locale,
            tally: Int,
            total: Int
        ) {
            // A zero total shows 0% instead of formatting the NaN that the float division would
            // give.
            tallyView.text = if (total != 0) {
                // Example: String.format("%.0f%%", 5.3333f) = 5%, String.format("%.0f%%", 5.5f) = 6%
                // i.e. mathematical rounding
                String.format(locale, "%.0f%%", tally.toFloat() / total * 100f)
            } else {
                String.format(locale, "%d%%", 0)
            }
        }

        private fun updateTallyWidth(option: ViewGroup, container: ViewGroup, tally: Int, total: Int) {
            val containerWidth = container.measuredWidth
            if (containerWidth == 0) {
                // We have not calculated width yet, do it later
                option.post {
                    updateTallyWidth(option, container, tally, total)
                }
                return
            }

            // Base option width is half of the container width without the option margins
            val maxWidth = (containerWidth - ((option.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) -
                    ((option.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)) / 2

            // Tally option width is maxWidth plus a portion of maxWidth proportional to the tally share,
            // or twice maxWidth when total is zero
            val optionWidth = maxWidth + if (total != 0) maxWidth * tally / total else maxWidth

            // if optionWidth is the same, don't bother with animation
            if (option.measuredWidth == optionWidth) return

            // animate tally option width
            ValueAnimator.ofInt(option.measuredWidth, optionWidth).run {
                duration = DURATION_ANIMATION
                interpolator = LinearInterpolator()
                addUpdateListener {
                    // Each frame writes the width into the layout params and requests a new
                    // layout.
                    option.updateLayoutParams {
                        width = it.animatedValue as Int
                    }
                }
                start()
            }
        }
    }

    companion object {
        private const val DURATION_ANIMATION = 300L
    }
}
