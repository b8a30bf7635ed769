package com.zendevia.di.module

import com.zendevia.di.common.Key
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.common.classOf
import com.zendevia.di.scope.DiScope

/**
 * A set of bindings. A module added to a scope resolves what its bindings need from its own
 * bindings first, then from that scope.
 */
interface DiModule {

    /** The scope this module was added to. */
    var scope: DiScope?

    val factories: Map<Key<*>, TypeFactory<*>>

    fun canProvide(key: Key<*>): Boolean

    fun addFactory(key: Key<*>, factory: TypeFactory<*>)

    /** One value, built at the first request and kept. */
    fun <T> singleProvide(cls: Class<T>, name: String = "", lambda: ParametersHolder.() -> T)

    /** A new value at each request. */
    fun <T> factoryProvide(cls: Class<T>, name: String = "", lambda: ParametersHolder.() -> T)

    fun <T> provide(key: Key<T>, parametersHolder: ParametersHolder): T

    fun <T> provideOrNull(key: Key<T>, parametersHolder: ParametersHolder): T?
}

inline fun <reified T> DiModule.singleProvide(name: String = "", noinline lambda: ParametersHolder.() -> T) =
    singleProvide(classOf<T>(), name, lambda)

inline fun <reified T> DiModule.factoryProvide(name: String = "", noinline lambda: ParametersHolder.() -> T) =
    factoryProvide(classOf<T>(), name, lambda)

inline fun <reified T> DiModule.provide(
    name: String = "",
    parametersHolder: ParametersHolder = ParametersHolder(),
): T = provide(Key(classOf<T>(), name), parametersHolder)

inline fun <reified T> DiModule.provideOrNull(
    name: String = "",
    parametersHolder: ParametersHolder = ParametersHolder(),
): T? = provideOrNull(Key(classOf<T>(), name), parametersHolder)
