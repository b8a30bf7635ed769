@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moengage.core.internal.collection

import kotlin.reflect.KProperty

/**
 * The class which holds the lambda until we call the lambda and gets the value.
 *
 * If the property has not been set, [initializer] is called only on property access and the result
 * is cached. Subsequent calls to property access will always return the cached value.
 */
class VarLazy<T>(private val initializer: () -> T) {
    /**
     * A sentinel rather than null, so a null result is still cached.
     */
    @Volatile private var _value: Any? = UNINITIALIZED_VALUE

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (_value !== UNINITIALIZED_VALUE) {
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

        // Checked again under the lock because another thread may have initialised it meanwhile.
        return synchronized(this) {
            if (_value !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST") (_value as T)
            } else {
                initializer().also { _value = it }
            }
        }
    }

    /**
     * Same lock as initialisation, so a running initializer cannot overwrite this value.
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = synchronized(this) {
        _value = value
    }
}
