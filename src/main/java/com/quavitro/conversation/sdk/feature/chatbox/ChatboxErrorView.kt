package com.quavitro.conversation.sdk.feature.chatbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import binding.ChatboxErrorViewBinding
import com.quavitro.conversation.sdk.QuaviTroSDK
import style.Environment

class ChatboxErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as root puts the layout's views directly inside this LinearLayout.
     */
    private val binding = ChatboxErrorViewBinding.inflate(LayoutInflater.from(context), this)

    private var clickListener: OnClickListener? = null

    init {
        val chatboxConfiguration = QuaviTroSDK.chatboxControllerImpl.configuration
        // The font is applied to title, subtitle and retry only when a font path is configured.
        if (chatboxConfiguration.fontPath != null) {
            Environment.setFont(binding.iadivzeChatboxErrorViewTitle, context.assets, chatboxConfiguration.fontPath!!)
            Environment.setFont(binding.iadivzeChatboxErrorViewSubtitle, context.assets, chatboxConfiguration.fontPath!!)
            Environment.setFont(binding.iadivzeChatboxErrorViewRetry, context.assets, chatboxConfiguration.fontPath!!)
        }
        // Tints the retry background with mainColor; without a background drawable, no tint is
        // applied.
        binding.iadivzeChatboxErrorViewRetry.background?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(chatboxConfiguration.mainColor, BlendModeCompat.SRC_ATOP)
        binding.iadivzeChatboxErrorViewRetry.setOnClickListener(this::onRetryClicked)
    }

    private fun onRetryClicked(view: View) {
        // With no listener set, a retry click does nothing and the view stays visible; otherwise
        // it hides before the listener runs.
        clickListener?.let {
            visibility = View.GONE
            it.onClick(view)
        }
    }

    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    fun setSubtitle(subtitle: String) {
        binding.iadivzeChatboxErrorViewSubtitle.text = subtitle
    }
}
