package com.zendevia.di.scope

import com.zendevia.di.DiManager
import com.zendevia.di.GlobalDiScope

/**
 * Something that owns a [DiScope]: binding hangs the scope under its parent (the global scope when
 * the parent id is unknown); unbinding takes it out of the graph again.
 */
interface ScopeComponent {
    val scope: DiScope

    fun bindDi(parentScopeId: String = "") {
        val parent = GlobalDiScope.getScopeOrNull(parentScopeId) ?: GlobalDiScope
        parent.bind(scope)
    }

    fun unbindDi() {
        DiManager.unbindDi(scope)
    }
}
