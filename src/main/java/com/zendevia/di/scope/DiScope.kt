package com.zendevia.di.scope

import com.zendevia.di.common.Key
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.module.DiModule

/**
 * A node of the DI graph: its modules' bindings, then its parent's.
 */
interface DiScope {
    var parentScope: DiScope?
    val modules: MutableSet<DiModule>
    val scopeId: String

    /** Makes [scope] a child of this scope and registers it in the global graph. */
    fun bind(scope: DiScope)

    fun <T> find(key: Key<T>): Boolean

    fun module(module: DiModule)

    fun modules(modules: List<DiModule>)

    fun <T> provide(key: Key<T>, parametersHolder: ParametersHolder): T

    fun <T> provideOrNull(key: Key<T>, parametersHolder: ParametersHolder): T?

    fun module(moduleLambda: DiModule.() -> Unit)

    fun modules(vararg modules: DiModule)
}
