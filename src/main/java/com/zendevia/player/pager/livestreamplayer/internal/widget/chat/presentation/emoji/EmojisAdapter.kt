/*
 * Shows a fixed list of emoji strings in a RecyclerView, one inflated row per entry. When a row's
 * text is tapped, the adapter passes that emoji string to the onEmojiSent callback given at
 * construction. The adapter never changes the list, so item count and positions stay fixed.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.emoji

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerItemChatEmojiBinding

internal class EmojisAdapter(
    private val emojis: List<String>,
    private val onEmojiSent: (String) -> Unit,
) : RecyclerView.Adapter<EmojisAdapter.EmojiViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EmojiViewHolder {
        // attachToParent is false because RecyclerView adds the row itself.
        val binding = FwLivestreamPlayerItemChatEmojiBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EmojiViewHolder(binding, onEmojiSent)
    }

    override fun onBindViewHolder(
        holder: EmojiViewHolder,
        position: Int
    ) {
        // position runs from 0 to emojis.size - 1, as reported by getItemCount.
        val emoji = emojis[position]
        holder.bind(emoji)
    }

    override fun getItemCount(): Int = emojis.size

    inner class EmojiViewHolder(
        private val binding: FwLivestreamPlayerItemChatEmojiBinding,
        private val onEmojiSent: (String) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(emoji: String) {
            binding.tvEmoji.text = emoji
            // The listener is set again on every bind, so a recycled holder sends the emoji at its
            // current position rather than its first one.
            binding.tvEmoji.setOnClickListener {
                onEmojiSent.invoke(emoji)
            }
        }
    }
}
