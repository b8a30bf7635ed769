/*
 * Keeps the latest poll and a copy of its options for subclasses to bind; submit replaces both and
 * redraws every row.
 */
package com.zendevia.player.common.widget.poll.presentation

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.Interaction

internal abstract class BasePollAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var poll: Interaction.Poll? = null

    val options = mutableListOf<Interaction.Poll.PollOption>()

    override fun getItemCount() = options.size

    @SuppressLint("NotifyDataSetChanged")
    fun submit(poll: Interaction.Poll) {
        this.poll = poll
        // Cleared first so that no options from an earlier poll remain.
        options.clear()
        options.addAll(poll.options)
        notifyDataSetChanged()
    }
}
