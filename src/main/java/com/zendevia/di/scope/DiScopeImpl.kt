/*
 * Resolves keys through this scope's modules first, in the order they were added, then through
 * parentScope, or GlobalDiScope when none is set. Adding a module points the module back at this
 * scope, so the module's own fallback lands here.
 */
package com.zendevia.di.scope

import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.Key
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.DiModuleImpl
import java.util.Collections
import java.util.UUID

open class DiScopeImpl(override val scopeId: String = UUID.randomUUID().toString()) : DiScope {

    override var parentScope: DiScope? = null
    /**
     * Iterating a synchronized set needs an explicit lock on the set, which ownModule takes.
     */
    override val modules: MutableSet<DiModule> = Collections.synchronizedSet(LinkedHashSet())

    override fun bind(scope: DiScope) {
        // The global scope's bind hangs the scope under itself, so this parent is set after it
        GlobalDiScope.bind(scope)
        scope.parentScope = this
    }

    override fun <T> find(key: Key<T>): Boolean =
        ownModule(key) != null || parent()?.find(key) ?: false

    override fun module(module: DiModule) {
        module.scope = this
        modules.add(module)
    }

    override fun modules(modules: List<DiModule>) = modules.forEach { module(it) }

    override fun modules(vararg modules: DiModule) = modules.forEach { module(it) }

    override fun module(moduleLambda: DiModule.() -> Unit) {
        module(DiModuleImpl(this).apply(moduleLambda))
    }

    override fun <T> provide(key: Key<T>, parametersHolder: ParametersHolder): T =
        provideOrNull(key, parametersHolder) ?: error("No value found for type ${key.cls}")

    @Suppress("UNCHECKED_CAST")
    override fun <T> provideOrNull(key: Key<T>, parametersHolder: ParametersHolder): T? {
        val module = ownModule(key)
        // Builds from the first module that can provide the key. A null result is returned as is
        // and not looked up in the parent.
        if (module != null) return module.factories[key]?.build(parametersHolder) as T?
        return parent()?.provideOrNull(key, parametersHolder)
    }

    /** A scope not bound under another one resolves from the global scope. */
    private fun parent(): DiScope? = parentScope ?: GlobalDiScope.takeIf { it !== this }

    /**
     * When two modules bind one key, the one added first wins.
     */
    private fun ownModule(key: Key<*>): DiModule? =
        synchronized(modules) { modules.firstOrNull { it.canProvide(key) } }
}
