/*
 * Binds the row that offers to load earlier conversation. A tap on its button calls
 * onLoadPastConversationClicked, and the button fill takes the configured right-message colour
 * when one is set.
 */
package com.quavitro.conversation_ui.viewholders

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.models.MessagesConfiguration

internal class LoadPastConversationViewHolder(
    view: View,
    private val messageClickListener: MessageListeners,
    private val messagesConfiguration: MessagesConfiguration?
) :
    RecyclerView.ViewHolder(view) {

    private val loadButton: Button = view.findViewById(R.id.quavitro_load)

    /**
     * Requires the button background to be a LayerDrawable holding a GradientDrawable under the
     * quavitro_load_button_background id, otherwise the casts throw.
     */
    private fun loadButtonColor(color: Int) {
        val pushDrawable = loadButton.background
        val layerDrawable: LayerDrawable = pushDrawable as LayerDrawable
        val gradientDrawable = layerDrawable.findDrawableByLayerId(R.id.quavitro_load_button_background) as GradientDrawable
        gradientDrawable.setColor(color)
    }

    fun bind() {
        loadButton.setOnClickListener {
            messageClickListener.onLoadPastConversationClicked()
        }
        // With no configuration, or no right colour in it, the drawable keeps the colour it
        // already has.
        messagesConfiguration?.let {
            it.rightMessageBackgroundColor?.let { color -> loadButtonColor(color) }
        }

    }
}
