package com.zendevia.player.common.widget.gateway.domain

import com.zendevia.player.common.widget.gateway.domain.model.GatewayUnlockResult
import kotlinx.coroutines.flow.StateFlow

/**
 * Access-code gates: which ids this session has unlocked, and the unlocking of one with its code.
 */
internal interface GatewayRepository {
    val unlockedIdsStateFlow: StateFlow<List<String>>

    fun isUnlocked(id: String): Boolean

    suspend fun unlockGateway(gatewayId: String, gatewayPassword: String): GatewayUnlockResult
}
