package com.zendevia.di.lazy

/**
 * The synchronized lazy of Kotlin's `lazy(lock, initializer)`, under the name the callers use.
 */
@Suppress("FunctionName")
fun <T> SynchronizedLazyImpl(initializer: () -> T, lock: Any? = null): Lazy<T> = lazy(lock, initializer)
