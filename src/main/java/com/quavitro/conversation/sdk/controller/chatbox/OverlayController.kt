/*
 * Adds, positions, styles and removes the chat button view inside an activity's content
 * FrameLayout. The button is found by its fixed view id, so each activity holds at most one, and
 * every method looks it up first. showChatButton inflates the button once and then applies
 * position and styling. Both are read from the callback at each call, so the owning controller's
 * stored values are applied every time.
 */
package com.quavitro.conversation.sdk.controller.chatbox

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.sdk.model.configuration.ChatButtonPosition
import com.quavitro.conversation.sdk.model.configuration.ChatboxConfiguration
import com.quavitro.conversation.sdk.model.tracking.chatButtonTouched
import com.quavitro.conversation.sdk.utils.extensions.setFont
import com.quavitro.conversation.sdk.view.attachments.AttachmentActivity
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity

internal class OverlayController(private val callback: OverlayControllerCallback) {
    /**
     * Activities on which the chat button is never shown
     */

    private val exceptionsArray = arrayOf<Class<out Activity>>(ChatboxActivity::class.java, AttachmentActivity::class.java)

    interface OverlayControllerCallback {
        fun getChatButtonPosition(): ChatButtonPosition
        fun getChatboxConfiguration(): ChatboxConfiguration
    }


    /**
     * Overlay view's Methods
     */

    internal fun getQuaviTroChatButton(activity: Activity): View? =
        getRootView(activity).findViewById(R.id.quavitro_conversation_chat_button)

    /**
     * The content view must be a FrameLayout, or this cast throws.
     */
    internal fun getRootView(activity: Activity): FrameLayout = activity.findViewById<View>(android.R.id.content) as FrameLayout

    internal fun hasChatButton(activity: Activity): Boolean = this.getQuaviTroChatButton(activity) != null

    fun hideChatButton(activity: Activity) {
        val old = this.getQuaviTroChatButton(activity) ?: return
        this.getRootView(activity).removeView(old)
    }

    fun showChatButton(activity: Activity, clickListener: View.OnClickListener) {
        // Matches the exact runtime class, so subclasses of the listed activities still get a
        // button.
        if (exceptionsArray.contains(activity.javaClass)) return

        // Only the first call inflates; later calls keep the existing view and its original click
        // listener.
        if (!this.hasChatButton(activity)) {
            val params = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.BOTTOM or Gravity.LEFT)
            // Inflated with no parent, so the layout params above are set explicitly before the
            // view is added.
            val chatButton = RelativeLayout.inflate(activity, R.layout.quavitro_view_conversation_button, null)
            chatButton.id = R.id.quavitro_conversation_chat_button
            chatButton.layoutParams = params
            this.getRootView(activity).addView(chatButton)
            chatButton.setOnClickListener {
                clickListener.onClick(it)
                // Tracking runs after the caller's click handler.
                chatButtonTouched()
            }
        }
        this.updateChatButtonPosition(activity)
        this.updateConfiguration(activity)
    }

    /**
     * Returns false when the activity has no button. With gravity bottom|left the margins are
     * pixel offsets from that corner; for example, the default (10, 10) places the button 10 px up
     * and 10 px right.
     */
    fun updateChatButtonPosition(activity: Activity): Boolean {
        val chatButton = this.getQuaviTroChatButton(activity) ?: return false

        val params = chatButton.layoutParams as FrameLayout.LayoutParams

        this.callback.getChatButtonPosition().let {
            params.bottomMargin = it.bottomMargin
            params.leftMargin = it.leftMargin
        }

        // Reassigning the params makes the view request a new layout with the changed margins.
        chatButton.layoutParams = params
        chatButton.invalidate()

        return true
    }

    /**
     * Returns false when there is no button. The background drawable must be a GradientDrawable,
     * or the cast throws. The badge font changes only when fontPath is set; otherwise the badge
     * keeps its current font.
     */
    fun updateConfiguration(activity: Activity): Boolean {
        val chatButton = this.getQuaviTroChatButton(activity) ?: return false

        val background = chatButton.findViewById<ImageView>(R.id.quavitro_view_conversation_button_background).background
        val backgroundGradient = background as GradientDrawable
        backgroundGradient.setColor(this.callback.getChatboxConfiguration().mainColor)

       val badge: TextView = chatButton.findViewById(R.id.quavitro_view_conversation_badge)
       this.callback.getChatboxConfiguration().fontPath?.let { fontPath ->
            badge.setFont(activity.assets, fontPath)
        }

        return true
    }

}
