package com.zendevia.environmentsettings

import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.singleProvide
import com.zendevia.livestream.MultihostLivestreamSettings
import com.zendevia.livestream.settings.domain.MultihostLivestreamSettingsRepository

/**
 * The environment's multi-host settings. No environment config is loaded in this SDK (nothing
 * fetches [EnvironmentConfig]), so asking for them fails; only a multi-host player asks.
 */
val environmentSettingsModule: DiModule = module {
    singleProvide<MultihostLivestreamSettingsRepository> {
        object : MultihostLivestreamSettingsRepository {
            override fun fetch(): MultihostLivestreamSettings =
                error("No environment settings loaded for ${MultiStreamConfig::class.java.simpleName}")
        }
    }
}
