package com.zendevia.di.functions

import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.scope.ScopeComponent

inline fun <reified T> ScopeComponent.inject(
    qualifier: String = "",
    // Disabling warning because of compilation
    @Suppress("UNUSED_PARAMETER") paramsHolder: ParametersHolder = ParametersHolder(),
): T {
    // Disabling warning because of compilation
    @Suppress("UNUSED_EXPRESSION")
    TODO()
}

inline fun <reified T> ScopeComponent.injectOrNull(
    qualifier: String = "",
    // Disabling warning because of compilation
    @Suppress("UNUSED_PARAMETER") paramsHolder: ParametersHolder = ParametersHolder(),
): T? {
    // Disabling warning because of compilation
    @Suppress("UNUSED_EXPRESSION")
    TODO()
}

/**
 * Nothing is resolved until the value is first read. lazy(lock) synchronizes, and a null lock
 * makes the Lazy itself the monitor.
 */
inline fun <reified T : Any> ScopeComponent.lazyInject(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder(),
    lock: Any? = null,
): Lazy<T> {
    return lazy(lock) { this.inject<T>(qualifier, paramsHolder) }
}

inline fun <reified T> ScopeComponent.find(
    qualifier: String = "",
): Boolean {
    // Disabling warning because of compilation
    @Suppress("UNUSED_EXPRESSION")
    TODO()
}

/**
 * Receiver-less variants for callers that are not a ScopeComponent.
 */
inline fun <reified T> inject(
    qualifier: String = "",
    // Disabling warning because of compilation
    @Suppress("UNUSED_PARAMETER") paramsHolder: ParametersHolder = ParametersHolder(),
): T {
    // Disabling warning because of compilation
    @Suppress("UNUSED_EXPRESSION")
    TODO()
}

inline fun <reified T> injectOrNull(
    qualifier: String = "",
    // Disabling warning because of compilation
    @Suppress("UNUSED_PARAMETER") paramsHolder: ParametersHolder = ParametersHolder(),
): T? {
    // Disabling warning because of compilation
    @Suppress("UNUSED_EXPRESSION")
    TODO()
}

/**
 * Deferred like the scoped lazyInject; the same lock rules apply.
 */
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
    // Disabling warning because of compilation
    @Suppress("UNUSED_EXPRESSION")
    TODO()
}

/**
 * The spread copies the arguments into a new list in call order. Where several entries match,
 * getOrNull returns the earliest.
 */
fun parametersOf(vararg params: DiParameter): ParametersHolder {
    return ParametersHolder(arrayListOf(*params))
}
