/*
 * Builds a scope by running a lambda on a new DiScopeImpl, and pairs two scopes into a list. A
 * scope id counts as valid only while GlobalDiScope still returns a scope for it.
 */
package com.zendevia.di.functions

import com.zendevia.di.GlobalDiScope
import com.zendevia.di.scope.DiScope
import com.zendevia.di.scope.DiScopeImpl

fun scope(scopeLambda: DiScope.() -> Unit): DiScope {
    val scope = DiScopeImpl()
    scope.scopeLambda()
    return scope
}

operator fun DiScope.plus(another: DiScope): List<DiScope> {
    return listOf(this, another)
}

fun isScopeValid(scopeId: String): Boolean {
    return GlobalDiScope.getScopeOrNull(scopeId) != null
}
