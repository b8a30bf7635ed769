/*
 * Same as EmojisAdapter, but each row is inflated from the V2 emoji item layout. It binds a fixed
 * list of strings to rows and forwards a tapped row's emoji string to onEmojiSent.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.emoji

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerItemChatEmojiV2Binding

internal class EmojisAdapterV2(
    private val emojis: List<String>,
    private val onEmojiSent: (String) -> Unit,
) : RecyclerView.Adapter<EmojisAdapterV2.EmojiViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EmojiViewHolder {
        // The row is not attached here; RecyclerView attaches it when the row is laid out.
        val binding = FwLivestreamPlayerItemChatEmojiV2Binding.inflate(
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
        // The index is bounded by getItemCount, which is emojis.size.
        val emoji = emojis[position]
        holder.bind(emoji)
    }

    override fun getItemCount(): Int = emojis.size

    inner class EmojiViewHolder(
        private val binding: FwLivestreamPlayerItemChatEmojiV2Binding,
        private val onEmojiSent: (String) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(emoji: String) {
            binding.tvEmoji.text = emoji
            // Rebinding replaces the previous listener, so a reused holder never reports a stale
            // emoji.
            binding.tvEmoji.setOnClickListener {
                onEmojiSent.invoke(emoji)
            }
        }
    }
}
