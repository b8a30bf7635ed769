package com.moengage.core.internal.collection

/**
 *
 * Interface to hold miscellaneous information.
 *
 */
interface Data {

    /**
     * The value comes first and the key second.
     */
    fun put(value: Any, key: String)

    fun getAll(): LinkedHashMap<String, Any>
}
