/*
 * Keeps a set of scope ids marked dirty. unbindDi tears a scope down by removing it from the
 * global graph, clearing its dirty mark, detaching its parent and emptying its modules.
 */
package com.zendevia.di

import com.zendevia.di.scope.DiScope

/**
 * Internal class. Do not use directly
 */
@PublishedApi
internal object DiManager {

    private val dirtySet: MutableSet<String> = mutableSetOf()

    public fun addToDirtySet(scopeId: String) {
        dirtySet.add(scopeId)
    }

    public fun isDirtyScope(scopeId: String): Boolean = dirtySet.contains(scopeId)

    public fun unbindDi(scope: DiScope) {
        GlobalDiScope.removeFromGlobalGraph(scope)
        dirtySet.remove(scope.scopeId)
        scope.parentScope = null
        scope.modules.clear()
    }

}
