/*
 * Implements the chatbox controller: it owns the activity tracker and the overlay, stores the chat
 * button position and the chatbox configuration, and decides whether the floating chat button
 * appears. Whenever the tracked activity changes, onCurrentActivityUpdated calls updateChatButton.
 * That shows or hides the button on the activity, based on the optional conversation and targeting
 * controllers. OverlayController reads the position and configuration back through its callback
 * interface, so the setters store values first and then push them to the current activity.
 */
package com.quavitro.conversation.sdk.controller.chatbox

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.quavitro.conversation.sdk.controller.ActivityLifecycleController
import com.quavitro.conversation.sdk.controller.SDKActivationStatusObserver
import com.quavitro.conversation.sdk.controller.conversation.ConversationSDKController
import com.quavitro.conversation.sdk.controller.targeting.TargetingSDKController
import com.quavitro.conversation.sdk.model.configuration.ChatButtonPosition
import com.quavitro.conversation.sdk.model.configuration.ChatboxConfiguration
import com.quavitro.conversation.sdk.utils.logger.Logger
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity

internal class ChatboxSDKControllerImpl: SDKActivationStatusObserver(), ChatboxSDKController,
    ActivityLifecycleController.CurrentActivityUpdatedListener,
    OverlayController.OverlayControllerCallback {

    // Controllers
    internal val activityLifecycleController = ActivityLifecycleController(this)
    internal val overlayController = OverlayController(this)
    internal var conversationSDKController: ConversationSDKController? = null
    internal var targetingSDKController: TargetingSDKController? = null

    // Listeners
    internal val listeners = ArrayList<ChatboxListener>()

    internal var chatButtonPosition = ChatButtonPosition(10, 10)
    override fun getChatButtonPosition(): ChatButtonPosition = chatButtonPosition

    /**
     * 0xFF1BC74E is a Long literal in Kotlin because it exceeds Int range; toInt() keeps the ARGB
     * bits as a negative Int.
     */
    internal var configuration = ChatboxConfiguration(
        0xFF1BC74E.toInt(),
        null, null, null,
        null,
        Color.WHITE,
        Color.BLACK
    )
    override fun getChatboxConfiguration(): ChatboxConfiguration = configuration

    /**
     * False when no activity is tracked or the tracked one has been collected.
     */
    override fun isChatboxPresented(): Boolean =
        this.activityLifecycleController.currentActivityReference?.get() is ChatboxActivity

    private var useDefaultChatButton: Boolean = true
    override fun getUseDefaultChatButton(): Boolean = useDefaultChatButton
    override fun setUseDefaultChatButton(useDefaultChatButton: Boolean) { this.useDefaultChatButton = useDefaultChatButton }

    /**
     * Also runs when the reference is cleared; updateChatButton then finds no activity and does
     * nothing.
     */
    override fun onCurrentActivityUpdated() {
        this.updateChatButton()
    }

    override fun presentChatboxActivity(context: Context) {
        withActivatedSdk("presentChatboxActivity") {
            Logger.log(Logger.Level.VERBOSE, "Presenting chatbox.")
            context.startActivity(Intent(context, ChatboxActivity::class.java))
        }
    }

    /**
     * Buttons shown later use the stored position; a button already on the current activity is
     * moved now.
     */
    override fun setChatButtonPosition(bottomMargin: Int, leftMargin: Int) {
        this.chatButtonPosition = ChatButtonPosition(bottomMargin, leftMargin)
        this.activityLifecycleController.currentActivityReference?.get()?.let {
            this.overlayController.updateChatButtonPosition(it)
        }
    }

    override fun setupChatbox(configuration: ChatboxConfiguration) {
        Logger.log(Logger.Level.VERBOSE, "Setting up Conversation View configuration.")

        this.configuration = configuration
        // Listeners are notified inside this block, so with no current activity only the stored
        // configuration changes.
        this.activityLifecycleController.currentActivityReference?.get()?.let {
            this.overlayController.updateConfiguration(it)
            for (listener in this.listeners) {
                listener.onChatboxConfigurationUpdated(configuration)
            }
        }
    }

    // Internal methods

    internal fun updateChatButton() {
        // Missing controllers count as false, so with neither one set the button is hidden;
        // useDefaultChatButton set to false hides it in every case.
        this.activityLifecycleController.currentActivityReference?.get()?.let { activity ->
            val hasTargetingAvailableActive = targetingSDKController?.hasAvailableActiveTargetingRule() ?: false
            val hasOngoingConversation = conversationSDKController?.hasOngoingConversation() ?: false
            if (useDefaultChatButton && (hasOngoingConversation || hasTargetingAvailableActive)) {
                // A click presents the chatbox, using the activity the button was added to as
                // context, and still goes through the activation check.
                this.overlayController.showChatButton(activity, View.OnClickListener {
                    this.presentChatboxActivity(activity)
                })
            } else {
                this.overlayController.hideChatButton(activity)
            }
        }
    }
}
