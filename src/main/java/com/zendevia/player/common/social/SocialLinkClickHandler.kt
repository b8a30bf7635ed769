/*
 * A single callback that receives a clicked social link and answers with a Boolean.
 */
package com.zendevia.player.common.social

interface SocialLinkClickHandler {
    fun onSocialLinkClick(socialLinkInfo: SocialLinkInfo): Boolean
}
