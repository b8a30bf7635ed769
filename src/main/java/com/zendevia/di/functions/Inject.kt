/*
 * Resolves dependencies by reified class and qualifier, either from the calling component's own
 * scope or from GlobalDiScope. Each helper builds a Key from the boxed class and the qualifier,
 * then forwards it to provide, provideOrNull or find on that scope. The lazy variants defer this
 * lookup until the value is first read.
 */
package com.zendevia.di.functions

import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.Key
import com.zendevia.di.common.classOf
import com.zendevia.di.scope.ScopeComponent

inline fun <reified T> ScopeComponent.inject(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder(),
): T {
    return scope.provide(Key(classOf<T>(), qualifier), paramsHolder)
}

inline fun <reified T> ScopeComponent.injectOrNull(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder(),
): T? {
    return scope.provideOrNull(Key(classOf<T>(), qualifier), paramsHolder)
}

inline fun <reified T : Any> ScopeComponent.lazyInject(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder(),
    lock: Any? = null,
): Lazy<T> {
    // lazy synchronizes on lock, or on itself when lock is null. If the injection throws, the
    // initializer is kept, so the next read tries again.
    return lazy(lock) { this.inject<T>(qualifier, paramsHolder) }
}

inline fun <reified T> ScopeComponent.find(
    qualifier: String = "",
): Boolean {
    return scope.find(Key(classOf<T>(), qualifier))
}

inline fun <reified T> inject(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder(),
): T {
    // The global variants always use GlobalDiScope, no matter where they are called from.
    return GlobalDiScope.provide(Key(classOf<T>(), qualifier), paramsHolder)
}

inline fun <reified T> injectOrNull(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder(),
): T? {
    return GlobalDiScope.provideOrNull(Key(classOf<T>(), qualifier), paramsHolder)
}

inline fun <reified T : Any> lazyInject(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder(),
    lock: Any? = null,
): Lazy<T> {
    return lazy(lock) { inject<T>(qualifier, paramsHolder) }
}

inline fun <reified T> find(
    qualifier: String = "",
): Boolean {
    return GlobalDiScope.find(Key(classOf<T>(), qualifier))
}

/**
 * Entry order matters, because ParametersHolder returns the first entry that matches.
 */
fun parametersOf(vararg params: DiParameter): ParametersHolder {
    return ParametersHolder(arrayListOf(*params))
}
