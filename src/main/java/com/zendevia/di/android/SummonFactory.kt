/*
 * Builds an instance for a key from this scope's modules, and otherwise from the parent scope.
 */
package com.zendevia.di.android

import com.zendevia.di.common.Key
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.scope.ScopeComponent

internal fun ScopeComponent.summonFactory(key: Key<*>, parametersHolder: ParametersHolder): Any? {
    // Only the first module that accepts the key is searched, and its factories are matched by the
    // key's string form.
    return scope.modules
        .firstOrNull { it.canProvide(key) }
        ?.factories
        ?.toList()
        ?.firstOrNull { it.first.toString() == key.toString() }
        ?.second
        ?.build(parametersHolder)
        ?: scope.parentScope?.provideOrNull(key, parametersHolder)
}
