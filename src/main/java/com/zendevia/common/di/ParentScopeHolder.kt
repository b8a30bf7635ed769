package com.zendevia.common.di

import com.zendevia.di.scope.DiScope

/**
 * Holds a feed view's scope that outlives the view (handed over while its player is full screen),
 * so the player can unbind it when it closes.
 */
class ParentScopeHolder {
    @Volatile
    private var heldScope: DiScope? = null

    val scope: DiScope?
        get() = heldScope

    fun setScope(scope: DiScope) {
        heldScope = scope
    }
}
