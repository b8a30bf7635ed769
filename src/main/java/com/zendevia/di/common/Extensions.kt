package com.zendevia.di.common

import com.zendevia.di.module.DiModule
import kotlin.reflect.KClass
import kotlin.reflect.typeOf

/**
 * Inline with reified T, so the call site's type is known at runtime.
 */
inline fun <reified T> DiModule.single(
    qualifier: String = "",
    // Disabling warning because of compilation
    noinline singleLambda: ParametersHolder.() -> T,
) {
    singleProvide(classOf<T>(), qualifier, singleLambda)
}

inline fun <reified T> DiModule.factory(
    qualifier: String = "",
    // Disabling warning because of compilation
    noinline factoryLambda: ParametersHolder.() -> T,
) {
    factoryProvide(classOf<T>(), qualifier, factoryLambda)
}

inline fun <reified T> DiModule.get(
    qualifier: String = "",
    // Disabling warning because of compilation
    paramsHolder: ParametersHolder = ParametersHolder(),
): T {
    return provide(Key(classOf<T>(), qualifier), paramsHolder)
}

inline fun <reified T> DiModule.getOrNull(
    qualifier: String = "",
    // Disabling warning because of compilation
    paramsHolder: ParametersHolder = ParametersHolder(),
): T? {
    return provideOrNull(Key(classOf<T>(), qualifier), paramsHolder)
}

/**
 * The receiver string becomes the key's qualifier, paired with the class.
 */
fun <T> String.createKey(clazz: Class<T>): Key<T> {
    return Key(clazz, this)
}

@JvmName("createKeyOf")
fun <T> createKey(qualifier: String, clazz: Class<T>): Key<T> = Key(clazz, qualifier)

inline fun <reified T> createKey(qualifier: String = ""): Key<T> = Key(classOf<T>(), qualifier)

/**
 * The class of a reified type, boxed for primitives; works for nullable and function types too.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> classOf(): Class<T> =
    (typeOf<T>().classifier as KClass<*>).javaObjectType as Class<T>
