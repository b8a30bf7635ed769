/*
 * Implements Livestream by keeping the registered listeners in writable internal fields and the
 * username state in LivestreamUsernameStorage. Construction clears the customized flag, and
 * updateUsername sets it along with the name and a by-user flag. The two isUpdateUsername checks
 * combine that flag with a sameness result and an error to classify an update. Username and
 * configuration changes are broadcast through UpdateUsernameObserver.
 */
package com.zendevia.player.pager.livestreamplayer.internal

import com.zendevia.channelconn.username.LivestreamUsernameStorage
import com.zendevia.player.pager.livestreamplayer.Livestream
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UpdateUsernameObserver

internal class LivestreamImpl(private val usernameStorage: LivestreamUsernameStorage) : Livestream {

    /**
     * These fields are internal and mutable so other player code can read and invoke them. A null
     * value means no listener is registered.
     */
    internal var questionTermsAndConditionsClickListener: Livestream.OnQuestionTermsAndConditionsClickListener? = null
    internal var giveawayTermsAndConditionsClickListener: Livestream.OnGiveawayTermsAndConditionsClickListener? = null
    internal var linkClickListener: Livestream.OnLinkClickListener? = null
    internal var updateUsernameListener: Livestream.OnUpdateUsernameListener? = null
    internal var interactionListener: Livestream.OnInteractionListener? = null

    override val username: String?
        get() = usernameStorage.getUsername()

    /**
     * Every instance starts with the flag cleared, so both checks below return false until
     * updateUsername runs.
     */
    init {
        usernameStorage.markCustomizedUsername(false)
    }

    /**
     * This is true only when the flag is set, isSame is false and an error exists. For example,
     * (false, "taken") after updateUsername gives true.
     */
    fun isUpdateUsernameError(isSame: Boolean, error: String?): Boolean =
        usernameStorage.isMarkCustomizedUsername() && !isSame && error != null

    /**
     * This is the mirror check: flag set, isSame true and no error. For the same arguments, it and
     * the error check are never both true.
     */
    fun isUpdateUsernameSuccess(isSame: Boolean, error: String?): Boolean =
        usernameStorage.isMarkCustomizedUsername() && isSame && error == null

    override fun setOnInteractionListener(listener: Livestream.OnInteractionListener?) {
        interactionListener = listener
    }

    /**
     * Storage is written and flagged before notifying, so an observer that reads storage during
     * notification sees the new name and flags.
     */
    override fun updateUsername(username: String?) {
        usernameStorage.setUsername(username)
        usernameStorage.markCustomizedUsername(true)
        usernameStorage.setUpdateUsernameByUser(true)
        UpdateUsernameObserver.notifyUpdateUsername(username)
    }

    /**
     * The configuration is only broadcast. It is not kept in storage or on this instance.
     */
    override fun updateUsernameConfiguration(config: Livestream.UsernameConfiguration) {
        UpdateUsernameObserver.notifyUpdateUsernameConfig(config)
    }

    override fun setOnUpdateUsernameListener(listener: Livestream.OnUpdateUsernameListener?) {
        updateUsernameListener = listener
    }

    override fun setOnQuestionTermsAndConditionsClickListener(listener: Livestream.OnQuestionTermsAndConditionsClickListener?) {
        questionTermsAndConditionsClickListener = listener
    }

    override fun setOnGiveawayTermsAndConditionsClickListener(listener: Livestream.OnGiveawayTermsAndConditionsClickListener?) {
        giveawayTermsAndConditionsClickListener = listener
    }

    override fun setOnLinkClicked(listener: Livestream.OnLinkClickListener?) {
        linkClickListener = listener
    }
}
