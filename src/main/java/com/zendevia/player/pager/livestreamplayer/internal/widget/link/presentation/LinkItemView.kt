/*
 * Shows one link row; setLink binds its prompt text and the click handler.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.link.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewLinkItemBinding

internal class LinkItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Inflated with attachToParent set to true, so the layout becomes this view's child during
     * construction.
     */
    private val binding: FwLivestreamPlayerViewLinkItemBinding =
        FwLivestreamPlayerViewLinkItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setLink(
        id: String,
        prompt: String?,
        url: String?,
        onLinkClick: (
            id: String,
            prompt: String?,
            url: String?,
        ) -> Unit
    ) {
        binding.container.tag = id
        binding.prompt.text = prompt
        // Each call replaces the previous listener, so a click passes back the values from the
        // latest setLink call.
        binding.container.setOnClickListener { onLinkClick(id, prompt, url) }
    }
}
