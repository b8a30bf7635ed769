/*
 * Loads multihost livestream settings from the repository on the IO dispatcher and hands them to a
 * suspending caller.
 */
package com.zendevia.livestream.settings.domain.usecase

import com.zendevia.livestream.MultihostLivestreamSettings
import com.zendevia.livestream.settings.domain.MultihostLivestreamSettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadMultihostLivestreamSettingsUseCase(private val multihostLivestreamSettingsRepository: MultihostLivestreamSettingsRepository) {

    suspend operator fun invoke(): MultihostLivestreamSettings {
        // The caller suspends until fetch returns, and any exception thrown by fetch propagates
        // out of invoke.
        return withContext(Dispatchers.IO) {
            multihostLivestreamSettingsRepository.fetch()
        }
    }
}
