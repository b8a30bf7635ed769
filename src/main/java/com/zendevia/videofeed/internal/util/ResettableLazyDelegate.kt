package com.zendevia.videofeed.internal.util

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.functions.inject
import com.zendevia.di.scope.ScopeComponent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A lazy value that is built again when its key changes (a feed view's embed id changes on each
 * init, and with it the scope its values come from).
 */
internal class ResettableLazyDelegate<T>(
    private val key: () -> Any?,
    private val initializer: () -> T,
) : ReadOnlyProperty<Any?, T> {

    private var builtForKey: Any? = null
    private var isBuilt = false
    private var value: T? = null

    @Synchronized
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val currentKey = key()
        if (!isBuilt || builtForKey != currentKey) {
            value = initializer()
            builtForKey = currentKey
            isBuilt = true
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}

/**
 * A value of the component's scope, looked up again when [key] changes.
 */
internal inline fun <reified T> ScopeComponent.resettableLazyInject(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder(),
    noinline key: () -> Any?,
): ResettableLazyDelegate<T> = ResettableLazyDelegate(key) { inject<T>(qualifier, paramsHolder) }
