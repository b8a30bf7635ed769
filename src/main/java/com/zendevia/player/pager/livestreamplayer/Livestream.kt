/*
 * Public contract for a livestream player. Callers read and set the viewer's username, push
 * username display settings, and register one listener per kind of event: user interactions, link
 * clicks, terms-and-conditions clicks and username update results. Every callback receives the
 * VideoInfo of the video involved. All setters accept a nullable listener.
 */
package com.zendevia.player.pager.livestreamplayer

import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.player.pager.livestreamplayer.internal.widget.WidgetType

interface Livestream {

    val username: String?

    fun setOnInteractionListener(listener: OnInteractionListener?)

    /**
     * Accepts null. The shown implementation stores the value, flags it as customized and
     * broadcasts it to observers.
     */
    fun updateUsername(username: String?)

    fun setOnUpdateUsernameListener(listener: OnUpdateUsernameListener?)

    fun setOnQuestionTermsAndConditionsClickListener(listener: OnQuestionTermsAndConditionsClickListener?)

    fun setOnGiveawayTermsAndConditionsClickListener(listener: OnGiveawayTermsAndConditionsClickListener?)

    fun setOnLinkClicked(listener: OnLinkClickListener?)

    fun updateUsernameConfiguration(config: UsernameConfiguration)

    interface OnQuestionTermsAndConditionsClickListener {
        fun onQuestionTermsAndConditionsClick(
            title: String,
            url: String?,
            videoInfo: VideoInfo
        )
    }

    interface OnGiveawayTermsAndConditionsClickListener {
        fun onGiveawayTermsAndConditionsClick(
            type: WidgetType,
            title: String,
            url: String?,
            videoInfo: VideoInfo
        )
    }

    interface OnLinkClickListener {
        fun onLinkClick(title: String?, url: String?, videoInfo: VideoInfo)
    }

    /**
     * Reports the outcome of a username update. On failure, both the username and the error text
     * may be null.
     */
    interface OnUpdateUsernameListener {

        fun onUsernameUpdateSuccessfully(videoInfo: VideoInfo, username: String)

        fun onUsernameUpdateFailed(videoInfo: VideoInfo, username: String?, error: String?)
    }

    /**
     * Each handler returns a Boolean. Its meaning is decided by the code that invokes the
     * listener.
     */
    interface OnInteractionListener {

        fun onUserJoinGiveaway(videoInfo: VideoInfo, giveaway: GiveawayInteraction): Boolean

        fun onUserSelectOptionForPoll(videoInfo: VideoInfo, poll: PollInteraction): Boolean

        fun onUserSubmitAnswerToQuestion(videoInfo: VideoInfo, question: QuestionInteraction): Boolean

        fun onUserSendMessage(videoInfo: VideoInfo, message: ChatMessage): Boolean

        fun onUserSendLike(videoInfo: VideoInfo): Boolean
    }

    data class GiveawayInteraction(
        val name: String
    )

    data class PollInteraction(
        val prompt: String
    )

    data class QuestionInteraction(
        val prompt: String
    )

    data class ChatMessage(
        val username: String,
        val messageId: String,
        val text: String
    )

    /**
     * The defaults leave the username shown and editable, so constructing it with no arguments
     * changes neither setting.
     */
    data class UsernameConfiguration(
        val isEditable: Boolean = true,
        val isHidden: Boolean = false
    )
}
