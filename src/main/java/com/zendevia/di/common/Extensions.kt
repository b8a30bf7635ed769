package com.zendevia.di.common

import com.zendevia.di.module.DiModule

/**
 * Inline with reified T, so the call site's type is known at runtime.
 */
inline fun <reified T> DiModule.single(
    qualifier: String = "",
    // Disabling warning because of compilation
    @Suppress("UNUSED_PARAMETER") singleLambda: ParametersHolder.() -> T,
) {
    TODO()
}

inline fun <reified T> DiModule.factory(
    qualifier: String = "",
    // Disabling warning because of compilation
    @Suppress("UNUSED_PARAMETER") factoryLambda: ParametersHolder.() -> T,
) {
    TODO()
}

inline fun <reified T> DiModule.get(
    qualifier: String = "",
    // Disabling warning because of compilation
    @Suppress("UNUSED_PARAMETER") paramsHolder: ParametersHolder = ParametersHolder(),
): T {
    TODO()
}

inline fun <reified T> DiModule.getOrNull(
    qualifier: String = "",
    // Disabling warning because of compilation
    @Suppress("UNUSED_PARAMETER") paramsHolder: ParametersHolder = ParametersHolder(),
): T? {
    TODO()
}

/**
 * The receiver string becomes the key's qualifier, paired with the class.
 */
fun <T> String.createKey(clazz: Class<T>): Key<T> {
    return Key(clazz, this)
}
