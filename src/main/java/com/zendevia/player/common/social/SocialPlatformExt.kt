/*
 * Converts an ExternalMediaSource to the SocialPlatform of the same name, one branch per source
 * value.
 */
package com.zendevia.player.common.social

import com.zendevia.common.video.ExternalMediaSource

fun ExternalMediaSource.toSocialPlatform(): SocialPlatform {
    // This when has no else branch, so adding an ExternalMediaSource value stops compiling here
    // until it is mapped.
    return when (this) {
        ExternalMediaSource.TIKTOK -> SocialPlatform.TIKTOK
        ExternalMediaSource.YOUTUBE -> SocialPlatform.YOUTUBE
        ExternalMediaSource.INSTAGRAM -> SocialPlatform.INSTAGRAM
        ExternalMediaSource.UNKNOWN -> SocialPlatform.UNKNOWN
    }
}
