/*
 * A scope with a random id that holds no bindings of its own. Every lookup goes to its parent
 * scope; with no parent, find returns false and provideOrNull returns null.
 */
package com.zendevia.di.android

import com.zendevia.di.common.Key
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.module.DiModule
import com.zendevia.di.scope.DiScope
import java.util.UUID

/**
 * Internal class. Do not use directly
 */
internal class EmptyScope : DiScope {

    override var parentScope: DiScope? = null
    override val modules: MutableSet<DiModule> = LinkedHashSet()
    override val scopeId: String = UUID.randomUUID().toString()

    /**
     * This method and the module and modules overloads below do nothing, so these calls never add
     * anything to modules.
     */
    override fun bind(scope: DiScope) { }

    override fun <T> find(key: Key<T>): Boolean = parentScope?.find(key) ?: false

    override fun module(module: DiModule) { }

    override fun modules(modules: List<DiModule>) { }

    /**
     * With no parent scope, the null result is passed through the unchecked cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> provide(key: Key<T>, parametersHolder: ParametersHolder): T =
        parentScope?.provide(key, parametersHolder) as T

    override fun <T> provideOrNull(key: Key<T>, parametersHolder: ParametersHolder): T? =
        parentScope?.provideOrNull(key, parametersHolder)

    override fun module(moduleLambda: DiModule.() -> Unit) { }

    override fun modules(vararg modules: DiModule) { }

}
