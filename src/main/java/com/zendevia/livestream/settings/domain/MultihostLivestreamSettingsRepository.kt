/*
 * Supplies multihost livestream settings through a plain, non-suspending fetch call.
 */
package com.zendevia.livestream.settings.domain

import com.zendevia.livestream.MultihostLivestreamSettings

internal interface MultihostLivestreamSettingsRepository {
    fun fetch(): MultihostLivestreamSettings
}
