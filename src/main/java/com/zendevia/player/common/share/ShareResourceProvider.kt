package com.zendevia.player.common.share

import android.app.Activity
import com.zendevia.player.common.R

/**
 * Provides the title and description used when sharing a url.
 */
class ShareResourceProvider(
    private val activity: Activity,
){
    /**
     * Both strings are read from the activity on each access rather than cached, following its
     * current configuration.
     */
    val shareTitle: String
        get() {
            return activity.getString(R.string.fw_player_common__share_title)
        }

    val shareDescription: String
        get() {
            return activity.getString(R.string.fw_player_common__share_description)
        }
}
