package com.zendevia.di

import com.zendevia.di.scope.DiScope
import com.zendevia.di.scope.DiScopeImpl
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The root of the DI graph. It holds the SDK-wide modules and knows every bound scope by its id.
 */
object GlobalDiScope : DiScopeImpl("GLOBAL_DI_SCOPE") {

    val isInitialized = AtomicBoolean(false)

    private val graph = ConcurrentHashMap<String, DiScope>()

    override fun bind(scope: DiScope) {
        if (scope === this) return
        scope.parentScope = this
        graph[scope.scopeId] = scope
    }

    fun getScopeOrNull(scopeId: String): DiScope? =
        if (scopeId == this.scopeId) this else graph[scopeId]

    fun removeFromGlobalGraph(scope: DiScope) {
        graph.remove(scope.scopeId)
    }
}
