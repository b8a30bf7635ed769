package com.zendevia.ads

import com.zendevia.common.ad.AdSettings

/**
 * Fetches effective ad settings
 */
internal interface AdSettingsRepository {

    /**
     * The result is nullable, so callers must handle no settings.
     */
    suspend fun getEffectiveAdSettings(): AdSettings?
}
