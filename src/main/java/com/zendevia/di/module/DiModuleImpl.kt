/*
 * Holds one module's Key-to-TypeFactory bindings and builds values from them. singleProvide and
 * factoryProvide wrap a lambda and register it through addFactory. provideOrNull builds from the
 * module's own binding when there is one, and otherwise defers to the owning scope, or to
 * GlobalDiScope when no scope is set. All access to the map locks on the map itself.
 */
package com.zendevia.di.module

import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.Key
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.scope.DiScope

class DiModuleImpl(override var scope: DiScope?) : DiModule {

    private val bindings = LinkedHashMap<Key<*>, TypeFactory<*>>()

    /**
     * Returns a copy taken under the lock, so callers can iterate it while others add bindings.
     */
    override val factories: Map<Key<*>, TypeFactory<*>>
        get() = synchronized(bindings) { LinkedHashMap(bindings) }

    override fun canProvide(key: Key<*>): Boolean = synchronized(bindings) { bindings.containsKey(key) }

    override fun addFactory(key: Key<*>, factory: TypeFactory<*>) {
        synchronized(bindings) { bindings[key] = factory }
    }

    override fun <T> singleProvide(cls: Class<T>, name: String, lambda: ParametersHolder.() -> T) {
        addFactory(Key(cls, name), SingleFactory(lambda))
    }

    override fun <T> factoryProvide(cls: Class<T>, name: String, lambda: ParametersHolder.() -> T) {
        // Unlike singleProvide, this calls the lambda on every build, with that call's parameters.
        addFactory(Key(cls, name), object : TypeFactory<T> {
            override fun build(paramsHolder: ParametersHolder): T = paramsHolder.lambda()
        })
    }

    override fun <T> provide(key: Key<T>, parametersHolder: ParametersHolder): T =
        provideOrNull(key, parametersHolder) ?: error("No value found for type ${key.cls}")

    @Suppress("UNCHECKED_CAST")
    override fun <T> provideOrNull(key: Key<T>, parametersHolder: ParametersHolder): T? {
        val factory = synchronized(bindings) { bindings[key] }
        // A factory that builds null returns null here without trying the scope.
        if (factory != null) return factory.build(parametersHolder) as T?
        val owner = scope ?: GlobalDiScope
        return owner.provideOrNull(key, parametersHolder)
    }

    private class SingleFactory<T>(private val lambda: ParametersHolder.() -> T) : TypeFactory<T> {
        /**
         * Built once on the first call and kept, null included. Later parameters are ignored, and
         * a lambda that throws leaves built false, so the next call tries again.
         */
        private var built = false
        private var value: T? = null

        @Suppress("UNCHECKED_CAST")
        @Synchronized
        override fun build(paramsHolder: ParametersHolder): T {
            if (!built) {
                value = paramsHolder.lambda()
                built = true
            }
            return value as T
        }
    }
}
