/*
 * Inflates the error layout straight into this LinearLayout and, at construction, applies the
 * configured font to the title, subtitle and retry button. Callers then tint the retry button with
 * the main color, set the subtitle text and register a retry listener, which hides the whole view
 * before forwarding the click.
 */
package com.quavitro.conversation.sdk.view.common

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.databinding.QuavitroConversationErrorViewBinding
import com.quavitro.conversation.sdk.utils.extensions.setFont

class ConversationErrorView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: QuavitroConversationErrorViewBinding =
        QuavitroConversationErrorViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Read once from the SDK configuration at construction, so a font path set later does not
        // reach this view; with no path the layout's fonts stay.
        QuaviTroSDK.chatboxControllerImpl.configuration.fontPath?.let {
            binding.iadivzeConversationErrorTitle.setFont(context.assets, it)
            binding.iadivzeConversationErrorSubtitle.setFont(context.assets, it)
            binding.quavitroConversationRetryButton.setFont(context.assets, it)
        }
    }

    fun setMainColor(color: Int) {
        // If the button has no background drawable, nothing is tinted.
        binding.quavitroConversationRetryButton.background?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    fun setOnRetryClickListener(listener: OnClickListener) {
        binding.quavitroConversationRetryButton.setOnClickListener {
            // Hiding happens before the caller's listener runs, so that listener can make the view
            // visible again if the retry fails.
            visibility = View.GONE

            listener.onClick(it)
        }
    }

    fun setSubtitle(text: String) {
        binding.iadivzeConversationErrorSubtitle.text = text
    }
}
