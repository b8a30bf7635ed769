/*
 * Declares how a player accepts, or clears with null, a listener for video social-link clicks.
 */
package com.zendevia.player.common.social

interface Social {

    interface OnVideoSocialLinkClickListener {
        fun onVideoSocialLinkClick(socialLinkInfo: SocialLinkInfo): Boolean
    }

    fun setOnVideoSocialLinkClickListener(listener: OnVideoSocialLinkClickListener?)
}
