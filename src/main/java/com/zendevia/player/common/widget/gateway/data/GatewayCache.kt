/*
 * Keeps the ids that passed password validation in memory, exposed as a StateFlow so observers see
 * each newly unlocked id.
 */
package com.zendevia.player.common.widget.gateway.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

internal class GatewayCache {

    private val _cacheStateFlow = MutableStateFlow<List<String>>(emptyList())
    val cacheStateFlow: StateFlow<List<String>> = _cacheStateFlow

    fun isUnlocked(id: String): Boolean {
        return _cacheStateFlow.value.contains(id)
    }

    fun storeUnlocked(id: String) {
        // The list grows on every call, even for an id already stored, and update retries the
        // lambda if another writer changed the value meanwhile.
        _cacheStateFlow.update { cachedIds -> cachedIds + id }
    }
}
