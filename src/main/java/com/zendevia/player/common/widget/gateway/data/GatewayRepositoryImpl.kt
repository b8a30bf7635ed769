/*
 * Combines the cache and the remote service behind the domain repository. It answers unlock status
 * from memory and only calls the server for ids not yet unlocked. Each success is recorded so
 * later checks and flow observers see it.
 */
package com.zendevia.player.common.widget.gateway.data

import com.zendevia.player.common.widget.gateway.domain.GatewayRepository
import com.zendevia.player.common.widget.gateway.domain.model.GatewayUnlockResult
import kotlinx.coroutines.flow.StateFlow

internal class GatewayRepositoryImpl(
    private val cache: GatewayCache,
    private val remoteService: GatewayRemoteService,
) : GatewayRepository {

    /**
     * This is the cache's own flow, so each storeUnlocked reaches collectors of this property.
     */
    override val unlockedIdsStateFlow: StateFlow<List<String>> = cache.cacheStateFlow

    override fun isUnlocked(id: String): Boolean {
        return cache.isUnlocked(id)
    }

    override suspend fun unlockGateway(id: String, password: String): GatewayUnlockResult {
        // An id already unlocked returns Unlocked at once, whatever password is passed, and makes
        // no request.
        if (isUnlocked(id)) {
            return GatewayUnlockResult.Unlocked
        }
        val response = remoteService.validatePassword(id, password)
        return when (response) {
            is GatewayRemoteService.GatewayUnlockResult.Success -> {
                // The id is stored before returning, so isUnlocked is already true when the caller
                // sees Unlocked.
                cache.storeUnlocked(id)
                GatewayUnlockResult.Unlocked
            }

            is GatewayRemoteService.GatewayUnlockResult.Error.Unauthorized,
            is GatewayRemoteService.GatewayUnlockResult.Error.InvalidPassword -> {
                // Both 401 and 400 become WrongPassword, so callers cannot tell the two apart.
                GatewayUnlockResult.Error.WrongPassword
            }

            is GatewayRemoteService.GatewayUnlockResult.Error.UnknownError -> {
                GatewayUnlockResult.Error.UnknownError(response.e)
            }
        }
    }
}
