/*
 * Registers one SocialLinkClickDispatcher in a DI module and exposes that instance as both Social,
 * where the host sets its listener, and SocialLinkClickHandler, where clicks arrive. Both sides
 * therefore share the same listener.
 */
package com.zendevia.videofeed.social

import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.player.common.social.Social
import com.zendevia.player.common.social.SocialLinkClickHandler
import com.zendevia.player.common.social.SocialLinkInfo

/**
 * Hands a clicked social link to the listener the host set; without one the click is not handled.
 */
internal class SocialLinkClickDispatcher : Social, SocialLinkClickHandler {
    /**
     * Volatile, so a listener set on one thread is seen when clicks are handled on another.
     */
    @Volatile
    private var listener: Social.OnVideoSocialLinkClickListener? = null

    override fun setOnVideoSocialLinkClickListener(listener: Social.OnVideoSocialLinkClickListener?) {
        this.listener = listener
    }

    /**
     * Returns the listener's answer, or false when no listener is set, so the click counts as
     * unhandled.
     */
    override fun onSocialLinkClick(socialLinkInfo: SocialLinkInfo): Boolean =
        listener?.onVideoSocialLinkClick(socialLinkInfo) ?: false
}

val socialFeatureModule: DiModule = module {
    singleProvide { SocialLinkClickDispatcher() }
    singleProvide<Social> { provide<SocialLinkClickDispatcher>() }
    singleProvide<SocialLinkClickHandler> { provide<SocialLinkClickDispatcher>() }
}
